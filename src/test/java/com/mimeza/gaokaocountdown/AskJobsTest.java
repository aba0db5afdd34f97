/*
 * Robolectric tests that drive the question-and-answer tab, study shares, the new-style home,
 * notifications, private chat and an article purchase through the screens the app itself starts,
 * against the stub server. Each test first calls AppTestSupport.server() for a fresh server and
 * event bus, logs in through as(), seeds data with post() or direct NetManager calls, and then
 * works the UI. open() keeps each screen's ActivityController in SCREENS so that back() can pause
 * and resume it later, and next() follows the intent a screen just started into a real screen.
 * tap() and send() pace the clicks against the looper and the wall clock, since lastTap is shared
 * across calls, and toast(), dialog() and seen() wait for answers that arrive on the main looper.
 */
package com.mimeza.gaokaocountdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskCreate;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskDetail;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskMy;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskReply;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskSearch;
import com.mimeza.gaokaocountdown.TabAsk.FragmentAsk;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.TabStudy.AcitivityStudyMethod;
import com.mimeza.gaokaocountdown.TabStudy.AcitivityStudyViews;
import com.mimeza.gaokaocountdown.TabStudy.ActivityGaysCreate;
import com.mimeza.gaokaocountdown.TabStudy.ActivityGaysDetail;
import com.mimeza.gaokaocountdown.TabStudy.ActivityStudyGays;
import com.mimeza.gaokaocountdown.TabStudy.SelfClassDialog;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;
import com.mimeza.gaokaocountdown.newHome.ActivityNewMsgDetail;
import com.mimeza.gaokaocountdown.newHome.NewChatActivity;
import com.mimeza.gaokaocountdown.newHome.NewHomeFragment;
import com.mimeza.gaokaocountdown.newHome.PushActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import stubserver.StubServer;


/**
 * Questions and answers, the study feed, the new-style home, notifications and private chat, run from the
 * screens' real callers against the stubs/ server.
 */
@RunWith(RobolectricTestRunner.class)
public class AskJobsTest {
    /**
     * Phone numbers of the two accounts; as() logs either one in with password 123456, and the
     * tests address them by uid 2 (ME) and 1001 (OTHER).
     */
    private static final String ME = "13800000002", OTHER = "13800000003";

    /**
     * Controllers of the screens opened in this test, keyed by their activity, so back() can drive
     * the lifecycle; a screen not opened through open(), next() or main() has no entry here.
     */
    private static final Map<Activity, ActivityController<?>> SCREENS = new HashMap<>();

    /**
     * setup() runs create, start and resume like the host does; the controller is kept before
     * settle() so the screen can be paused and resumed later.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.put(c.get(), c);
        AppTestSupport.settle();
        return c.get();
    }

    /**
     * Lets requests still in flight answer on this test's looper before the controllers are
     * dropped, so no answer lands while the next test is being set up.
     */
    @After
    public void forgetScreens() throws Exception {
        AppTestSupport.finishRequests();
        SCREENS.clear();
    }

    /** The user comes back to the screen (it pauses and resumes). */
    private static void back(Activity a) throws Exception {
        // Pausing and resuming runs the screen's onResume again; the detail screens reload their
        // lists there, which is how a reply written in a child screen becomes visible.
        SCREENS.get(a).pause().resume();
        AppTestSupport.settle();
    }

    /** The screen the activity started last, opened with that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // Robolectric hands out each started intent once, so a second call returns the next intent
        // started, or null when there is none.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        // Checks the target class before building it, so a wrong navigation fails here rather than
        // as a cast or missing view later.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    /**
     * Wall-clock time in milliseconds of the latest tap(), read by send() to wait out the screens'
     * 5 s guard.
     */
    private static long lastTap;

    private static void tap(View v) throws Exception {
        // Advances the main looper 600 ms before the click, so posted work due by then runs first,
        // including ButterKnife re-enabling clicks after the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        lastTap = System.currentTimeMillis();
        v.performClick();
        AppTestSupport.settle();
    }

    /** Taps a send button as a user does after typing: past the screens' double-tap guards (5 s, wall clock). */
    private static void send(View v) throws Exception {
        // Sleeps until 5100 ms after the last tap; for example, a tap 2000 ms ago gives a 3100 ms
        // sleep, and one more than 5100 ms ago gives max(0, negative) = 0, so there is no wait.
        Thread.sleep(Math.max(0, lastTap + 5100 - System.currentTimeMillis()));
        tap(v);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** MainActivity as the launcher starts it, on the given tab. */
    private static MainActivity main(int tab) throws Exception {
        // Opened through the local open() so the controller is kept; the tab is then chosen by
        // tapping its node, as a user would.
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.findViewById(tab));
        return main;
    }

    /** The view showing text inside the list row that holds it (scrolling the list to each row in turn), or null. */
    private static View inList(RecyclerView rv, String text) throws Exception {
        // A RecyclerView only lays out the rows near its scroll position, so each row is scrolled
        // to and settled before searching; each settle takes at least 15 rounds, so long lists
        // make this slow.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppTestSupport.settle();
            View v = find(rv, text);
            if (v != null) return v;
        }
        return null;
    }

    /** The first text view under root whose text contains part, or null. */
    private static View find(View root, String part) {
        // Matches on a substring, unlike AppTestSupport.findText, which needs the whole text to be
        // equal.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = find(((android.view.ViewGroup) root).getChildAt(i), part);
                if (v != null) return v;
            }
        return null;
    }

    /** The list row (direct child of the list) holding text. */
    private static View row(RecyclerView rv, String text) throws Exception {
        // The asserting form of inList; a missing row fails with the text rather than a null
        // pointer.
        View v = inList(rv, text);
        assertNotNull("no row shows " + text, v);
        while (v.getParent() != rv) v = (View) v.getParent();
        return v;
    }

    /** Test data: a post by the logged-in user (the server numbers posts from 1001). */
    private static void post(String topic, String title, String text, String tids) throws Exception {
        // In a fresh server the first post gets id 1001 and the second 1002, which is what the
        // tests pass as qid later on.
        Net.ReqAsk.ReqAakCreate r = new Net.ReqAsk.ReqAakCreate();
        r.topic = topic;
        r.title = title;
        r.question = text;
        r.topicIds = tids;
        // Asserts ret_success, so a post the server refuses fails the test at once instead of
        // leaving a later lookup to time out.
        assertTrue(AppTestSupport.<Net.back>call(cb -> NetManager.getInstance().sendCreateAsk(r, cb)).ret_success);
    }

    /** Logs in as me (13800000002, uid 2) or as a second account (13800000003, uid 1001; registered first if new). */
    private static void as(boolean me) throws Exception {
        // Only the second account is registered; the register answer is not checked, so an account
        // that already exists still goes on to login.
        if (!me) {
            Net.reqRegist r = new Net.reqRegist();
            r.username = OTHER;
            r.password = "123456";
            AppTestSupport.<Net.ackRegist>call(cb -> NetManager.getInstance().sendRegist(r, cb));
        }
        AppTestSupport.login(RuntimeEnvironment.getApplication(), me ? ME : OTHER, "123456");
    }

    /** Waits for the toast (then forgets the toasts shown so far). */
    private static void toast(String text) throws Exception {
        // On timeout, rethrows with the latest toast shown, which usually explains what the screen
        // said instead.
        try {
            AppTestSupport.waitFor(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast());
        }
        // Clears the shown toasts, so a later toast() with the same text waits for a new toast
        // rather than matching this one.
        ShadowToast.reset();
    }

    /** The last dialog of this kind that is showing (waits for it). */
    private static <D extends Dialog> D dialog(Class<D> cls) throws Exception {
        // One-element array as a holder, because the lambda can only capture effectively final
        // locals.
        final Dialog[] d = new Dialog[1];
        AppTestSupport.waitFor(() -> {
            // Keeps overwriting with each match, so the last shown dialog of the class that is
            // still showing wins; dialogs already dismissed are skipped.
            for (Dialog x : ShadowDialog.getShownDialogs()) if (cls.isInstance(x) && x.isShowing()) d[0] = x;
            return d[0] != null;
        });
        return cls.cast(d[0]);
    }

    /** The tag chip with this text in a tag row, once the tags have arrived. */
    private static View tag(View row, String text) throws Exception {
        // The tag chips come from a server answer after the screen opens, so the search repeats
        // until the chip exists.
        AppTestSupport.waitFor(() -> AppTestSupport.findText(row, text) != null);
        return AppTestSupport.findText(row, text);
    }

    private static void seen(RecyclerView list, String text) throws Exception {
        // Each try scrolls through the whole list, so a row that arrives late, after a refresh or
        // load-more, is still found.
        AppTestSupport.waitFor(() -> inList(list, text) != null);
    }

    /** MainActivity on its home tab switched to the new style by the old home's own button. */
    private static MainActivity newHome() throws Exception {
        // Starts on the old home tab; btToOld there replaces the content fragment, and the
        // assertion makes sure the new home is really showing.
        MainActivity main = main(R.id.tab1Node);
        tap(main.findViewById(R.id.btToOld));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof NewHomeFragment);
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of the list as the list binds it (whether or not the screen has room to show it). */
    @SuppressWarnings("unchecked")
    private static View bound(RecyclerView rv, int i) {
        // Builds and binds a separate holder for position i, not attached to the list, so row
        // contents can be read without scrolling or relying on the visible layout.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
        rv.getAdapter().bindViewHolder(h, i);
        return h.itemView;
    }

    /** Taps the tab; the list then holds one item, of the tab's topic or category. */
    private static void listsOnly(View screen, int tab, int list, String item) throws Exception {
        // The tap reloads the list for that tab; the assertions need the server to seed exactly
        // one item for each topic or category.
        tap(screen.findViewById(tab));
        RecyclerView rv = screen.findViewById(list);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNotNull("no " + item, find(bound(rv, 0), item));
    }

    @Test
    public void postAStudyShareAndAQuestionFromTheAskTab() throws Exception {
        // Every test starts from a fresh server, so ids such as 1001 and the seeded lists are
        // predictable.
        AppTestSupport.server();
        as(true);
        MainActivity main = main(R.id.tab2Node);
        tap(main.findViewById(R.id.btPush));
        PushActivity push = next(main, PushActivity.class);
        // Switches the push screen to a study share, which needs a title as well as a body.
        tap(push.findViewById(R.id.llShopStudy));
        tap(tag(push.findViewById(R.id.tfFlowlayout), "#学习打卡"));
        type(push, R.id.editAnswerTitle, "错题本怎么用");
        type(push, R.id.editAnswerReplay, "每周复盘一次错题");
        send(push.findViewById(R.id.btRight));
        // Sending a share shows a SelfClassDialog; the screen finishes only after its sureKnow
        // button is tapped.
        tap(dialog(SelfClassDialog.class).findViewById(R.id.sureKnow));
        assertTrue(push.isFinishing());
        assertEquals(310, DataManager.getInstance().getUserInfo().IntegralCount);

        // A second push without choosing llShopStudy stays a question, so it needs only a tag and
        // a body, and it confirms with a toast instead of a dialog.
        tap(main.findViewById(R.id.btPush));
        PushActivity ask = next(main, PushActivity.class);
        tap(tag(ask.findViewById(R.id.tfFlowlayout), "#数学"));
        type(ask, R.id.editAnswerReplay, "导数压轴题怎么拿分？");
        send(ask.findViewById(R.id.btRight));
        toast("发布成功");
        assertTrue(ask.isFinishing());

        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView feed = main.findViewById(R.id.rvAsk);
        seen(feed, "导数压轴题怎么拿分？");
        assertNotNull(inList(feed, "错题本怎么用"));
        assertNotNull(inList(feed, "#数学"));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        StubServer first = AppTestSupport.server();
        as(true);
        post("问答", "", "英语第1题", "3"); // with the 10 seeded questions: two pages, the second one short
        DataManager.getInstance()._createAskPageStr = ""; // no topic left from an earlier test's question
        MainActivity main = main(R.id.tab2Node);
        FragmentAsk ask = FragmentAsk.newInstance();
        // Puts a fresh FragmentAsk into the content slot in place of the tab's own fragment,
        // committed at once so its view exists for the lookups below.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, ask).commitNow();
        RecyclerView list = ask.getView().findViewById(R.id.recyclerview_qa_qalist);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        int firstPage = list.getAdapter().getItemCount();
        SmartRefreshLayout refresh = ask.getView().findViewById(R.id.refreshLayout);

        // The port is kept so the restarted server answers at the same base URL the app was
        // pointed at.
        int port = first.port();
        first.stop(); // the network is gone while page 2 loads
        assertTrue(refresh.autoLoadMore());
        // The load-more fails while the server is down; the wait only ends once the refresh layout
        // has stopped loading.
        AppTestSupport.waitFor(() -> !refresh.isLoading());
        // The restarted server is a new instance, so the test logs in and posts again to make a
        // second page exist before retrying.
        StubServer back = StubServer.start(port);
        try {
            as(true);
            post("问答", "", "英语第1题", "3");
            assertTrue(refresh.autoLoadMore());
            // Only a renewed request for the page that failed can push the count past the first
            // page.
            AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > firstPage);
        } finally {
            // Waits for outstanding calls while the server still runs, then stops the server this
            // test started.
            AppTestSupport.finishRequests();
            back.stop();
        }
    }

    @Test
    public void askAndStudyTabsListTheirOwnTopicsAndASubjectTabCreatesUnderItsSubject() throws Exception {
        AppTestSupport.server();
        as(true);
        MainActivity main = main(R.id.tab2Node);
        FragmentAsk ask = FragmentAsk.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, ask).commitNow();
        AppTestSupport.settle();
        // askTabs[i] is paired with asked[i], the one question the server lists under that tab.
        int[] askTabs = {R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6};
        String[] asked = {"晚自习大家都先写哪一科？", "计算机和电子信息怎么选？", "最后一百天怎么安排二轮复习？", "考前总失眠怎么办？", "运动会报名开始了"};
        for (int i = 0; i < askTabs.length; i++) listsOnly(ask.getView(), askTabs[i], R.id.recyclerview_qa_qalist, asked[i]);
        tap(ask.getView().findViewById(R.id.btCreateAsk));
        ActivityAskCreate asking = next(main, ActivityAskCreate.class);
        // The create screen opens with btAskType3 selected, after the tab loop ended on tab6.
        assertTrue(asking.findViewById(R.id.btAskType3).isSelected());
        tap(asking.findViewById(R.id.btAskType4));
        type(asking, R.id.edit_answer_replay, "一到周日晚上就焦虑");
        send(asking.findViewById(R.id.btRight));
        assertTrue(asking.isFinishing());
        tap(ask.getView().findViewById(R.id.tab5));
        RecyclerView stress = ask.getView().findViewById(R.id.recyclerview_qa_qalist);
        // A question created with btAskType4 appears under tab5, next to the one seeded question
        // there, so the count goes from 1 to 2.
        AppTestSupport.waitFor(() -> stress.getAdapter().getItemCount() == 2);
        // Position 0 holds the new question, so the list is newest first.
        assertNotNull(find(bound(stress, 0), "一到周日晚上就焦虑"));

        AcitivityStudyViews views = open(AcitivityStudyViews.class, new Intent(RuntimeEnvironment.getApplication(), AcitivityStudyViews.class));
        // viewTabs[i] is paired with read[i]; tvMethod1 is visited last.
        int[] viewTabs = {R.id.tvMethod2, R.id.tvMethod3, R.id.tvMethod4, R.id.tvMethod1};
        String[] read = {"选专业前要想清楚的三件事", "错题本的正确用法", "用深呼吸放松考前情绪", "新高考选科政策解读"};
        for (int i = 0; i < viewTabs.length; i++) listsOnly(views.getWindow().getDecorView(), viewTabs[i], R.id.recyclerView, read[i]);

        AcitivityStudyMethod method = open(AcitivityStudyMethod.class, new Intent(RuntimeEnvironment.getApplication(), AcitivityStudyMethod.class));
        View m = method.getWindow().getDecorView();
        listsOnly(m, R.id.tvMethod1, R.id.recyclerView, "高效学习法");
        // subjectTabs[i] is paired with shared[i]; the loop ends on tvMethod8.
        int[] subjectTabs = {R.id.tvMethod2, R.id.tvMethod3, R.id.tvMethod6, R.id.tvMethod7, R.id.tvMethod8};
        String[] shared = {"文言文积累卡片", "错题按题型归类", "听力精听笔记", "受力分析三步法", "元素周期表口诀"};
        for (int i = 0; i < subjectTabs.length; i++) listsOnly(m, subjectTabs[i], R.id.recyclerView, shared[i]);
        tap(method.findViewById(R.id.btCreateAsk));
        ActivityGaysCreate create = next(method, ActivityGaysCreate.class);
        // The create screen's spinner starts on the subject of the last tab tapped (tvMethod8),
        // not on a default.
        assertEquals("化学", ((Spinner) create.findViewById(R.id.spinnerAskType)).getSelectedItem());
        type(create, R.id.editAnswerTitle, "实验现象记忆表");
        type(create, R.id.editAnswerReplay, "颜色和气味各记一栏");
        send(create.findViewById(R.id.btRight));
        tap(dialog(SelfClassDialog.class).findViewById(R.id.sureKnow));
        assertTrue(create.isFinishing());
        ((SmartRefreshLayout) method.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView shares = method.findViewById(R.id.recyclerView);
        // The refresh brings the new share in beside the one seeded under tvMethod8.
        AppTestSupport.waitFor(() -> shares.getAdapter().getItemCount() == 2);
        assertNotNull(find(bound(shares, 0), "实验现象记忆表"));
    }

    @Test
    public void theBodyTitleAndContentCheckRefuseAPostAndPicturesNeedVip() throws Exception {
        AppTestSupport.server();
        as(true);
        MainActivity main = main(R.id.tab2Node);
        tap(main.findViewById(R.id.btPush));
        PushActivity push = next(main, PushActivity.class);
        // An empty body is refused before any title or content check.
        send(push.findViewById(R.id.btRight));
        toast("字数不足！");
        // A study share also needs a title, so a body alone now gets the title toast.
        tap(push.findViewById(R.id.llShopStudy));
        type(push, R.id.editAnswerReplay, "每天背单词");
        send(push.findViewById(R.id.btRight));
        toast("请输入标题！");
        // Back to a question, where the content check refuses a word and names it in the toast.
        tap(push.findViewById(R.id.llShopAsk));
        type(push, R.id.editAnswerReplay, "有人代考吗");
        send(push.findViewById(R.id.btRight));
        toast("存在不合规内容：代考，请修改后再提交！");
        // The refused post is not in the feed.
        assertNull(inList(main.findViewById(R.id.rvAsk), "有人代考吗"));

        // Picture slots are for VIP users only; a non-VIP tap shows an offer dialog, and accepting
        // it starts NewBuyVipActivity.
        tap(push.findViewById(R.id.pic1));
        Dialog vip = dialog(CreateTimerDialog.class);
        assertEquals("VIP用户才能上传图片,去开通VIP", text(vip.getWindow().getDecorView(), R.id.tvShow));
        tap(vip.findViewById(R.id.saveOkBtn));
        assertEquals(NewBuyVipActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());

        // After logging out, sending is not checked at all; the screen asks the user to log in.
        DataManager.getInstance().onLoginOut(push);
        send(push.findViewById(R.id.btRight));
        assertNotNull(AppTestSupport.findText(dialog(AlertDialog.class).getWindow().getDecorView(), "登录后才能使用此功能，是否现在登录？"));
    }

    @Test
    public void browseTheFeedByTagRefreshAndPages() throws Exception {
        AppTestSupport.server();
        as(true);
        // Eleven posts: ten English ones (tid 3), then one maths (tid 2), the newest.
        for (int i = 1; i <= 10; i++) post("问答", "", "英语第" + i + "题", "3");
        post("问答", "", "数学题", "2");
        MainActivity main = main(R.id.tab2Node);
        RecyclerView feed = main.findViewById(R.id.rvAsk);
        seen(feed, "数学题");
        // The first page holds the newest posts, so the oldest English post only shows up after a
        // load-more.
        assertNull(inList(feed, "英语第1题"));
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadMore();
        seen(feed, "英语第1题");

        // The 数学 tag shows the childClass row and filters the feed to the maths post.
        tap(tag(main.findViewById(R.id.tfFlowlayout), "数学"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.childClass).getVisibility());
        AppTestSupport.waitFor(() -> inList(feed, "英语第10题") == null);
        assertNotNull(inList(feed, "数学题"));

        // A post made while the filter is on shows up after a pull-to-refresh.
        post("问答", "", "数学题二", "2");
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        seen(feed, "数学题二");
    }

    @Test
    public void searchQuestionsAndOpenOne() throws Exception {
        AppTestSupport.server();
        as(true);
        post("问答", "", "三角函数怎么复习", "2");
        post("问答", "", "英语作文模板", "3");
        MainActivity main = main(R.id.tab2Node);
        tap(main.findViewById(R.id.txtSearch));
        ActivityAskSearch search = next(main, ActivityAskSearch.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Of the two posts, only 三角函数怎么复习 contains 函数, so the search finds exactly one.
        type(search, R.id.txtSearch, "函数");
        tap(search.findViewById(R.id.btSearch));
        seen(list, "三角函数怎么复习");
        assertEquals(1, list.getAdapter().getItemCount());
        // The row's bt button opens the question detail, which lists the question itself first.
        tap(row(list, "三角函数怎么复习").findViewById(R.id.bt));
        ActivityAskDetail detail = next(search, ActivityAskDetail.class);
        seen(detail.findViewById(R.id.recyclerView), "三角函数怎么复习");
    }

    @Test
    public void searchNeedsAKeywordAndShowsWhenNothingMatches() throws Exception {
        AppTestSupport.server();
        as(true);
        post("问答", "", "英语作文模板", "3");
        ActivityAskSearch search = open(ActivityAskSearch.class, new Intent(RuntimeEnvironment.getApplication(), ActivityAskSearch.class));
        // An empty keyword gives a toast and no request.
        tap(search.findViewById(R.id.btSearch));
        toast("请输入感兴趣的关键字！");
        type(search, R.id.txtSearch, "物理");
        tap(search.findViewById(R.id.btSearch));
        // An empty result shows the noData view and leaves the list empty.
        AppTestSupport.waitFor(() -> search.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void openAQuestionAnswerItAndReplyToAnAnswer() throws Exception {
        AppTestSupport.server();
        as(true);
        // Empty tids: the detail flow does not depend on a tag.
        post("问答", "", "物理电路题求解", "");
        MainActivity main = main(R.id.tab2Node);
        tap(row(main.findViewById(R.id.rvAsk), "物理电路题求解").findViewById(R.id.bt));
        ActivityAskDetail detail = next(main, ActivityAskDetail.class);
        RecyclerView answers = detail.findViewById(R.id.recyclerView);

        // btReply answers the question itself; the reply screen shows the question text in its
        // content view.
        tap(detail.findViewById(R.id.btReply));
        ActivityAskReply reply = next(detail, ActivityAskReply.class);
        assertEquals("物理电路题求解", text(reply.getWindow().getDecorView(), R.id.content));
        type(reply, R.id.edit_answer_replay, "先画等效电路图");
        send(reply.findViewById(R.id.btRight));
        toast("回复成功");
        assertTrue(reply.isFinishing());
        // The detail list only reloads on resume, so the new answer is looked for after back().
        back(detail);
        seen(answers, "先画等效电路图");

        // The bt button of an answer row replies to that answer, and the reply screen shows the
        // answer text.
        tap(row(answers, "先画等效电路图").findViewById(R.id.bt));
        ActivityAskReply toAnswer = next(detail, ActivityAskReply.class);
        assertEquals("先画等效电路图", text(toAnswer.getWindow().getDecorView(), R.id.content));
        type(toAnswer, R.id.edit_answer_replay, "谢谢，懂了");
        send(toAnswer.findViewById(R.id.btRight));
        toast("回复成功");
        assertTrue(toAnswer.isFinishing());
        back(detail);
        // A reply to an answer is listed with the author's name in front: 学霸小明 is the logged-in
        // user.
        seen(answers, "学霸小明: 谢谢，懂了");
    }

    @Test
    public void anEmptyOrRefusedAnswerIsNotSent() throws Exception {
        AppTestSupport.server();
        as(true);
        post("问答", "", "历史大题答题模板", "");
        // Opens the reply screen the way the detail screen does: qid 1001 is the first post, and
        // bReplyQuestion marks a reply to the question.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityAskReply.class)
                .putExtra("qid", 1001).putExtra("content", "历史大题答题模板").putExtra("bReplyQuestion", true);
        ActivityAskReply reply = open(ActivityAskReply.class, i);
        send(reply.findViewById(R.id.btRight));
        toast("字数不足！");
        type(reply, R.id.edit_answer_replay, "找人代考吧");
        send(reply.findViewById(R.id.btRight));
        toast("存在不合规内容：代考，请修改后再提交！");
        // Neither refused send closes the screen.
        assertTrue(!reply.isFinishing());
    }

    @Test
    public void anyoneMayReportAQuestionButOnlyItsAuthorDeletesIt() throws Exception {
        AppTestSupport.server();
        as(true);
        post("问答", "", "周末补课吗", "");
        // The second account opens the first account's question directly by its id.
        as(false);
        ActivityAskDetail detail = open(ActivityAskDetail.class, new Intent(RuntimeEnvironment.getApplication(), ActivityAskDetail.class)
                .putExtra("qid", 1001).putExtra("content", "周末补课吗"));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        seen(list, "周末补课吗");
        View head = row(list, "周末补课吗");
        // btOp opens a popup menu; for someone who is not the author, its delete entry is hidden.
        tap(head.findViewById(R.id.btOp));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, menu.findViewById(R.id.btDel).getVisibility());
        tap(menu.findViewById(R.id.btJb));
        // Choosing the first reason in the list sends the report.
        dialog(AlertDialog.class).getListView().performItemClick(null, 0, 0);
        toast("举报成功，我们会尽快处理");

        // The author logs in again; the same open screen and head row are used, and the popup is
        // read again since the tap builds a new one.
        as(true);
        tap(head.findViewById(R.id.btOp));
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(menu.findViewById(R.id.btDel));
        toast("删除成功");
        // Deleting the question closes its detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void myQuestionsAndMyAnswers() throws Exception {
        AppTestSupport.server();
        as(true);
        post("问答", "", "化学方程式配平", "");
        post("问答", "", "生物遗传题", "");
        Net.ReqAsk.ReqAskAnswerQuestion a = new Net.ReqAsk.ReqAskAnswerQuestion();
        // 1002 is the second post, 生物遗传题; the logged-in user answers their own question.
        a.qid = 1002;
        a.content = "先画遗传图解";
        AppTestSupport.<Net.back>call(cb -> NetManager.getInstance().sendAnswerQuestion(a, cb));
        // ActivityAskMy is reached from the fifth tab's tabPush entry.
        MainActivity main = main(R.id.tab5Node);
        tap(main.findViewById(R.id.tabPush));
        ActivityAskMy my = next(main, ActivityAskMy.class);
        RecyclerView list = my.findViewById(R.id.recyclerView);
        seen(list, "化学方程式配平");
        assertNotNull(inList(list, "生物遗传题"));
        // tab2 lists the questions the user answered, so only 生物遗传题 stays.
        tap(my.findViewById(R.id.tab2));
        AppTestSupport.waitFor(() -> inList(list, "化学方程式配平") == null);
        assertNotNull(inList(list, "生物遗传题"));
    }

    @Test
    public void readAStudyShareLikeShareAndComment() throws Exception {
        AppTestSupport.server();
        as(true);
        // A study-share post with a title; the feed opens it in ActivityGaysDetail instead of the
        // question detail.
        post("学伴分享", "英语早读打卡", "每天读二十分钟", "1");
        MainActivity main = main(R.id.tab2Node);
        tap(row(main.findViewById(R.id.rvAsk), "英语早读打卡").findViewById(R.id.bt));
        ActivityGaysDetail post = next(main, ActivityGaysDetail.class);
        assertEquals("英语早读打卡", text(post.getWindow().getDecorView(), R.id.title));

        // The first like succeeds; a second like by the same user is refused.
        tap(post.findViewById(R.id.btnZan));
        toast("点赞成功");
        tap(post.findViewById(R.id.btnZan));
        toast("已经赞过了");

        // WeChat sharing reports that the client is missing when it is not installed on the
        // device.
        tap(post.findViewById(R.id.shareViews));
        tap(dialog(AlertDialog.class).findViewById(R.id.btShareType1));
        toast("您还未安装微信客户端");

        tap(post.findViewById(R.id.llComment));
        ActivityAskReply comment = next(post, ActivityAskReply.class);
        type(comment, R.id.edit_answer_replay, "一起加油");
        send(comment.findViewById(R.id.btRight));
        // A comment on a share gives no toast, so the test waits for the screen to finish.
        AppTestSupport.waitFor(comment::isFinishing);
        back(post);
        seen(post.findViewById(R.id.recyclerView), "一起加油");

        // The study-share list opens the same post by its id.
        ActivityStudyGays gays = open(ActivityStudyGays.class, new Intent(RuntimeEnvironment.getApplication(), ActivityStudyGays.class));
        // The share list's rows open the detail through llClick rather than bt.
        tap(row(gays.findViewById(R.id.recyclerView), "英语早读打卡").findViewById(R.id.llClick));
        assertEquals("英语早读打卡", text(next(gays, ActivityGaysDetail.class).getWindow().getDecorView(), R.id.title));
    }

    /** The other account likes my question and writes to me; then I am logged in again. */
    private static void likedAndWrittenTo(String message) throws Exception {
        // The order matters: the first account posts question 1001, the second account likes it
        // and writes to uid 2, and the first account ends up logged in.
        as(true);
        post("问答", "", "立体几何怎么建系", "2");
        as(false);
        Net.ReqAsk.ReqAskLikeQuestion like = new Net.ReqAsk.ReqAskLikeQuestion();
        like.qid = 1001;
        AppTestSupport.<Net.back>call(cb -> NetManager.getInstance().sendLikeQuestion(like, cb));
        Net.Msg.ReqChatting chat = new Net.Msg.ReqChatting();
        chat.fromUid = 1001;
        chat.toUid = 2;
        chat.content = message;
        AppTestSupport.<CommonRetBean>call(cb -> NetManager.getInstance().Chat(chat, cb));
        as(true);
    }

    @Test
    public void theNewHomeShowsBannersAndTheMessageHub() throws Exception {
        AppTestSupport.server();
        likedAndWrittenTo("周末一起刷题吗");
        MainActivity main = newHome();
        RecyclerView hub = main.findViewById(R.id.rvInfo);
        // The hub shows the latest like as its preview line.
        seen(hub, "学友1001 赞了你的提问");
        View likes = row(hub, "点赞");
        // Exactly one unread like.
        assertEquals("1", text(likes, R.id.infoNum));
        // The new home's banner holds four items.
        assertEquals(4, ((BGABanner) main.findViewById(R.id.banner)).getItemCount());

        // The hub row passes its kind and unread count in the intent it starts; no screen is
        // opened from it.
        tap(likes.findViewById(R.id.llClick));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityNewMsgDetail.class.getName(), open.getComponent().getClassName());
        assertEquals("like", open.getStringExtra("type"));
        assertEquals(1, open.getIntExtra("unReadNum", 0));
    }

    @Test
    public void readMyNotificationsAndChatInboxAndBlockAContact() throws Exception {
        AppTestSupport.server();
        likedAndWrittenTo("周末一起刷题吗");
        // Opens the notification screen with the extras the hub row passes.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityNewMsgDetail.class).putExtra("type", "like").putExtra("unReadNum", 1);
        ActivityNewMsgDetail likes = open(ActivityNewMsgDetail.class, i);
        RecyclerView list = likes.findViewById(R.id.rvInfoDetail);
        seen(list, "赞了你的提问");
        // Tapping a like row opens the liked question by its id.
        tap(row(list, "赞了你的提问"));
        Intent q = shadowOf(likes).getNextStartedActivity();
        assertEquals(ActivityAskDetail.class.getName(), q.getComponent().getClassName());
        assertEquals(1001, q.getIntExtra("qid", 0));

        // Reuses intent i with its extras replaced, since putExtra changes i in place: reply type,
        // no unread likes.
        ActivityNewMsgDetail inbox = open(ActivityNewMsgDetail.class, i.putExtra("type", "reply").putExtra("unReadNum", 0));
        // llChatInfo switches the screen to the chat inbox list.
        tap(inbox.findViewById(R.id.llChatInfo));
        RecyclerView chats = inbox.findViewById(R.id.rvInfoDetail2);
        seen(chats, "周末一起刷题吗");
        assertEquals("1", text(inbox.getWindow().getDecorView(), R.id.unReadInfo2));
        // The row's btShare opens a popup whose btnShare entry puts the contact on the blacklist,
        // after a confirmation dialog.
        tap(row(chats, "周末一起刷题吗").findViewById(R.id.btShare));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.btnShare));
        Dialog sure = dialog(CreateTimerDialog.class);
        assertEquals("加入黑名单后您将不再收到对方的留言。", text(sure.getWindow().getDecorView(), R.id.tvShow));
        tap(sure.findViewById(R.id.saveOkBtn));
        toast("已加入黑名单");
        // Either the list is empty or the blocked contact's row is gone.
        AppTestSupport.waitFor(() -> chats.getAdapter().getItemCount() == 0 || inList(chats, "周末一起刷题吗") == null);
    }

    @Test
    public void chatPrivatelyWithAnotherUser() throws Exception {
        AppTestSupport.server();
        as(false);
        // The chat screen takes the other user's name, picture and tags as extras.
        ArrayList<String> tags = new ArrayList<>(Arrays.asList("男生", "浙江", "高三"));
        // The second account opens a chat to uid 2, the first account.
        Intent toMe = new Intent(RuntimeEnvironment.getApplication(), NewChatActivity.class)
                .putExtra("toUid", 2).putExtra("Name", "学霸小明").putExtra("otherPic", "").putExtra("tagList", tags);
        NewChatActivity other = open(NewChatActivity.class, toMe);
        type(other, R.id.write, "明天一起自习吗");
        tap(other.findViewById(R.id.send));
        RecyclerView otherList = other.findViewById(R.id.rvInfo);
        seen(otherList, "明天一起自习吗");
        // Sending clears the input field.
        assertEquals("", text(other.getWindow().getDecorView(), R.id.write));

        as(true);
        ActivityNewMsgDetail inbox = open(ActivityNewMsgDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityNewMsgDetail.class).putExtra("type", "reply"));
        tap(inbox.findViewById(R.id.llChatInfo));
        RecyclerView chats = inbox.findViewById(R.id.rvInfoDetail2);
        seen(chats, "明天一起自习吗");
        // The inbox row's longClick view opens the chat with that contact, titled with their name.
        tap(row(chats, "明天一起自习吗").findViewById(R.id.longClick));
        NewChatActivity mine = next(inbox, NewChatActivity.class);
        assertEquals("学友1001", text(mine.getWindow().getDecorView(), R.id.btTitle));
        RecyclerView mineList = mine.findViewById(R.id.rvInfo);
        seen(mineList, "明天一起自习吗");
        type(mine, R.id.write, "好的，图书馆见");
        tap(mine.findViewById(R.id.send));
        seen(mineList, "好的，图书馆见");

        as(false);
        // Opening the same chat again as the second account shows the reply.
        seen(open(NewChatActivity.class, toMe).findViewById(R.id.rvInfo), "好的，图书馆见");
    }

    @Test
    public void anEmptyMessageIsIgnoredAndABlockedContactCannotWrite() throws Exception {
        AppTestSupport.server();
        likedAndWrittenTo("在吗");
        Intent toOther = new Intent(RuntimeEnvironment.getApplication(), NewChatActivity.class)
                .putExtra("toUid", 1001).putExtra("Name", "学友1001").putExtra("otherPic", "").putExtra("tagList", new ArrayList<String>());
        NewChatActivity chat = open(NewChatActivity.class, toOther);
        RecyclerView list = chat.findViewById(R.id.rvInfo);
        seen(list, "在吗");
        // Sending with an empty input adds nothing: the list keeps only the message already
        // received.
        tap(chat.findViewById(R.id.send));
        assertEquals(1, list.getAdapter().getItemCount());
        // btRight in the chat blocks the contact and closes the screen.
        tap(chat.findViewById(R.id.btRight));
        toast("已加入黑名单");
        assertTrue(chat.isFinishing());

        as(false);
        // toOther.putExtra changes the same intent: now the second account writes to uid 2, who
        // blocked them, and the send is refused with a toast.
        NewChatActivity blocked = open(NewChatActivity.class, toOther.putExtra("toUid", 2));
        type(blocked, R.id.write, "在吗？");
        tap(blocked.findViewById(R.id.send));
        toast("对方已将你加入黑名单");
    }

    @Test
    public void readAnArticleLikeCommentShareAndBuyingStopsAtPayment() throws Exception {
        AppTestSupport.server();
        as(true);
        MainActivity main = newHome();
        BGABanner banner = main.findViewById(R.id.banner);
        // The banners arrive from the server; item 2's rlBtn opens the article in WebActivity.
        AppTestSupport.waitFor(() -> banner.getItemCount() == 4);
        tap(banner.getItemView(2).findViewById(R.id.rlBtn));
        WebActivity web = next(main, WebActivity.class);
        assertEquals("计时学习卡", text(web.getWindow().getDecorView(), R.id.title));

        tap(web.findViewById(R.id.btLike));
        toast("点赞成功");
        // write opens the comment input; an empty comment is refused.
        tap(web.findViewById(R.id.write));
        tap(web.findViewById(R.id.btSend));
        toast("留言内容不能为空！");
        type(web, R.id.content, "番茄钟很好用");
        tap(web.findViewById(R.id.btSend));
        // A comment is accepted for review, and the input area hides itself.
        toast("评论正在审核中。");
        AppTestSupport.waitFor(() -> web.findViewById(R.id.inputNode).getVisibility() == View.GONE);
        tap(web.findViewById(R.id.btShare));
        assertNotNull(dialog(AlertDialog.class).findViewById(R.id.btShareType1));

        // The purchase sheet starts with 月卡 chosen and needs name, phone and address before
        // buying.
        tap(web.findViewById(R.id.llPurchase));
        View sheet = dialog(BottomSheetDialog.class).getWindow().getDecorView();
        assertEquals("已选择:月卡", text(sheet, R.id.selectNow));
        tap(sheet.findViewById(R.id.btBuy));
        toast("请填写完整的个人信息。");
        ((EditText) sheet.findViewById(R.id.name)).setText("小明");
        ((EditText) sheet.findViewById(R.id.tel)).setText("13800000002");
        ((EditText) sheet.findViewById(R.id.address)).setText("杭州市西湖区");
        tap(sheet.findViewById(R.id.btBuy));
        // Buying starts the pay screen for a result, with num 15 for the chosen item.
        Intent pay = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(15, pay.getIntExtra("num", 0));
        PayActivity payScreen = open(PayActivity.class, pay);
        // Paying with type1 fails and the pay screen stays open.
        tap(payScreen.findViewById(R.id.type1));
        toast("支付失败");
        assertTrue(!payScreen.isFinishing());
    }
}
