/*
 * Drives a first launch end to end under Robolectric against the stubs server started by
 * AppTestSupport.server(). The test accepts the permission notice on NewLoadingActivity, follows
 * the recorded intent into MainActivity and checks the background services it starts. It then
 * clicks each of the five tabs in order, checking the fragment shown and waiting for a
 * server-supplied text. A second launch must skip the notice, because the agreement is now stored
 * in DataManager. AppTestSupport.finishRequests runs after the test.
 */
package com.mimeza.gaokaocountdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.mimeza.gaokaocountdown.TabGoal.FragmentGoal;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.newGoal.home.HomeFragment;
import com.mimeza.gaokaocountdown.newHome.FragmentShop;
import com.mimeza.gaokaocountdown.newHome.NewAskFragment;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * TABS, FRAGMENTS and SERVER_TEXTS are parallel arrays read by the same index, so the three
     * must keep the same order and length.
     */
    private static final int[] TABS = {R.id.tab1Node, R.id.tab2Node, R.id.tab3Node, R.id.tab4Node, R.id.tab5Node};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, NewAskFragment.class, FragmentGoal.class,
            FragmentShop.class, NewMeFragment.class};
    /** A text each tab shows from the stubs/ server (today's motto, asked for below, a question tag, goods, the task rewards). */
    private static final String[] SERVER_TEXTS = {null, "英语", null, "错题本", "每日早起打卡，可获得2个升学豆"};

    @After
    public void finishRequests() throws Exception {
        AppTestSupport.finishRequests();
    }

    @Test
    public void noticeThenAgreeOpensMainActivityWithItsFiveTabs() throws Exception {
        AppTestSupport.server();
        // The server picks the day's motto by the date, so the test asks which one it is.
        String todayMotto = AppTestSupport.<Net.ackMainPageGeYan>call(cb -> NetManager.getInstance().sendGetMainPageGeYan(cb)).ret_data.get(0).Content;
        NewLoadingActivity loading = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertNotNull(AppTestSupport.findText(notice.getWindow().getDecorView(), "权限申请"));

        AppTestSupport.findText(notice.getWindow().getDecorView(), "同意").performClick();
        assertTrue(DataManager.getInstance().getAgreeUserAgreement(loading));
        // Robolectric only records started activities, so MainActivity is built below from this
        // exact intent rather than launched.
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing()); // Back in MainActivity leaves the app

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        java.util.Set<String> services = new java.util.HashSet<>();
        // Drains the queue of recorded service starts; each call pops one intent and returns null
        // once the queue is empty, so the set holds every service MainActivity started.
        for (Intent started; (started = shadowOf(main).getNextStartedService()) != null; ) {
            services.add(started.getComponent().getShortClassName());
        }
        assertTrue(services.toString(), services.containsAll(java.util.Arrays.asList(
                ".TabMe.MyNewMsgService", ".widget.UpdateService", ".TabCountDown.LockScreenService")));
        for (int i = 0; i < TABS.length; i++) {
            // Settling before the click lets the previous tab's requests finish; settling after it
            // lets the new fragment reach its resumed state.
            AppTestSupport.settle();
            main.findViewById(TABS[i]).performClick();
            AppTestSupport.settle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
            assertEquals(FRAGMENTS[i], shown.getClass());
            assertTrue(shown.isResumed());
            // Index 0 takes the motto fetched above. A null entry, such as index 2, means the tab
            // is only checked for its fragment class and resumed state, with no text to wait for.
            String text = i == 0 ? todayMotto : SERVER_TEXTS[i];
            if (text != null) {
                AppTestSupport.waitFor(() -> AppTestSupport.findText(shown.getView(), text) != null);
            }
        }

        // A second start skips the notice.
        ShadowDialog.reset();
        NewLoadingActivity again = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // The other loading screen also closes once it has handed off to MainActivity.
        ActivityLoadingShow show = Robolectric.buildActivity(ActivityLoadingShow.class).setup().get();
        // Advances the main looper by 1.5 seconds so that work this screen posts with a delay of
        // up to that long has run before the handoff is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        assertTrue(show.isFinishing());
    }
}
