/*
 * Robolectric tests that drive the early-rise, check-in, diary, day-plan and study-center screens
 * against the local server that AppTestSupport.server starts, and assert on views, toasts, dialogs
 * and started intents. Each test first sets a session with loggedIn or guest. It then opens
 * screens with open or next, taps through click so DataManager's click guard lets each tap
 * through, and waits for server replies with AppTestSupport.waitFor. Helpers share state only
 * through Robolectric's queues of started activities and services and its latest dialog and toast.
 * Reading a started intent removes it from the queue, so each test reads them in the order the
 * screens start them. Some tests move DataManager's static check-in hours, and restoreWindow puts
 * them back after each test.
 */
package com.mimeza.gaokaocountdown;

import static com.mimeza.gaokaocountdown.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKa;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaShare;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityEarlyRise;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanAdd;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanEx;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanHistory;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterBuy;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterDetail;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterMore;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterMy;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterVideo;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyTools;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityWriteDiary;
import com.mimeza.gaokaocountdown.TabEarlyRise.AdpterMakePlan;
import com.mimeza.gaokaocountdown.TabEarlyRise.MusicService;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalCreate;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalSign;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalTip;
import com.mimeza.gaokaocountdown.TabGoal.ActivityLesson;
import com.mimeza.gaokaocountdown.TabMe.ActivityLogin;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Consumer;

import retrofit2.Callback;

/**
 * The tall 1600dp window lets long screens and RecyclerViews lay out more rows at once, so
 * findText can reach rows further down a list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EarlyRiseJobsTest {
    /**
     * The account every logged-in test uses, with password 123456; the tool test also types it as
     * the phone number.
     */
    private static final String ME = "13800000002";

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the local server before logging in, because login is a real request that the server
     * answers.
     */
    private static void loggedIn() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
    }

    /**
     * A guest also needs the server, since guest screens still load public data; onLoginOut clears
     * any session a previous test left behind.
     */
    private static void guest() {
        AppTestSupport.server();
        DataManager.getInstance().init(app());
        DataManager.getInstance().onLoginOut(app());
    }

    /** The screen the activity started last, which must be cls, opened with that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a second call returns the
        // next start, or null when there is none.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Opening with the very intent the app built means the new screen reads the extras the
        // caller really set.
        return open(cls, i);
    }

    /** A tap; DataManager's click guard reads the real clock, so it is re-armed first. */
    private static void click(View v) throws Exception {
        // Clearing the static timestamp makes the guard treat this tap as the first, however close
        // it is to the previous one.
        ReflectionHelpers.setStaticField(DataManager.class, "lastClickTime", 0L);
        // Advancing the main looper 600ms first runs work that earlier steps posted with a delay,
        // so the tap meets the screen in its settled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        // settle lets the work the tap queued run before the test reads the screen.
        AppTestSupport.settle();
    }

    private static void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a view the screen holds in a field (its id also occurs in list rows). */
    private static String field(Activity a, String name) {
        // The field is read by reflection, so the name must match the activity's private field
        // exactly, and that field must hold a TextView.
        return ((TextView) ReflectionHelpers.getField(a, name)).getText().toString();
    }

    /** The last service start, after any earlier ones. */
    private static Intent lastService() {
        Intent last = null;
        // Draining the queue returns the newest start and leaves the queue empty, so the next call
        // sees only services started after this one.
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) last = i;
        return last;
    }

    /**
     * The prompt guests get at every login gate; the tests compare it with the dialog's
     * android.R.id.message text.
     */
    private static final String LOGIN = "登录后才能使用此功能，是否现在登录？";

    private static String dialogText(int id) {
        // Reads a view inside the most recent dialog; the id differs between the platform
        // AlertDialog (android.R.id.message) and the app's own dialogs (R.id.content).
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void restoreWindow() throws Exception {
        // finishRequests ends requests still in flight, so a late reply cannot reach the next
        // test.
        AppTestSupport.finishRequests();
        // The hours are static fields, so a test that widens or shifts the window would otherwise
        // leave it moved for later tests; 5 and 23 are the hours the window test takes as the
        // default.
        DataManager.daKaBeginTime = 5;
        DataManager.dakaEndTime = 23;
    }

    @Test
    public void earlyRiseDayShowsNewsAndSongAndKeepsSummaryAndMood() throws Exception {
        loggedIn();
        ActivityEarlyRise rise = open(ActivityEarlyRise.class);
        // The news title arrives from the server, so the test waits for it before reading the rest
        // of the day.
        AppTestSupport.waitFor(() -> "晨读".equals(text(rise, R.id.dayNewsTitle)));
        assertEquals(View.VISIBLE, rise.findViewById(R.id.dayNewsNode).getVisibility());
        assertEquals("—— 学友乐队", text(rise, R.id.musicPlayer));
        assertTrue(text(rise, R.id.musicName).matches("《(晨光|追梦)》"));
        // Opening the screen asks MusicService to load the day's song: msg 1 with a url on the
        // local server, which serves one of two song files.
        Intent load = lastService();
        assertEquals(MusicService.class.getName(), load.getComponent().getClassName());
        assertEquals(1, load.getIntExtra("msg", 0));
        assertTrue(load.getStringExtra("url").matches("http://127\\.0\\.0\\.1:\\d+/media/song[12]\\.mp3"));
        assertEquals("未打卡", text(rise, R.id.daKaTime));

        // Each tap starts MusicService again: the first tap sends msg 3 and the second sends msg
        // 2, and lastService reads only the newest start because it drained the earlier ones.
        click(rise, R.id.btMusic);
        assertEquals(3, lastService().getIntExtra("msg", 0));
        click(rise, R.id.btMusic);
        assertEquals(2, lastService().getIntExtra("msg", 0));

        // The service loads the song; stop (4) rewinds it without the main thread waiting for the
        // remote track to be prepared again.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(load.getStringExtra("url"))), new ShadowMediaPlayer.MediaInfo(180000, 2000));
        // MediaInfo(180000, 2000) gives the song a 180-second length and a 2000ms prepare delay,
        // so preparing stays pending until the looper has advanced 2 seconds.
        ServiceController<MusicService> music = Robolectric.buildService(MusicService.class, load).create().startCommand(0, 1);
        // The service creates its player off the test's thread, so the test waits until the field
        // is set before taking its shadow.
        AppTestSupport.waitFor(() -> ReflectionHelpers.getField(music.get(), "player") != null);
        ShadowMediaPlayer song = shadowOf((MediaPlayer) ReflectionHelpers.getField(music.get(), "player"));
        // Start ids 1, 2 and 3 rise with each command, as the platform would pass them; msg 3
        // starts playback.
        music.withIntent(new Intent(load).putExtra("msg", 3)).startCommand(0, 2);
        assertEquals(ShadowMediaPlayer.State.STARTED, song.getState());
        music.withIntent(new Intent(load).putExtra("msg", 4)).startCommand(0, 3);
        // After msg 4 the player is preparing again and stays that way until the 2000ms delay
        // passes, so PREPARED shows only after the looper has advanced 2 seconds.
        assertEquals(ShadowMediaPlayer.State.PREPARING, song.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.PREPARED, song.getState());

        // The second summary choice and the fourth mood choice are each saved by a request, and
        // each confirms with its own toast.
        click(rise, R.id.newCheckLeftBt2);
        assertEquals("修改总结成功！", toast());
        click(rise, R.id.newCheckRightBt4);
        assertEquals("修改心情成功！", toast());

        // A fresh screen loads the saved choices from the server, which proves they were stored
        // and not only checked in the old view.
        ActivityEarlyRise again = open(ActivityEarlyRise.class);
        AppTestSupport.waitFor(() -> ((RadioButton) again.findViewById(R.id.newCheckLeft2)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.newCheckRight4)).isChecked());
    }

    @Test
    public void diaryWrittenFromTheDayIsShownAndReopenedForEditing() throws Exception {
        loggedIn();
        ActivityEarlyRise rise = open(ActivityEarlyRise.class);
        click(rise, R.id.tab3);
        ActivityWriteDiary diary = next(rise, ActivityWriteDiary.class);
        type(diary, R.id.content, "六点起床，背了单词。");
        // The counter shows 200 minus the length typed: the entry has 10 characters, punctuation
        // included, so it reads 190.
        assertEquals("190", text(diary, R.id.leftNum));
        click(diary, R.id.btSubmit);
        AppTestSupport.waitFor(diary::isFinishing);
        // The day screen shows the new diary as soon as the editor finishes, without being opened
        // again.
        assertEquals("六点起床，背了单词。", text(rise, R.id.diaryContent));

        click(rise, R.id.tab3);
        ActivityWriteDiary edit = next(rise, ActivityWriteDiary.class);
        // The second visit opens the editor filled with the saved entry, so submitting it edits
        // that entry rather than adding one.
        assertEquals("六点起床，背了单词。", text(edit, R.id.content));
        type(edit, R.id.content, "晚上复盘了错题。");
        click(edit, R.id.btSubmit);
        AppTestSupport.waitFor(edit::isFinishing);
        // Only a newly opened screen shows the edit reliably, so the test waits for the server's
        // copy there.
        ActivityEarlyRise again = open(ActivityEarlyRise.class);
        AppTestSupport.waitFor(() -> "晚上复盘了错题。".equals(text(again, R.id.diaryContent)));
    }

    @Test
    public void checkInCountsTheDayAndOpensTheShareCard() throws Exception {
        loggedIn();
        // Hours 0 to 24 make the window cover the whole day, so the button works whatever hour the
        // test runs.
        DataManager.daKaBeginTime = 0;
        DataManager.dakaEndTime = 24;
        ActivityDaKa daKa = open(ActivityDaKa.class);
        // The rank field reads 未打卡 until the check-in state has loaded; the button is checked only
        // after that.
        AppTestSupport.waitFor(() -> "未打卡".equals(field(daKa, "_rank")));
        assertTrue(daKa.findViewById(R.id.btDaKa).isClickable());
        assertEquals("0", text(daKa, R.id.daKaT4));

        click(daKa, R.id.btDaKa);
        // The server answers the check-in with rank 1 for the day; the toast also reports the 2
        // points earned.
        AppTestSupport.waitFor(() -> "1".equals(field(daKa, "_rank")));
        assertEquals("打卡成功，今天第1名，获得2个升学豆", toast());
        assertEquals(View.GONE, daKa.findViewById(R.id.btDaKa).getVisibility());
        assertEquals("1", text(daKa, R.id.daKaT1));
        assertEquals("1", text(daKa, R.id.daKaT4));
        // 302 is the 2 points from the toast added to the 300 the account holds, as the purchase
        // test's 300 − 199 = 101 also shows.
        assertEquals(302, DataManager.getInstance().getUserInfo().IntegralCount);
        assertNotNull(AppTestSupport.findText(daKa.getWindow().getDecorView(), "NO.1"));

        // Check-in opens the share card by itself, so no tap comes before this next call.
        ActivityDaKaShare share = next(daKa, ActivityDaKaShare.class);
        assertEquals("1", text(share, R.id.num));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; the card prints year, month and day without
        // leading zeros.
        assertEquals(String.format("%d年%d月%d日", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)), text(share, R.id.time1));
        click(share, R.id.shareText);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        // Choosing the first share type records EarlySignShare as the current share type before
        // the app reports that the share app is missing, which it is in the test environment.
        click(choose.findViewById(R.id.btShareType1));
        assertEquals("EarlySignShare", DataManager.getInstance()._currentShareType);
        assertEquals("您还未安装微信客户端", toast());
    }

    @Test
    public void checkInButtonFollowsTheWindowAndTheDiaryChecksItsText() throws Exception {
        loggedIn();
        // The first assert treats the default window as 5 up to but not including 23, so the end
        // hour is exclusive.
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        ActivityDaKa now = open(ActivityDaKa.class);
        assertEquals(h >= 5 && h < 23, now.findViewById(R.id.btDaKa).isClickable());
        // A window from h+1 to h+2 leaves the current hour out; for example, at 14:xx the window
        // is 15 to 16, so the button is off and shows da_ka_bt_3.
        DataManager.daKaBeginTime = h + 1;
        DataManager.dakaEndTime = h + 2;
        ActivityDaKa early = open(ActivityDaKa.class);
        ImageView off = early.findViewById(R.id.btDaKa);
        assertFalse(off.isClickable());
        assertEquals(R.drawable.da_ka_bt_3, shadowOf(off.getDrawable()).getCreatedFromResId());
        // A window from h to h+1 holds the current hour, so the button is clickable and shows
        // da_ka_bt_2.
        DataManager.daKaBeginTime = h;
        DataManager.dakaEndTime = h + 1;
        ImageView on = open(ActivityDaKa.class).findViewById(R.id.btDaKa);
        assertTrue(on.isClickable());
        assertEquals(R.drawable.da_ka_bt_2, shadowOf(on.getDrawable()).getCreatedFromResId());

        ActivityEarlyRise rise = open(ActivityEarlyRise.class);
        click(rise, R.id.tab3);
        ActivityWriteDiary diary = next(rise, ActivityWriteDiary.class);
        click(diary, R.id.btSubmit);
        assertEquals("日记内容不能为空！", toast());
        // Builds 201 copies of 字, one more than the 200-character limit.
        type(diary, R.id.content, new String(new char[201]).replace('\0', '字'));
        assertEquals("字数超出限制（最多200字）", text(diary, R.id.leftNum));
        click(diary, R.id.btSubmit);
        // Even over the limit the submit goes through and the editor finishes; only an empty entry
        // is stopped by a toast.
        AppTestSupport.waitFor(diary::isFinishing);
    }

    @Test
    public void guestsMeetTheLoginGates() throws Exception {
        guest();
        ActivityEarlyRise rise = open(ActivityEarlyRise.class);
        // Any mood choice from a guest stops at the login prompt instead of sending a request.
        click(rise, R.id.newCheckRightBt1);
        assertEquals(LOGIN, dialogText(android.R.id.message));
        click(rise, R.id.tab3);
        ActivityWriteDiary diary = next(rise, ActivityWriteDiary.class);
        type(diary, R.id.content, "早起");
        click(diary, R.id.btSubmit);
        // A guest may write a diary, but submitting it stops at the login prompt.
        assertEquals(LOGIN, dialogText(android.R.id.message));

        ActivityDaKa daKa = open(ActivityDaKa.class);
        assertEquals(View.VISIBLE, daKa.findViewById(R.id.unLoginPanel).getVisibility());
        assertEquals("登录之后参与早起打卡", text(daKa, R.id.noFlag2));
        assertEquals("0", text(daKa, R.id.daKaT1));
        // The register button goes to the login screen with goToRegist set, so that screen opens
        // in register mode.
        click(daKa, R.id.btRegist);
        Intent regist = shadowOf(daKa).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), regist.getComponent().getClassName());
        assertTrue(regist.getBooleanExtra("goToRegist", false));

        // With no session, the plan list for the day given in the data extra holds a single NODATA
        // placeholder row.
        ActivityMakePlanEx plans = open(ActivityMakePlanEx.class, new Intent(app(), ActivityMakePlanEx.class).putExtra("data", "2024-5-1"));
        RecyclerView.Adapter<?> list = ((RecyclerView) plans.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(1, list.getItemCount());
        assertEquals(AdpterMakePlan.NODATA, list.getItemViewType(0));
    }

    @Test
    public void rankShowsMyCheckInTodayAndThisMonthAndTakesALike() throws Exception {
        loggedIn();
        DataManager.daKaBeginTime = 0;
        DataManager.dakaEndTime = 24;
        ActivityDaKa daKa = open(ActivityDaKa.class);
        click(daKa, R.id.btDaKa);
        AppTestSupport.waitFor(() -> "1".equals(field(daKa, "_rank")));
        // Removes the share card intent that check-in started, so the next call finds the rank
        // screen.
        shadowOf(daKa).getNextStartedActivity();
        click(daKa, R.id.btRank);
        ActivityDaKaRank rank = next(daKa, ActivityDaKaRank.class);
        AppTestSupport.waitFor(() -> "1".equals(field(rank, "_rank")));
        assertEquals(View.VISIBLE, rank.findViewById(R.id.time2).getVisibility());

        // Page 0 is today's ranking; the like count starts at 0 and turns to 1 once the server
        // confirms the like.
        View today = page(rank, 0);
        assertNotNull(AppTestSupport.findText(today, "学霸小明"));
        assertEquals("0", ((TextView) today.findViewById(R.id.num1)).getText().toString());
        click(today.findViewById(R.id.btZan1));
        AppTestSupport.waitFor(() -> "点赞成功".equals(toast()));
        assertEquals("1", ((TextView) today.findViewById(R.id.num1)).getText().toString());

        ((TabLayout) rank.findViewById(R.id.tabLayout)).getTabAt(2).select();
        AppTestSupport.settle();
        View month = page(rank, 2);
        AppTestSupport.waitFor(() -> AppTestSupport.findText(month, "学霸小明") != null);
        assertEquals("1", ((TextView) month.findViewById(R.id.num1)).getText().toString());

        click(rank, R.id.btRule);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static View page(ActivityDaKaRank rank, int i) {
        ViewPager pager = rank.findViewById(R.id.viewPager);
        // Reads the page's view through the adapter's getItem, so the pages must already be built
        // and attached.
        return ((ActivityDaKaRank.SectionsPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static void typeItem(Dialog d, String content, String time) {
        ((EditText) d.findViewById(R.id.title)).setText(content);
        ((EditText) d.findViewById(R.id.time)).setText(time);
    }

    /** The tick button of the plan line that shows this text. */
    private static View line(Activity a, String text) {
        // findText finds the text view of the plan line; its parent is the row that holds the tick
        // button and check box.
        View t = AppTestSupport.findText(a.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, t);
        // Tapping R.id.bt ticks the line, and the app saves the tick with a request.
        return ((View) t.getParent()).findViewById(R.id.bt);
    }

    private static boolean ticked(Activity a, String text) {
        View t = AppTestSupport.findText(a.getWindow().getDecorView(), text);
        return ((CheckBox) ((View) t.getParent()).findViewById(R.id.check)).isChecked();
    }

    @Test
    public void dayPlanIsCreatedTickedTurnedToAGoalEndedAndKeptInHistory() throws Exception {
        loggedIn();
        ActivityEarlyRise rise = open(ActivityEarlyRise.class);
        click(rise, R.id.tab2);
        ActivityMakePlanEx plans = next(rise, ActivityMakePlanEx.class);
        // The intent is saved so that the test can later reopen the same day's plan.
        Intent plansIntent = plans.getIntent();
        click(plans, R.id.btAddNew);
        ActivityMakePlanAdd add = next(plans, ActivityMakePlanAdd.class);
        type(add, R.id.edit_plan_goal, "英语晨读");
        click(add, R.id.btAddNew);
        Dialog item = ShadowDialog.getLatestDialog();
        typeItem(item, "背单词", "30");
        // btNext saves this item and keeps the dialog open for the next one; btSure saves the last
        // item and closes the dialog.
        click(item.findViewById(R.id.btNext));
        typeItem(item, "读课文", "1小时");
        click(item.findViewById(R.id.btSure));
        // 30 becomes 30分钟 on the line, while 1小时 keeps its own unit.
        assertNotNull(AppTestSupport.findText(add.getWindow().getDecorView(), "背单词(30分钟)"));
        click(add, R.id.btRight);
        AppTestSupport.waitFor(add::isFinishing);

        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        AppTestSupport.waitFor(() -> AppTestSupport.findText(plans.getWindow().getDecorView(), "英语晨读") != null);
        assertNotNull(AppTestSupport.findText(plans.getWindow().getDecorView(), day + "学习计划"));
        click(line(plans, "读课文(1小时)"));
        AppTestSupport.waitFor(() -> "修改成功！".equals(toast()));
        // Reopening loads the ticks from the server: only the line the test ticked is checked.
        ActivityMakePlanEx reopened = open(ActivityMakePlanEx.class, plansIntent);
        AppTestSupport.waitFor(() -> AppTestSupport.findText(reopened.getWindow().getDecorView(), "读课文(1小时)") != null);
        assertTrue(ticked(reopened, "读课文(1小时)"));
        assertFalse(ticked(reopened, "背单词(30分钟)"));

        click(reopened, R.id.btRun);
        // Confirming run starts the goal tip screen and stores a positive plan id in DataManager.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btSure));
        assertEquals(ActivityGoalTip.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
        assertTrue(DataManager.getInstance().getPlanId() > 0);

        click(reopened, R.id.btOver);
        // Ending the plan asks for confirmation; btLeft accepts, and the plan leaves the day list.
        assertEquals("确定删除此计划吗？", dialogText(R.id.content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btLeft));
        AppTestSupport.waitFor(() -> AppTestSupport.findText(reopened.getWindow().getDecorView(), "英语晨读") == null);

        click(reopened, R.id.btRight);
        ActivityMakePlanHistory history = next(reopened, ActivityMakePlanHistory.class);
        // The history screen still lists the ended plan with its tick, so ending it did not erase
        // it.
        AppTestSupport.waitFor(() -> AppTestSupport.findText(history.getWindow().getDecorView(), "英语晨读") != null);
        assertTrue(ticked(history, "读课文(1小时)"));
    }

    @Test
    public void planMadeForAGoalSignsThatGoal() throws Exception {
        loggedIn();
        Net.ReqGoal.ReqCreateGoal goal = new Net.ReqGoal.ReqCreateGoal();
        goal.title = "每天整理错题";
        goal.challenDay = 7;
        goal.sumVacaDay = 2;
        goal.integral = 100;
        goal.intro = "为了自己";
        // Creates the goal through the same request the app uses and takes the Aid of the first
        // returned record.
        int aid = call((Callback<Net.ReqGoal.BackGoalSignInfo> cb) -> NetManager.getInstance().createGoal(goal, cb)).ret_data.get(0).Aid;

        // Setting _goal_planId links the next plan the editor saves to this goal; the title extra
        // fills the goal field.
        DataManager.getInstance()._goal_planId = aid;
        ActivityMakePlanAdd add = open(ActivityMakePlanAdd.class, new Intent(app(), ActivityMakePlanAdd.class).putExtra("title", "每天整理错题"));
        assertEquals("每天整理错题", text(add, R.id.edit_plan_goal));
        click(add, R.id.btAddNew);
        typeItem(ShadowDialog.getLatestDialog(), "整理五道错题", "20");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btSure));
        click(add, R.id.btRight);
        AppTestSupport.waitFor(add::isFinishing);

        ActivityEarlyRise rise = open(ActivityEarlyRise.class);
        click(rise, R.id.tab2);
        ActivityMakePlanEx plans = next(rise, ActivityMakePlanEx.class);
        AppTestSupport.waitFor(() -> AppTestSupport.findText(root(plans), "整理五道错题(20分钟)") != null);
        // A plan tied to a goal hides the run button and offers sign instead.
        assertEquals(View.GONE, plans.findViewById(R.id.btRun).getVisibility());
        click(plans, R.id.btSign);
        // The sign screen starts only after a reply, so the test waits with peek, which leaves the
        // intent in the queue.
        AppTestSupport.waitFor(() -> shadowOf(plans).peekNextStartedActivity() != null);
        Intent sign = shadowOf(plans).getNextStartedActivity();
        assertEquals(ActivityGoalSign.class.getName(), sign.getComponent().getClassName());
        assertEquals(aid, sign.getIntExtra("aid", 0));
        // The content lists each item as a number, its text and its state, with the 未完成 tag,
        // followed by a dashed line.
        assertEquals("1：整理五道错题  <未完成> \n--------------------------------\n", sign.getStringExtra("content"));
    }

    @Test
    public void planIsEditedFromItsRow() throws Exception {
        loggedIn();
        ActivityEarlyRise rise = open(ActivityEarlyRise.class);
        click(rise, R.id.tab2);
        ActivityMakePlanEx plans = next(rise, ActivityMakePlanEx.class);
        click(plans, R.id.btAddNew);
        ActivityMakePlanAdd add = next(plans, ActivityMakePlanAdd.class);
        type(add, R.id.edit_plan_goal, "数学刷题");
        click(add, R.id.btAddNew);
        // An empty time is allowed; the line then shows the content without a time.
        typeItem(ShadowDialog.getLatestDialog(), "一套选择题", "");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btSure));
        click(add, R.id.btRight);
        AppTestSupport.waitFor(() -> AppTestSupport.findText(plans.getWindow().getDecorView(), "数学刷题") != null);

        // btModify opens the editor filled with this plan's goal and items, so saving changes this
        // plan rather than adding a new one.
        click(plans, R.id.btModify);
        ActivityMakePlanAdd edit = next(plans, ActivityMakePlanAdd.class);
        assertEquals("数学刷题", text(edit, R.id.edit_plan_goal));
        assertNotNull(AppTestSupport.findText(edit.getWindow().getDecorView(), "一套选择题"));
        type(edit, R.id.edit_plan_goal, "数学压轴题");
        click(edit, R.id.btAddNew);
        typeItem(ShadowDialog.getLatestDialog(), "两道大题", "40分钟");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btSure));
        click(edit, R.id.btRight);
        AppTestSupport.waitFor(edit::isFinishing);
        AppTestSupport.waitFor(() -> AppTestSupport.findText(plans.getWindow().getDecorView(), "数学压轴题") != null);
        assertNotNull(AppTestSupport.findText(plans.getWindow().getDecorView(), "两道大题(40分钟)"));
        // After the save the old goal name is gone, so the edit replaced the plan instead of
        // adding a second one.
        assertEquals(null, AppTestSupport.findText(plans.getWindow().getDecorView(), "数学刷题"));
    }

    @Test
    public void planEditorRefusesWhatTheCodeRefuses() throws Exception {
        guest();
        // The editor opens for a guest, but saving stops at the login prompt.
        ActivityMakePlanAdd guest = open(ActivityMakePlanAdd.class);
        type(guest, R.id.edit_plan_goal, "物理");
        click(guest, R.id.btRight);
        assertEquals(LOGIN, dialogText(android.R.id.message));

        AppTestSupport.login(app(), ME, "123456");
        ActivityMakePlanAdd add = open(ActivityMakePlanAdd.class);
        // The checks run in order: goal first, then at least one item, then the date.
        click(add, R.id.btRight);
        assertEquals("请输入计划目标！", toast());

        type(add, R.id.edit_plan_goal, "物理");
        click(add, R.id.btRight);
        assertEquals("请添加至少一条计划内容。", dialogText(R.id.content));
        // btRight on the no-items dialog opens the item dialog directly.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btRight));
        Dialog item = ShadowDialog.getLatestDialog();
        click(item.findViewById(R.id.btSure));
        assertEquals("请输入计划内容！", toast());
        typeItem(item, "电学实验", "");
        click(item.findViewById(R.id.btSure));

        // With daily repeat off, an empty month stops the save with a toast.
        type(add, R.id.month, "");
        click(add, R.id.btRight);
        assertEquals("非每日重复的，请设置日期!", toast());

        type(add, R.id.month, "13");
        type(add, R.id.day, "40");
        click(add, R.id.btRight);
        // Out-of-range values are clamped rather than refused, so 13 becomes 12 and 40 becomes 31,
        // and the editor stays open to show the corrected date.
        assertEquals("日期输入有误，已改成正确的。", dialogText(R.id.content));
        assertEquals("12", text(add, R.id.month));
        assertEquals("31", text(add, R.id.day));
        assertFalse(add.isFinishing());

        click(add, R.id.btDayRepeat);
        assertTrue(((CheckBox) add.findViewById(R.id.dayRepeat)).isChecked());
        // Typing a month clears daily repeat, so a typed date and daily repeat are never both set.
        type(add, R.id.month, "11");
        assertFalse(((CheckBox) add.findViewById(R.id.dayRepeat)).isChecked());

        click(add, R.id.btBack);
        // Going back with unsaved edits asks whether to save; btLeft on that prompt closes the
        // editor.
        assertEquals("将此次编辑保存？", dialogText(R.id.content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btLeft));
        assertTrue(add.isFinishing());
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** MainActivity as the launcher starts it, then a tab button. */
    private static MainActivity tab(int button) throws Exception {
        // open(MainActivity.class) builds the launch intent itself.
        MainActivity main = open(MainActivity.class);
        click(main, button);
        return main;
    }

    /** A request the app makes, sent from the test to set up the server; its answer must be a success. */
    private static <T extends Net.back> T call(Consumer<Callback<T>> req) throws Exception {
        // AppTestSupport.call waits for the reply; a failure fails the test with the server's
        // ret_msg, so a broken setup step shows its own cause.
        T back = AppTestSupport.call(req);
        assertTrue(back.ret_msg, back.ret_success);
        return back;
    }

    /** Buys a study-center item as the app sends it (ClassId, type, count); points or balance as the endpoint says. */
    private static void buy(boolean withPoints, int classId, int typeId, int num) throws Exception {
        // The request carries the user's uid, the item's class id, its type and the count, the
        // fields the app sends when buying.
        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        req.uid = DataManager.getInstance().getUserInfo().uid;
        req.ClassId = classId;
        req.typeid = typeId;
        req.paynum = num;
        call((Callback<Net.back> cb) -> {
            if (withPoints) NetManager.getInstance().buyStudyCenterPlan(req, cb);
            else NetManager.getInstance().buyStudyCenterPlanEx(req, cb);
        });
    }

    /** The row's learn button of the "my study center" list row that shows this title. */
    private static View learn(Activity my, String title) throws Exception {
        AppTestSupport.waitFor(() -> AppTestSupport.findText(root(my), title) != null);
        View v = AppTestSupport.findText(root(my), title);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(R.id.btLearn);
    }

    @Test
    public void courseFromTheShopTabIsBoughtWithPointsAndOpensItsLessons() throws Exception {
        loggedIn();
        MainActivity main = tab(R.id.tab4Node);
        click(main, R.id.llShopAll);
        AppTestSupport.waitFor(() -> AppTestSupport.findText(root(main), "高效学习法") != null);
        click(main, R.id.btMore2);
        ActivityStudyCenterMore more = next(main, ActivityStudyCenterMore.class);
        // The parent of the title view is the item that takes the tap and opens the purchase
        // screen.
        click((View) AppTestSupport.findText(root(more), "高效学习法").getParent());
        ActivityStudyCenterBuy buy = next(more, ActivityStudyCenterBuy.class);
        AppTestSupport.waitFor(() -> "高效学习法".equals(text(buy, R.id.lessonTitle)));
        assertEquals("(199升学豆)", text(buy, R.id.needPoint));
        // The learn button stays hidden until the course is bought.
        assertEquals(View.GONE, buy.findViewById(R.id.btLearn).getVisibility());

        click(buy, R.id.btBuy);
        AppTestSupport.waitFor(() -> "购买成功".equals(toast()));
        // 300 points minus the 199 the course costs leaves 101.
        assertEquals(101, DataManager.getInstance().getUserInfo().IntegralCount);
        assertEquals(View.VISIBLE, buy.findViewById(R.id.btLearn).getVisibility());
        click(buy, R.id.btLearn);
        ActivityStudyCenterVideo video = next(buy, ActivityStudyCenterVideo.class);
        assertEquals("高效学习法", text(video, R.id.title));
        AppTestSupport.waitFor(() -> AppTestSupport.findText(root(video), "第2课 专注方法") != null);
        RecyclerView lessons = video.findViewById(R.id.recyclerView);
        // The first lesson row opens the player with that lesson's url from the local server.
        click(lessons.getChildAt(0));
        Intent lesson = shadowOf(video).getNextStartedActivity();
        assertEquals(ActivityLesson.class.getName(), lesson.getComponent().getClassName());
        assertTrue(lesson.getStringExtra("url").endsWith("/media/lesson1.mp4"));
    }

    @Test
    public void myStudyCenterListsWhatIBoughtAndOpensThePlanAndTheVideo() throws Exception {
        loggedIn();
        // Both courses are bought with points through the app's request, so the list already holds
        // them when it opens.
        buy(true, 101, 0, 1);
        buy(true, 102, 0, 1);
        MainActivity main = tab(R.id.tab5Node);
        click(main, R.id.tabShop);
        ActivityStudyCenterMy my = next(main, ActivityStudyCenterMy.class);

        click(learn(my, "百日冲刺计划"));
        ActivityStudyCenterDetail detail = next(my, ActivityStudyCenterDetail.class);
        // The detail text is filled in after a request, so the test waits until the requirements
        // section appears.
        AppTestSupport.waitFor(() -> text(detail, R.id.content).contains("学习要求\n每天2小时"));
        assertEquals("第一阶段", text(detail, R.id.title));
        assertEquals("执行计划", text(detail, R.id.btGoal));
        click(detail, R.id.btGoal);
        assertEquals(ActivityGoalCreate.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        click(learn(my, "高效学习法"));
        ActivityStudyCenterVideo video = next(my, ActivityStudyCenterVideo.class);
        AppTestSupport.waitFor(() -> AppTestSupport.findText(root(video), "第1课 制定计划") != null);
    }

    @Test
    public void boughtStudyToolTakesTheShippingDetails() throws Exception {
        loggedIn();
        // The tool is bought with the second endpoint: class 103, type 1031, two items.
        buy(false, 103, 1031, 2);
        ActivityStudyCenterMy my = open(ActivityStudyCenterMy.class);
        View details = learn(my, "月卡");
        // For a tool the row's learn button reads 详情 and opens the shipping screen instead of a
        // lesson.
        assertEquals("详情", ((TextView) details).getText().toString());
        click(details);
        ActivityStudyTools tools = next(my, ActivityStudyTools.class);
        AppTestSupport.waitFor(() -> "30.0元".equals(text(tools, R.id.itemPrice)));
        assertEquals("2", text(tools, R.id.buyNum1));
        assertEquals(View.VISIBLE, tools.findViewById(R.id.btSure2).getVisibility());

        type(tools, R.id.name1, "小明");
        type(tools, R.id.tel1, "13800000002");
        type(tools, R.id.address1, "");
        // A blank address fails the check and shows a toast; nothing is sent.
        click(tools, R.id.btSure2);
        assertEquals("请填写完整的个人信息。", toast());
        type(tools, R.id.address1, "杭州市西湖区1号");
        type(tools, R.id.moreInfo1, "周末送");
        click(tools, R.id.btSure2);
        AppTestSupport.waitFor(() -> "收货信息已保存".equals(toast()));

        // Reopening with the same intent loads the saved address and note from the server.
        ActivityStudyTools again = open(ActivityStudyTools.class, tools.getIntent());
        AppTestSupport.waitFor(() -> "杭州市西湖区1号".equals(text(again, R.id.address1)));
        assertEquals("周末送", text(again, R.id.moreInfo1));
    }

    @Test
    public void coursePurchaseGates() throws Exception {
        guest();
        Intent course = new Intent(app(), ActivityStudyCenterBuy.class).putExtra("classId", 101);
        ActivityStudyCenterBuy guest = open(ActivityStudyCenterBuy.class, course);
        AppTestSupport.waitFor(() -> "百日冲刺计划".equals(text(guest, R.id.lessonTitle)));
        click(guest, R.id.btBuy);
        assertEquals(LOGIN, dialogText(android.R.id.message));

        AppTestSupport.login(app(), ME, "123456");
        // With 98 points, buying does not go through with points; it starts PayActivity, and the
        // test pins the amount and order reason the screen passes.
        DataManager.getInstance().getConfig().proportionPoint = 10;
        DataManager.getInstance().getUserInfo().IntegralCount = 98;
        ActivityStudyCenterBuy buy = open(ActivityStudyCenterBuy.class, course);
        AppTestSupport.waitFor(() -> "百日冲刺计划".equals(text(buy, R.id.lessonTitle)));
        click(buy, R.id.btBuy);
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(10, pay.getIntExtra("num", 0));
        assertEquals(1002, pay.getIntExtra("orderReason", 0));
        click(buy, R.id.btBuyByVip);
        assertEquals(NewBuyVipActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        click(buy, R.id.btLearn);
        // The course is not bought, so the learn button starts nothing.
        assertEquals(null, shadowOf(buy).getNextStartedActivity());

        ActivityStudyCenterBuy tool = open(ActivityStudyCenterBuy.class, new Intent(app(), ActivityStudyCenterBuy.class).putExtra("classId", 103));
        // Class 103 is a tool; its buy button opens a dialog with its own buy button instead of
        // buying directly.
        AppTestSupport.waitFor(() -> "商品详情".equals(text(tool, R.id.title)));
        click(tool, R.id.btBuy);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btBuy));
    }
}

