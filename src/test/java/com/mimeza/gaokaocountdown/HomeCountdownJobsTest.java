/*
 * Robolectric tests drive the app's countdown features the way a user would, and check both the
 * screens and what the server then holds. The static helpers first seed countdowns and categories
 * on the server as the logged-in user, through the same NetManager request interface the app uses.
 * A test then starts MainActivity, taps views and follows each intent a screen sends into the next
 * screen with next or start. Finally it reads rows, dialogs, widgets and toasts back. Every test
 * begins from fresh(), which resets the DataManager singleton and a static field of the add
 * screen, and ends with finishRequests(). The last tests call CountDownBean directly to check how
 * repeating and lunar end times roll forward.
 */
package com.mimeza.gaokaocountdown;

import static com.mimeza.gaokaocountdown.AppTestSupport.home;
import static com.mimeza.gaokaocountdown.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.TabCountDown.ActivityLockScreen;
import com.mimeza.gaokaocountdown.TabCountDown.LockScreenService;
import com.mimeza.gaokaocountdown.TabMe.CountSettingExActivity;
import com.mimeza.gaokaocountdown.newGoal.ClassifyBean;
import com.mimeza.gaokaocountdown.newGoal.CountDownBean;
import com.mimeza.gaokaocountdown.newGoal.CountDownClassifyActivity;
import com.mimeza.gaokaocountdown.newGoal.CountDownClassifyManagerActivity;
import com.mimeza.gaokaocountdown.newGoal.EditClassifyActivity;
import com.mimeza.gaokaocountdown.newGoal.HomeAddCountDownActivity;
import com.mimeza.gaokaocountdown.newGoal.NewAppWidget;
import com.mimeza.gaokaocountdown.newGoal.NewAppWidgetConfigureActivity;
import com.mimeza.gaokaocountdown.newGoal.home.GoalHowToUseActivity;
import com.mimeza.gaokaocountdown.newGoal.home.HomeFragment;
import com.mimeza.gaokaocountdown.newGoal.lunar.LunarUtil;
import com.mimeza.gaokaocountdown.newHome.NewHomeFragment;
import com.mimeza.gaokaocountdown.newHome.ShareFormalData;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.mimeza.gaokaocountdown.newGoal.MyCountDownListBean;
import com.mimeza.gaokaocountdown.newGoal.net.Net;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;
import com.mimeza.gaokaocountdown.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The h1500dp qualifier gives Robolectric a screen 1500dp tall. The RecyclerView then lays out
 * more rows as child views, and rows(), texts() and tapRow() can only see rows that exist as child
 * views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class HomeCountdownJobsTest {
    /**
     * Milliseconds in one day, 86,400,000. The 24L keeps the arithmetic in long, so offsets such
     * as 300 * DAY cannot overflow int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void fresh() {
        // Runs before any DataManager call in this method, so later requests and config reads see
        // the state AppTestSupport.server() prepares.
        AppTestSupport.server();
        DataManager.getInstance().init(RuntimeEnvironment.getApplication());
        // DataManager is reached through a static getInstance(), so its stored info is cleared
        // here. A login or setting from an earlier test then cannot decide what this test's
        // screens show.
        DataManager.getInstance().clearInfo(RuntimeEnvironment.getApplication());
        DataManager.getInstance().parseConfig(RuntimeEnvironment.getApplication());
        // cotage is static on HomeAddCountDownActivity, so it is set back to an empty string here
        // before the test opens an add or edit screen.
        HomeAddCountDownActivity.cotage = "";
        // Any RuntimeException from hideLoading is swallowed, so a run with no dialog left to hide
        // still goes on.
        try {
            LoadingDlg.hideLoading(); // a loading dialog left open by an earlier test's activity
        } catch (RuntimeException ignored) {
        }
    }

    @After
    public void finishRequests() throws Exception {
        // Runs after every test, pass or fail, through JUnit's @After.
        AppTestSupport.finishRequests();
    }

    /** The launcher's widget host: a provider-wide update reaches each placed widget. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends org.robolectric.shadows.ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Forwards a provider-wide update to the id-array overload, with every id the shadow
            // has registered for that provider. Views made by createWidget and createWidgets
            // therefore receive it. Only tests that list WidgetHost in @Config(shadows = ...) get
            // this behaviour.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    // ---- helpers ----

    private static Net.Req api() {
        // Each helper that talks to the server builds its request interface here and calls
        // execute() on the result, so the reply is read before the helper returns.
        return NetManager.getInstance().create(Net.Req.class);
    }

    private static void login() throws Exception {
        // A fixed test account, used by every test that needs a uid for mine().
        AppTestSupport.login(RuntimeEnvironment.getApplication(), "13800000002", "123456");
    }

    /** The user's uid and these key/value pairs, as a request's fields. */
    private static Map<String, String> mine(String... kv) {
        // The uid comes from DataManager's user info, so mine() only makes sense after login() in
        // the same test.
        Map<String, String> m = new HashMap<>();
        m.put("uid", "" + DataManager.getInstance().getUserInfo().uid);
        // Reads the arguments two at a time as key then value. An odd count makes kv[i + 1] throw
        // ArrayIndexOutOfBoundsException. A later repeated key overwrites an earlier one, "uid"
        // included. Example: mine("limit", "200") gives {uid=<current uid>, limit=200}.
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Another device's countdown on the server: key/value pairs of CreateCountDown. */
    private static void create(String... kv) throws Exception {
        // Fails the test unless the server reports success. The countdown it makes then exists
        // before any screen is started, as if another device had added it.
        assertTrue(api().createCountDown(mine(kv)).execute().body().isRet_success());
    }

    /** The user's countdown with this title as the server holds it, or null. */
    private static MyCountDownListBean.RetDataBean held(String title) throws Exception {
        // Asks for up to 200 of the user's countdowns and returns the first one whose title
        // matches exactly. Returns null when none does, and the rename and delete checks rely on
        // that null.
        for (MyCountDownListBean.RetDataBean b : api().getMyCountDownList(mine("limit", "200")).execute().body().getRet_data()) {
            if (title.equals(b.getTitle())) {
                return b;
            }
        }
        return null;
    }

    private static String at(long offsetMs) {
        // Formats now plus the offset in the server's "yyyy-MM-dd HH:mm:ss" form. Example: at(-2 *
        // DAY) is the moment exactly two days ago, and at(3 * DAY + 5400 * 1000) is three days and
        // 90 minutes ahead.
        return Tool.getTimeStr("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis() + offsetMs);
    }

    private static String text(View root, int id) {
        // Throws NullPointerException when root has no view with this id, and ClassCastException
        // when that view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) throws Exception {
        // Every tap helper calls AppTestSupport.settle() after performClick, before the caller
        // asserts on the result.
        root.findViewById(id).performClick();
        AppTestSupport.settle();
    }

    private static void clickText(View root, String s) throws Exception {
        // findText must find a view showing s. The assertion message is s itself, so a failure
        // names the missing text.
        View v = AppTestSupport.findText(root, s);
        assertNotNull(s, v);
        v.performClick();
        AppTestSupport.settle();
    }

    private static <T> List<T> all(View root, Class<T> type, List<T> out) {
        // A depth-first walk that adds root before its children, and children in index order. The
        // list follows the layout's tree order, which the lunar picker test relies on when it
        // takes pickers 0, 1 and 2. Passing out in and returning it lets callers build and use the
        // list in one expression.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    private static View dialogView() {
        // Searches the whole window of the most recently shown dialog, so both the dialog's own
        // layout and its buttons can be reached. Throws NullPointerException when no dialog has
        // been shown since the last ShadowDialog.reset().
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Lets time pass (the app's double-tap guards read the real clock). */
    private static void pass(long ms) throws InterruptedException {
        // Thread.sleep moves the wall clock that the guards read. idleFor then advances the main
        // looper's clock by the same amount and runs the tasks that fall due. Callers use 1100 ms
        // before a second tap, and the count-up test uses it to see a timed text change.
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }


    /** "title|time" of each row of the home list (switched from the motto card to the list first). */
    private static List<String> rows(View home) throws Exception {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The home tab starts on the motto card with the list hidden. The wait comes before the
        // btQieHuan tap, so that tap is not refused as a double tap, and the list is then shown.
        if (!list.isShown()) {
            pass(1100);
            click(home, R.id.btQieHuan);
        }
        List<String> out = new ArrayList<>();
        // Only rows laid out as child views are read, in on-screen order, and views without
        // R.id.content are skipped. Example of one entry: "运动会|已过5天".
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.content);
            if (title != null) {
                out.add(title.getText() + "|" + text(row, R.id.time));
            }
        }
        return out;
    }

    /** Starts the activity the given activity asked for, with the intent it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return start(from, type).get();
    }

    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) throws Exception {
        // getNextStartedActivity removes the intent it returns from Robolectric's queue. Each call
        // must therefore match one activity start, and a start that was never made fails the
        // assertNotNull.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible. The
        // controller is returned so a caller can later pause and resume the activity, as the
        // category picker test does.
        ActivityController<T> a = Robolectric.buildActivity(type, intent).setup();
        AppTestSupport.settle();
        return a;
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Texts of the views with this id under root, in order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Only views currently shown are kept, so recycled or hidden rows do not appear.
        for (TextView t : all(root, TextView.class, new ArrayList<>())) {
            if (t.getId() == id && t.isShown()) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** Taps the list row that shows the text, or its child view with this id (0: the row). */
    private static void tapRow(View list, String text, int id) throws Exception {
        // The text must sit inside a RecyclerView row. The loop climbs from the matched text view
        // to the direct child of the RecyclerView, which is the row's item view.
        View row = AppTestSupport.findText(list, text);
        assertNotNull(text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        (id == 0 ? row : row.findViewById(id)).performClick();
        AppTestSupport.settle();
    }

    private static void addCategory(String name) throws Exception {
        // Adds a user category on the server without going through any screen.
        assertTrue(api().AddCountDownCategory(mine("category", name)).execute().body().isRet_success());
    }

    private static List<String> categories() throws Exception {
        List<String> out = new ArrayList<>();
        // Lists only the categories the user added. The later assertions expect none of the
        // built-in ones here.
        for (ClassifyBean.RetDataBean b : api().classifyCountDown(mine()).execute().body().getRet_data()) {
            out.add(b.getCategory());
        }
        return out;
    }

    private static void typeInDialog(String value) throws Exception {
        // Used for both the add dialog and the rename dialog of the category screens, since both
        // use inputNick and btSave.
        View dlg = dialogView();
        ((EditText) dlg.findViewById(R.id.inputNick)).setText(value);
        click(dlg, R.id.btSave);
    }

    /** Opens the home tab's top-right menu and taps one of its entries. */
    private static void menu(MainActivity main, int entry) throws Exception {
        click(home(main), R.id.btRight);
        // The popup is taken from the application's shadow, which records the most recent
        // PopupWindow shown anywhere in the app.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(entry).performClick();
        AppTestSupport.settle();
    }


    // ---- jobs ----

    @Test
    public void mainCountdownLoggedOutDefaultAndExpiredOneCountsUp() throws Exception {
        // Logged out: the default countdown, no network (pull to refresh is off).
        View home = home(startMain());
        // Expected default target year: from 10 June onward it is next year's 22 December, before
        // that it is this year's. Example: on 9 June 2024 the target is 2024-12-22, and on 10 June
        // 2024 it is 2025-12-22.
        Calendar c = Calendar.getInstance();
        int m = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR) + (m > 6 || (m == 6 && c.get(Calendar.DAY_OF_MONTH) >= 10) ? 1 : 0);
        assertEquals("距离考研还有", text(home, R.id.mainCountDownText));
        assertEquals("目标截止：" + year + "-12-22", text(home, R.id.textEndTime));
        // clear() zeroes every field, so the target is midnight of 22 December, with month index
        // 11 because Calendar months start at 0. The expected count is the whole days left,
        // rounded down, plus one. Example: 10.5 days left gives 10 + 1 = 11.
        c.clear();
        c.set(year, 11, 22);
        assertEquals("" + ((c.getTimeInMillis() - System.currentTimeMillis()) / DAY + 1), text(home, R.id.textLeftDay));
        // Only the prefix is checked here; workingDaysLineLeavesOutWeekends checks the whole line.
        assertTrue(text(home, R.id.time5).startsWith("去除周末及节假日仅剩"));
        // Logged out, the refresh layout refuses to start a refresh.
        assertFalse(((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh());

        // Logged in, the main countdown passed 3 days 2 hours ago: it counts up and says so once.
        login();
        // istop makes this the main countdown, and its target lies 3 days and 2 hours in the past.
        create("title", "期中考试", "targettime", at(-3 * DAY - 2 * 3600 * 1000), "istop", "true");
        // Clears recorded dialogs, so dialogView() and the dialog count below see only this run's
        // screens.
        ShadowDialog.reset();
        home = home(startMain());
        assertEquals("期中考试", text(home, R.id.mainCountDownText));
        // With 3 days and 2 hours elapsed, the day counter shows "4".
        assertEquals("4", text(home, R.id.textLeftDay));
        assertEquals(View.VISIBLE, home.findViewById(R.id.text_erae).getVisibility());
        assertNotNull(AppTestSupport.findText(dialogView(), "您的倒计时“期中考试”已到达时间，可点击倒计时进行修改。"));
        // The dialog count and the hour text are taken before a wait of 1100 ms. The text must
        // change during the wait, but no new dialog may appear, so the arrival notice is not
        // repeated on each tick.
        int shown = ShadowDialog.getShownDialogs().size();
        String before = text(home, R.id.textLeftHour);
        pass(1100);
        assertFalse(before.equals(text(home, R.id.textLeftHour)));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void otherCountdownsSortedRolledForwardRefreshedAndPaged() throws Exception {
        login();
        // 高考 is the main countdown and is never listed as a row. The six others cover future,
        // lunar, weekly repeating and already passed cases.
        create("title", "高考", "targettime", at(200 * DAY), "istop", "true");
        create("title", "期末考试", "targettime", at(10 * DAY + 5400 * 1000));
        create("title", "春游", "targettime", at(3 * DAY + 5400 * 1000));
        create("title", "中秋", "targettime", "2030-08-15 00:00:00", "isLunar", "true");
        // A weekly repeat, the same eachType 2 that the add test's "每 2 周 重复" stores. It started
        // 20 days ago plus 90 minutes; three weeks on it lands 1 day and 90 minutes ahead, which
        // the row shows as "1天01小时".
        create("title", "周测", "targettime", at(-20 * DAY + 5400 * 1000), "repeatType", "1", "eachDays", "1", "eachType", "2");
        create("title", "运动会", "targettime", at(-5 * DAY - 3600 * 1000));
        create("title", "月考", "targettime", at(-2 * DAY));
        // Resets recorded dialogs so dialogView() below finds the arrival notice shown by this
        // start.
        ShadowDialog.reset();
        View home = home(startMain());
        List<String> rows = rows(home);
        // Passed countdowns come first, the one longest past first. Upcoming ones follow in order
        // of time left, hours shown truncated: 90 minutes reads as "01小时".
        assertEquals("运动会|已过5天", rows.get(0));
        assertEquals("月考|已过2天", rows.get(1));
        assertTrue(rows.get(2), rows.get(2).startsWith("周测|1天01小时"));
        assertTrue(rows.get(3), rows.get(3).startsWith("春游|3天01小时"));
        assertTrue(rows.get(4), rows.get(4).startsWith("期末考试|10天01小时"));
        Calendar c = Calendar.getInstance();
        c.clear();
        // Lunar 2030-08-15 falls on 12 September 2030 (month index 8). The expected days are the
        // whole days from now to that midnight.
        c.set(2030, 8, 12);
        assertTrue(rows.get(5), rows.get(5).startsWith("中秋|" + (c.getTimeInMillis() - System.currentTimeMillis()) / DAY + "天"));
        // One notice names both passed non-repeating countdowns, in row order; the repeating 周测
        // has rolled forward and is not named.
        assertNotNull(AppTestSupport.findText(dialogView(), "您的倒计时“运动会”、“月考”已到达时间，可点击倒计时进行修改/删除。"));

        // Pull to refresh shows a countdown added elsewhere; load-more brings the next page.
        create("title", "新增", "targettime", at(5 * DAY + 5400 * 1000));
        // Together with 新增 this makes 103 countdowns other than the main one: the six seeded
        // above, 新增 and these 96.
        for (int i = 0; i < 96; i++) {
            create("title", "远" + i, "targettime", at((300 + i) * DAY));
        }
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // The refresh must not raise the arrival notice a second time.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertTrue(refresh.autoRefresh());
        AppTestSupport.settle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // 新增 at 5 days sorts after 春游 (3 days) and before 期末考试 (10 days), which puts it at index
        // 4.
        assertTrue(rows(home).get(4), rows(home).get(4).startsWith("新增|5天"));
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // After the refresh the first page holds 99 of the 103, and load-more brings the remaining
        // 4.
        assertEquals(99, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        AppTestSupport.settle();
        assertEquals(103, list.getAdapter().getItemCount());
    }

    @Test
    public void addCountdownsSolarRepeatingMainAndLunar() throws Exception {
        login();
        MainActivity main = startMain();
        menu(main, R.id.btAddNewCountDown);
        HomeAddCountDownActivity add = next(main, HomeAddCountDownActivity.class);
        ((EditText) add.findViewById(R.id.edTitle)).setText("期末考试");
        // The year after the current one keeps 20 January in the future, whatever today is.
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR) + 1;
        click(add.getWindow().getDecorView(), R.id.txtEndTime);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so 0 is January.
        date.updateDate(y, 0, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(add.getWindow().getDecorView(), R.id.txtEndTimeHour);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(add.getWindow().getDecorView(), R.id.diaReply);
        View reply = dialogView();
        ((WheelView) reply.findViewById(R.id.number)).setSeletion(1);
        ((WheelView) reply.findViewById(R.id.type)).setSeletion(1);
        // Index 1 on both wheels gives the label "每 2 周 重复", stored below as repeatType 1,
        // eachDays 2 and eachType 2.
        click(reply, R.id.btSure);
        assertEquals("每 2 周 重复", text(add.getWindow().getDecorView(), R.id.diaReply));
        // btSetMain marks the new countdown as main, which isIsTop() confirms on the server.
        click(add.getWindow().getDecorView(), R.id.btSetMain);
        click(add.getWindow().getDecorView(), R.id.btSave);
        assertTrue(add.isFinishing());

        MyCountDownListBean.RetDataBean held = held("期末考试");
        // The server returns the target with a "T" between date and time, unlike the
        // space-separated form at() sends.
        assertEquals(y + "-01-20T08:30:00", held.getTargetTime());
        assertTrue(held.isIsTop());
        assertEquals(1, held.getRepeatType());
        assertEquals(2, held.getEachDays());
        assertEquals(2, held.getEachType());
        assertEquals("期末考试", text(home(main), R.id.mainCountDownText));
        assertEquals("目标截止：" + y + "-01-20", text(home(main), R.id.textEndTime));

        // A lunar date in a leap month, not main: 2028 闰五月初一.
        pass(1100);
        menu(main, R.id.btAddNewCountDown);
        add = next(main, HomeAddCountDownActivity.class);
        ((EditText) add.findViewById(R.id.edTitle)).setText("外婆生日");
        add.findViewById(R.id.btLunar).performClick();
        click(decor(add), R.id.txtEndTime);
        android.support.v7.app.AlertDialog lunar = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = all(lunar.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        // Picker order follows all()'s tree walk: year, month, day. The first picker's value is an
        // offset from 1901, so 2028 - 1901 picks 2028. Month value 5 and day value 0 give the
        // label asserted below.
        pickers.get(0).setValue(2028 - 1901);
        pickers.get(1).setValue(5);
        pickers.get(2).setValue(0);
        lunar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        assertEquals("2028年闰五月初一", text(decor(add), R.id.txtEndTime));
        // An hour picked afterwards keeps the picked lunar date.
        click(decor(add), R.id.txtEndTimeHour);
        time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2028年闰五月初一", text(decor(add), R.id.txtEndTime));
        click(decor(add), R.id.btSave);
        held = held("外婆生日");
        assertTrue(held.isIsLunar());
        assertTrue(held.isIsLeapMonth());
        assertFalse(held.isIsTop());
        assertEquals("期末考试", text(home(main), R.id.mainCountDownText));
        // lunarToSolar gives a calendar month from 1, which date() turns into Calendar's index
        // from 0. The expected count is whole days from now to that midnight.
        int[] solar = LunarUtil.lunarToSolar(2028, 5, 1, true);
        long left = (date(solar[0], solar[1], solar[2], 0) - System.currentTimeMillis()) / DAY;
        assertTrue(rows(home(main)).toString(), rows(home(main)).get(1).startsWith("外婆生日|" + left + "天"));
    }

    @Test
    public void editAndDeleteCountdowns() throws Exception {
        login();
        create("title", "高考", "targettime", at(200 * DAY), "istop", "true");
        create("title", "春游", "targettime", at(3 * DAY));
        create("title", "运动会", "targettime", at(8 * DAY));
        MainActivity main = startMain();
        View home = home(main);
        // Switches the home tab to the list, so tapRow can find the rows.
        rows(home);
        tapRow(home, "春游", R.id.btEditCountDown);
        HomeAddCountDownActivity edit = next(main, HomeAddCountDownActivity.class);
        assertEquals("编辑倒计时", text(decor(edit), R.id.txtTitle));
        assertEquals("春游", text(decor(edit), R.id.edTitle));
        ((EditText) edit.findViewById(R.id.edTitle)).setText("秋游");
        // Saving a rename replaces the title on the server: the old title is no longer found, and
        // 秋游 still sorts first at 3 days.
        click(decor(edit), R.id.btSave);
        assertNull(held("春游"));
        assertNotNull(held("秋游"));
        assertTrue(rows(home).toString(), rows(home).get(0).startsWith("秋游|"));

        pass(1100);
        tapRow(home, "运动会", R.id.btEditCountDown);
        edit = next(main, HomeAddCountDownActivity.class);
        // btRight opens a dialog; its "删除" entry deletes on the server.
        click(decor(edit), R.id.btRight);
        clickText(dialogView(), "删除");
        assertNull(held("运动会"));
        // Only 秋游 is left as a row; the main countdown 高考 is never listed.
        assertEquals(1, rows(home).size());

        // The main countdown opens the same screen without a delete button and stays main.
        pass(1100);
        // The main countdown opens the edit screen with btRight hidden, so it cannot be deleted
        // from there.
        click(home, R.id.btMainCountDown);
        edit = next(main, HomeAddCountDownActivity.class);
        assertEquals(View.GONE, edit.findViewById(R.id.btRight).getVisibility());
        ((EditText) edit.findViewById(R.id.edTitle)).setText("2027高考");
        click(decor(edit), R.id.btSave);
        assertTrue(held("2027高考").isIsTop());
        assertEquals("2027高考", text(home, R.id.mainCountDownText));
    }

    @Test
    public void browseCountdownsByCategory() throws Exception {
        login();
        // The three countdowns fall in two built-in categories; 竞赛 is added with no countdowns.
        create("title", "高考", "targettime", at(200 * DAY), "istop", "true", "category", "考试");
        create("title", "期中考试", "targettime", at(30 * DAY), "category", "考试");
        create("title", "妈妈生日", "targettime", at(9 * DAY), "category", "生日");
        addCategory("竞赛");
        MainActivity main = startMain();
        click(home(main), R.id.countDownClass);
        CountDownClassifyActivity browse = next(main, CountDownClassifyActivity.class);
        View tags = browse.findViewById(R.id.tfFlowlayout);
        // The tags show "全部" first, then the built-in categories, then the user's 竞赛.
        assertEquals(Arrays.asList("全部", "纪念日", "考试", "放假", "生日", "竞赛"), texts(tags, R.id.item_text));
        View list = browse.findViewById(R.id.recyclerView2);
        // Under 全部 the list includes the main countdown and is ordered by time left: 9, 30, 200
        // days.
        assertEquals(Arrays.asList("妈妈生日", "期中考试", "高考"), texts(list, R.id.class_child_title));
        clickText(tags, "考试");
        assertEquals(Arrays.asList("期中考试", "高考"), texts(list, R.id.class_child_title));
        clickText(tags, "竞赛");
        // An empty category shows the "暂无数据" text instead of rows.
        assertNotNull(AppTestSupport.findText(decor(browse), "暂无数据"));
        clickText(tags, "生日");
        tapRow(list, "妈妈生日", 0);
        HomeAddCountDownActivity edit = next(browse, HomeAddCountDownActivity.class);
        assertEquals("妈妈生日", text(decor(edit), R.id.edTitle));
        // The edit screen opens with the countdown's stored category filled in.
        assertEquals("生日", text(decor(edit), R.id.diaClassify));
    }

    @Test
    public void addRenameDeleteAndPickCategories() throws Exception {
        login();
        MainActivity main = startMain();
        menu(main, R.id.btCountDownClassifyManager);
        CountDownClassifyActivity browse = next(main, CountDownClassifyActivity.class);
        click(decor(browse), R.id.btnModifyClassify);
        CountDownClassifyManagerActivity manage = next(browse, CountDownClassifyManagerActivity.class);
        View list = manage.findViewById(R.id.recyclerview3);
        click(decor(manage), R.id.addClassify);
        typeInDialog("竞赛");
        // The server lists only 竞赛, while the screen shows the built-in categories followed by it.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("竞赛"), categories());
        assertEquals(Arrays.asList("纪念日", "考试", "放假", "生日", "竞赛"), texts(list, R.id.select_classify_text));
        tapRow(list, "竞赛", R.id.edit_item);
        assertEquals("竞赛", text(dialogView(), R.id.inputNick));
        typeInDialog("数学竞赛");
        assertEquals(Arrays.asList("数学竞赛"), categories());
        assertNotNull(AppTestSupport.findText(list, "数学竞赛"));
        // In this list selected_item opens the delete confirmation, and the "删除" button confirms
        // it.
        tapRow(list, "数学竞赛", R.id.selected_item);
        assertNotNull(AppTestSupport.findText(dialogView(), "确定删除该分类？"));
        clickText(dialogView(), "删除");
        assertEquals(0, categories().size());
        assertNull(AppTestSupport.findText(list, "数学竞赛"));

        // Pick a category for a new countdown from its category link.
        addCategory("家人");
        // start() is used instead of next() so the controller can pause and resume the add screen
        // later.
        click(decor(browse), R.id.btnAddCountDown);
        ActivityController<HomeAddCountDownActivity> add = start(browse, HomeAddCountDownActivity.class);
        ((EditText) add.get().findViewById(R.id.edTitle)).setText("妈妈生日");
        click(decor(add.get()), R.id.diaClassify);
        EditClassifyActivity pick = next(add.get(), EditClassifyActivity.class);
        tapRow(pick.findViewById(R.id.recyclerview3), "家人", 0);
        click(decor(pick), R.id.addClassify);
        assertTrue(pick.isFinishing());
        // The picked category shows only once the add screen has been paused and resumed, as
        // happens when the picker closes on top of it.
        add.pause().resume();
        assertEquals("家人", text(decor(add.get()), R.id.diaClassify));
        click(decor(add.get()), R.id.btSave);
        assertEquals("家人", held("妈妈生日").getCategory());
    }

    @Test
    public void switchBetweenOldAndNewHomeStyle() throws Exception {
        MainActivity main = startMain();
        click(home(main), R.id.btToOld);
        // A tap on btToOld in the first home fragment stores "false" under "isOldHome" and shows
        // NewHomeFragment; a tap on its own btToOld stores "true" and brings HomeFragment back.
        // The third argument "true" is the default returned when nothing is stored.
        assertEquals("false", ShareFormalData.getData(main, "isOldHome", "true"));
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(shown instanceof NewHomeFragment);
        click(shown.getView(), R.id.btToOld);
        assertEquals("true", ShareFormalData.getData(main, "isOldHome", "true"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
    }

    @Test
    public void readCountdownHelp() throws Exception {
        MainActivity main = startMain();
        menu(main, R.id.btCountDownHelp);
        GoalHowToUseActivity help = next(main, GoalHowToUseActivity.class);
        // The menu entry passes type 3 to the help screen.
        assertEquals(3, help.getIntent().getIntExtra("type", 0));
        tapRow(decor(help), "倒计时常见问题", R.id.btShowUrl);
        Intent web = shadowOf(help).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The link is the base URL from the gaokao.baseUrl system property followed by a fixed
        // help path.
        assertEquals(System.getProperty("gaokao.baseUrl") + "Help/UseHelp/1", web.getStringExtra("url"));
    }

    @Test
    @Config(shadows = WidgetHost.class)
    public void homeScreenWidgetFollowsTheMainCountdown() throws Exception {
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Places one WidgetCountDown1; through WidgetHost, provider-wide updates reach its view.
        int id = widgets.createWidget(WidgetCountDown1.class, R.layout.widget_count_down1);
        login();
        create("title", "高考", "targettime", at(100 * DAY + 5400 * 1000), "istop", "true");
        MainActivity main = startMain();
        // The widget redraw is checked after a wait of 1100 ms, not straight after start.
        pass(1100);
        assertEquals("高考", text(widgets.getViewFor(id), R.id.time1));
        // 100 days and 90 minutes ahead shows "101". Later, a target 20 days ahead at 23:59 shows
        // "21", the same rule as the home tab's day counter.
        assertEquals("101", text(widgets.getViewFor(id), R.id.time2));

        click(home(main), R.id.btMainCountDown);
        HomeAddCountDownActivity edit = next(main, HomeAddCountDownActivity.class);
        ((EditText) edit.findViewById(R.id.edTitle)).setText("期末考试");
        click(decor(edit), R.id.txtEndTime);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 20);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(decor(edit), R.id.txtEndTimeHour);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(23, 59);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(decor(edit), R.id.btSave);
        pass(1100);
        assertEquals("期末考试", text(widgets.getViewFor(id), R.id.time1));
        assertEquals("21", text(widgets.getViewFor(id), R.id.time2));
    }

    /** Per-countdown widgets: the add button's configure screen binds the tapped countdown; a rename and, after a reload, the next update redraw it. */
    @Test
    public void perCountdownWidgetsShowTheCountdownPickedForThem() throws Exception {
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Two NewAppWidget instances, each to be bound to its own countdown.
        int[] ids = widgets.createWidgets(NewAppWidget.class, R.layout.new_app_widget, 2);
        login();
        create("title", "春游", "targettime", at(3 * DAY + 5400 * 1000));
        create("title", "运动会", "targettime", at(8 * DAY + 5400 * 1000));
        MainActivity main = startMain();
        for (int i = 0; i < 2; i++) {
            // Each widget's btAddNode opens the configure screen. Tapping a row returns RESULT_OK
            // with that widget's id, and the widget then shows the countdown's title and days.
            widgets.getViewFor(ids[i]).findViewById(R.id.btAddNode).performClick();
            NewAppWidgetConfigureActivity pick = next(main, NewAppWidgetConfigureActivity.class);
            tapRow(decor(pick), i == 0 ? "春游" : "运动会", 0);
            assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
            assertEquals(ids[i], shadowOf(pick).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        }
        // Here 3 days and 90 minutes shows "3", unlike the main-countdown widget, which adds one.
        assertEquals("春游|3", text(widgets.getViewFor(ids[0]), R.id.time1) + "|" + text(widgets.getViewFor(ids[0]), R.id.time2));
        assertEquals("运动会|8", text(widgets.getViewFor(ids[1]), R.id.time1) + "|" + text(widgets.getViewFor(ids[1]), R.id.time2));

        rows(home(main));
        tapRow(home(main), "春游", R.id.btEditCountDown);
        HomeAddCountDownActivity edit = next(main, HomeAddCountDownActivity.class);
        ((EditText) edit.findViewById(R.id.edTitle)).setText("秋游");
        // Saving the rename redraws the bound widget at once, with no launcher update needed.
        click(decor(edit), R.id.btSave);
        assertEquals("秋游", text(widgets.getViewFor(ids[0]), R.id.time1));

        // The app's data reloaded (widgets read from the stored settings), then the launcher's update.
        DataManager.getInstance().getLocalWidget().getInfo().clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(RuntimeEnvironment.getApplication(), NewAppWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("秋游", text(widgets.getViewFor(ids[0]), R.id.time1));
        assertEquals("运动会", text(widgets.getViewFor(ids[1]), R.id.time1));

        // After a restart the app reads the bindings back, so a rename still reaches its widget.
        DataManager.getInstance().getLocalWidget().getInfo().clear();
        // Clearing the private _isInitLoad flag lets init() load again, as on a fresh start. The
        // bindings must then come back from storage for the rename below to reach widget ids[0].
        org.robolectric.util.ReflectionHelpers.setField(DataManager.getInstance(), "_isInitLoad", false);
        DataManager.getInstance().init(RuntimeEnvironment.getApplication());
        tapRow(home(main), "秋游", R.id.btEditCountDown);
        edit = next(main, HomeAddCountDownActivity.class);
        ((EditText) edit.findViewById(R.id.edTitle)).setText("夏游");
        click(decor(edit), R.id.btSave);
        assertEquals("夏游", text(widgets.getViewFor(ids[0]), R.id.time1));
    }

    @Test
    public void lockScreenShowsTheCountdownWhenTheScreenTurnsOff() throws Exception {
        login();
        create("title", "高考", "targettime", at(100 * DAY + 5400 * 1000), "istop", "true");
        MainActivity main = startMain();
        Intent service;
        // Removes started services from the queue until LockScreenService appears. If it was never
        // started, service ends up null and the loop throws.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!LockScreenService.class.getName().equals(service.getComponent().getClassName()));
        // Creates the service from the intent MainActivity sent and runs onStartCommand with flags
        // 0 and start id 1.
        Robolectric.buildService(LockScreenService.class, service).create().startCommand(0, 1);
        // The keyguard is reported as locked before the screen-off broadcast is sent.
        shadowOf((android.app.KeyguardManager) main.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppTestSupport.settle();
        ActivityLockScreen lock = next(main, ActivityLockScreen.class);
        assertEquals("高考", text(decor(lock), R.id.time2));
        // Same day rule as the main widget: 100 days and 90 minutes shows "101".
        assertEquals("101", text(decor(lock), R.id.time3));

        // Switched off in the countdown settings: the screen going off opens nothing.
        menu(main, R.id.btMainSetting);
        CountSettingExActivity settings = next(main, CountSettingExActivity.class);
        // Tapping btShowLockScreen once turns the config's bUserLockScreen off.
        click(decor(settings), R.id.btShowLockScreen);
        assertFalse(DataManager.getInstance().getConfig().bUserLockScreen);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppTestSupport.settle();
        // Nothing is queued: the earlier lock-screen start was already removed by next().
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The home tab's and the lock screen's line: the days after today up to the main countdown's day, less weekends (no listed holiday lies ahead). */
    @Test
    public void workingDaysLineLeavesOutWeekends() throws Exception {
        Calendar c = Calendar.getInstance();
        int m = c.get(Calendar.MONTH) + 1;
        // The target is the same default 22 December as in the logged-out test, with the same 10
        // June rollover.
        String line = "去除周末及节假日仅剩" + weekdaysUntil(LocalDate.of(c.get(Calendar.YEAR) + (m > 6 || (m == 6 && c.get(Calendar.DAY_OF_MONTH) >= 10) ? 1 : 0), 12, 22)) + "天";
        assertEquals(line, text(home(startMain()), R.id.time5));
        // The lock screen is opened with the keyguard reported as locked.
        shadowOf((android.app.KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        assertEquals(line, text(decor(AppTestSupport.open(ActivityLockScreen.class)), R.id.time5));

        login();
        // 46 days ahead as main. The check below makes sure its line differs from the default one,
        // so a screen still showing the default date would fail.
        create("title", "期末考试", "targettime", LocalDate.now().plusDays(46) + " 00:00:00", "istop", "true");
        String near = "去除周末及节假日仅剩" + weekdaysUntil(LocalDate.now().plusDays(46)) + "天";
        assertFalse(near.equals(line));
        assertEquals(near, text(home(startMain()), R.id.time5));
        assertEquals(near, text(decor(AppTestSupport.open(ActivityLockScreen.class)), R.id.time5));
    }

    /** Days from tomorrow to the given day, both counted, that are not a Saturday or Sunday. */
    private static int weekdaysUntil(LocalDate end) {
        // Counts from tomorrow through end, both included. DayOfWeek values run from 1 (Monday) to
        // 7 (Sunday), so values below 6 are weekdays. An end before tomorrow gives 0. Example: on
        // a Friday with end on the next Monday, Sat, Sun and Mon give 1.
        int n = 0;
        for (LocalDate d = LocalDate.now().plusDays(1); !d.isAfter(end); d = d.plusDays(1)) {
            n += d.getDayOfWeek().getValue() < 6 ? 1 : 0;
        }
        return n;
    }

    // ---- rules and error paths ----

    @Test
    public void addScreenRefusesEmptyTitleFastRepeatAndGuests() throws Exception {
        // Logged out: the add screen opens, but saving and the category link both stop at the
        // login prompt.
        MainActivity main = startMain();
        menu(main, R.id.btAddNewCountDown);
        HomeAddCountDownActivity add = next(main, HomeAddCountDownActivity.class);
        click(decor(add), R.id.btSave);
        assertEquals("请输入倒计时标题！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edTitle)).setText("期末考试");
        // Waits past the guard so the next save is not refused as a double tap.
        pass(1100);
        click(decor(add), R.id.btSave);
        assertNotNull(AppTestSupport.findText(dialogView(), "登录后才能使用此功能，是否现在登录？"));
        ShadowDialog.getLatestDialog().dismiss();
        // Tapped again with no wait, the save is refused, and the toast total is now two: the
        // empty-title toast and this one.
        click(decor(add), R.id.btSave);
        assertEquals(2, ShadowToast.shownToastCount());
        pass(1100);
        click(decor(add), R.id.diaClassify);
        assertNotNull(AppTestSupport.findText(dialogView(), "登录后才能使用此功能，是否现在登录？"));
        assertFalse(add.isFinishing());
        // The category link opened no activity while logged out.
        assertNull(shadowOf(add).getNextStartedActivity());

        // Leaving with 保存: the refused save keeps the screen open.
        ShadowDialog.getLatestDialog().dismiss();
        pass(1100);
        // Leaving through btBack asks whether to save first. Choosing "保存" runs the same login
        // check, so the screen stays open.
        click(decor(add), R.id.btBack);
        clickText(dialogView(), "保存");
        assertNotNull(AppTestSupport.findText(dialogView(), "登录后才能使用此功能，是否现在登录？"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void categoryNamesThatAreEmptyBuiltInOrTakenAreRefused() throws Exception {
        login();
        addCategory("竞赛");
        // Built directly, with no launching screen.
        CountDownClassifyManagerActivity manage = Robolectric.buildActivity(CountDownClassifyManagerActivity.class).setup().get();
        AppTestSupport.settle();
        click(decor(manage), R.id.addClassify);
        // An empty name adds nothing and no toast; the dialog stays showing.
        typeInDialog("");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A built-in name (考试) and a name the user already has (竞赛) are both refused with
        // "已存在该分类".
        typeInDialog("考试");
        assertEquals("已存在该分类", ShadowToast.getTextOfLatestToast());
        click(decor(manage), R.id.addClassify);
        typeInDialog("竞赛");
        assertEquals("已存在该分类", ShadowToast.getTextOfLatestToast());
        tapRow(manage.findViewById(R.id.recyclerview3), "竞赛", R.id.edit_item);
        // Renaming to a built-in name is refused too: the server still lists only 竞赛, and the
        // toast total is three.
        typeInDialog("生日");
        assertEquals(Arrays.asList("竞赛"), categories());
        assertEquals(3, ShadowToast.shownToastCount());

        // The picker's own edit mode also knows 全部.
        EditClassifyActivity pick = Robolectric.buildActivity(EditClassifyActivity.class).setup().get();
        AppTestSupport.settle();
        // rlEditSelect switches the picker into edit mode, where addClassify becomes "添加新分类".
        click(decor(pick), R.id.rlEditSelect);
        assertEquals("添加新分类", text(decor(pick), R.id.addClassify));
        click(decor(pick), R.id.addClassify);
        // "全部" is refused as well, a fourth toast, and nothing is added.
        typeInDialog("全部");
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(Arrays.asList("竞赛"), categories());
    }

    private static CountDownBean bean(long end, boolean lunar, boolean leap, int eachDays, int eachType) {
        CountDownBean b = new CountDownBean();
        b.setLunar(lunar);
        b.setLeapMonth(leap);
        // A positive eachDays marks the bean as repeating; 0 leaves repeatType 0. The assertions
        // below read back getEndTime(), not the raw value set here.
        b.setRepeatType(eachDays > 0 ? 1 : 0);
        b.setEachDays(eachDays);
        b.setEachType(eachType);
        b.setEndTime(end);
        return b;
    }

    private static long date(int y, int m, int d, int h) {
        // Takes a calendar month from 1. clear() zeroes minutes, seconds and milliseconds.
        // Calendar is lenient by default, so a month of 13 rolls into January of the next year, as
        // date(y, m + 1, ...) does in December.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, 0);
        return c.getTimeInMillis();
    }

    /** The first of these times still to come. */
    private static long nextOf(long... times) {
        // Returns the first time, in argument order, strictly later than now, so candidates must
        // be listed earliest first. If none is left, AssertionError fails the test.
        for (long t : times) {
            if (t > System.currentTimeMillis()) {
                return t;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void repeatingAndLunarDatesRollForward() {
        // Example for the 3-day repeat below: a start 4 days ago plus 1 hour, plus 3 days, is
        // still 1 day minus 1 hour in the past; plus 6 days it lands 2 days and 1 hour ahead.
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        // y and m feed the monthly and yearly candidates. Across these tests eachType 1 repeats by
        // days, 2 by weeks, 3 by months and 4 by years.
        int m = c.get(Calendar.MONTH) + 1;
        // Past, not repeating: stays past.
        assertEquals(now - 5 * DAY, bean(now - 5 * DAY, false, false, 0, 0).getEndTime());
        // Every 3 days, started 4 days ago (+1 h): 2 days (+1 h) ahead.
        assertEquals(now + 2 * DAY + 3600000, bean(now - 4 * DAY + 3600000, false, false, 3, 1).getEndTime());
        // Every month on the 15th, every year on 5 March.
        assertEquals(nextOf(date(y, m, 15, 10), date(y, m + 1, 15, 10)), bean(date(2000, 1, 15, 10), false, false, 1, 3).getEndTime());
        // The same yearly rule seen on the lunar calendar: 八月十五 is checked against its solar dates
        // for 2026 to 2030.
        assertEquals(nextOf(date(y, 3, 5, 0), date(y + 1, 3, 5, 0)), bean(date(2000, 3, 5, 0), false, false, 1, 4).getEndTime());
        // Lunar: 八月十五 every year is the next Mid-Autumn day; 2025 had a leap sixth month.
        assertEquals(nextOf(date(2026, 9, 25, 0), date(2027, 9, 15, 0), date(2028, 10, 3, 0), date(2029, 9, 22, 0), date(2030, 9, 12, 0)),
                bean(date(2000, 8, 15, 0), true, false, 1, 4).getEndTime());
        // A non-repeating lunar end keeps its year even when that date has passed. The bean's date
        // fields hold lunar values (2025, sixth month, day 1, 08:00): the leap sixth month gives
        // 25 July 2025 and the ordinary one gives 25 June 2025.
        assertEquals(date(2025, 7, 25, 8), bean(date(2025, 6, 1, 8), true, true, 0, 0).getEndTime());
        assertEquals(date(2025, 6, 25, 8), bean(date(2025, 6, 1, 8), true, false, 0, 0).getEndTime());
        // solarToLunar gives the reverse for 25 July 2025: year, month and day, with 1 in the last
        // place for the leap month.
        assertTrue(Arrays.equals(new int[]{2025, 6, 1, 1}, LunarUtil.solarToLunar(2025, 7, 25)));
    }
}
