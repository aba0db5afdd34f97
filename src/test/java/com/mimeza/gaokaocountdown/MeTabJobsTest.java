/*
 * Robolectric tests that drive the Me tab, its settings screens, the message screens and the
 * new-message service against the local stubs server. Most tests begin with meTab() or settings(),
 * which reset DataManager, log in as user 2 and open the screen. They then act through clicks and
 * check three places: the views, the config DataManager stores, and the server as read through
 * call(). open() links the screens. It reads the intent a click recorded and builds that activity
 * from it, because Robolectric does not launch activities by itself. Tests that depend on the time
 * of day shift the default time zone with deviceHour and restore it in a finally block.
 */
package com.mimeza.gaokaocountdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.TabCountDown.LockScreenService;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercityUserList;
import com.mimeza.gaokaocountdown.TabMe.ActivityAbout;
import com.mimeza.gaokaocountdown.TabMe.ActivityFeedBack;
import com.mimeza.gaokaocountdown.TabMe.ActivityMyMsg;
import com.mimeza.gaokaocountdown.TabMe.ActivityMyMsgDetail;
import com.mimeza.gaokaocountdown.TabMe.ActivitySetting;
import com.mimeza.gaokaocountdown.TabMe.ActivityWeb;
import com.mimeza.gaokaocountdown.TabMe.CountSettingActivity;
import com.mimeza.gaokaocountdown.TabMe.CountSettingExActivity;
import com.mimeza.gaokaocountdown.TabMe.MyNewMsgService;
import com.mimeza.gaokaocountdown.TabMe.UserLicenseActivity;
import com.mimeza.gaokaocountdown.TabMe.WidgetSettingActivity;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskDetail;
import com.mimeza.gaokaocountdown.Tool.DataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Calendar;
import java.util.Scanner;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {

    // ---- helpers ----

    /** A fresh server and a device without a user or settings (DataManager keeps its state across tests). */
    private static void loggedOut() {
        AppTestSupport.server();
        // DataManager is a singleton that outlives each test. init binds it to this test's
        // application first, so onLoginOut clears a user and config loaded for the current
        // context.
        DataManager.getInstance().init(RuntimeEnvironment.getApplication());
        DataManager.getInstance().onLoginOut(RuntimeEnvironment.getApplication());
    }

    /** Logs in, starts MainActivity as the loading screen does and opens the Me tab. */
    private static MainActivity meTab() throws Exception {
        loggedOut();
        // User 2 is the account this number logs into; the server calls below pass uid "2" to act
        // on the same user.
        AppTestSupport.login(RuntimeEnvironment.getApplication(), "13800000002", "123456");
        // The explicit intent matches how the loading screen starts MainActivity, so the activity
        // sees the same launch intent as in the app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        AppTestSupport.settle();
        AppTestSupport.click(main.findViewById(R.id.tab5Node));
        // The settle after the tab click lets the Me fragment load its profile before callers read
        // its views.
        AppTestSupport.settle();
        return main;
    }

    /** Clicks view id on from, checks the screen it asks for and starts that screen with the same intent. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) throws Exception {
        return open(from, from.findViewById(id), screen);
    }

    /** Clicks view v (on from or a window of it) and starts the screen it asks for with the same intent. */
    private static <T extends Activity> T open(Activity from, View v, Class<T> screen) throws Exception {
        AppTestSupport.click(v);
        // This pops the oldest recorded start. If the click started nothing, next is null and the
        // following line fails the test with a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the recorded intent carries its extras, such as msgType or qid, into the
        // new screen.
        T a = Robolectric.buildActivity(screen, next).setup().get();
        AppTestSupport.settle();
        return a;
    }

    /** Me tab -> settings row llSetting. */
    private static ActivitySetting settings() throws Exception {
        return open(meTab(), R.id.llSetting, ActivitySetting.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View shown(Dialog d, String text) {
        View v = AppTestSupport.findText(d.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        return v;
    }

    /** The right-hand button of a two-button prompt (Tool.createCommonDlgTwoButton). */
    private static void yes(Dialog d) throws Exception {
        // The prompts from Tool.createCommonDlgTwoButton are support AlertDialogs, and
        // BUTTON_POSITIVE is their right-hand button.
        AppTestSupport.click(((android.support.v7.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE));
        // Runs the handlers the click posted, so stored state and toasts are in place when the
        // call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request to the stubs/ server, as another client (another user, an operator) makes it. */
    private static String call(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder(System.getProperty("gaokao.baseUrl")).append(path);
        // Arguments are read as name/value pairs and each value is URL-encoded. For example,
        // call("Ajax/SystemHandler.ashx", "cmd", "GoodAppTalk", "uid", "2") requests base +
        // "Ajax/SystemHandler.ashx?cmd=GoodAppTalk&uid=2".
        for (int i = 0; i < kv.length; i += 2) q.append(i == 0 ? '?' : '&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(q.toString()).openConnection();
        // For status 400 and above, the error stream is read, so an error body is returned as text
        // instead of getInputStream throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // body as a single token.
            return s.useDelimiter("\\A").next();
        }
    }

    // ---- jobs ----

    /** The Me tab shows the header, points, balance and task rows, refreshes them on a pull, and opens its shortcuts. */
    @After
    public void finishRequests() throws Exception {
        // Ends the requests the test left open before the next test starts a fresh server.
        AppTestSupport.finishRequests();
    }

    @Test
    public void meTabShowsProfilePointsTasksAndShortcuts() throws Exception {
        MainActivity main = meTab();
        // The logged-in user starts with 300 points on the server. Waiting for this value shows
        // the tab's first load has finished.
        AppTestSupport.waitFor(() -> "300".equals(text(main, R.id.pointNumOld)));
        assertEquals("50.0", text(main, R.id.tvAreaNum));
        assertNotNull(AppTestSupport.findText(main.getWindow().getDecorView(), "学霸小明"));
        assertEquals("给个好评鼓励，可获得20升学豆", text(main, R.id.tv4));
        assertEquals("每日早起打卡，可获得2个升学豆", text(main, R.id.tv5));
        assertEquals(View.VISIBLE, main.findViewById(R.id.llMotto).getVisibility());
        assertEquals("0", text(main, R.id.num3));
        // Credits the rating task on the server, outside the app. The refresh must then pick up
        // 300 + 20 = 320 points and raise num3 from 0 to 1.
        call("Ajax/SystemHandler.ashx", "cmd", "GoodAppTalk", "uid", "2");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        AppTestSupport.waitFor(() -> "320".equals(text(main, R.id.pointNumOld)) && "1".equals(text(main, R.id.num3)));
        open(main, R.id.llSetting, ActivitySetting.class);
        AppTestSupport.click(main.findViewById(R.id.tabGrade));
        // The score screen is matched by its class name as a string, since its class is not
        // imported here.
        assertEquals("com.mimeza.gaokaocountdown.TabMe.ActivityScoreManagement", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rating task (market page, then "yes") and the share task (stand-in share, then "yes") credit points. */
    @Test
    public void rateAndShareTasksEarnPoints() throws Exception {
        MainActivity main = meTab();
        AppTestSupport.waitFor(() -> "300".equals(text(main, R.id.pointNumOld)));

        AppTestSupport.click(main.findViewById(R.id.goodComment));
        // The rating task opens the store page for this app's own package.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // The confirmation prompt is checked only after six seconds of looper time have passed
        // since the store page was opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        shown(ShadowDialog.getLatestDialog(), "五星好评后可获得20个升学豆，您是否好评成功？");
        AppTestSupport.click(shown(ShadowDialog.getLatestDialog(), "是"));
        AppTestSupport.waitFor(() -> "320".equals(text(main, R.id.pointNumOld)));

        AppTestSupport.click(main.findViewById(R.id.shareTask));
        // Picks a share target in the share sheet. The confirmation prompt then follows, after the
        // looper is advanced as in the rating task.
        AppTestSupport.click(shown(ShadowDialog.getLatestDialog(), "朋友圈"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Dialog ask = ShadowDialog.getLatestDialog();
        shown(ask, "每天首次分享成功后可得5个升学豆，您是否分享成功？");
        yes(ask);
        // 320 from the rating, plus 5 for the share, gives 325. The server check below confirms
        // the same total was stored there.
        AppTestSupport.waitFor(() -> "325".equals(text(main, R.id.pointNumOld)));
        assertEquals("恭喜获得升学豆5个！", ShadowToast.getTextOfLatestToast());
        assertTrue(call("Ajax/UsersHandler.ashx", "cmd", "GetPoint", "uid", "2").contains("\"IntegralCount\":325"));
    }

    /** Two replies to my question and a points notice reach the message screen; a reply opens its question. */
    @Test
    public void readMessagesAndOpenOne() throws Exception {
        MainActivity main = meTab();
        // Asks a question as user 2. The DOTALL regex replaces the whole JSON reply with the
        // digits of ret_object, leaving only the new question id.
        String qid = call("Ajax/QuestionHandler.ashx", "cmd", "AskQuestion", "uid", "2", "question", "函数题怎么做？", "topic", "问答").replaceAll("(?s).*\"ret_object\":(\\d+).*", "$1");
        call("Ajax/UsersHandler.ashx", "cmd", "Register", "username", "13900000001", "password", "abcdef");
        // Both replies come from uid 1001, the user registered just above, so the reply row later
        // names 学友1001 with a count of 2.
        call("Ajax/QuestionHandler.ashx", "cmd", "ReplyQuestion", "uid", "1001", "qid", qid, "content", "先求导");
        call("Ajax/QuestionHandler.ashx", "cmd", "ReplyQuestion", "uid", "1001", "qid", qid, "content", "再看单调性");
        // Adds a points notice, which fills the third message row (item3) alongside the reply row
        // (item2).
        call("Ajax/SystemHandler.ashx", "cmd", "GoodAppTalk", "uid", "2");

        ActivityMyMsg msgs = open(main, R.id.node3, ActivityMyMsg.class);
        AppTestSupport.waitFor(() -> "获得20个升学豆：五星好评".equals(((TextView) msgs.findViewById(R.id.item3).findViewById(R.id.content)).getText().toString()));
        assertEquals("1", ((TextView) msgs.findViewById(R.id.item3).findViewById(R.id.num)).getText().toString());
        View replies = msgs.findViewById(R.id.item2);
        assertEquals("2", ((TextView) replies.findViewById(R.id.num)).getText().toString());
        assertEquals("学友1001回复了你的问答", ((TextView) replies.findViewById(R.id.content)).getText().toString());

        AppTestSupport.click(replies.findViewById(R.id.bt));
        Intent next = shadowOf(msgs).getNextStartedActivity();
        // Opening the reply row passes msgType 2, which selects the reply messages in the detail
        // screen.
        assertEquals(2, next.getIntExtra("msgType", 0));
        ActivityMyMsgDetail detail = Robolectric.buildActivity(ActivityMyMsgDetail.class, next).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its item views only during layout. Without this measure and
        // layout, findText would find no reply text in it.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertNotNull(AppTestSupport.findText(list, "先求导"));
        AppTestSupport.click(AppTestSupport.findText(list, "再看单调性"));
        Intent ask = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityAskDetail.class.getName(), ask.getComponent().getClassName());
        // Clicking a reply opens the question it answers, identified by the qid parsed when the
        // question was created.
        assertEquals(Integer.parseInt(qid), ask.getIntExtra("qid", 0));
    }

    /** The service arms its alarm; when it rings after the first daily window, the feeds are checked and a notification opens my messages. */
    @Test
    public void newMessageServiceNotifiesInItsWindow() throws Exception {
        AppTestSupport.server();
        Context app = RuntimeEnvironment.getApplication();
        AppTestSupport.login(app, "13800000002", "123456");
        call("Ajax/SystemHandler.ashx", "cmd", "GoodAppTalk", "uid", "2");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        TimeZone zone = TimeZone.getDefault();
        try {
            // At hour 5 the service must still arm its alarm, but must not notify; the
            // zero-notification check below confirms that.
            deviceHour(5);
            ServiceController<MyNewMsgService> service = Robolectric.buildService(MyNewMsgService.class).create().startCommand(0, 1);
            AppTestSupport.waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
            AppTestSupport.settle();
            assertEquals(0, shadowOf(nm).size());

            deviceHour(10);
            // Robolectric alarms never ring by themselves. Firing it runs its PendingIntent, which
            // records a new start of the service.
            shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
            shadowOf(Looper.getMainLooper()).idle();
            Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(MyNewMsgService.class.getName(), restart.getComponent().getClassName());
            // The recorded intent is fed into the same service instance as start id 2, which is
            // how a real restart would reach it.
            service.withIntent(restart).startCommand(0, 2);
            AppTestSupport.waitFor(() -> shadowOf(nm).size() > 0);
        } finally {
            // Restores the zone even on failure, so later tests are not left at a shifted hour.
            TimeZone.setDefault(zone);
        }
        assertEquals("获得20个升学豆：五星好评", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
        // The notification's content intent must open the message list.
        assertEquals(ActivityMyMsg.class.getName(), shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Puts the device clock (its time zone) at hour h of the day: the service reads the wall clock. */
    private static void deviceHour(int h) {
        // Current hour in UTC, which the offset below is measured from.
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a GMT offset from -11 to +12 that moves the local hour to h. For example, with h =
        // 5 and UTC hour 20: (5 - 20) % 24 = -15, then -15 + 35 = 20, then 20 % 24 = 20, then 20 -
        // 11 = 9, which gives "GMT+09:00", and 20 + 9 lands on 05. The %+03d format always writes
        // a sign and two digits, as in "+09" or "-05".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", ((h - utc) % 24 + 35) % 24 - 11)));
    }

    /** The settings row turns the lock-screen countdown off and, in Settings reopened unchecked, on again with one tap (stored, service stopped / started). */
    @Test
    public void lockScreenCountdownTurnsOffAndOn() throws Exception {
        ActivitySetting s = settings();
        // Settings starts and stops the lock-screen service through the main activity kept in
        // DataManager, so service starts and stops are read from main's shadow.
        MainActivity main = (MainActivity) DataManager.getInstance()._mainActivity;
        assertTrue(((android.widget.CheckBox) s.findViewById(R.id.checkLockScreen)).isChecked());
        AppTestSupport.click(s.findViewById(R.id.tab1_1));
        assertFalse(DataManager.getInstance().getConfig().bUserLockScreen);
        assertEquals(LockScreenService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        // MainActivity already recorded service starts at launch. Clearing them makes the next
        // started service come from the re-enable tap alone.
        shadowOf(main).clearStartedServices();
        // Reopening Settings checks that the unchecked box is read from stored config, not left
        // over from the earlier screen.
        s = open(main, R.id.llSetting, ActivitySetting.class);
        assertFalse(((android.widget.CheckBox) s.findViewById(R.id.checkLockScreen)).isChecked());
        AppTestSupport.click(s.findViewById(R.id.tab1_1));
        assertTrue(DataManager.getInstance().getConfig().bUserLockScreen);
        assertEquals(LockScreenService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }
    /** The exam year and then a custom countdown are stored on the device and on the server. */
    @Test
    public void examYearAndCustomCountdownAreSaved() throws Exception {
        ActivitySetting s = settings();
        AppTestSupport.click(s.findViewById(R.id.tab1_2));
        // The row opens a chooser. Its first entry edits the exam year, and its second (used
        // below) edits a custom countdown.
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tab1_1));
        Dialog year = ShadowDialog.getLatestDialog();
        ((EditText) year.findViewById(R.id.inputYear)).setText("2027");
        AppTestSupport.click(year.findViewById(R.id.btSure));
        AppTestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2027, DataManager.getInstance().getConfig().gaoKaoYear);
        // A fresh login reply carries the user's stored Year, which proves the new year reached
        // the server.
        assertTrue(call("Ajax/UsersHandler.ashx", "cmd", "Login", "username", "13800000002", "password", "123456").contains("\"Year\":\"2027\""));

        // Next year keeps the custom end date in the future, whatever year the test runs in.
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        AppTestSupport.click(s.findViewById(R.id.tab1_2));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tab1_2));
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.inputTip)).setText("距离期末考试还有");
        ((EditText) custom.findViewById(R.id.inputYear)).setText("" + next);
        ((EditText) custom.findViewById(R.id.inputMonth)).setText("1");
        ((EditText) custom.findViewById(R.id.inputDay)).setText("15");
        ((EditText) custom.findViewById(R.id.inputHour)).setText("8");
        AppTestSupport.click(custom.findViewById(R.id.btSure));
        AppTestSupport.settle();
        assertTrue(DataManager.getInstance().getConfig()._myCountDown.bEnableMy);
        // The end time is stored without zero padding on month and day. With next year Y, the
        // fields become "Y-1-15 8:00".
        assertEquals(next + "-1-15 8:00", DataManager.getInstance().getConfig()._myCountDown.endTime);
        assertEquals("距离期末考试还有", DataManager.getInstance().getCountDownTip());
        assertTrue(call("Ajax/UsersConfigHandler.ashx", "cmd", "GetUserCfg", "uid", "2").contains("距离期末考试还有"));
    }

    /** The personalisation screen saves a tip and end date, and its reset restores the exam default. */
    @Test
    public void countdownPersonalisationSavesAndResets() throws Exception {
        ActivitySetting s = settings();
        CountSettingActivity c = open(s, R.id.tab2_1, CountSettingActivity.class);
        ((EditText) c.findViewById(R.id.tipInput)).setText("距离竞赛还有");
        AppTestSupport.click(c.findViewById(R.id.btChangeEndtime));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 9 is October, which gives 2030-10-20 below.
        picker.updateDate(2030, 9, 20);
        AppTestSupport.click(picker.getButton(Dialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2030-10-20", text(c, R.id.endTimeInput));
        AppTestSupport.click(c.findViewById(R.id.btRight));
        AppTestSupport.waitFor(c::isFinishing);
        // A date picked here is saved with time 00:00.
        assertEquals("2030-10-20 00:00", DataManager.getInstance().getConfig()._myCountDown.endTime);
        assertTrue(call("Ajax/UsersConfigHandler.ashx", "cmd", "GetUserCfg", "uid", "2").contains("距离竞赛还有"));

        CountSettingActivity again = open(s, R.id.tab2_1, CountSettingActivity.class);
        assertEquals("距离竞赛还有", text(again, R.id.tipInput));
        AppTestSupport.click(again.findViewById(R.id.btReset));
        yes(ShadowDialog.getLatestDialog());
        AppTestSupport.waitFor(again::isFinishing);
        // Reset restores a tip of the form 距离YYYY年高考仅剩 and an end time of June 7 at midnight.
        assertTrue(DataManager.getInstance().getConfig()._myCountDown.tip.matches("距离\\d{4}年高考仅剩"));
        assertTrue(DataManager.getInstance().getConfig()._myCountDown.endTime.matches("\\d{4}-06-07 00:00"));
    }

    /** From the home tab: the "+" menu's countdown setting saves a tip and turns the daily motto change off. */
    @Test
    public void homeCountdownSettingSavesTipAndFixesTheMotto() throws Exception {
        MainActivity main = meTab();
        AppTestSupport.click(main.findViewById(R.id.tab1Node));
        AppTestSupport.settle();
        AppTestSupport.click(main.findViewById(R.id.btRight));
        // The "+" button opens a PopupWindow rather than a dialog, so its menu is taken from the
        // application's latest popup.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        CountSettingExActivity ex = open(main, menu.findViewById(R.id.btMainSetting), CountSettingExActivity.class);
        AppTestSupport.click(ex.findViewById(R.id.btSwitch));
        shown(ShadowDialog.getLatestDialog(), "关闭自动更新，固定显示一句格言");
        yes(ShadowDialog.getLatestDialog());
        assertTrue(DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed);
        // Fixing the motto leaves the switch unchecked.
        assertFalse(((android.widget.Switch) ex.findViewById(R.id.switchMotton)).isChecked());
        ((EditText) ex.findViewById(R.id.tipInput)).setText("距离毕业还有");
        AppTestSupport.click(ex.findViewById(R.id.btSave));
        assertEquals("距离毕业还有", DataManager.getInstance().getCountDownTip());
        AppTestSupport.waitFor(ex::isFinishing);
        assertTrue(call("Ajax/UsersConfigHandler.ashx", "cmd", "GetUserCfg", "uid", "2").contains("距离毕业还有"));
    }

    /** A font colour picked on the wheel, then "restore", style the widget (stored and sent). */
    @Test
    public void widgetFontColourAndRestore() throws Exception {
        WidgetSettingActivity w = open(settings(), R.id.tab2_2, WidgetSettingActivity.class);
        AppTestSupport.click(w.findViewById(R.id.btFontColor));
        Dialog d = ShadowDialog.getLatestDialog();
        // Settling lays out the dialog; without it the wheel has zero width and the touch below
        // would land on no colour.
        AppTestSupport.settle();
        View wheel = d.findViewById(R.id.colorPickerView);
        assertTrue(wheel.getWidth() > 0);
        // A touch at the right edge and vertical middle of the wheel selects pure red. The checks
        // allow green and blue up to 19 to absorb pixel rounding.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        AppTestSupport.click(d.findViewById(R.id.btRight));
        int red = DataManager.getInstance().getConfig()._myCountDown.widgetFontColor;
        assertEquals(255, Color.red(red));
        assertTrue(Color.green(red) < 20 && Color.blue(red) < 20);
        assertEquals("更改颜色成功！", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle();
        // The escaped quote matches the config as the server returns it: a JSON string embedded
        // inside the JSON reply.
        assertTrue(call("Ajax/UsersConfigHandler.ashx", "cmd", "GetUserCfg", "uid", "2").contains("widgetFontColor\\\":" + red));

        AppTestSupport.click(w.findViewById(R.id.btSwitchDefault));
        yes(ShadowDialog.getLatestDialog());
        // Restore sets a white font and a clear background.
        assertEquals(Color.WHITE, DataManager.getInstance().getConfig()._myCountDown.widgetFontColor);
        assertTrue(DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear);
        assertEquals("小部件已恢复默认！", ShadowToast.getTextOfLatestToast());
    }

    /** The widget and lock-screen tutorials load the server's help pages. */
    @Test
    public void tutorialsLoadTheServersPages() throws Exception {
        ActivitySetting s = settings();
        ActivityWeb desk = open(s, R.id.btSetDeskTeach, ActivityWeb.class);
        assertEquals("小部件教程", text(desk, R.id.title));
        String url = shadowOf((WebView) desk.findViewById(R.id.webView)).getLastLoadedUrl();
        // Stripping the base URL lets call() fetch the page the WebView was given and check its
        // content.
        assertTrue(call(url.substring(System.getProperty("gaokao.baseUrl").length())).contains("长按手机桌面空白处"));

        // The lock-screen tutorial is reached from the personalisation screen, not directly from
        // Settings.
        ActivityWeb lock = open(open(s, R.id.tab2_1, CountSettingActivity.class), R.id.btSetWidgetTeach, ActivityWeb.class);
        assertEquals("锁屏教程", text(lock, R.id.title));
        url = shadowOf((WebView) lock.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(call(url.substring(System.getProperty("gaokao.baseUrl").length())).contains("gaokao.goToSetting()"));
    }

    /** Two pieces of feedback reach the server and show in the screen's history. */
    @Test
    public void feedbackIsSentAndListed() throws Exception {
        ActivitySetting s = settings();
        for (String text : new String[]{"希望增加农历倒计时", "小部件字体能再大一点吗"}) {
            // A new feedback screen is opened for each message, because each successful send
            // finishes its screen.
            ActivityFeedBack f = open(s, R.id.tab3_1, ActivityFeedBack.class);
            ((EditText) f.findViewById(R.id.content)).setText(text);
            ((EditText) f.findViewById(R.id.qq)).setText("12345678");
            AppTestSupport.click(f.findViewById(R.id.btRight));
            AppTestSupport.waitFor(f::isFinishing);
            assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        }
        ActivityFeedBack f = open(s, R.id.tab3_1, ActivityFeedBack.class);
        View history = f.findViewById(R.id.historyList);
        AppTestSupport.waitFor(() -> AppTestSupport.findText(history, "希望增加农历倒计时") != null);
        assertNotNull(AppTestSupport.findText(history, "小部件字体能再大一点吗"));
        // The history prefixes the user's own entries with 我：.
        assertNotNull(AppTestSupport.findText(history, "我："));
    }

    /** About, privacy, user agreement, rating, QQ group and sharing from the settings. */
    @Test
    public void aboutPrivacyAgreementRatingQqAndShare() throws Exception {
        ActivitySetting s = settings();
        assertTrue(text(open(s, R.id.tab3_4, ActivityAbout.class), R.id.tip).startsWith("一款陪伴高中生高考学习倒计时"));
        WebActivity privacy = open(s, R.id.tab3_7, WebActivity.class);
        assertEquals("隐私政策", privacy.getIntent().getStringExtra("title"));
        assertTrue(call("setting/private/").contains("我们只收集提供服务所必需的信息"));
        assertNotNull(AppTestSupport.findText(open(s, R.id.tab3_8, UserLicenseActivity.class).getWindow().getDecorView(), "用户协议"));
        AppTestSupport.click(s.findViewById(R.id.tab3_5));
        assertEquals("market://details?id=" + s.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());
        AppTestSupport.click(s.findViewById(R.id.tab3_3));
        assertTrue(shadowOf(s).getNextStartedActivity().getDataString().startsWith("mqqwpa://"));
        AppTestSupport.click(s.findViewById(R.id.tab3_2));
        AppTestSupport.click(shown(ShadowDialog.getLatestDialog(), "QQ好友"));
        // The test device has no QQ client, so sharing to a QQ friend shows a toast instead.
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
    }

    /** A newer server version is offered once at start and again from the settings row. */
    @Test
    public void newVersionIsOfferedOnce() throws Exception {
        // The seeded VersionCode 37 makes the server report a newer version than the app, which is
        // the state these prompts require.
        AppTestSupport.server().seed("version", "VersionCode", "37");
        AppTestSupport.login(RuntimeEnvironment.getApplication(), "13800000002", "123456");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        shown(ShadowDialog.getLatestDialog(), "发现新版本，是否立即更新？");
        // Clearing the recorded dialogs lets the null check below prove the second start offered
        // nothing.
        ShadowDialog.reset();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        assertEquals(null, ShadowDialog.getLatestDialog());

        AppTestSupport.click(second.findViewById(R.id.tab5Node));
        AppTestSupport.settle();
        ActivitySetting s = open(second, R.id.llSetting, ActivitySetting.class);
        // The settings row checks again on demand and shows the prompt, even after the start-up
        // offer was already made once.
        AppTestSupport.click(s.findViewById(R.id.tab3_6));
        shown(ShadowDialog.getLatestDialog(), "发现新版本，是否立即更新？");
    }

    /** The users I blocked are listed on my blacklist. */
    @Test
    public void blacklistListsBlockedUsers() throws Exception {
        ActivitySetting s = settings();
        for (String phone : new String[]{"13900000001", "13900000002"}) {
            // Registers another user and extracts its Uid from the reply; the two users are listed
            // below as 学友1001 and 学友1002.
            String uid = call("Ajax/UsersHandler.ashx", "cmd", "Register", "username", phone, "password", "abcdef").replaceAll("(?s).*\"Uid\":(\\d+).*", "$1");
            call("Ajax/MsgHandler.ashx", "cmd", "BlackList", "fromUid", "2", "toUid", uid, "isDel", "true");
        }
        ActivityNiceUnivercityUserList list = open(s, R.id.tab9_2, ActivityNiceUnivercityUserList.class);
        assertEquals("学霸小明/黑名单", text(list, R.id.centerTitle));
        View root = list.getWindow().getDecorView();
        AppTestSupport.waitFor(() -> AppTestSupport.findText(root, "学友1001") != null);
        assertNotNull(AppTestSupport.findText(root, "学友1002"));
    }
    // ---- rules and error paths ----

    /** Input checks of the settings screens: empty feedback, empty custom tip, clamped year, unsaved edits, current version. */
    @Test
    public void settingsRefuseBadInputAndWarnOfUnsavedEdits() throws Exception {
        ActivitySetting s = settings();
        ActivityFeedBack f = open(s, R.id.tab3_1, ActivityFeedBack.class);
        ((EditText) f.findViewById(R.id.qq)).setText("12345678");
        AppTestSupport.click(f.findViewById(R.id.btRight));
        // Only the contact field is filled, so the empty content is refused and the screen stays
        // open.
        assertEquals("反馈内容或联系方式不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());

        AppTestSupport.click(s.findViewById(R.id.tab1_2));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tab1_2));
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.inputTip)).setText("");
        AppTestSupport.click(custom.findViewById(R.id.btSure));
        assertEquals("提示语不能为空！", ShadowToast.getTextOfLatestToast());
        // An empty tip keeps the dialog open after the toast.
        assertTrue(custom.isShowing());
        ((EditText) custom.findViewById(R.id.inputYear)).setText("2999");
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year field clamps input as it is typed, so 2999 ends up at most seven years after
        // the current year.
        assertTrue(Integer.parseInt(((EditText) custom.findViewById(R.id.inputYear)).getText().toString()) <= thisYear + 7);
        custom.dismiss();

        CountSettingActivity c = open(s, R.id.tab2_1, CountSettingActivity.class);
        AppTestSupport.click(c.findViewById(R.id.btChangeEndtime));
        ShadowDialog.getLatestDialog().dismiss();
        // Opening and dismissing the date picker is enough for Back to warn about unsaved edits.
        AppTestSupport.click(c.findViewById(R.id.btBack));
        Dialog unsaved = ShadowDialog.getLatestDialog();
        shown(unsaved, "修改未保存，确定不保存直接退出吗？");
        // The negative button on this prompt leaves without saving.
        AppTestSupport.click(((android.support.v7.app.AlertDialog) unsaved).getButton(Dialog.BUTTON_NEGATIVE));
        assertTrue(c.isFinishing());

        AppTestSupport.click(s.findViewById(R.id.tab3_6));
        // No newer version was seeded on this server, so the manual check reports that the app is
        // up to date.
        assertEquals("当前已是最新版本！", ShadowToast.getTextOfLatestToast());
    }

    /** Logged out, the exam date asks to log in, and a personalised countdown is kept on the device only. */
    @Test
    public void loggedOutSettingsAskToLogIn() throws Exception {
        loggedOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        AppTestSupport.click(main.findViewById(R.id.tab5Node));
        AppTestSupport.settle();
        // Logged out, the points field stays empty.
        assertEquals("", text(main, R.id.pointNumOld));
        ActivitySetting s = open(main, R.id.llSetting, ActivitySetting.class);
        AppTestSupport.click(s.findViewById(R.id.tab1_2));
        shown(ShadowDialog.getLatestDialog(), "登录后才能使用此功能，是否现在登录？");

        CountSettingActivity c = open(s, R.id.tab2_1, CountSettingActivity.class);
        ((EditText) c.findViewById(R.id.tipInput)).setText("距离运动会还有");
        AppTestSupport.click(c.findViewById(R.id.btRight));
        shown(ShadowDialog.getLatestDialog(), "登录后才能使用此功能，是否现在登录？");
        assertFalse(c.isFinishing());
        // Saving is refused until login, but the tip is already kept in the device config.
        assertEquals("距离运动会还有", DataManager.getInstance().getConfig()._myCountDown.tip);
    }

    /** Read messages lose their badge; a service started inside a window does not notify for that window. */
    @Test
    public void readMessagesLoseTheirBadgeAndADueWindowIsNotRenotified() throws Exception {
        MainActivity main = meTab();
        call("Ajax/SystemHandler.ashx", "cmd", "GoodAppTalk", "uid", "2");
        // The read time is sent in whole seconds. Waiting a second keeps it later than the
        // notice's time, so the notice counts as read.
        Thread.sleep(1000); // the read time is sent in whole seconds
        AppTestSupport.click(main.findViewById(R.id.node3));
        ActivityController<ActivityMyMsg> screen = Robolectric.buildActivity(ActivityMyMsg.class, shadowOf(main).getNextStartedActivity()).setup();
        ActivityMyMsg msgs = screen.get();
        TextView badge = msgs.findViewById(R.id.item3).findViewById(R.id.num);
        AppTestSupport.waitFor(() -> "1".equals(badge.getText().toString()));
        AppTestSupport.click(msgs.findViewById(R.id.item3).findViewById(R.id.bt));
        screen.pause();
        // Opening the detail screen while the list is paused marks the messages read. Resuming the
        // list then reloads the badge, which becomes empty.
        Robolectric.buildActivity(ActivityMyMsgDetail.class, shadowOf(msgs).getNextStartedActivity()).setup().pause();
        screen.resume();
        AppTestSupport.waitFor(() -> "".equals(badge.getText().toString()));

        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        TimeZone zone = TimeZone.getDefault();
        try {
            deviceHour(10);
            // Started at hour 10, inside a window, the service arms for later but sends nothing
            // for the window it starts in.
            Robolectric.buildService(MyNewMsgService.class).create().startCommand(0, 1);
            AppTestSupport.settle();
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals(0, shadowOf(nm).size());
    }
}
