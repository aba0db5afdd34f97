/*
 * Drives the wallpaper, home-background and video-recording screens end to end under Robolectric
 * against the stub server. Each test starts from a cleared and reparsed DataManager with a
 * logged-in test account. Helpers tap a view and then settle queued work, follow the next started
 * activity by building it from its own intent, and read back the home config the server stores.
 * Recording runs through a shadowed MediaRecorder that writes its output file, a service bound by
 * hand and a faked capture grant. The main looper's clock is then advanced past the clip length.
 */
package com.mimeza.gaokaocountdown;

import static com.mimeza.gaokaocountdown.AppTestSupport.home;
import static com.mimeza.gaokaocountdown.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.mimeza.gaokaocountdown.TabCountDown.HomeSetPhoneBgActivity;
import com.mimeza.gaokaocountdown.TabMe.ChoseWallPaperActivity;
import com.mimeza.gaokaocountdown.TabMe.CountSettingExActivity;
import com.mimeza.gaokaocountdown.TabMe.MainBgSettingActivity;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.newWallPaper.ActivityGoalSignShareVideo;
import com.mimeza.gaokaocountdown.newWallPaper.AnimalWallFragment;
import com.mimeza.gaokaocountdown.newWallPaper.FinishRecordActivity;
import com.mimeza.gaokaocountdown.newWallPaper.ScreenRecordService;
import com.mimeza.gaokaocountdown.newWallPaper.SelectVideoActivity;
import com.mimeza.gaokaocountdown.newWallPaper.ShareVideoActivity;
import com.mimeza.gaokaocountdown.newWallPaper.NewChoseWallPaperActivity;
import com.mimeza.gaokaocountdown.newWallPaper.StaticWallFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;

/**
 * The 400x4000dp qualifier gives a very tall screen, so RecyclerViews lay out more rows as
 * children. The MediaRecorder shadow applies to every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp", shadows = WallpaperJobsTest.DeviceRecorder.class)
public class WallpaperJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test. The shared DataManager is cleared and its config parsed again so
     * nothing from an earlier test carries over, and then the fixed account logs in. The
     * login-rule test clears it again on purpose.
     */
    @Before
    public void fresh() throws Exception {
        AppTestSupport.server();
        DataManager.getInstance().clearInfo(app);
        DataManager.getInstance().parseConfig(app);
        AppTestSupport.login(app, "13800000002", "123456");
    }

    // ---- helpers ----

    private static void tap(View v) throws Exception {
        // Settling after each click lets the work the click queued run before the caller asserts
        // on toasts, dialogs or started activities.
        AppTestSupport.click(v);
        AppTestSupport.settle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each navigation is followed once.
     * The target is built with that same intent so its extras reach it, then settled like a tap.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.settle();
        return a;
    }

    /**
     * Also consumes the next started intent. It throws if nothing was started, so it doubles as a
     * check that a screen was opened.
     */
    private static String nextName(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The live config object, not a copy taken here. Assigning its fields, as the share test does,
     * changes what screens opened afterwards read.
     */
    private static DataManager.MyCountDown cfg() {
        return DataManager.getInstance().getConfig()._myCountDown;
    }


    /**
     * The menu is a PopupWindow opened by the home's right button. The entry is looked up in
     * whichever popup the application showed last.
     */
    private static void menu(MainActivity main, int entry) throws Exception {
        tap(home(main).findViewById(R.id.btRight));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView().findViewById(entry));
    }

    /**
     * Returns the view of the first fragment of that type the activity's support FragmentManager
     * holds. If none matches, the test fails naming the type.
     */
    private static View page(NewChoseWallPaperActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Waits until the list has laid out more than i children, so row 2 needs at least 3. The index
     * counts laid-out children, not adapter positions.
     */
    private static View row(View page, int i) throws Exception {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    /** The home settings the server holds for the user. */
    private static String serverCfg() throws Exception {
        // execute() is a blocking call, so this reads the server's state directly. The first
        // entry's Cfg is a JSON string, and callers look for fragments such as "\"localNum\":-1"
        // by substring.
        java.util.Map<String, Object> m = new java.util.HashMap<>();
        m.put("uid", DataManager.getInstance().getUserInfo().uid);
        return NetManager.getInstance().create(Net.reqUser.class).getUserConfig(m).execute().body().ret_data.get(0).Cfg;
    }

    /** The device's recorder: like a real MediaRecorder, prepare() creates the output file it will fill. */
    @Implements(MediaRecorder.class)
    public static class DeviceRecorder extends ShadowMediaRecorder {
        /**
         * After the shadow's own prepare, the output path gets 16 bytes. This means the recorded
         * file exists with a length above 0, which record() checks when the finish screen opens.
         */
        @Implementation
        @Override
        protected void prepare() {
            super.prepare();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[16]);
            } catch (java.io.IOException e) {
                // A failure to write turns into an unchecked exception, so the test fails at
                // prepare rather than later with an empty file.
                throw new IllegalStateException(e);
            }
        }
    }

    /** What the system's capture-consent screen returns when the user agrees: a projection token. */
    private static Intent projectionGranted() throws Exception {
        // IMediaProjection is not in the public SDK, so it is loaded by name and faked with a
        // dynamic proxy. asBinder returns the token, boolean methods return true, int methods
        // return 0 and all others return null.
        Class<?> api = Class.forName("android.media.projection.IMediaProjection");
        Binder token = new Binder();
        Object projection = Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (p, m, a) ->
                m.getName().equals("asBinder") ? token : m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null);
        // attachInterface makes queryLocalInterface on the token return the proxy itself. Code
        // that turns the binder back into an IMediaProjection therefore gets the proxy with no
        // real service behind it.
        token.attachInterface((IInterface) projection, api.getName());
        Bundle extras = new Bundle();
        // The extra under which the capture-consent result carries the projection token.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }

    /** The user allows storage and microphone; binding reaches the service (Robolectric binds to nothing by itself). */
    private ScreenRecordService recorder() {
        // Grants the two permissions the share flow requests.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ScreenRecordService service = Robolectric.buildService(ScreenRecordService.class).create().get();
        // Registers the service's own binder for its component, so the screen's bindService
        // connects to this instance and the test can ask it whether it is running.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ScreenRecordService.class), service.onBind(null));
        return service;
    }

    /** Plays the screen's video, taps share (permissions, service, consent) and lets the recording run its time. */
    private FinishRecordActivity record(Activity screen, View share, int ms) throws Exception {
        // Robolectric's VideoView never prepares by itself, so onPrepared is fired by hand. The
        // share button is expected to be clickable only afterwards; the unplayable-video test
        // shows it is not clickable before.
        shadowOf((VideoView) screen.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(share.isClickable());
        // The first tap runs without permissions, so the screen asks for them. Index 1 of that
        // request must be RECORD_AUDIO.
        tap(share);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[1]);
        ScreenRecordService service = recorder();
        // The second tap, with permissions granted and the service bound, opens the system consent
        // screen for a result.
        tap(share);
        Intent consent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The share button is hidden while consent and recording run.
        assertEquals(View.GONE, share.getVisibility());
        shadowOf(screen).receiveResult(consent, Activity.RESULT_OK, projectionGranted());
        assertTrue(service.isRunning());
        // For ms = 16000 the clock moves 15500 ms and recording must still run. Another 600 ms
        // brings it to 16100 ms, when it must have stopped. The stop therefore lands in the last
        // half second before the length or within 100 ms after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms - 500));
        assertTrue(service.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(service.isRunning());
        FinishRecordActivity done = next(screen, FinishRecordActivity.class);
        // The path shown on the finish screen must be the file the shadowed recorder wrote.
        assertTrue(new File(shadowOf((VideoView) done.findViewById(R.id.videoView)).getVideoPath()).length() > 0);
        return done;
    }

    // ---- jobs ----

    @After
    public void finishRequests() throws Exception {
        AppTestSupport.finishRequests();
    }

    @Test
    public void homeBackgroundFromServerWallpapersAndVideos() throws Exception {
        // Path to the chooser: home menu, then the settings screen, then the background-setting
        // button.
        MainActivity main = startMain();
        menu(main, R.id.btMainSetting);
        CountSettingExActivity ex = next(main, CountSettingExActivity.class);
        tap(ex.findViewById(R.id.btMainBgSetting));
        NewChoseWallPaperActivity chose = next(ex, NewChoseWallPaperActivity.class);

        View still = page(chose, StaticWallFragment.class);
        // The first still wallpaper's button stores type 3 and the server's relative image path.
        // It also reopens the home, which then shows the picture background and the share button.
        tap(row(still, 0).findViewById(R.id.bt));
        assertEquals("更改首页壁纸成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, cfg().firstPageBgChangeType);
        assertEquals("img/wall/1.jpg", cfg().myFirstPageBg);
        MainActivity again = next(chose, MainActivity.class);
        assertEquals(View.VISIBLE, home(again).findViewById(R.id.mainBg).getVisibility());
        assertEquals(View.VISIBLE, home(again).findViewById(R.id.btShare).getVisibility());
        // Row 2 does not apply the wallpaper; it opens the VIP purchase screen instead.
        tap(row(still, 2).findViewById(R.id.bt));
        assertEquals(NewBuyVipActivity.class.getName(), nextName(chose));

        tap(chose.findViewById(R.id.llTab2));
        View videos = page(chose, AnimalWallFragment.class);
        // A whole row on the video tab. Row 1 stores type 4, an empty picture path and local
        // number 1, and the reopened home plays the raw resource video_day_1.
        tap(row(videos, 1));
        assertEquals(4, cfg().firstPageBgChangeType);
        assertEquals("", cfg().myFirstPageBg);
        assertEquals(1, cfg().getMainBgBean().getLocalNum());
        again = next(chose, MainActivity.class);
        VideoView bg = home(again).findViewById(R.id.cvVideo);
        assertEquals(View.VISIBLE, bg.getVisibility());
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.video_day_1, shadowOf(bg).getVideoURIString());

        // Row 2 loads a server video into the preview. Once it prepares, the local number becomes
        // -1 and the video URL is the preview's path. The home is reopened, and the stored config
        // eventually reaches the server.
        tap(row(videos, 2));
        VideoView preview = videos.findViewById(R.id.videoView);
        assertTrue(shadowOf(preview).getVideoPath().endsWith("video/1.mp4"));
        shadowOf(preview).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(-1, cfg().getMainBgBean().getLocalNum());
        assertEquals(shadowOf(preview).getVideoPath(), cfg().getMainBgBean().getVideoUrl());
        assertEquals(MainActivity.class.getName(), nextName(chose));
        AppTestSupport.waitFor(() -> serverCfg().contains("\"localNum\":-1"));
    }

    @Test
    public void shareHomePictureAndSetItAsPhoneWallpaper() throws Exception {
        // Preset before the home starts, so it opens with a picture background and a visible share
        // button.
        cfg().firstPageBgChangeType = 3;
        cfg().myFirstPageBg = "img/wall/1.jpg";
        MainActivity main = startMain();
        View share = home(main).findViewById(R.id.btShare);
        assertEquals(View.VISIBLE, share.getVisibility());

        tap(share);
        // Without the chat apps installed, the first and third share types only show their
        // not-installed toasts.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btShareType1));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap(share);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btShareType3));
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        // After 5 s a dialog asks whether the share succeeded. Confirming with the left button
        // makes the server add points, and the test waits for the count to reach 305.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(AppTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "每天首次分享成功后可得5个升学豆，您是否分享成功？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btLeft));
        AppTestSupport.waitFor(() -> DataManager.getInstance().getUserInfo().IntegralCount == 305);

        tap(share);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btSetPhoneBg));
        HomeSetPhoneBgActivity set = next(main, HomeSetPhoneBgActivity.class);
        // The system wallpaper must have the same size as the home's shareNode view.
        Bitmap wall = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        View node = home(main).findViewById(R.id.shareNode);
        assertEquals(node.getWidth(), wall.getWidth());
        assertEquals(node.getHeight(), wall.getHeight());
        assertEquals("设置壁纸成功！", ShadowToast.getTextOfLatestToast());
        // The wallpaper screen finishes itself once the wallpaper is set.
        assertTrue(set.isFinishing());
    }

    @Test
    public void homeBackgroundFromPictureFileCameraServerListAndDefault() throws Exception {
        MainBgSettingActivity s = Robolectric.buildActivity(MainBgSettingActivity.class, new Intent(app, MainBgSettingActivity.class)).setup().get();
        tap(s.findViewById(R.id.btFromPhone));
        // Picking from the phone starts an ACTION_PICK for a result. A real 1200x1600 JPEG is
        // written to the cache so the returned Uri points to a decodable file.
        Intent pick = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(app.getCacheDir(), "mine.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("更改首页壁纸成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cfg().firstPageBgChangeType);
        // Type 1 keeps the picked file's own path.
        assertEquals(picture.getPath(), cfg().myFirstPageBg);

        tap(s.findViewById(R.id.btTakePhoto));
        Intent camera = shadowOf(s).getNextStartedActivityForResult().intent;
        // A camera result carrying a 1400x1000 bitmap in the "data" extra. It is saved as a file
        // whose path contains "compress_" and whose width decodes as 700.
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(1400, 1000, Bitmap.Config.ARGB_8888)));
        assertTrue(cfg().myFirstPageBg.contains("compress_"));
        assertEquals(700, android.graphics.BitmapFactory.decodeFile(cfg().myFirstPageBg).getWidth());

        tap(s.findViewById(R.id.btBgSetting));
        ChoseWallPaperActivity list = next(s, ChoseWallPaperActivity.class);
        assertEquals("首页锁屏背景", ((TextView) list.findViewById(R.id.title)).getText().toString());
        // The list comes from the server, so the test waits until a row's button exists before
        // tapping the first one.
        AppTestSupport.waitFor(() -> list.findViewById(R.id.bt) != null);
        tap(list.findViewById(R.id.bt));
        assertEquals(3, cfg().firstPageBgChangeType);
        assertEquals("img/wall/1.jpg", cfg().myFirstPageBg);

        tap(s.findViewById(R.id.btSwitchDefault));
        // The default option asks for confirmation first. After the confirm button, type 2 is
        // stored locally and then on the server, and a newly started home shows the video view
        // without the share button.
        tap(AppTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(2, cfg().firstPageBgChangeType);
        assertEquals("首页壁纸已经可以下拉刷新改变！", ShadowToast.getTextOfLatestToast());
        AppTestSupport.waitFor(() -> serverCfg().contains("\"firstPageBgChangeType\":2"));
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, home(main).findViewById(R.id.cvVideo).getVisibility());
        assertEquals(View.GONE, home(main).findViewById(R.id.btShare).getVisibility());
    }

    @Test
    public void recordAndShareHomeCountdownVideo() throws Exception {
        MainActivity main = startMain();
        // The video entry in the home menu opens the video chooser, which first shows a guide
        // dialog. Cancelling it leaves the chooser open.
        menu(main, R.id.btnVideo);
        SelectVideoActivity pick = next(main, SelectVideoActivity.class);
        View guide = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppTestSupport.findText(guide, "前往了解动态视频分享攻略"));
        tap(AppTestSupport.findText(guide, "取消"));
        RecyclerView tiles = pick.findViewById(R.id.rvImageList);
        // The chooser lays out five tiles. Tile 2 with option rbt3 selected passes vb_2 as the
        // "path" extra.
        AppTestSupport.waitFor(() -> tiles.getChildCount() == 5);
        tap(tiles.getChildAt(2));
        tap(pick.findViewById(R.id.rbt3));
        tap(pick.findViewById(R.id.sureSelect));
        // peekNextStartedActivity leaves the intent in place, so next() on the following line
        // still finds it.
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.vb_2, shadowOf(pick).peekNextStartedActivity().getStringExtra("path"));

        ShareVideoActivity share = next(pick, ShareVideoActivity.class);
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.bg9, shadowOf((VideoView) share.findViewById(R.id.videoView)).getVideoURIString());
        // The share screen shows the title of the user's main countdown.
        assertEquals(DataManager.getInstance().getUserInfo().getCountDownManger().getMainCountDown().getTitle(),
                ((TextView) share.findViewById(R.id.mainCountDownText)).getText().toString());
        FinishRecordActivity done = record(share, share.findViewById(R.id.shareText), 16000);

        View saved = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppTestSupport.findText(saved, "视频已保存到相册，可上传到微信朋友圈进行编辑分享，也可在此分享到其他途径。"));
        tap(AppTestSupport.findText(saved, "去分享"));
        Intent chooser = shadowOf(done).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals(shadowOf((VideoView) done.findViewById(R.id.videoView)).getVideoPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void recordGoalCheckInVideo() throws Exception {
        // The extras fill the check-in card: 12 and 34 appear as texts, next to the title and a
        // fixed slogan.
        Intent intent = new Intent(app, SelectVideoActivity.class).putExtra("day", 12).putExtra("num", 34).putExtra("title", "每天背50个单词");
        SelectVideoActivity pick = Robolectric.buildActivity(SelectVideoActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        AppTestSupport.waitFor(() -> ((RecyclerView) pick.findViewById(R.id.rvImageList)).getChildCount() == 5);
        // Confirming with no tile tapped uses the default choice, which plays vb_1.
        tap(pick.findViewById(R.id.sureSelect));
        ActivityGoalSignShareVideo sign = next(pick, ActivityGoalSignShareVideo.class);
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.vb_1, shadowOf((VideoView) sign.findViewById(R.id.videoView)).getVideoURIString());
        View card = sign.getWindow().getDecorView();
        assertNotNull(AppTestSupport.findText(card, "每天背50个单词"));
        assertNotNull(AppTestSupport.findText(card, "12"));
        assertNotNull(AppTestSupport.findText(card, "34"));
        assertNotNull(AppTestSupport.findText(card, "坚持就是胜利"));
        // A 6000 ms recording. The check-in screen finishes itself once recording is done.
        record(sign, sign.findViewById(R.id.shareText), 6000);
        assertTrue(sign.isFinishing());
    }

    // ---- rules and error paths ----

    /** Taps the gallery tile and picks a video of this name; returns its file as the gallery holds it. */
    private String fromGallery(SelectVideoActivity pick, String name, String mime) throws Exception {
        // Tile 0 opens the gallery. A MediaStore row is inserted under the pick intent's own Uri,
        // so the result points at a row the app can query. Its DATA column is read back as the
        // file path.
        tap(((RecyclerView) pick.findViewById(R.id.rvImageList)).getChildAt(0));
        Intent gallery = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        video.put(MediaStore.Video.Media.MIME_TYPE, mime);
        Uri picked = app.getContentResolver().insert(gallery.getData(), video);
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        try (android.database.Cursor c = app.getContentResolver().query(picked, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void videoChoiceGuidesOnceTakesOnlyMp4AndDropsUnplayableServerVideo() throws Exception {
        MainActivity main = startMain();
        menu(main, R.id.btnVideo);
        next(main, SelectVideoActivity.class);
        // The guide is shown only once. On the second open the latest dialog is still the
        // dismissed one, so it is not showing.
        ShadowDialog.getLatestDialog().dismiss();
        menu(main, R.id.btnVideo);
        SelectVideoActivity pick = next(main, SelectVideoActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView tiles = pick.findViewById(R.id.rvImageList);
        AppTestSupport.waitFor(() -> tiles.getChildCount() == 5);

        // "clip.MP4" is rejected even with MIME video/mp4, and ".mov" is rejected too. Only the
        // lower-case ".mp4" name passes. The toast is reset in between so the second assertion
        // cannot pass on the old toast.
        fromGallery(pick, "clip.MP4", "video/mp4");
        assertEquals("仅支持mp4格式的视频，请选择正确的文件", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        fromGallery(pick, "clip.mov", "video/quicktime");
        assertEquals("仅支持mp4格式的视频，请选择正确的文件", ShadowToast.getTextOfLatestToast());
        String own = fromGallery(pick, "clip.mp4", "video/mp4");
        ShareVideoActivity mine = next(pick, ShareVideoActivity.class);
        // A gallery video opens the share screen with the gallery's own file path.
        assertEquals(own, shadowOf((VideoView) mine.findViewById(R.id.videoView)).getVideoPath());

        tap(tiles.getChildAt(3));
        tap(pick.findViewById(R.id.sureSelect));
        ShareVideoActivity remote = next(pick, ShareVideoActivity.class);
        VideoView video = remote.findViewById(R.id.videoView);
        assertTrue(shadowOf(video).getVideoPath().endsWith("video/1.mp4"));
        // Tile 3 is a server video. Until it prepares, the loading layout shows and share cannot
        // be clicked, and a playback error shows a toast and closes the screen.
        assertEquals(View.VISIBLE, remote.findViewById(R.id.loadingLayout).getVisibility());
        assertFalse(remote.findViewById(R.id.shareText).isClickable());
        shadowOf(video).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("视频播放失败，请选择其他视频背景", ShadowToast.getTextOfLatestToast());
        assertTrue(remote.isFinishing());
    }

    @Test
    public void recordingRefusedOrWithoutCaptureShowsWhy() throws Exception {
        Intent intent = new Intent(app, SelectVideoActivity.class).putExtra("day", 3).putExtra("num", 1).putExtra("title", "晨读");
        SelectVideoActivity pick = Robolectric.buildActivity(SelectVideoActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> ((RecyclerView) pick.findViewById(R.id.rvImageList)).getChildCount() == 5);
        tap(pick.findViewById(R.id.sureSelect));
        ActivityGoalSignShareVideo sign = next(pick, ActivityGoalSignShareVideo.class);
        View share = sign.findViewById(R.id.shareText);
        // Permissions and the service are set up before the first tap, so the tap goes straight to
        // the consent screen.
        ScreenRecordService service = recorder();
        tap(share);
        Intent consent = shadowOf(sign).getNextStartedActivityForResult().intent;
        assertEquals(View.GONE, share.getVisibility());
        // Cancelled consent brings the share and back buttons back.
        shadowOf(sign).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals(View.VISIBLE, sign.findViewById(R.id.btBack).getVisibility());

        tap(share);
        consent = shadowOf(sign).getNextStartedActivityForResult().intent;
        // An OK result with no projection extra starts no recording and shows the
        // unsupported-device dialog.
        shadowOf(sign).receiveResult(consent, Activity.RESULT_OK, new Intent());
        assertFalse(service.isRunning());
        View fail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppTestSupport.findText(fail, "录屏功能暂不支持您的手机机型"));

        // Opening the finish screen with a file that does not exist shows the same unsupported
        // message. Its btnModifyClassify button shows it again.
        Intent nothing = new Intent(app, FinishRecordActivity.class).putExtra("path", new File(app.getCacheDir(), "none.mp4").getPath());
        FinishRecordActivity done = Robolectric.buildActivity(FinishRecordActivity.class, nothing).setup().get();
        assertEquals("录屏功能暂不支持您的手机机型", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(done.findViewById(R.id.btnModifyClassify));
        assertEquals("录屏功能暂不支持您的手机机型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperChoicesNeedLoginAndAPlayableVideo() throws Exception {
        Intent intent = new Intent(app, NewChoseWallPaperActivity.class).putExtra("type", 1);
        NewChoseWallPaperActivity chose = Robolectric.buildActivity(NewChoseWallPaperActivity.class, intent).setup().get();
        View videos = page(chose, AnimalWallFragment.class);
        int before = cfg().firstPageBgChangeType;
        // A server video that fails to play keeps the previous background type.
        tap(row(videos, 2));
        shadowOf((VideoView) videos.findViewById(R.id.videoView)).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("视频播放失败，请选择其他视频背景", ShadowToast.getTextOfLatestToast());
        assertEquals(before, cfg().firstPageBgChangeType);

        // Logging out here makes the still wallpaper button show a login prompt. A video row then
        // opens a dialog again and still leaves the type unchanged.
        DataManager.getInstance().clearInfo(app);
        tap(row(page(chose, StaticWallFragment.class), 0).findViewById(R.id.bt));
        assertNotNull(AppTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录后才能使用此功能，是否现在登录？"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(row(videos, 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, cfg().firstPageBgChangeType);

        // Opened directly with no extras, the wallpaper screen finishes at once and no system
        // wallpaper bitmap is set.
        HomeSetPhoneBgActivity set = Robolectric.buildActivity(HomeSetPhoneBgActivity.class, new Intent(app, HomeSetPhoneBgActivity.class)).setup().get();
        assertTrue(set.isFinishing());
        assertEquals(null, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
