/*
 * Hosts the app's four main sections as fragments swapped into one container, driven by a tab bar
 * that reports selections back through its listener to onTabSelected. A broadcast receiver
 * registered for the activity's lifetime lets other code switch tabs. The activity also remembers
 * the tab shown before the current one, so restorePreviousTab can return to it.
 */
package com.elmetro.home.toulfhome;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.elmetro.home.toulfhome.controllers.account.AccountFragment;
import com.elmetro.home.toulfhome.controllers.home.HomeFragment;
import com.elmetro.home.toulfhome.controllers.loan.LoanListFragment;
import com.elmetro.home.toulfhome.controllers.misc.TimelineFragment;
import com.elmetro.home.toulfhome.views.common.TabBar;
import com.elmetro.home.toulfhome.views.common.TabListener;

public class MainActivity extends FragmentActivity implements TabListener{

    private TabBar tabBar;
    /**
     * Both start at 1, so the first onTabSelected(1) from onCreate leaves them unchanged.
     */
    private int currentTab = 1;
    private int previousTab = 1;
    private CharSequence title;

    BroadcastReceiver tabReceiver = new MessageReceiver(this);

    @Override
    public void onTabSelected(int index) {
        Fragment fragment = null;
        // Indexes 1 to 4 each pick a section. Any other value leaves fragment null, so the
        // container keeps its content, but the two tab indexes below are still updated.
        switch (index){
            case 1:
                fragment = new HomeFragment();
                title = getString(R.string.title_section1);
                break;
            case 2:
                fragment = new LoanListFragment();
                title = getString(R.string.title_section2);
                break;
            case 3:
                fragment = new TimelineFragment();
                title = getString(R.string.title_section3);
                break;
            case 4:
                fragment = new AccountFragment();
                title = getString(R.string.title_section4);
                break;
        }

        // previousTab must take the old value before currentTab is overwritten. For example, when
        // on tab 1, selecting 2 gives previous 1 and current 2.
        previousTab = currentTab;
        currentTab = index;

        if (fragment != null){
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    /**
     * MessageReceiver calls this to switch to tab 2 when a matching broadcast arrives.
     */
    public void selectTab(int index) {
        tabBar.setSelectedTab(index);
    }

    /**
     * Goes through the tab bar rather than onTabSelected, so the tab highlight and the content stay
     * in step.
     */
    public void restorePreviousTab() {
        tabBar.setSelectedTab(previousTab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabBar = (TabBar)findViewById(R.id.main_tabbar);
        // The listener has to be set before onTabSelected so later tab selections reach this
        // activity.
        tabBar.listener = this;

        IntentFilter filter = new IntentFilter("browser.broadcast.action");
        registerReceiver(tabReceiver, filter);

        onTabSelected(1);
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(tabReceiver);
        super.onDestroy();
    }
}
