/*
 * Drives the score, self-evaluation, online-test and university-detail screens end to end under
 * Robolectric, against the test server that AppTestSupport starts. Tests log in as the seed user
 * or as a freshly registered account, and both helpers also store the server's base URL. Each flow
 * taps real views, then uses next() to wait for the intent the screen starts and to build the
 * following activity from it. Results are read back from views, toasts, dialogs and DataManager.
 * Because next() builds each screen apart from its caller, a test that needs a returned result
 * hands it back itself with receiveResult.
 */
package com.mimeza.gaokaocountdown;

import static com.mimeza.gaokaocountdown.AppTestSupport.open;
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mimeza.gaokaocountdown.TabMe.ActivityBuyEvaluationPack;
import com.mimeza.gaokaocountdown.TabMe.ActivityCreateScore;
import com.mimeza.gaokaocountdown.TabMe.ActivityCreateScoreSubject;
import com.mimeza.gaokaocountdown.TabMe.ActivityMajorInfo;
import com.mimeza.gaokaocountdown.TabMe.ActivitySchoolDetail;
import com.mimeza.gaokaocountdown.TabMe.ActivityScoreManagement;
import com.mimeza.gaokaocountdown.TabMe.ActivityScroeCompare;
import com.mimeza.gaokaocountdown.TabMe.ActivitySelfEvaluation;
import com.mimeza.gaokaocountdown.TabMe.ActivitySelfEvaluationIntrodution;
import com.mimeza.gaokaocountdown.TabMe.ActivitySelfEvaluationResultHld;
import com.mimeza.gaokaocountdown.TabMe.ActivitySelfEvaluationResultMbti;
import com.mimeza.gaokaocountdown.TabMe.ActivitySelfEvaluationResultPress;
import com.mimeza.gaokaocountdown.TabMe.ActivitySelfEvaluationTest;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.test.NewMyTestActivity;
import com.mimeza.gaokaocountdown.test.NewTestActivity;
import com.mimeza.gaokaocountdown.test.NewTestDetailActivity;
import com.mimeza.gaokaocountdown.test.TestResultActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Part M jobs 14-22 and 43: scores, self-evaluations, online tests, university details. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTestsJobsTest {
    /**
     * Answer buttons of a self-evaluation question, indexed by the choice that answerAll receives:
     * choice 0 clicks bt1 and choice 3 clicks bt4. A choice outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] ANSWERS = {R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5};
    /**
     * Robolectric's application context, used to build intents, reach shared preferences and log
     * in.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Server root URL. It is set by both login helpers and read only when the free-test flow posts
     * a result, so it stays null until a helper has run.
     */
    private String base;

    /**
     * Logs in as the account the test server already holds. Tests use its stored state, such as
     * one use left per self-evaluation and a balance that pays for a test.
     */
    private void loginSeedUser() throws Exception {
        base = AppTestSupport.server().baseUrl();
        AppTestSupport.login(app, "13800000002", "123456");
    }

    /** A new account (100 points, no balance), registered and logged in. */
    private void loginNewUser(String phone) throws Exception {
        // The base URL is read before registering, so post() has it even though this account is
        // new.
        base = AppTestSupport.server().baseUrl();
        Net.reqRegist r = new Net.reqRegist();
        r.username = phone;
        r.password = "123456";
        // The registration reply is discarded. The new account is then used through the same login
        // as the seed user.
        AppTestSupport.<Net.ackRegist>call(cb -> NetManager.getInstance().sendRegist(r, cb));
        AppTestSupport.login(app, phone, "123456");
    }

    /** Waits until the activity starts a screen, checks its class and starts it with that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Peeking does not consume the intent. Waiting here lets screens that start the next one
        // after a server reply be followed too.
        AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Consumes the intent, so a later next() or peek on the same activity sees only intents
        // started after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume. It has no link back to
        // `from`, so any result it sets must be passed on with receiveResult.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The id must name a TextView or a subclass, such as EditText, or the cast throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's clock by `ms`, running every delayed post that falls due in that
     * time.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the row of a list that shows this text. */
    private static void tapRow(RecyclerView list, String text) throws Exception {
        // The row may appear only after a server reply, so the text is first waited for.
        AppTestSupport.waitFor(() -> AppTestSupport.findText(list, text) != null);
        View v = AppTestSupport.findText(list, text);
        // Climbs from the matched text view to the list's direct child, so the tap lands on the
        // whole row and not on the inner label.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        AppTestSupport.click(v);
    }

    /** Types the scores into the subject rows of the score form, in order. */
    private static void typeScores(ActivityCreateScore form, int... scores) {
        // subjectNode holds one row per subject of the form's current subject list.
        ViewGroup rows = form.findViewById(R.id.subjectNode);
        // A form whose subject list differs in length fails here, before any score is typed.
        assertEquals(scores.length, rows.getChildCount());
        // Scores go to rows by position. For example, with rows 语文 数学 英语 理综, the call (120, 130,
        // 140, 250) puts 250 into 理综.
        for (int i = 0; i < scores.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.point)).setText("" + scores[i]);
        }
    }

    /**
     * Joins the subject names of the form's rows with single spaces. For example, rows 语文 and 数学
     * give "语文 数学", and a form with no rows gives "".
     */
    private static String rowNames(ActivityCreateScore form) {
        ViewGroup rows = form.findViewById(R.id.subjectNode);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            s.append(((TextView) rows.getChildAt(i).findViewById(R.id.subjectName)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    private static void save(ActivityCreateScore form) throws Exception {
        // btRight is the form's save button. A failed check shows a toast and leaves the form
        // open.
        AppTestSupport.click(form.findViewById(R.id.btRight));
        // The form closes itself only after a save goes through, so waiting for it to finish is
        // how the tests know the save succeeded.
        AppTestSupport.waitFor(form::isFinishing);
    }

    /** Records an exam the way the form does (name, date, 语文 数学 英语 理综 scores). */
    private void recordExam(String name, String date, int... scores) throws Exception {
        // isGoalScore false opens the form as an exam record, which needs a name and a date
        // besides the scores.
        ActivityCreateScore exam = open(ActivityCreateScore.class, new Intent(app, ActivityCreateScore.class).putExtra("isGoalScore", false));
        ((EditText) exam.findViewById(R.id.name)).setText(name);
        ((EditText) exam.findViewById(R.id.time)).setText(date);
        typeScores(exam, scores);
        save(exam);
    }

    private void setIdeal(int... scores) throws Exception {
        // With isGoalScore true, the form stores the ideal score. Only the subject scores are
        // filled in.
        ActivityCreateScore ideal = open(ActivityCreateScore.class, new Intent(app, ActivityCreateScore.class).putExtra("isGoalScore", true));
        typeScores(ideal, scores);
        save(ideal);
    }

    /** Answers every question of a self-evaluation, choosing the answer index for each question text. */
    private static void answerAll(ActivitySelfEvaluationTest test, java.util.function.Function<String, Integer> choice) throws Exception {
        // The test screen finishes itself after the last question, which ends the loop.
        while (!test.isFinishing()) {
            idle(400); // the answers are shown one by one before they can be chosen
            // The current question text picks the answer. For example, q -> 0 always clicks bt1.
            AppTestSupport.click(test.findViewById(ANSWERS[choice.apply(text(test, R.id.textContent))]));
        }
    }

    private static void post(String url) throws Exception {
        // Plays the part of the external test site: a bare POST whose data is all in the query
        // string, with no request body.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        // Any status other than 200 fails the test at this call.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    // ---- scores ----

    @After
    public void finishRequests() throws Exception {
        // Runs after every test so that requests a test leaves pending finish before the next test
        // begins.
        AppTestSupport.finishRequests();
    }

    @Test
    public void setIdealScoreThenRecordAnExam() throws Exception {
        // The seed user starts with no ideal score, so the goal label shows the 未设置 placeholder.
        loginSeedUser();
        // Built through a controller rather than open(), so the test can later pause and resume
        // the screen to make it reload.
        ActivityController<ActivityScoreManagement> c = Robolectric.buildActivity(ActivityScoreManagement.class,
                new Intent(app, ActivityScoreManagement.class)).setup();
        ActivityScoreManagement scores = c.get();
        AppTestSupport.settle();
        assertEquals("未设置", text(scores, R.id.goalScore));

        AppTestSupport.click(scores.findViewById(R.id.btGoalScore));
        ActivityCreateScore ideal = next(scores, ActivityCreateScore.class);
        // The default subject list for the seed user's grade and stream.
        assertEquals("语文 数学 英语 理综", rowNames(ideal)); // 高三 理科
        typeScores(ideal, 120, 130, 140, 250);
        save(ideal);
        // The management screen reloads its data on resume, and the new total then reaches the
        // label: 120+130+140+250 = 640.
        c.pause().resume();
        AppTestSupport.waitFor(() -> "640".equals(text(scores, R.id.goalScore)));

        AppTestSupport.click(scores.findViewById(R.id.btCreateScore));
        ActivityCreateScore exam = next(scores, ActivityCreateScore.class);
        ((EditText) exam.findViewById(R.id.name)).setText("一模");
        ((EditText) exam.findViewById(R.id.time)).setText("2024-03-01");
        // Exam total 100+110+120+200 = 530.
        typeScores(exam, 100, 110, 120, 200);
        save(exam);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        c.pause().resume();
        ViewGroup rows = scores.findViewById(R.id.scoreList);
        // Five rows: one per subject and a total row at index 4.
        AppTestSupport.waitFor(() -> rows.getChildCount() == 5);
        View total = rows.getChildAt(4);
        assertEquals("总分", ((TextView) total.findViewById(R.id.subjectName)).getText().toString());
        // point1 is the ideal total, point2 the exam total, and point3 their difference: 530 − 640
        // = −110.
        assertEquals("640", ((TextView) total.findViewById(R.id.point1)).getText().toString());
        assertEquals("530", ((TextView) total.findViewById(R.id.point2)).getText().toString());
        assertEquals("-110", ((TextView) total.findViewById(R.id.point3)).getText().toString());
    }

    @Test
    public void customiseTheSubjectList() throws Exception {
        loginSeedUser();
        // Clearing the scoreList preferences makes the form start from the default subject list.
        app.getSharedPreferences("scoreList", 0).edit().clear().commit();
        ActivityCreateScore form = open(ActivityCreateScore.class, new Intent(app, ActivityCreateScore.class).putExtra("isGoalScore", false));
        AppTestSupport.click(form.findViewById(R.id.btEditSubject));
        ActivityCreateScoreSubject subjects = next(form, ActivityCreateScoreSubject.class);

        // Adding with an empty name is refused with a toast, and nothing is added.
        AppTestSupport.click(subjects.findViewById(R.id.btAdd));
        assertEquals("请输入科目名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) subjects.findViewById(R.id.subjectName)).setText("信息技术");
        AppTestSupport.click(subjects.findViewById(R.id.btAdd));
        assertEquals("添加科目成功！", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = subjects.findViewById(R.id.recyclerView);
        idle(100);
        // Finds the 英语 cell by its label, then that cell's delete button through the label's
        // parent.
        AppTestSupport.click(((View) AppTestSupport.findText(grid, "英语").getParent()).findViewById(R.id.btDel));
        // btRight confirms the edited list and sets the screen's result.
        AppTestSupport.click(subjects.findViewById(R.id.btRight));

        // The subject screen was built apart from the form, so its result code and intent are
        // handed to the form by hand, under the request intent the form started.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());
        // 英语 is removed and the added subject is appended last.
        assertEquals("语文 数学 理综 信息技术", rowNames(form));
        // A fresh form with no isGoalScore extra shows the same list, which shows that the edited
        // list outlives the form.
        ActivityCreateScore again = open(ActivityCreateScore.class, new Intent(app, ActivityCreateScore.class));
        assertEquals("语文 数学 理综 信息技术", rowNames(again));
    }

    @Test
    public void compareScoresAndSeeTheTrend() throws Exception {
        loginSeedUser();
        // Ideal total 640. 一模 totals 530 and 二模 totals 110+120+125+230 = 585.
        setIdeal(120, 130, 140, 250);
        recordExam("一模", "2024-03-01", 100, 110, 120, 200);
        recordExam("二模", "2024-04-01", 110, 120, 125, 230);
        ActivityScoreManagement scores = open(ActivityScoreManagement.class, new Intent(app, ActivityScoreManagement.class));
        ViewGroup history = scores.findViewById(R.id.list);
        // History groups exams into one viewer per grade. Both exams belong to the same grade, so
        // there is one child.
        AppTestSupport.waitFor(() -> history.getChildCount() == 1);
        assertEquals(View.VISIBLE, scores.findViewById(R.id.scoreChartNode).getVisibility());
        View viewer = history.getChildAt(0);
        assertEquals("高三", ((TextView) viewer.findViewById(R.id.greadeName)).getText().toString());
        ViewGroup lines = viewer.findViewById(R.id.list);
        assertEquals(2, lines.getChildCount());
        // The newest exam is listed first.
        assertEquals("二模", ((TextView) lines.getChildAt(0).findViewById(R.id.content1)).getText().toString());
        assertEquals("585", ((TextView) lines.getChildAt(0).findViewById(R.id.content2)).getText().toString());

        // showCompare opens the comparison with the latest exam as the current one.
        AppTestSupport.click(viewer.findViewById(R.id.showCompare));
        ActivityScroeCompare compare = next(scores, ActivityScroeCompare.class);
        assertEquals("二模(当前)", text(compare, R.id.t1_1));
        assertEquals("585", text(compare, R.id.t1_2));
        assertEquals("一模", text(compare, R.id.t2_1));
        View diff = ((ViewGroup) compare.findViewById(R.id.pointDisNode)).getChildAt(0);
        // Row 0 of pointDisNode holds the change from the earlier exam: total 585 − 530 = 55.
        assertEquals("55", ((TextView) diff.findViewById(R.id.content1)).getText().toString()); // 585 - 530
        assertEquals("30", ((TextView) diff.findViewById(R.id.content6)).getText().toString()); // 理综 230 - 200
        assertEquals("530", text(compare, R.id.pointMin));
        // Minimum, average and maximum of the two totals: (530 + 585) / 2 = 557.5.
        assertEquals("557.5", text(compare, R.id.pointAvg));
        assertEquals("585", text(compare, R.id.pointMax));
    }

    @Test
    public void scoreFormChecksEditsAndDeletes() throws Exception {
        // Makes sure the server is up without logging in, so the form is used as a guest.
        AppTestSupport.server();
        // Logging out first means the save button's login check is what gets tested.
        DataManager.getInstance().onLoginOut(app);
        ActivityCreateScore guest = open(ActivityCreateScore.class, new Intent(app, ActivityCreateScore.class));
        AppTestSupport.click(guest.findViewById(R.id.btRight));
        assertLoginAsked();

        loginSeedUser();
        ActivityCreateScore form = open(ActivityCreateScore.class, new Intent(app, ActivityCreateScore.class));
        ((EditText) form.findViewById(R.id.time)).setText("2024-03-01");
        AppTestSupport.click(form.findViewById(R.id.btRight));
        assertEquals("请输入考试名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.name)).setText("月考");
        ((EditText) form.findViewById(R.id.time)).setText("三月一日");
        AppTestSupport.click(form.findViewById(R.id.btRight));
        assertEquals("请输入正确的考试时间！", ShadowToast.getTextOfLatestToast());

        // An empty stored list gives the form zero subject rows.
        app.getSharedPreferences("scoreList", 0).edit().putString("list", "").commit();
        form = open(ActivityCreateScore.class, new Intent(app, ActivityCreateScore.class));
        AppTestSupport.click(form.findViewById(R.id.btRight));
        assertEquals("至少有1门科目！", ShadowToast.getTextOfLatestToast());
        // Sixteen names, a through p, each followed by &, which is one over the 15-subject limit.
        app.getSharedPreferences("scoreList", 0).edit().putString("list", "a&b&c&d&e&f&g&h&i&j&k&l&m&n&o&p&").commit();
        form = open(ActivityCreateScore.class, new Intent(app, ActivityCreateScore.class));
        AppTestSupport.click(form.findViewById(R.id.btRight));
        assertEquals("最多15门科目！", ShadowToast.getTextOfLatestToast());
        // Clears the stored list again, so the exams below use the default four subjects.
        app.getSharedPreferences("scoreList", 0).edit().clear().commit();

        // An exam opened from its history row is changed in place, then deleted.
        setIdeal(120, 130, 140, 250);
        recordExam("一模", "2024-03-01", 100, 110, 120, 200);
        ActivityScoreManagement scores = open(ActivityScoreManagement.class, new Intent(app, ActivityScoreManagement.class));
        ViewGroup history = scores.findViewById(R.id.list);
        AppTestSupport.waitFor(() -> history.getChildCount() == 1);
        // Tapping the bg of the first exam line in the grade viewer reopens that exam in the form
        // for editing.
        AppTestSupport.click(((ViewGroup) history.getChildAt(0).findViewById(R.id.list)).getChildAt(0).findViewById(R.id.bg));
        ActivityCreateScore edit = next(scores, ActivityCreateScore.class);
        assertEquals("一模", text(edit, R.id.name));
        // btDelete is visible when an existing exam is edited.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btDelete).getVisibility());
        // Only 理综 changes, from 200 to 210, so the total goes from 530 to 540.
        typeScores(edit, 100, 110, 120, 210);
        // Saving an exam opened this way changes that exam and adds no new one, so the history
        // still shows a single line.
        save(edit);
        scores = open(ActivityScoreManagement.class, new Intent(app, ActivityScoreManagement.class));
        ViewGroup history2 = scores.findViewById(R.id.list);
        AppTestSupport.waitFor(() -> history2.getChildCount() == 1);
        View line = ((ViewGroup) history2.getChildAt(0).findViewById(R.id.list)).getChildAt(0);
        assertEquals("540", ((TextView) line.findViewById(R.id.content2)).getText().toString());
        AppTestSupport.click(line.findViewById(R.id.bg));
        edit = next(scores, ActivityCreateScore.class);
        AppTestSupport.click(edit.findViewById(R.id.btDelete));
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        scores = open(ActivityScoreManagement.class, new Intent(app, ActivityScoreManagement.class));
        // With its only exam deleted, the screen shows its empty state.
        assertEquals(View.VISIBLE, scores.findViewById(R.id.noData).getVisibility());
    }

    /**
     * Checks that the latest dialog contains the login prompt text, then dismisses it.
     */
    private static void assertLoginAsked() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(AppTestSupport.findText(d.getWindow().getDecorView(), "登录后才能使用此功能，是否现在登录？"));
        d.dismiss();
        // Resetting clears the latest dialog, so the next call fails unless a new prompt has been
        // shown.
        ShadowDialog.reset();
    }

    @Test
    public void guestsAreAskedToLogInAndARetakeNeedsAUse() throws Exception {
        AppTestSupport.server();
        DataManager.getInstance().onLoginOut(app);
        // Clears any dialog from earlier tests, so the first check sees only a prompt raised here.
        ShadowDialog.reset();
        NewTestActivity tests = open(NewTestActivity.class, new Intent(app, NewTestActivity.class));
        // On the test hub, btRight opens the user's own tests. For a guest it asks to log in
        // instead.
        AppTestSupport.click(tests.findViewById(R.id.btRight));
        assertLoginAsked();
        // Each gated action below must raise its own prompt, because assertLoginAsked resets the
        // dialog after every check.
        NewTestDetailActivity free = open(NewTestDetailActivity.class, testIntent(2, true, "学习能力"));
        AppTestSupport.click(free.findViewById(R.id.btTestFree));
        assertLoginAsked();
        NewTestDetailActivity paid = open(NewTestDetailActivity.class, testIntent(1, false, "职业兴趣"));
        AppTestSupport.click(paid.findViewById(R.id.llLike));
        assertLoginAsked();
        AppTestSupport.click(paid.findViewById(R.id.btnBuy));
        assertLoginAsked();
        ActivityBuyEvaluationPack pack = open(ActivityBuyEvaluationPack.class, new Intent(app, ActivityBuyEvaluationPack.class));
        AppTestSupport.click(pack.findViewById(R.id.buy));
        assertLoginAsked();
        // None of the guest taps above started a screen from the hub.
        assertNull(shadowOf(tests).getNextStartedActivity());

        // "Test again" on a result asks the still open hub for new questions: the one use is spent.
        loginSeedUser();
        ActivitySelfEvaluation hub = open(ActivitySelfEvaluation.class, new Intent(app, ActivitySelfEvaluation.class));
        AppTestSupport.click(hub.findViewById(R.id.btEnter2));
        ActivitySelfEvaluationIntrodution intro = next(hub, ActivitySelfEvaluationIntrodution.class);
        AppTestSupport.click(intro.findViewById(R.id.btStart));
        ActivitySelfEvaluationTest hld = next(intro, ActivitySelfEvaluationTest.class);
        // The seed user's one use of this evaluation is spent here.
        answerAll(hld, q -> 0);
        ActivitySelfEvaluationResultHld result = next(hld, ActivitySelfEvaluationResultHld.class);
        // Retest asks the hub, which is still open, for new questions. With no uses left it shows
        // the pack toast.
        AppTestSupport.click(result.findViewById(R.id.btRetest));
        AppTestSupport.waitFor(() -> "测评次数不足，请先购买测评包".equals(ShadowToast.getTextOfLatestToast()));
        // The hub starts no test when the count is zero.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    // ---- self-evaluations ----

    @Test
    public void takeTheThreeSelfEvaluations() throws Exception {
        loginSeedUser();
        NewTestActivity tests = open(NewTestActivity.class, new Intent(app, NewTestActivity.class));
        AppTestSupport.click(tests.findViewById(R.id.testBag));
        ActivitySelfEvaluation hub = next(tests, ActivitySelfEvaluation.class);
        // One use left of the first evaluation. The wait covers the count arriving from the
        // server.
        AppTestSupport.waitFor(() -> "1".equals(text(hub, R.id.leftCount1)));

        AppTestSupport.click(hub.findViewById(R.id.btEnter1));
        ActivitySelfEvaluationIntrodution intro = next(hub, ActivitySelfEvaluationIntrodution.class);
        assertEquals("MBTI性格测试", text(intro, R.id.title));
        AppTestSupport.click(intro.findViewById(R.id.btStart));
        ActivitySelfEvaluationTest mbti = next(intro, ActivitySelfEvaluationTest.class);
        List<String> first = Arrays.asList("周末你更愿意", "你更相信", "做决定时你更看重", "你的书桌通常");
        // Index 0 picks the first letter of each pair (E S T J) and index 1 picks the second (I N
        // F P). Winning two of three questions per dimension gives INFP.
        answerAll(mbti, q -> first.contains(q) ? 0 : 1); // E S T J once, I N F P twice
        ActivitySelfEvaluationResultMbti mbtiResult = next(mbti, ActivitySelfEvaluationResultMbti.class);
        assertEquals("INFP<调停者>", text(mbtiResult, R.id.scoreTitle1));

        AppTestSupport.click(hub.findViewById(R.id.btEnter2));
        intro = next(hub, ActivitySelfEvaluationIntrodution.class);
        AppTestSupport.click(intro.findViewById(R.id.btStart));
        ActivitySelfEvaluationTest hld = next(intro, ActivitySelfEvaluationTest.class);
        answerAll(hld, q -> q.contains("科学") ? 0 : 1); // only the investigative question answered yes
        ActivitySelfEvaluationResultHld hldResult = next(hld, ActivitySelfEvaluationResultHld.class);
        assertEquals("主导兴趣为：研究型", text(hldResult, R.id.scoreTitle2));

        AppTestSupport.click(hub.findViewById(R.id.btEnter3));
        // This evaluation goes straight from the hub to its questions, with no introduction
        // screen.
        ActivitySelfEvaluationTest press = next(hub, ActivitySelfEvaluationTest.class);
        // Seven questions at 3 points each give 21 of a possible 28, which is 75%.
        answerAll(press, q -> 3); // 总是 for each of 7 questions: 21 of 28
        ActivitySelfEvaluationResultPress pressResult = next(press, ActivitySelfEvaluationResultPress.class);
        assertEquals("75%", text(pressResult, R.id.textPer));
        assertEquals("压力适中", text(pressResult, R.id.labPer));

        // The hub shows the stored results; every use was spent.
        ActivitySelfEvaluation again = open(ActivitySelfEvaluation.class, new Intent(app, ActivitySelfEvaluation.class));
        // The count label is empty once its evaluation has no uses left.
        assertEquals("", text(again, R.id.leftCount2));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btResult3).getVisibility());
        // A stored result opens from the hub's result button without retaking the test.
        AppTestSupport.click(again.findViewById(R.id.btResult1));
        assertEquals("INFP<调停者>", text(next(again, ActivitySelfEvaluationResultMbti.class), R.id.scoreTitle1));
    }

    /** MBTI answered all one way on each dimension: a letter never chosen counts 0, and the type shows with its text. */
    @Test
    public void mbtiAnsweredAllOneWayShowsItsType() throws Exception {
        // The questions where index 0 picks S or J. The other questions pick E or T with index 0.
        List<String> sOrJ = Arrays.asList("你更相信", "学习新知识时你更喜欢", "你更欣赏", "你的书桌通常", "出门旅行你会", "面对截止日期你通常");
        // Choosing 1 on these and 0 elsewhere gives E, N, T and P, so ENTP. The reverse gives I,
        // S, F and J, so ISFJ. Each call registers a new phone, so each starts with an unused
        // test.
        assertEquals("ENTP<辩论家>你的类型是ENTP（辩论家）：外向，直觉，思考，知觉。", mbti("13900000026", q -> sOrJ.contains(q) ? 1 : 0));
        assertEquals("ISFJ<守护者>你的类型是ISFJ（守护者）：内向，感觉，情感，判断。", mbti("13900000027", q -> sOrJ.contains(q) ? 0 : 1));
    }

    /** A new user takes the MBTI test from the hub; answers the result's type and text. */
    private String mbti(String phone, java.util.function.Function<String, Integer> choice) throws Exception {
        // A fresh account has one use of each evaluation, unlike the seed user, whose uses other
        // tests spend.
        loginNewUser(phone);
        ActivitySelfEvaluation hub = open(ActivitySelfEvaluation.class, new Intent(app, ActivitySelfEvaluation.class));
        AppTestSupport.click(hub.findViewById(R.id.btEnter1));
        ActivitySelfEvaluationIntrodution intro = next(hub, ActivitySelfEvaluationIntrodution.class);
        AppTestSupport.click(intro.findViewById(R.id.btStart));
        ActivitySelfEvaluationTest test = next(intro, ActivitySelfEvaluationTest.class);
        answerAll(test, choice);
        ActivitySelfEvaluationResultMbti result = next(test, ActivitySelfEvaluationResultMbti.class);
        // Joins the type title and the type description into one string for comparison.
        return text(result, R.id.scoreTitle1) + text(result, R.id.scoreTitle2);
    }

    @Test
    public void evaluationPackStopsAtPaymentAndTheCountStays() throws Exception {
        // A new account starts with 100 points and no balance, as loginNewUser's comment states.
        loginNewUser("13900000018");
        ActivitySelfEvaluation hub = open(ActivitySelfEvaluation.class, new Intent(app, ActivitySelfEvaluation.class));
        AppTestSupport.waitFor(() -> "1".equals(text(hub, R.id.leftCount3)));
        AppTestSupport.click(hub.findViewById(R.id.btEnter3));
        ActivitySelfEvaluationTest press = next(hub, ActivitySelfEvaluationTest.class);
        // All answers at index 0 give the lowest stress band.
        answerAll(press, q -> 0);
        assertEquals("压力很小", text(next(press, ActivitySelfEvaluationResultPress.class), R.id.labPer));

        ActivitySelfEvaluation hub2 = open(ActivitySelfEvaluation.class, new Intent(app, ActivitySelfEvaluation.class));
        assertEquals("", text(hub2, R.id.leftCount3));
        AppTestSupport.click(hub2.findViewById(R.id.btEnter3));
        // With no uses left, the hub's enter button opens the pack purchase instead of the test.
        ActivityBuyEvaluationPack pack = next(hub2, ActivityBuyEvaluationPack.class);
        assertEquals("￥19.9", text(pack, R.id.t1));
        AppTestSupport.click(pack.findViewById(R.id.buy)); // 100 points, no balance
        PayActivity pay = next(pack, PayActivity.class);
        // The pay screen is asked for 20 against the shown price of ￥19.9, with orderReason 1003.
        // The single-test flow below uses 1002.
        assertEquals(20, pay.getIntent().getIntExtra("num", 0));
        assertEquals(1003, pay.getIntent().getIntExtra("orderReason", 0));
        AppTestSupport.click(pay.findViewById(R.id.type1));
        // type1 ends in a payment-failed toast.
        AppTestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.click(pay.findViewById(R.id.type3));
        // After the failure and a tap on type3, the pack screen is still open, so nothing was
        // bought.
        assertFalse(pack.isFinishing());

        ActivitySelfEvaluation hub3 = open(ActivitySelfEvaluation.class, new Intent(app, ActivitySelfEvaluation.class));
        assertEquals("", text(hub3, R.id.leftCount3));
        // Both the hub label and DataManager's stored count show zero uses, so the failed payment
        // added none.
        assertEquals(0, DataManager.getInstance()._evalutionLeftCount.PressureNum);
    }

    // ---- online tests ----

    @Test
    public void browseTheTestCatalogue() throws Exception {
        loginSeedUser();
        NewTestActivity tests = open(NewTestActivity.class, new Intent(app, NewTestActivity.class));
        RecyclerView list = tests.findViewById(R.id.rvChild);
        // The default category lists two tests. The wait covers the list loading from the server.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2); // 精选
        assertNotNull(AppTestSupport.findText(list, "霍兰德职业兴趣测评"));
        assertNotNull(AppTestSupport.findText(list, "考前焦虑自评"));

        // rvTitle is the category bar. Tapping a category reloads rvChild with that category's
        // tests.
        tapRow(tests.findViewById(R.id.rvTitle), "职业兴趣");
        AppTestSupport.waitFor(() -> AppTestSupport.findText(list, "专业倾向测评") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        tapRow(tests.findViewById(R.id.rvTitle), "学习能力");
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, "学习风格测评");
        // The detail intent is read at once after the tap, with no wait.
        Intent detail = shadowOf(tests).getNextStartedActivity();
        assertEquals(NewTestDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tid, isFree and Category are the extras a detail screen reads. testIntent builds the
        // same extras to open details directly.
        assertEquals(2, detail.getIntExtra("Tid", 0));
        assertTrue(detail.getBooleanExtra("isFree", false));
        assertEquals("学习能力", detail.getStringExtra("Category"));
    }

    private Intent testIntent(int tid, boolean free, String category) {
        return new Intent(app, NewTestDetailActivity.class).putExtra("Tid", tid).putExtra("isFree", free).putExtra("Category", category);
    }

    @Test
    public void openATestLikeItAndSeeRecommendations() throws Exception {
        loginSeedUser();
        NewTestDetailActivity detail = open(NewTestDetailActivity.class, testIntent(1, false, "职业兴趣"));
        assertEquals("霍兰德职业兴趣测评", text(detail, R.id.title));
        // The price label sits inside the paid bottom bar, which is shown for a test that is not
        // free.
        assertEquals("9.9", ((TextView) detail.findViewById(R.id.llBottom).findViewById(R.id.testPrice)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llBottom).getVisibility());
        AppTestSupport.click(detail.findViewById(R.id.llLike));
        AppTestSupport.waitFor(() -> "已设置为心动".equals(ShadowToast.getTextOfLatestToast()));
        // The same button toggles: a second tap takes the like back.
        AppTestSupport.click(detail.findViewById(R.id.llLike));
        AppTestSupport.waitFor(() -> "已取消心动".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView recommended = detail.findViewById(R.id.rvRecommend);
        // Recommendations are other tests. Tapping one opens its detail screen with a different
        // price.
        tapRow(recommended, "专业倾向测评");
        NewTestDetailActivity other = next(detail, NewTestDetailActivity.class);
        AppTestSupport.waitFor(() -> "专业倾向测评".equals(text(other, R.id.title)));
        assertEquals("12.9", ((TextView) other.findViewById(R.id.llBottom).findViewById(R.id.testPrice)).getText().toString());
        // A closed detail screen leaves the app's image loads running.
        Robolectric.buildActivity(NewTestDetailActivity.class, testIntent(1, false, "职业兴趣")).setup().destroy();
        // Glide.with(application context) gives the app-wide request manager. Destroying a detail
        // screen must not leave it paused.
        assertFalse(Glide.with(app).isPaused());
    }

    @Test
    public void takeAFreeTestAndSeeItsResultWhileAPaidOneStopsAtPayment() throws Exception {
        loginSeedUser();
        NewTestDetailActivity free = open(NewTestDetailActivity.class, testIntent(2, true, "学习能力"));
        // A free test shows the llFree bar in place of the paid bottom bar.
        assertEquals(View.VISIBLE, free.findViewById(R.id.llFree).getVisibility());
        AppTestSupport.click(free.findViewById(R.id.btTestFree));
        WebActivity page = next(free, WebActivity.class);
        // The greedy pattern drops everything up to and including the last "orderId=", leaving the
        // order id.
        String order = page.getIntent().getStringExtra("url").replaceAll(".*orderId=", "");
        WebView web = page.findViewById(R.id.webView);
        // The test site stores the answer and calls the app back.
        post(base + "Ajax/TestHandler.ashx?cmd=PutTestResult&orderId=" + order + "&Result=%E5%81%8F%E5%90%91%E8%A7%86%E8%A7%89%E5%AD%A6%E4%B9%A0");
        // The page's bridge object is registered under the name justTest. The test only holds it
        // as an Object, so onEnd is called by reflection, the way the page script would call it.
        Object bridge = shadowOf(web).getJavascriptInterface("justTest");
        bridge.getClass().getMethod("onEnd").invoke(bridge);
        TestResultActivity result = next(page, TestResultActivity.class);
        WebView shown = result.findViewById(R.id.tvResult);
        // The result page fills its WebView with loadDataWithBaseURL once the result has arrived
        // from the server.
        AppTestSupport.waitFor(() -> shadowOf(shown).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(shown).getLastLoadDataWithBaseURL().data.contains("偏向视觉学习"));
        // Reopening the free test shows btFreeResult, since a result now exists for it.
        NewTestDetailActivity done = open(NewTestDetailActivity.class, testIntent(2, true, "学习能力"));
        assertEquals(View.VISIBLE, done.findViewById(R.id.btFreeResult).getVisibility());

        NewTestDetailActivity paid = open(NewTestDetailActivity.class, testIntent(3, false, "心理健康"));
        AppTestSupport.click(paid.findViewById(R.id.btnBuy));
        PayActivity pay = next(paid, PayActivity.class);
        // A price of 7 is asked for with orderReason 1002, the value used for a single test.
        assertEquals(7, pay.getIntent().getIntExtra("num", 0));
        assertEquals(1002, pay.getIntent().getIntExtra("orderReason", 0));
        AppTestSupport.click(pay.findViewById(R.id.type1));
        AppTestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.click(pay.findViewById(R.id.type3));
        paid = open(NewTestDetailActivity.class, testIntent(3, false, "心理健康"));
        // After the failed payment the test is still unbought: the buy bar shows and the start
        // button btTest stays hidden.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.llBottom).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.btTest).getVisibility());
    }

    @Test
    public void seeMyBoughtAndLikedTests() throws Exception {
        loginSeedUser();
        NewTestDetailActivity paid = open(NewTestDetailActivity.class, testIntent(3, false, "心理健康"));
        AppTestSupport.click(paid.findViewById(R.id.btnBuy));
        // The pay intent is read but not consumed by next(), because the result is needed below.
        Intent payIntent = shadowOf(paid).getNextStartedActivityForResult().intent;
        // The pay screen is built by hand from the intent the detail screen started.
        PayActivity pay = open(PayActivity.class, payIntent);
        AppTestSupport.click(pay.findViewById(R.id.type4)); // 余额(￥50.00)
        // Passes the pay screen's result back to the detail screen under the original request
        // intent, as a completed payment would.
        shadowOf(paid).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        AppTestSupport.waitFor(() -> paid.findViewById(R.id.btTest).getVisibility() == View.VISIBLE);
        // The balance fell from 50.00 to 43.4, so 6.6 was taken.
        assertEquals(43.4f, DataManager.getInstance().getUserInfo().Overage, 0.01f);
        NewTestDetailActivity liked = open(NewTestDetailActivity.class, testIntent(4, false, "职业兴趣"));
        AppTestSupport.click(liked.findViewById(R.id.llLike));
        AppTestSupport.waitFor(() -> "已设置为心动".equals(ShadowToast.getTextOfLatestToast()));

        NewTestActivity tests = open(NewTestActivity.class, new Intent(app, NewTestActivity.class));
        AppTestSupport.click(tests.findViewById(R.id.btRight));
        NewMyTestActivity mine = next(tests, NewMyTestActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvMyTest);
        AppTestSupport.waitFor(() -> AppTestSupport.findText(list, "考前焦虑自评") != null);
        // The first tab lists bought tests only: the one bought above.
        assertEquals(1, list.getAdapter().getItemCount());
        // llTab2 switches the same list to liked tests.
        AppTestSupport.click(mine.findViewById(R.id.llTab2));
        AppTestSupport.waitFor(() -> AppTestSupport.findText(list, "专业倾向测评") != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // ---- university details ----

    @Test
    public void universityDetailsMajorsAndScoreLines() throws Exception {
        loginSeedUser();
        // Builds the school record from JSON, then serialises it again for the info extra. The
        // screen also gets SchoolCode on its own.
        Net.reqUser.GoalSchoolItem info = new Gson().fromJson("{\"id\":3,\"SchoolCode\":\"10335\",\"SchoolName\":\"浙江大学\","
                + "\"SchoolBadge\":\"img/school/10335.png\",\"Type\":\"综合\",\"Degree\":\"本科\",\"Levels\":\"985;211;双一流\",\"Dependency\":\"教育部\"}",
                Net.reqUser.GoalSchoolItem.class);
        ActivitySchoolDetail school = open(ActivitySchoolDetail.class, new Intent(app, ActivitySchoolDetail.class)
                .putExtra("SchoolCode", info.SchoolCode).putExtra("info", new Gson().toJson(info)));
        assertEquals("浙江大学", text(school, R.id.name));
        // The type and founding year come from the server's details for this school code, not from
        // the info extra.
        assertEquals("公立大学", text(school, R.id.schoolTypeDetail));
        assertEquals("1897", text(school, R.id.schoolFoundTime));

        // tab3 shows score lines. Province and stream come from the two spinners.
        AppTestSupport.click(school.findViewById(R.id.tab3));
        ViewGroup lines = school.findViewById(R.id.scoreNode);
        AppTestSupport.waitFor(() -> lines.getChildCount() == 2); // 浙江 理科: 2023, 2022
        // The expected text of the first line's min label.
        assertEquals("650(3000)", ((TextView) lines.getChildAt(0).findViewById(R.id.min)).getText().toString());
        // The province spinner starts on 浙江.
        assertEquals("浙江", ((Spinner) school.findViewById(R.id.spinnerPage2_1)).getSelectedItem().toString());
        ((Spinner) school.findViewById(R.id.spinnerPage2_2)).setSelection(0); // 文科: no line for this school
        AppTestSupport.waitFor(() -> lines.getChildCount() == 0);

        // tab2 lists majors grouped by discipline.
        AppTestSupport.click(school.findViewById(R.id.tab2));
        ViewGroup majors = school.findViewById(R.id.page2);
        AppTestSupport.waitFor(() -> majors.getChildCount() == 1);
        View group = majors.getChildAt(0);
        assertEquals("医学", ((TextView) group.findViewById(R.id.t1)).getText().toString());
        // The group's bt expands it, filling its content with the majors of that group.
        AppTestSupport.click(group.findViewById(R.id.bt));
        View major = ((ViewGroup) group.findViewById(R.id.content)).getChildAt(0);
        assertEquals("临床医学", ((TextView) major.findViewById(R.id.t1)).getText().toString());
        // The major row's bt opens the major's information screen.
        AppTestSupport.click(major.findViewById(R.id.bt));
        ActivityMajorInfo majorInfo = next(school, ActivityMajorInfo.class);
        // The info fields fill in after a server reply, so the code label is waited for before the
        // others are read.
        AppTestSupport.waitFor(() -> "专业代码：100201".equals(text(majorInfo, R.id.tv_majorinfo_majorcode)));
        assertEquals("临床医学", text(majorInfo, R.id.title));
        assertEquals("修学学年：五年", text(majorInfo, R.id.tv_majorinfo_year));
    }
}
