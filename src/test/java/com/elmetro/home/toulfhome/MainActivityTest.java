/*
 * Checks the main screen's tab bar under Robolectric. It checks which fragment fills
 * R.id.container after launch, after a tab tap, after a broadcast and after a return from sign-in.
 * It also checks that the selected tab's label is orange while the others are dark gray. Tabs are
 * found by the tags tab1 to tab4. shown idles the main looper before reading the container, so
 * pending fragment transactions have run.
 */
package com.elmetro.home.toulfhome;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.controllers.account.SignInActivity;
import com.elmetro.home.toulfhome.controllers.home.HomeFragment;
import com.elmetro.home.toulfhome.controllers.loan.LoanListFragment;
import com.elmetro.home.toulfhome.controllers.misc.TimelineFragment;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.views.common.TabBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    TabBar tabBar;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // setup takes the activity through create, start and resume. The controller is kept so a
        // test can pause and resume the activity later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        tabBar = (TabBar) activity.findViewById(R.id.main_tabbar);
    }

    /**
     * Idling first lets queued fragment commits finish; without it, the container could still hold
     * the previous fragment.
     */
    Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    void tap(int tab) {
        tabBar.findViewWithTag("tab" + tab).performClick();
    }

    int labelColor(int tab) {
        // Child 1 of a tab view is its label, and the label's current colour tells whether that
        // tab is selected.
        return ((TextView) ((ViewGroup) tabBar.findViewWithTag("tab" + tab)).getChildAt(1)).getCurrentTextColor();
    }

    @Test
    public void launchShowsTheLoadedHomeTab() throws Exception {
        assertTrue(shown() instanceof HomeFragment);
        // The tab bar's second child must hold four tabs.
        assertEquals(4, ((ViewGroup) tabBar.getChildAt(1)).getChildCount());
        assertEquals(AppUtils.colorOrange, labelColor(1));
        LinearLayout items = (LinearLayout) activity.findViewById(R.id.item_list);
        await(() -> items.getChildCount() == 2);
    }

    @Test
    public void tabsSwapFragmentsAndHighlight() {
        tap(2);
        Fragment loans = shown();
        assertTrue(loans instanceof LoanListFragment);
        assertEquals(AppUtils.colorOrange, labelColor(2));
        assertEquals(AppUtils.colorDarkGray, labelColor(1));
        // selecting the tab already shown notifies nobody
        tabBar.setSelectedTab(2);
        assertSame(loans, shown());
        tap(3);
        assertTrue(shown() instanceof TimelineFragment);
        assertEquals(AppUtils.colorOrange, labelColor(3));
    }

    @Test
    public void broadcastSelectsTheLoanTab() {
        tap(3);
        shown();
        // without extras, or without msg, nothing is to be done
        activity.sendBroadcast(new Intent("browser.broadcast.action"));
        activity.sendBroadcast(new Intent("browser.broadcast.action").putExtra("other", "changeMenu2"));
        assertTrue(shown() instanceof TimelineFragment);
        activity.sendBroadcast(new Intent("browser.broadcast.action").putExtra("msg", "changeMenu2"));
        assertTrue(shown() instanceof LoanListFragment);
        assertEquals(AppUtils.colorOrange, labelColor(2));
    }

    @Test
    public void accountTabUnsignedOpensSignInOnceThenGoesBack() {
        tap(2);
        // Tapping tab 4 while unsigned starts SignInActivity instead of showing a fragment.
        tap(4);
        shown();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // back from sign-in, still unsigned: the previous tab returns, sign-in is not offered again
        controller.pause().resume();
        assertTrue(shown() instanceof LoanListFragment);
        assertEquals(AppUtils.colorOrange, labelColor(2));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
