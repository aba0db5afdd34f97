/*
 * Drives the goal tab's screens end to end under Robolectric against the server that
 * AppTestSupport.server starts. It covers the goal square, the create wizard and its stakes, the
 * user's own goals, signs, share cards, check-in posts, goal pages, ideal universities, user
 * lists, pictures and login prompts. Tests seed server state through the app's own NetManager
 * calls and log in as the account they act for. They open screens, click views, and check toasts,
 * dialogs, started intents and server state read back through the same calls. The started helper
 * consumes each intent it checks, so starts are read in order, and the After method finishes
 * pending requests.
 */
package com.mimeza.gaokaocountdown;

import static com.mimeza.gaokaocountdown.AppTestSupport.open;
import static com.mimeza.gaokaocountdown.AppTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanAdd;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalContent;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalCreate;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalCreateIndex;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalCreatePoint;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalHowToUse;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalReason;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalRule;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalSetTime;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalSign;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalSignContent;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalSignShare;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalTip;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercity;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercityAskCreate;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercityDetail;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercitySearch;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercitySet;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercityUserList;
import com.mimeza.gaokaocountdown.TabGoal.ActivityShowBigPic;
import com.mimeza.gaokaocountdown.TabGoal.GoalSchoolAdmissionProbabilityActivity;
import com.mimeza.gaokaocountdown.TabMe.ActivityWeb;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import retrofit2.Callback;

/**
 * The tall screen qualifier gives each RecyclerView room to lay out many rows at once; row and
 * findText can only reach views that exist, and a RecyclerView creates views just for the rows it
 * lays out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GoalJobsTest {
    /**
     * Account most tests act as, logged in with password 123456 without being registered here. The
     * assertions rely on it starting with 300 points and a balance of 50 yuan: a 200-point stake
     * leaves 100, an 18-yuan stake leaves 32, and a 2-yuan estimate leaves 48.
     */
    private static final String ME = "13800000002";

    // ---- helpers: screens ----

    private static Context app() {
        // Robolectric's application, used as the context for intents, DataManager and shared
        // preferences.
        return RuntimeEnvironment.getApplication();
    }

    /** The intent the activity started last, which must open cls. */
    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so two calls check
        // two different starts; with an empty queue the assertion fails and names the screen that
        // should have started something.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The screen the activity started last, opened with that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // Opens the next screen with the very intent it was started with, so extras such as aid or
        // num reach it as the app sent them.
        return open(cls, started(from, cls));
    }

    /**
     * Clicks the way a user would between other steps: the main looper's clock first moves on 600
     * ms and runs whatever became due, then the click happens, then settle lets the requests and
     * UI work the click started finish before the caller reads results.
     */
    private static void click(View v) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        AppTestSupport.settle();
    }

    /**
     * The id must exist in the activity's current layout for the click to reach a view.
     */
    private static void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The row (direct child of its list) that shows this text. */
    private static View row(Activity a, String text) {
        // findText locates a view showing the text anywhere in the window, and the climb that
        // follows stops at the view whose parent is a RecyclerView. The text must therefore sit
        // inside a list, and the returned item keeps later id lookups within that one row instead
        // of reaching the same id in another row.
        View v = AppTestSupport.findText(root(a), text);
        assertNotNull("not shown: " + text, v);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static String text(View root, int id) {
        // Reads the shown text of a TextView found by id under root, which may be a whole window
        // or a single row.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View dialogView() {
        // Latest dialog any screen showed, as Robolectric records it; its decor view is what
        // callers search for text or buttons.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    // ---- helpers: server state through the app's own calls ----

    /** Registers a user and logs in as that user. */
    private static void newUser(String phone) throws Exception {
        // Registers phone with password 123456 through the app's register request, then logs in as
        // it, so goals, signs, follows and ideal schools set up next belong to this new user.
        Net.reqRegist r = new Net.reqRegist();
        r.username = phone;
        r.password = "123456";
        DataManager.getInstance().init(app());
        call((Callback<Net.ackRegist> cb) -> NetManager.getInstance().sendRegist(r, cb));
        AppTestSupport.login(app(), phone, "123456");
    }

    /** A goal of the logged-in user staking points; its Aid. */
    private static int goal(String title, int days, int rest, int points) throws Exception {
        // Creates the goal straight on the server, skipping the wizard: days is the challenge
        // length, rest the allowed rest days and points the stake in points, with a fixed intro.
        // For example goal(t, 7, 2, 100) gives a seven-day goal whose progress reads 0/7 until
        // signed.
        Net.ReqGoal.ReqCreateGoal r = new Net.ReqGoal.ReqCreateGoal();
        r.title = title;
        r.challenDay = days;
        r.sumVacaDay = rest;
        r.integral = points;
        r.intro = "为了自己";
        // call hands the request a callback and returns the response body it receives; ret_success
        // must be true, with ret_msg shown as the failure message.
        Net.ReqGoal.BackGoalSignInfo b = call(cb -> NetManager.getInstance().createGoal(r, cb));
        assertTrue(b.ret_msg, b.ret_success);
        // The new goal's id is read from the first entry of ret_data.
        return b.ret_data.get(0).Aid;
    }

    private static void sign(int aid, String text) throws Exception {
        Net.ReqGoal.ReqSign r = new Net.ReqGoal.ReqSign();
        r.aid = aid;
        // Type 1 is the ordinary sign; the rest-day test instead reads its sign back with SignType
        // 2.
        r.type = 1;
        r.context = text;
        Net.ReqGoal.BackSign b = call(cb -> NetManager.getInstance().goalSign(r, cb));
        assertTrue(b.ret_msg, b.ret_success);
    }

    private static java.util.List<Net.ReqGoal.MyGoalItem> myGoals() throws Exception {
        Net.ReqGoal.ReqMyGoalList r = new Net.ReqGoal.ReqMyGoalList();
        // Only the first page of up to 20 goals is fetched. In createGoalWithPointsOrMoneyStake
        // the money goal, created after the points goal, is the one found at index 0.
        r.limit = 20;
        r.page = 1;
        return call((Callback<Net.ReqGoal.BackMyGoalList> cb) -> NetManager.getInstance().getMyGoalList(r, cb)).ret_data;
    }

    private static Net.ReqGoal.GoalDetailInfo detail(int aid) throws Exception {
        Net.ReqGoal.ReqGoalDetailInfo r = new Net.ReqGoal.ReqGoalDetailInfo();
        r.aid = aid;
        // Detail as the logged-in user sees it: signInfo lists the goal's signs and isOnLook tells
        // whether this user watches it. Every caller reads signInfo.get(0) on a goal that has
        // exactly one sign.
        Net.ReqGoal.BackGoalDetailInfo b = call(cb -> NetManager.getInstance().sendGetGoalDetail(r, cb));
        return b.ret_data.get(0);
    }

    /** Runs the wizard from the goal index (the goal tab's create button opens it) up to the stake screen. */
    private static ActivityGoalCreatePoint wizard(String title) throws Exception {
        // Each step clicks the start button and opens the screen that click started, so every
        // screen gets the intent the app built and the title typed on the create screen travels
        // on. TV1 is clicked on the time screen before confirming, and the stake screen is
        // returned before its own button is pressed.
        ActivityGoalCreateIndex index = open(ActivityGoalCreateIndex.class);
        click(index, R.id.btStart);
        ActivityGoalTip tip = next(index, ActivityGoalTip.class);
        click(tip, R.id.btStart);
        ActivityGoalCreate create = next(tip, ActivityGoalCreate.class);
        ((EditText) create.findViewById(R.id.goalName)).setText(title);
        click(create, R.id.btStart);
        ActivityGoalSetTime time = next(create, ActivityGoalSetTime.class);
        click(time, R.id.TV1);
        click(time, R.id.btSure);
        return next(time, ActivityGoalCreatePoint.class);
    }

    // ---- goal square ----

    /** MainActivity as the launcher starts it, switched to the goal tab. */
    private static MainActivity goalTab() throws Exception {
        // Opened without an intent, as a launcher start; tab3Node switches to the goal tab, whose
        // square lists goals as rows.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab3Node);
        return main;
    }

    @After
    public void finishRequests() throws Exception {
        AppTestSupport.finishRequests();
    }

    /**
     * A second user owns two goals, one of them signed, and ME then acts on the signed goal's row
     * in the square. A like raises the row's count and the server's Likes to 1, watching shows a
     * dialog and sets isOnLook, and reporting needs a second click in a popup. The title opens the
     * goal page with its aid and the sign text opens the post with its Sid.
     */
    @Test
    public void goalSquareListsGoalsToLikeWatchReportAndOpen() throws Exception {
        AppTestSupport.server();
        newUser("13900000013");
        int aid = goal("每天背30个单词", 7, 2, 100);
        sign(aid, "背了30个单词");
        goal("每天跑步3公里", 7, 2, 0);
        // Switching to ME after seeding makes every action below come from a user who owns none of
        // these goals.
        AppTestSupport.login(app(), ME, "123456");
        MainActivity main = goalTab();
        View row = row(main, "每天背30个单词");
        assertEquals("背了30个单词", text(row, R.id.content));
        click(row.findViewById(R.id.btZan));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row, R.id.zanNum));
        assertEquals(1, detail(aid).signInfo.get(0).Likes);
        click(row.findViewById(R.id.btWatch));
        assertNotNull(AppTestSupport.findText(dialogView(), "围观成功"));
        assertTrue(detail(aid).isOnLook);
        click(row.findViewById(R.id.btJb));
        // The row's report button only opens a popup; the popup's content has its own button with
        // the same id, and that second click sends the report.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btJb));
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        click(row.findViewById(R.id.goal));
        assertEquals(aid, started(main, ActivityGoalContent.class).getIntExtra("aid", 0));
        click(row.findViewById(R.id.content));
        assertEquals(detail(aid).signInfo.get(0).Sid, started(main, ActivityGoalSignContent.class).getIntExtra("sid", 0));

        // the "watched" page of a fresh tab lists the watched goal only
        MainActivity again = goalTab();
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // settle lets the newly selected third tab load its list before its pages are searched.
        AppTestSupport.settle();
        ViewGroup pager = again.findViewById(R.id.viewPager);
        boolean watchedPage = false;
        // The pager keeps several pages as children at once, so the check passes if any one of
        // them shows the watched goal without the unwatched one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            watchedPage |= AppTestSupport.findText(page, "每天背30个单词") != null && AppTestSupport.findText(page, "每天跑步3公里") == null;
        }
        assertTrue(watchedPage);
    }

    /**
     * Watching one's own goal is refused with a toast, and the server still reports isOnLook false
     * for that goal.
     */
    @Test
    public void goalSquareRefusesWatchingOwnGoal() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        int aid = goal("每天早起读书", 7, 2, 100);
        MainActivity main = goalTab();
        click(row(main, "每天早起读书").findViewById(R.id.btWatch));
        assertEquals("亲，自己是不可以围观自己哦( ╯□╰ )！", ShadowToast.getTextOfLatestToast());
        assertFalse(detail(aid).isOnLook);
    }

    // ---- create a goal ----

    @Test
    public void createGoalWithPointsOrMoneyStake() throws Exception {
        // Points stake first: titleTab2 switches the stake screen to points and cost200 picks 200
        // of them, so the account's 300 points drop to 100 and the screen finishes after the
        // success toast.
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        ActivityGoalCreatePoint point = wizard("每天背30个单词");
        click(point, R.id.titleTab2);
        click(point, R.id.cost200);
        click(point, R.id.btStart);
        assertEquals("目标创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals(100, DataManager.getInstance().getUserInfo().IntegralCount);
        assertTrue(point.isFinishing());

        // money: the stake goes through the payment screen; 18 yuan are paid from the 50 yuan balance
        ActivityGoalCreatePoint money = wizard("每天跑步3公里");
        // costGoal2 is the preset that sends 18 as num to the payment screen.
        click(money, R.id.costGoal2);
        click(money, R.id.btStart);
        Intent payIntent = started(money, PayActivity.class);
        assertEquals(18, payIntent.getIntExtra("num", 0));
        PayActivity pay = open(PayActivity.class, payIntent);
        // type4 pays from the balance, 50 minus 18 leaving the 32 checked below, and PayActivity
        // sets RESULT_OK for the stake screen.
        click(pay, R.id.type4);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // Robolectric does not hand the result back by itself, so the test delivers PayActivity's
        // result intent to the stake screen; the balance and the new goal are checked only after
        // that.
        shadowOf(money).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        AppTestSupport.settle();
        assertEquals(32f, DataManager.getInstance().getUserInfo().Overage, 0.001);
        // Once paid, the stake screen starts the goal index; the new goal holds the 18 yuan as its
        // Balance.
        started(money, ActivityGoalCreateIndex.class);
        Net.ReqGoal.MyGoalItem g = myGoals().get(0);
        assertEquals("每天跑步3公里", g.Title);
        assertEquals(18.0, g.Balance, 0.001);
    }

    /**
     * An 88-yuan stake exceeds the 50-yuan balance, so the payment screen hides the balance option
     * rlT4, and the request carries orderReason 1001 where the estimate test sends 1004. Choosing
     * type1 instead completes no payment here: the screen stays open, the balance stays 50 and the
     * account has no goal.
     */
    @Test
    public void moneyStakeAboveBalanceStopsAtUnpaidPayment() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        ActivityGoalCreatePoint money = wizard("每天一套数学卷");
        click(money, R.id.costGoal4);
        click(money, R.id.btStart);
        Intent payIntent = started(money, PayActivity.class);
        assertEquals(88, payIntent.getIntExtra("num", 0));
        assertEquals(1001, payIntent.getIntExtra("orderReason", 0));
        PayActivity pay = open(PayActivity.class, payIntent);
        assertEquals(View.GONE, pay.findViewById(R.id.rlT4).getVisibility());
        click(pay, R.id.type1);
        assertFalse(pay.isFinishing());
        assertEquals(50f, DataManager.getInstance().getUserInfo().Overage, 0.001);
        assertTrue(myGoals().isEmpty());
    }

    /**
     * Each wizard screen is opened on its own and answers bad input with a toast and no next
     * screen: an empty name, 6 challenge days, 5 rest days on a 14-day goal, and a money stake of
     * 0 against the 1-yuan minimum. A 600-point stake exceeds the 300 points, so a dialog suggests
     * money; confirming it shows the money stake node and spends no points.
     */
    @Test
    public void wizardRefusesBadNameDaysRestDaysAndStakes() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        ActivityGoalCreate create = open(ActivityGoalCreate.class);
        click(create, R.id.btStart);
        assertEquals("哦哦，目标名称不合法！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());

        ActivityGoalSetTime time = open(ActivityGoalSetTime.class);
        ((EditText) time.findViewById(R.id.inputDay)).setText("6");
        click(time, R.id.btSure);
        assertEquals("目标天数不符合要求！", ShadowToast.getTextOfLatestToast());
        ((EditText) time.findViewById(R.id.inputDay)).setText("14");
        ((EditText) time.findViewById(R.id.inputDay2)).setText("5");
        click(time, R.id.btSure);
        assertEquals("休假天数不符合要求！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(time).getNextStartedActivity());

        ActivityGoalCreatePoint point = open(ActivityGoalCreatePoint.class);
        ((EditText) point.findViewById(R.id.goldManGold)).setText("0");
        click(point, R.id.btStart);
        assertEquals("挑战金最低金额1元", ShadowToast.getTextOfLatestToast());
        click(point, R.id.titleTab2);
        click(point, R.id.cost600);
        click(point, R.id.btStart);
        assertNotNull(AppTestSupport.findText(dialogView(), "升学豆不足！请换用挑战金挑战目标，目标完成后还可以提现哦!"));
        click(dialogView().findViewById(R.id.btSure));
        assertEquals(View.VISIBLE, point.findViewById(R.id.nodeUseGold).getVisibility());
        assertEquals(300, DataManager.getInstance().getUserInfo().IntegralCount);
    }

    // ---- my goals ----

    @Test
    public void myGoalsShowProgressAndOpenSignSharePlan() throws Exception {
        // The unsigned goal reads progress 0/7 and the unsigned label, while the goal signed
        // through the server reads signed. The row's buttons open the sign screen with aid, the
        // share screen through a popup with the title, the plan screen after a confirm dialog with
        // the title while DataManager._goal_planId becomes aid, and the goal page with aid.
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        int aid = goal("每天整理错题", 7, 2, 100);
        sign(goal("每天练字半小时", 10, 2, 100), "写了一页");
        ActivityGoalCreateIndex index = open(ActivityGoalCreateIndex.class);
        View row = row(index, "每天整理错题");
        assertEquals("进度:0/7", text(row, R.id.costNum));
        assertEquals("未签到", text(row, R.id.btSign));
        assertEquals("已签到", text(row(index, "每天练字半小时"), R.id.btSign));

        // Each click below starts one screen and started consumes that intent, so the next
        // assertion sees only the following start.
        click(row.findViewById(R.id.btSign));
        assertEquals(aid, started(index, ActivityGoalSign.class).getIntExtra("aid", 0));
        click(row.findViewById(R.id.btShare));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.btnShare));
        assertEquals("每天整理错题", started(index, ActivityGoalSignShare.class).getStringExtra("title"));
        click(row.findViewById(R.id.btPlan));
        // The plan button asks first; btSure in that dialog confirms before the plan screen
        // starts.
        click(dialogView().findViewById(R.id.btSure));
        assertEquals("每天整理错题", started(index, ActivityMakePlanAdd.class).getStringExtra("title"));
        assertEquals(aid, DataManager.getInstance()._goal_planId);
        click(row.findViewById(R.id.bt));
        assertEquals(aid, started(index, ActivityGoalContent.class).getIntExtra("aid", 0));
    }

    // ---- sign in ----

    @Test
    public void signTodayWithMoodOrTakeARestDay() throws Exception {
        // Mood option llSelect4 is saved as Feel 4 together with the text, and the server adds a
        // non-empty motto. The share screen gets day 1, this goal's first sign, and its aid. On
        // the second goal tab2 switches to a rest day, which the server stores with SignType 2.
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        int aid = goal("每天整理错题", 7, 2, 100);
        int rest = goal("每天早起读书", 7, 2, 100);
        ActivityGoalSign sign = open(ActivityGoalSign.class, new Intent(app(), ActivityGoalSign.class).putExtra("aid", aid).putExtra("pid", 0));
        ((EditText) sign.findViewById(R.id.content)).setText("整理了五道错题");
        click(sign, R.id.llSelect4);
        click(sign, R.id.btRight);
        // The share screen starts only once the sign request has returned, so the test polls with
        // peek, which leaves the intent queued for started to consume.
        AppTestSupport.waitFor(() -> shadowOf(sign).peekNextStartedActivity() != null);
        Intent share = started(sign, ActivityGoalSignShare.class);
        assertEquals(1, share.getIntExtra("day", 0));
        assertEquals(aid, share.getIntExtra("aid", 0));
        Net.ReqGoal.SignSimpleInfo s = detail(aid).signInfo.get(0);
        assertEquals("整理了五道错题", s.Content);
        assertEquals(4, s.Feel);
        assertTrue(s.Motto.length() > 0);

        ActivityGoalSign restDay = open(ActivityGoalSign.class, new Intent(app(), ActivityGoalSign.class).putExtra("aid", rest).putExtra("pid", 0));
        click(restDay, R.id.tab2);
        ((EditText) restDay.findViewById(R.id.content)).setText("今天休息");
        click(restDay, R.id.btRight);
        AppTestSupport.waitFor(() -> shadowOf(restDay).peekNextStartedActivity() != null);
        started(restDay, ActivityGoalSignShare.class);
        assertEquals(2, detail(rest).signInfo.get(0).SignType);
    }

    /**
     * An empty text is refused with a toast. A sign made through the server for the same day then
     * makes the screen's own attempt fail with the server's already-signed message, and no share
     * screen starts.
     */
    @Test
    public void signRefusesEmptyTextAndASecondSignOfTheDay() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        int aid = goal("每天整理错题", 7, 2, 100);
        ActivityGoalSign sign = open(ActivityGoalSign.class, new Intent(app(), ActivityGoalSign.class).putExtra("aid", aid).putExtra("pid", 0));
        click(sign, R.id.btRight);
        assertEquals("请输入签到内容！", ShadowToast.getTextOfLatestToast());
        sign(aid, "第一次");
        ((EditText) sign.findViewById(R.id.content)).setText("第二次");
        click(sign, R.id.btRight);
        // The refusal arrives with the server's answer, so the test waits for that toast before
        // asserting it.
        AppTestSupport.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sign).getNextStartedActivity());
        // the add-picture slot opens the picture picker (goal signs use SignPic type 2)
        click(sign, R.id.pic1);
        // Finding type2 in the latest dialog shows that the picture slot opened the picker.
        assertNotNull(dialogView().findViewById(R.id.type2));
    }

    // ---- share card, one check-in post ----

    @Test
    public void shareCardShowsTheSignAndBackOpensTheGoal() throws Exception {
        // The share card shows the extras it was given, day 3, watcher count 5 and the title, with
        // a default motto as content. shareText opens a dialog, and pressing back leaves for the
        // goal page with the same aid.
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        int aid = goal("每天整理错题", 7, 2, 100);
        ActivityGoalSignShare share = open(ActivityGoalSignShare.class, new Intent(app(), ActivityGoalSignShare.class)
                .putExtra("day", 3).putExtra("num", 5).putExtra("title", "每天整理错题").putExtra("aid", aid));
        assertEquals("3", text(root(share), R.id.day));
        assertEquals("5", text(root(share), R.id.watchNum));
        assertEquals("每天整理错题", text(root(share), R.id.goal));
        assertEquals("坚持就是胜利", text(root(share), R.id.content));
        click(share, R.id.shareText);
        assertNotNull(ShadowDialog.getLatestDialog());
        share.onBackPressed();
        assertEquals(aid, started(share, ActivityGoalContent.class).getIntExtra("aid", 0));
    }

    /**
     * ME opens another user's signed goal as a post. A comment posts and appears as a row, and a
     * second send is refused. The list's first child holds the sign's like and watch buttons,
     * which update Likes and isOnLook. A comment's report button opens a list dialog whose first
     * item sends the report.
     */
    @Test
    public void checkInPostTakesCommentsLikesWatchAndReport() throws Exception {
        AppTestSupport.server();
        newUser("13900000011");
        int aid = goal("每天跑步3公里", 7, 2, 100);
        sign(aid, "跑了三公里");
        int sid = detail(aid).signInfo.get(0).Sid;
        AppTestSupport.login(app(), ME, "123456");
        ActivityGoalSignContent post = open(ActivityGoalSignContent.class, new Intent(app(), ActivityGoalSignContent.class).putExtra("sid", sid).putExtra("aid", aid));
        assertNotNull(AppTestSupport.findText(root(post), "跑了三公里"));
        ((EditText) post.findViewById(R.id.input)).setText("加油！");
        click(post, R.id.btSend);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        View comment = row(post, "加油！");
        // The input is empty again after a successful comment, so this send meets the empty-text
        // check.
        click(post, R.id.btSend);
        assertEquals("说点什么吧！", ShadowToast.getTextOfLatestToast());

        // Child 0 of the list is the sign itself, above the comment rows.
        android.support.v7.widget.RecyclerView list = post.findViewById(R.id.recyclerView);
        click(list.getChildAt(0).findViewById(R.id.btZan));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, detail(aid).signInfo.get(0).Likes);
        click(list.getChildAt(0).findViewById(R.id.rlFocus));
        assertNotNull(AppTestSupport.findText(dialogView(), "围观成功"));
        assertTrue(detail(aid).isOnLook);
        click(comment.findViewById(R.id.btJb));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // performItemClick picks the first reason in the report list, and settle lets the report
        // request finish.
        AppTestSupport.settle();
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    // ---- open a goal ----

    @Test
    public void openOthersGoalWatchUnwatchAndCopyIt() throws Exception {
        // On another user's goal bt1 toggles between watch and unwatch, each click flipping
        // isOnLook on the server and the label back. btWatchUserList opens the user list with type
        // 4, the watchers list. bt2 copies the goal: the goal index opens and itself starts the
        // create screen with the name already filled in.
        AppTestSupport.server();
        newUser("13900000012");
        int owner = DataManager.getInstance().getUserInfo().uid;
        int aid = goal("每天练字半小时", 7, 2, 100);
        AppTestSupport.login(app(), ME, "123456");
        ActivityGoalContent goal = open(ActivityGoalContent.class, new Intent(app(), ActivityGoalContent.class).putExtra("uid", owner).putExtra("aid", aid));
        assertEquals("围观", text(root(goal), R.id.bt1));
        assertEquals("设此目标", text(root(goal), R.id.bt2));
        click(goal, R.id.bt1);
        assertNotNull(AppTestSupport.findText(dialogView(), "围观成功"));
        assertTrue(detail(aid).isOnLook);
        assertEquals("取消围观", text(root(goal), R.id.bt1));
        click(goal, R.id.bt1);
        assertFalse(detail(aid).isOnLook);
        assertEquals("围观", text(root(goal), R.id.bt1));

        click(goal, R.id.btWatchUserList);
        Intent list = started(goal, ActivityNiceUnivercityUserList.class);
        assertEquals(4, list.getIntExtra("type", 0));
        click(goal, R.id.bt2);
        // The index starts the create screen while it opens, so next can read that start straight
        // away and the title arrives in goalName.
        ActivityGoalCreateIndex index = next(goal, ActivityGoalCreateIndex.class);
        ActivityGoalCreate create = next(index, ActivityGoalCreate.class);
        assertEquals("每天练字半小时", ((EditText) create.findViewById(R.id.goalName)).getText().toString());
    }

    /**
     * For its owner bt2 reads sign and starts the sign screen with bSign true. goalReasonNode
     * opens the reason editor, which refuses an empty text and saves a new one as the goal's
     * Intro. A one-day goal signed today has ended: bt2 then only shows a toast, and the visible
     * delete button deletes it after confirmation.
     */
    @Test
    public void ownerEditsReasonSignsAndDeletesAnEndedGoal() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        int aid = goal("每天整理错题", 7, 2, 100);
        int uid = DataManager.getInstance().getUserInfo().uid;
        ActivityGoalContent goal = open(ActivityGoalContent.class, new Intent(app(), ActivityGoalContent.class).putExtra("uid", uid).putExtra("aid", aid));
        assertEquals("签到", text(root(goal), R.id.bt2));
        click(goal, R.id.bt2);
        assertTrue(started(goal, ActivityGoalSign.class).getBooleanExtra("bSign", false));

        click(goal, R.id.goalReasonNode);
        ActivityGoalReason reason = next(goal, ActivityGoalReason.class);
        ((EditText) reason.findViewById(R.id.content)).setText("");
        click(reason, R.id.btRight);
        assertEquals("目标的目的不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.content)).setText("考上理想大学");
        click(reason, R.id.btRight);
        assertTrue(reason.isFinishing());
        assertEquals("考上理想大学", detail(aid).Intro);

        // a one-day goal signed today has ended: its owner may delete it
        Net.ReqGoal.ReqCreateGoal r = new Net.ReqGoal.ReqCreateGoal();
        // One challenge day with no rest days, so the single sign below completes the goal.
        r.title = "今天读完一本书";
        r.challenDay = 1;
        r.sumVacaDay = 0;
        r.integral = 100;
        int done = call((Callback<Net.ReqGoal.BackGoalSignInfo> cb) -> NetManager.getInstance().createGoal(r, cb)).ret_data.get(0).Aid;
        sign(done, "读完了");
        ActivityGoalContent ended = open(ActivityGoalContent.class, new Intent(app(), ActivityGoalContent.class).putExtra("uid", uid).putExtra("aid", done));
        click(ended, R.id.bt2);
        assertEquals("该目标已结束！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.btRight).getVisibility());
        click(ended, R.id.btRight);
        // The confirm dialog's btRight carries out the delete; on success the goal page finishes.
        click(dialogView().findViewById(R.id.btRight));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ended.isFinishing());
    }

    // ---- rules and help ----

    @Test
    public void readGoalRulesAndHowToUseHelp() throws Exception {
        // Runs without logging in: the create screen's btRight opens the rules text, and the
        // index's btRight opens the help screen, whose link opens the web screen on a url of the
        // local test server.
        AppTestSupport.server();
        ActivityGoalCreate create = open(ActivityGoalCreate.class);
        click(create, R.id.btRight);
        ActivityGoalRule rule = next(create, ActivityGoalRule.class);
        assertTrue(text(root(rule), R.id.tip).contains("目标的定义"));

        ActivityGoalCreateIndex index = open(ActivityGoalCreateIndex.class);
        click(index, R.id.btRight);
        ActivityGoalHowToUse help = next(index, ActivityGoalHowToUse.class);
        View item = help.findViewById(R.id.btShowUrl);
        click(item);
        assertTrue(started(help, ActivityWeb.class).getStringExtra("url").startsWith("http://127.0.0.1"));
    }

    // ---- universities ----

    private static void ideal(int shid) throws Exception {
        Net.back b = call((Callback<Net.back> cb) -> NetManager.getInstance().setMyGoalSchool(shid, cb));
        assertTrue(b.ret_msg, b.ret_success);
    }

    /**
     * ret_data holds one element, itself a list of maps, so each entry is read by its SchoolName
     * key; the list keeps the server's order so tests can compare it with a fixed list.
     */
    private static java.util.List<String> myIdealSchools() throws Exception {
        Net.reqUser.BackMyGoalSchool b = call((Callback<Net.reqUser.BackMyGoalSchool> cb) -> NetManager.getInstance().getMyGoalSchool(cb));
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object o : (java.util.List<?>) b.ret_data.get(0)) names.add(String.valueOf(((java.util.Map<?, ?>) o).get("SchoolName")));
        return names;
    }

    /**
     * With no ideal school yet, only the hot list shows. Marking two hot schools by their check
     * image stores them in that order and adds the mine section, whose rows hide the check and
     * show the estimate button. That button passes info containing the name, btDetail opens the
     * detail, and btRight opens the filter screen.
     */
    @Test
    public void idealUniversitiesShowMineAndHotOnesToMark() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        ActivityNiceUnivercity nice = open(ActivityNiceUnivercity.class);
        assertNotNull(AppTestSupport.findText(root(nice), "热门理想大学"));
        assertNull(AppTestSupport.findText(root(nice), "我的理想大学"));
        click(row(nice, "浙江大学").findViewById(R.id.check));
        assertEquals("已设为理想大学", ShadowToast.getTextOfLatestToast());
        click(row(nice, "北京大学").findViewById(R.id.check));
        assertEquals(java.util.Arrays.asList("浙江大学", "北京大学"), myIdealSchools());
        assertNotNull(AppTestSupport.findText(root(nice), "我的理想大学"));
        // The marked school now shows in the mine section and in the hot list; the assertions
        // below expect the row found for the name to be the one in the mine section.
        View mine = row(nice, "浙江大学");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btTestGailv).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.check).getVisibility());
        click(mine.findViewById(R.id.btTestGailv));
        assertTrue(started(nice, GoalSchoolAdmissionProbabilityActivity.class).getStringExtra("info").contains("浙江大学"));
        click(mine.findViewById(R.id.btDetail));
        started(nice, ActivityNiceUnivercityDetail.class);
        click(nice, R.id.btRight);
        started(nice, ActivityNiceUnivercitySet.class);
    }

    /**
     * The filter screen first lists every school. The second option beside a region label in the
     * filter popup, confirmed, narrows the list, and marking a school there stores it as the only
     * ideal school.
     */
    @Test
    public void findUniversityByFiltersOrByNameWithHistory() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        ActivityNiceUnivercitySet set = open(ActivityNiceUnivercitySet.class);
        assertNotNull(AppTestSupport.findText(root(set), "浙江大学"));
        click(set, R.id.tabBt1);
        View popup = set.findViewById(R.id.popContent);
        click(((View) AppTestSupport.findText(popup, "北京").getParent()).findViewById(R.id.chose2));
        click(set, R.id.popDlgBtSure);
        assertNotNull(AppTestSupport.findText(root(set), "清华大学"));
        assertNull(AppTestSupport.findText(root(set), "浙江大学"));
        click(row(set, "清华大学").findViewById(R.id.check));
        assertEquals("已设为理想大学", ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.Arrays.asList("清华大学"), myIdealSchools());
        // Bound again, as when the row scrolls back, it still shows the school as marked.
        ((android.support.v7.widget.RecyclerView) set.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        // notifyDataSetChanged rebinds every row and idling runs the new layout; the assertion
        // needs the marked drawable after the rebind, so the row's state must come from the stored
        // data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(R.drawable.nice_univercity_check_1_2, shadowOf(((ImageView) row(set, "清华大学").findViewById(R.id.check)).getDrawable()).getCreatedFromResId());

        click(set, R.id.btRight);
        ActivityNiceUnivercitySearch search = next(set, ActivityNiceUnivercitySearch.class);
        // Searching with an empty name leaves the results hidden. A name search lists only
        // matching schools and stores the term under searchHistory in the userConfig preferences.
        // A fresh search screen shows it as history, and tapping it runs the search again.
        click(search, R.id.btRight);
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
        ((EditText) search.findViewById(R.id.inputName)).setText("浙江");
        click(search, R.id.btRight);
        assertNotNull(AppTestSupport.findText(root(search), "浙江师范大学"));
        assertNull(AppTestSupport.findText(root(search), "清华大学"));
        // After one search the stored history is exactly that term.
        assertEquals("浙江", app().getSharedPreferences("userConfig", Context.MODE_PRIVATE).getString("searchHistory", ""));
        ActivityNiceUnivercitySearch again = open(ActivityNiceUnivercitySearch.class);
        View history = AppTestSupport.findText(again.findViewById(R.id.historyContent), "浙江");
        click(((View) history.getParent()).findViewById(R.id.btn));
        assertNotNull(AppTestSupport.findText(root(again), "浙江大学"));
    }

    /**
     * A second user who marks the same school and owns a goal makes that goal show in the school's
     * detail, which ME opens. tab2 shows the ask button, and the ask screen refuses a too-short
     * question and posts a longer one. A detail screen opened with the same intent then lists it.
     */
    @Test
    public void universityDetailShowsStudentsGoalsAndTakesQuestions() throws Exception {
        AppTestSupport.server();
        newUser("13900000014");
        ideal(3);
        goal("每天背30个单词", 7, 2, 100);
        AppTestSupport.login(app(), ME, "123456");
        ideal(3);
        ActivityNiceUnivercity nice = open(ActivityNiceUnivercity.class);
        click(row(nice, "浙江大学").findViewById(R.id.btDetail));
        ActivityNiceUnivercityDetail detail = next(nice, ActivityNiceUnivercityDetail.class);
        assertNotNull(AppTestSupport.findText(root(detail), "每天背30个单词"));
        click(detail, R.id.tab2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btJoinAsk).getVisibility());
        click(detail, R.id.btJoinAsk);
        ActivityNiceUnivercityAskCreate ask = next(detail, ActivityNiceUnivercityAskCreate.class);
        assertEquals("浙江大学", text(root(ask), R.id.schoolName));
        ((EditText) ask.findViewById(R.id.edit_answer_replay)).setText("好的");
        click(ask, R.id.btRight);
        assertEquals("字数不足！", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.edit_answer_replay)).setText("浙大去年的分数线是多少？");
        click(ask, R.id.btRight);
        assertTrue(ask.isFinishing());
        // A new detail screen given the same intent loads the question list again.
        ActivityNiceUnivercityDetail reopened = open(ActivityNiceUnivercityDetail.class, detail.getIntent());
        click(reopened, R.id.tab2);
        assertNotNull(AppTestSupport.findText(root(reopened), "浙大去年的分数线是多少？"));
    }

    /**
     * The estimate screen shows the location and the 2.0 price, refuses an empty score, and with
     * score 700 sends num 2 and orderReason 1004 to payment. An unfinished type1 payment shows no
     * result and leaves the balance at 50. Paying with type4 and delivering the result brings the
     * estimate dialog and takes 2 off, leaving 48.
     */
    @Test
    public void admissionProbabilityStaysBehindThePaymentGate() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        ideal(1);
        ActivityNiceUnivercity nice = open(ActivityNiceUnivercity.class);
        click(row(nice, "北京大学").findViewById(R.id.btTestGailv));
        GoalSchoolAdmissionProbabilityActivity per = next(nice, GoalSchoolAdmissionProbabilityActivity.class);
        assertEquals("浙江", text(root(per), R.id.location));
        assertEquals("*测理想大学录取概率需消耗2.0元（VIP免费)", text(root(per), R.id.tipPrice1));
        click(per, R.id.btOneButtonTest);
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        ((EditText) per.findViewById(R.id.inputScore)).setText("700");
        click(per, R.id.btOneButtonTest);
        Intent payIntent = started(per, PayActivity.class);
        assertEquals(1004, payIntent.getIntExtra("orderReason", 0));
        assertEquals(2, payIntent.getIntExtra("num", 0));
        PayActivity pay = open(PayActivity.class, payIntent);
        click(pay, R.id.type1);
        assertFalse(pay.isFinishing());
        Dialog before = ShadowDialog.getLatestDialog();
        // There may be no dialog at all; if there is one, it must not name the school, because
        // that only happens once the estimate is shown.
        assertNull(before == null ? null : AppTestSupport.findText(before.getWindow().getDecorView(), "北京大学"));
        assertEquals(50f, DataManager.getInstance().getUserInfo().Overage, 0.001);
        // paid from the own balance, the estimate shows: 700 is above the line (avg 695), so 70%
        click(pay, R.id.type4);
        shadowOf(per).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        // The estimate appears some time after the result is delivered, so the test waits for a
        // dialog naming the school.
        AppTestSupport.waitFor(() -> AppTestSupport.findText(dialogView(), "北京大学") != null);
        assertNotNull(AppTestSupport.findText(dialogView(), "差距就是动力，还要加把劲~"));
        assertEquals(48f, DataManager.getInstance().getUserInfo().Overage, 0.001);
    }

    /**
     * A second user marks school 1, follows ME and watches ME's goal. ME then opens four user
     * lists and checks their titles and a name each one must show.
     */
    @Test
    public void userListsShowSchoolmatesFollowsFansAndWatchers() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        int me = DataManager.getInstance().getUserInfo().uid;
        int aid = goal("每天整理错题", 7, 2, 100);
        newUser("13900000015");
        int other = DataManager.getInstance().getUserInfo().uid;
        String name = DataManager.getInstance().getUserInfo().getName();
        ideal(1);
        call((Callback<Net.back> cb) -> NetManager.getInstance().attentionUser(me, cb));
        call((Callback<Net.back> cb) -> NetManager.getInstance().sendWatchGoal(aid, 0, cb));
        AppTestSupport.login(app(), ME, "123456");
        // Each row holds the id extra, the list type, the name extra, the expected title and a
        // name the list must show. Type 1 lists the students aiming at a school, 2 the second
        // user's follows, 3 ME's fans and 4 the goal's watchers. The name extra feeds the titles
        // of types 1 to 3, while type 4 gets none.
        Object[][] lists = {{1, 1, "北京大学", "目标为北京大学的同学", name}, {other, 2, name, name + "/关注列表", "学霸小明"},
                {me, 3, "学霸小明", "学霸小明/粉丝列表", name}, {aid, 4, null, "围观", name}};
        for (Object[] l : lists) {
            ActivityNiceUnivercityUserList list = open(ActivityNiceUnivercityUserList.class, new Intent(app(), ActivityNiceUnivercityUserList.class)
                    .putExtra("id", (int) l[0]).putExtra("type", (int) l[1]).putExtra("name", (String) l[2]));
            assertEquals(l[3], text(root(list), R.id.centerTitle));
            assertNotNull("list " + l[1], AppTestSupport.findText(root(list), (String) l[4]));
        }
    }

    // ---- big pictures ----

    @Test
    public void picturesOpenFullScreenFromTheFeedAndSave() throws Exception {
        // Two paths joined by an ampersand in src and srcmin make a two-picture grid. pic_2_2, the
        // second cell, opens the big picture at index 1, titled 2/2, and btRight there saves the
        // picture and reports it with a toast.
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        int aid = goal("每天练字半小时", 7, 2, 100);
        Net.ReqGoal.ReqSign r = new Net.ReqGoal.ReqSign();
        r.aid = aid;
        r.type = 1;
        r.context = "两张字帖";
        r.src = "aims/a1.png&aims/a2.png";
        r.srcmin = "aims/a1.png&aims/a2.png";
        call((Callback<Net.ReqGoal.BackSign> cb) -> NetManager.getInstance().goalSign(r, cb));
        MainActivity main = goalTab();
        click(row(main, "每天练字半小时").findViewById(R.id.pic_2_2));
        Intent show = started(main, ActivityShowBigPic.class);
        assertEquals(1, show.getIntExtra("index", 0));
        ActivityShowBigPic big = open(ActivityShowBigPic.class, show);
        assertEquals("2/2", text(root(big), R.id.title));
        click(big, R.id.btRight);
        // The save finishes later than the click, so the test waits until any toast appears.
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    // ---- login gates ----

    @Test
    public void goalActionsAskALoggedOutUserToLogIn() throws Exception {
        // After a sign and a logout through onLoginOut, staking, watching from the goal page and
        // commenting each show the login prompt, and the watch is not recorded. The square's
        // watched tab shows its empty-list text.
        AppTestSupport.server();
        AppTestSupport.login(app(), ME, "123456");
        int aid = goal("每天整理错题", 7, 2, 100);
        sign(aid, "整理了三道");
        int sid = detail(aid).signInfo.get(0).Sid;
        DataManager.getInstance().onLoginOut(app());
        String ask = "登录后才能使用此功能，是否现在登录？";

        ActivityGoalCreatePoint point = open(ActivityGoalCreatePoint.class);
        click(point, R.id.btStart);
        assertNotNull(AppTestSupport.findText(dialogView(), ask));
        ActivityGoalContent goal = open(ActivityGoalContent.class, new Intent(app(), ActivityGoalContent.class).putExtra("aid", aid));
        click(goal, R.id.bt1);
        assertNotNull(AppTestSupport.findText(dialogView(), ask));
        assertFalse(detail(aid).isOnLook);
        ActivityGoalSignContent post = open(ActivityGoalSignContent.class, new Intent(app(), ActivityGoalSignContent.class).putExtra("sid", sid).putExtra("aid", aid));
        ((EditText) post.findViewById(R.id.input)).setText("加油");
        click(post, R.id.btSend);
        assertNotNull(AppTestSupport.findText(dialogView(), ask));
        // the "watched" page of the goal square stays empty
        MainActivity main = goalTab();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        AppTestSupport.settle();
        assertNotNull(AppTestSupport.findText(root(main), "这里还没有目标"));
    }
}
