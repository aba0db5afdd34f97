/*
 * Robolectric tests that drive the motto screens against the test server from
 * AppTestSupport.server(). Each test starts that server, logs in one fixed account and may seed
 * mottos through put, in that order, because put submits as the logged-in user. It then builds
 * activities, clicks through them and polls with waitFor or settle until the asynchronous replies
 * show up. The DataManager singleton holds user info and config, and the tests both change it and
 * assert on it. The row helper finds a list item by its text, click runs the main looper past the
 * click debounce, and guardedClick also waits on the real clock.
 */
package com.mimeza.gaokaocountdown;

import static com.mimeza.gaokaocountdown.AppTestSupport.findText;
import static com.mimeza.gaokaocountdown.AppTestSupport.login;
import static com.mimeza.gaokaocountdown.AppTestSupport.settle;
import static com.mimeza.gaokaocountdown.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.TabCountDown.ActivityCountDownGeYan;
import com.mimeza.gaokaocountdown.TabCountDown.ActivityCountDownGeYanHistoryDetail;
import com.mimeza.gaokaocountdown.TabCountDown.ActivityCountDownSubmit;
import com.mimeza.gaokaocountdown.TabCountDown.ActivityMyGeYan;
import com.mimeza.gaokaocountdown.TabCountDown.GeYanShareActivity;
import com.mimeza.gaokaocountdown.TabMe.ChoseWallPaperActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Part H jobs 9, 17-21 and part M job 37: mottos. A tall screen lets the lists bind all their rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MottoJobsTest {
    /**
     * Application context from Robolectric, used to build every Intent and for login.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void finishRequests() throws Exception {
        // Runs after each test, so requests a test leaves pending are finished by AppTestSupport
        // before the next test starts its own server.
        AppTestSupport.finishRequests();
    }

    @Test
    public void homeShowsTodaysMottoAndSwitchesToTheMottoCard() throws Exception {
        AppTestSupport.server();
        login(app, "13800000002", "123456");
        put("今天的汗水是明天的光芒。");
        DataManager.getInstance().getUserInfo().todayGeYan = null; // a new day: no motto fetched yet
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        TextView day = main.findViewById(R.id.dayContent);
        // The motto arrives asynchronously after the fetch, so the test polls; the big card's
        // dayContent1 must show the same text as dayContent.
        waitFor(() -> "今天的汗水是明天的光芒。".contentEquals(day.getText()));
        assertEquals("今天的汗水是明天的光芒。", ((TextView) main.findViewById(R.id.dayContent1)).getText().toString());

        // The big motto card shows first; the switch brings the countdown list back, and again the card.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlMotto1).getVisibility());
        // btQieHuan goes through guardedClick because the app guards it against double taps;
        // isQieHuan is false while the list shows and true while the card shows.
        guardedClick(main.findViewById(R.id.btQieHuan));
        assertEquals(View.GONE, main.findViewById(R.id.rlMotto1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerView).getVisibility());
        assertFalse(DataManager.getInstance().getConfig().isQieHuan);
        guardedClick(main.findViewById(R.id.btQieHuan));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlMotto1).getVisibility());
        assertTrue(DataManager.getInstance().getConfig().isQieHuan);

        // Robolectric records the started Intent instead of launching it, so the test checks only
        // the target class name.
        click(day);
        assertEquals(ActivityCountDownGeYan.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likingOneOfTodaysMottosMakesItMyHomeMotto() throws Exception {
        AppTestSupport.server();
        login(app, "13800000002", "123456");
        put("一分耕耘一分收获。");
        put("星光不问赶路人。");
        ActivityCountDownGeYan a = Robolectric.buildActivity(ActivityCountDownGeYan.class, new Intent(app, ActivityCountDownGeYan.class)).setup().get();
        View root = a.getWindow().getDecorView();
        // Both headers read 2 because exactly two mottos were put by this user before the screen
        // opened.
        waitFor(() -> findText(root, "全部投稿(2)") != null);
        assertNotNull(findText(root, "我的投稿(2)"));

        // row returns the list item itself, not a header that might contain the same text.
        View row = row(root, "星光不问赶路人。");
        click(row.findViewById(R.id.btUse));
        waitFor(() -> "设置成功，可在首页查看哦~".equals(ShadowToast.getTextOfLatestToast()));
        // userNum shows 1 after this single like.
        assertEquals("1", ((TextView) row.findViewById(R.id.userNum)).getText().toString());
        // Bound again (scrolled away and back), the row still shows the like.
        ((RecyclerView) row.getParent()).getAdapter().notifyDataSetChanged();
        settle();
        View again = row(root, "星光不问赶路人。").findViewById(R.id.btUse);
        // getCreatedFromResId compares the drawable's source resource, not its pixels.
        assertEquals(R.drawable.ge_yan_pic_6, shadowOf(((ImageView) again).getDrawable()).getCreatedFromResId());
        // A fresh MainActivity reads the liked motto as the home motto.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        settle();
        assertEquals("星光不问赶路人。", ((TextView) main.findViewById(R.id.dayContent)).getText().toString());
    }

    @Test
    public void pastDaysOpenTheirOwnMottos() throws Exception {
        AppTestSupport.server();
        login(app, "13800000002", "123456");
        ActivityCountDownGeYan a = Robolectric.buildActivity(ActivityCountDownGeYan.class, new Intent(app, ActivityCountDownGeYan.class)).setup().get();
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        View root = a.getWindow().getDecorView();
        waitFor(() -> findText(root, "书山有路勤为径，学海无涯苦作舟。") != null);

        View row = row(root, "书山有路勤为径，学海无涯苦作舟。");
        click(row.findViewById(R.id.btHistory));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityCountDownGeYanHistoryDetail.class.getName(), next.getComponent().getClassName());
        ActivityCountDownGeYanHistoryDetail detail = Robolectric.buildActivity(ActivityCountDownGeYanHistoryDetail.class, next).setup().get();
        View droot = detail.getWindow().getDecorView();
        waitFor(() -> findText(droot, "全部投稿(1)") != null);
        // The detail header embeds the "time" extra from the Intent, so the expected title is
        // built from that same extra.
        assertNotNull(findText(droot, "往日格言(" + next.getStringExtra("time") + ")"));
        assertNotNull(findText(droot, "书山有路勤为径，学海无涯苦作舟。"));
    }

    @Test
    public void submittedMottoShowsInTheOpenListAndInMyMottos() throws Exception {
        AppTestSupport.server();
        login(app, "13800000002", "123456");
        ActivityCountDownGeYan g = Robolectric.buildActivity(ActivityCountDownGeYan.class, new Intent(app, ActivityCountDownGeYan.class)).setup().get();
        View groot = g.getWindow().getDecorView();
        click(g.findViewById(R.id.btSubmit));
        // The submit screen is built from the Intent that g recorded, so its extras carry over.
        ActivityCountDownSubmit s = Robolectric.buildActivity(ActivityCountDownSubmit.class, shadowOf(g).getNextStartedActivity()).setup().get();
        ((EditText) s.findViewById(R.id.content)).setText("天道酬勤。");
        // leftNum counts what remains of a 35-character limit: the 5 characters typed leave 35 - 5
        // = 30.
        assertEquals("30", ((TextView) s.findViewById(R.id.leftNum)).getText().toString());
        guardedClick(s.findViewById(R.id.btSubmit));
        // Waits until the latest dialog is the one with a btSure button before reading its text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btSure) != null);
        View dlg = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("投稿成功，获得5个升学豆", ((TextView) dlg.findViewById(R.id.content)).getText().toString());
        // The account starts at 300 points, as the refusal test asserts, and the 5 points for this
        // post give 305.
        assertEquals(305, DataManager.getInstance().getUserInfo().IntegralCount);
        dlg.findViewById(R.id.btSure).performClick();
        // Confirming the dialog finishes the submit screen, and the motto list then counts 1 for
        // this user.
        assertTrue(s.isFinishing());
        waitFor(() -> findText(groot, "我的投稿(1)") != null);

        click(g.findViewById(R.id.btRight));
        ActivityMyGeYan my = Robolectric.buildActivity(ActivityMyGeYan.class, shadowOf(g).getNextStartedActivity()).setup().get();
        waitFor(() -> findText(my.getWindow().getDecorView(), "天道酬勤。") != null);
    }

    @Test
    public void myMottosEditTodaysAndUseAnyAsHomeMotto() throws Exception {
        AppTestSupport.server();
        login(app, "13800000002", "123456");
        put("今天写的一句。");
        ActivityMyGeYan my = Robolectric.buildActivity(ActivityMyGeYan.class, new Intent(app, ActivityMyGeYan.class)).setup().get();
        View root = my.getWindow().getDecorView();
        waitFor(() -> findText(root, "今天写的一句。") != null);
        View today = row(root, "今天写的一句。");
        View past = row(root, "书山有路勤为径，学海无涯苦作舟。");
        // Rows from past days hide btEdit, so only today's motto can be edited.
        assertEquals(View.GONE, past.findViewById(R.id.btEdit).getVisibility());

        click(today.findViewById(R.id.btEdit));
        View dlg = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dlg.findViewById(R.id.content)).setText("改过的一句。");
        click(dlg.findViewById(R.id.btRight));
        waitFor(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The same row view is updated in place after the edit succeeds.
        assertEquals("改过的一句。", ((TextView) today.findViewById(R.id.content)).getText().toString());
        click(today.findViewById(R.id.btEdit));
        // Reopening the editor shows the new text, so the edit was stored, not only drawn.
        assertEquals("改过的一句。", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        click(past.findViewById(R.id.btUse));
        // This toast is checked straight after click without waitFor; the idle at the end of click
        // is enough here.
        assertEquals("更改首页格言成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("书山有路勤为径，学海无涯苦作舟。", DataManager.getInstance().getUserInfo().todayGeYan.Content);
    }

    @Test
    public void mottoPictureSavesSharesAndPicksItsBackground() throws Exception {
        AppTestSupport.server();
        login(app, "13800000002", "123456");
        // The share screen takes the motto text and the author name from the content and user
        // extras.
        Intent intent = new Intent(app, GeYanShareActivity.class).putExtra("content", "星光不问赶路人。").putExtra("user", "学霸小明");
        GeYanShareActivity a = Robolectric.buildActivity(GeYanShareActivity.class, intent).setup().get();
        assertEquals("星光不问赶路人。", ((EditText) a.findViewById(R.id.content)).getText().toString());

        click(a.findViewById(R.id.btShareType1));
        // The Robolectric device has neither client installed, so both share buttons only toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.btShareType3));
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.btDownLoad));
        settle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // Saving the picture leaves exactly one file in the public Pictures directory.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);

        click(a.findViewById(R.id.bg));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The background button opens the wallpaper picker with type 3, and in that mode the
        // picker hides btRight.
        assertEquals(3, next.getIntExtra("type", 0));
        ChoseWallPaperActivity c = Robolectric.buildActivity(ChoseWallPaperActivity.class, next).setup().get();
        assertEquals(View.GONE, c.findViewById(R.id.btRight).getVisibility());
        // Waits until the first picture's bt button has been bound.
        waitFor(() -> c.findViewById(R.id.bt) != null);
        click(c.findViewById(R.id.bt));
        assertEquals("更改封面成功！", ShadowToast.getTextOfLatestToast());
        // Picking the first picture stores its path as the motto share background and closes the
        // picker.
        assertEquals("img/share/1.jpg", DataManager.getInstance().getConfig().motoShareBg);
        assertTrue(c.isFinishing());
    }

    @Test
    public void submitRefusesEmptyOverlongAndBannedMottos() throws Exception {
        AppTestSupport.server();
        login(app, "13800000002", "123456");
        ActivityCountDownSubmit s = Robolectric.buildActivity(ActivityCountDownSubmit.class, new Intent(app, ActivityCountDownSubmit.class)).setup().get();
        // With no text typed, submit is refused with a toast.
        guardedClick(s.findViewById(R.id.btSubmit));
        assertEquals("格言内容不能为空！", ShadowToast.getTextOfLatestToast());

        EditText content = s.findViewById(R.id.content);
        // Three runs of ten characters plus six more make 36 characters, one over the 35 limit, so
        // leftNum turns into the error text.
        content.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六");
        assertEquals("字数超出限制（最多35字）", ((TextView) s.findViewById(R.id.leftNum)).getText().toString());
        guardedClick(s.findViewById(R.id.btSubmit));
        waitFor(() -> "字数超出限制（最多35字）".equals(ShadowToast.getTextOfLatestToast()));
        // A short text with banned content is refused with a different toast, and the screen stays
        // open.
        content.setText("出售作弊器");
        guardedClick(s.findViewById(R.id.btSubmit));
        waitFor(() -> "内容包含违规信息，请修改后再发布".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(s.isFinishing());
        // No refused submit adds points, so the balance stays at 300.
        assertEquals(300, DataManager.getInstance().getUserInfo().IntegralCount);
    }

    @Test
    public void aMottoIsLikedOnceAndOnlyTodaysCanBeEditedToNonBlankText() throws Exception {
        AppTestSupport.server();
        login(app, "13800000002", "123456");
        put("宝剑锋从磨砺出。");
        ActivityCountDownGeYan g = Robolectric.buildActivity(ActivityCountDownGeYan.class, new Intent(app, ActivityCountDownGeYan.class)).setup().get();
        View groot = g.getWindow().getDecorView();
        waitFor(() -> findText(groot, "全部投稿(1)") != null);
        View row = row(groot, "宝剑锋从磨砺出。");
        click(row.findViewById(R.id.btUse));
        waitFor(() -> "设置成功，可在首页查看哦~".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing toasts first means a null result proves the second like produced no toast at
        // all; the like count stays at 1.
        ShadowToast.reset();
        click(row.findViewById(R.id.btUse));
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) row.findViewById(R.id.userNum)).getText().toString());

        ActivityMyGeYan my = Robolectric.buildActivity(ActivityMyGeYan.class, new Intent(app, ActivityMyGeYan.class)).setup().get();
        View root = my.getWindow().getDecorView();
        waitFor(() -> findText(root, "宝剑锋从磨砺出。") != null);
        click(row(root, "宝剑锋从磨砺出。").findViewById(R.id.btEdit));
        View dlg = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dlg.findViewById(R.id.content)).setText("  ");
        click(dlg.findViewById(R.id.btRight));
        assertEquals("字数不符合要求！", ShadowToast.getTextOfLatestToast());
        ((EditText) dlg.findViewById(R.id.content)).setText("包你代考");
        click(dlg.findViewById(R.id.btRight));
        waitFor(() -> "内容包含违规信息，请修改后再发布".equals(ShadowToast.getTextOfLatestToast()));
        // After a banned edit the dialog stays open and the list still shows the original text.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(findText(root, "宝剑锋从磨砺出。"));
    }

    @Test
    public void loggedOutUserIsAskedToSignInInsteadOfLikingSubmittingOrOpeningMine() throws Exception {
        AppTestSupport.server();
        login(app, "13800000002", "123456");
        put("千里之行，始于足下。");
        // Logging out after put keeps the motto on the server while the screen opens signed out.
        DataManager.getInstance().getConfig().onLogOut();
        ActivityCountDownGeYan g = Robolectric.buildActivity(ActivityCountDownGeYan.class, new Intent(app, ActivityCountDownGeYan.class)).setup().get();
        View groot = g.getWindow().getDecorView();
        waitFor(() -> row(groot, "千里之行，始于足下。") != null && row(groot, "书山有路勤为径，学海无涯苦作舟。") != null);
        // Three controls that need login: my mottos (btRight), liking a motto, and opening a past
        // day.
        View[] gated = {g.findViewById(R.id.btRight), row(groot, "千里之行，始于足下。").findViewById(R.id.btUse),
                row(groot, "书山有路勤为径，学海无涯苦作舟。").findViewById(R.id.btHistory)};
        for (View v : gated) {
            // Resetting before each click makes the latest dialog the one this click opened.
            ShadowDialog.reset();
            click(v);
            assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录后才能使用此功能，是否现在登录？"));
        }
        // None of the gated clicks started an activity.
        assertNull(shadowOf(g).getNextStartedActivity());

        ActivityCountDownSubmit s = Robolectric.buildActivity(ActivityCountDownSubmit.class, new Intent(app, ActivityCountDownSubmit.class)).setup().get();
        ((EditText) s.findViewById(R.id.content)).setText("不登录也想投稿。");
        ShadowDialog.reset();
        // The submit button is guarded against double taps, so it needs guardedClick here as well.
        guardedClick(s.findViewById(R.id.btSubmit));
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录后才能使用此功能，是否现在登录？"));
    }

    /** The list row (not the header) that shows text. */
    private static View row(View root, String text) {
        // Searches depth first: a subtree without the text is pruned at once through the null
        // return.
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            View t = findText(g, text);
            if (t == null) return null;
            // g is a row when the text view is its direct child and g sits directly in a
            // RecyclerView; a header's text fails this test because its parent is not a
            // RecyclerView item.
            if (t.getParent() == g && g.getParent() instanceof RecyclerView) return g;
            // Otherwise the search goes into each child in order and returns the first row found.
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = row(g.getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Clicks once ButterKnife's click debounce has been re-enabled, and runs what the click posted. */
    private static void click(View v) throws Exception {
        // Advancing the looper's fake clock by 1100 ms takes it past the debounce window before
        // the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        // Runs whatever the click posted to the main thread, so callers can assert straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button the app guards against double taps (DataManager.isFastDoubleClick, on the real clock). */
    private static void guardedClick(View v) throws Exception {
        // isFastDoubleClick reads the real clock, which idleFor does not move, so the test sleeps
        // a full second first.
        Thread.sleep(1000);
        click(v);
    }

    /** Puts a motto on the server as the logged-in user. */
    private static void put(String content) throws Exception {
        // AppTestSupport.call turns the callback request into a returned reply.
        Net.back back = AppTestSupport.call(cb -> NetManager.getInstance().sendSubmitGeYan(content, cb));
        // A ret_code of 1 counts as success, and ret_msg becomes the failure message.
        assertEquals(back.ret_msg, 1, back.ret_code);
    }
}
