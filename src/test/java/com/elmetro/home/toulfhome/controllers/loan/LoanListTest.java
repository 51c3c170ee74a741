/*
 * Opens the loan tab of MainActivity and checks the paged loan list: ten rows first, two more on a
 * pull-up from the last row, and no request once the total is reached. A pull-down from the top
 * reloads from page one. Each row's button text tells open loans from closed ones, and a click
 * opens LoanDetailActivity with the loan's id.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.failedPull;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.pass;
import static com.elmetro.home.toulfhome.TestSupport.pull;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetro.home.toulfhome.MainActivity;
import com.elmetro.home.toulfhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoanListTest {
    @Test
    public void pagesByTenRestartsAndOpensTheLoan() throws Exception {
        server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tabbar).findViewWithTag("tab2").performClick();
        // The tab's fragment is attached after the click, so its views are looked up only once
        // they exist.
        await(() -> activity.findViewById(R.id.listview) != null);
        ListView list = (ListView) activity.findViewById(R.id.listview);
        View refresh = activity.findViewById(R.id.refresh_view);
        await(() -> list.getAdapter() != null && list.getCount() == 10);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("示例稳盈1号", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("立即投资", ((TextView) row.findViewById(R.id.item_btn)).getText().toString());

        // a failed request, then a refusal: the pull ends and paging goes on from the rows shown
        failedPull(refresh, "/gone/");
        failedPull(refresh, "/refuse/");
        assertEquals("系统维护中", toast());

        list.setSelection(9);
        pass(100);
        pull(refresh, -400);
        await(() -> list.getCount() == 12);
        View closed = list.getAdapter().getView(11, null, list);
        // The twelfth loan is not open, so its button invites viewing instead of investing.
        assertEquals("点击查看", ((TextView) closed.findViewById(R.id.item_btn)).getText().toString());

        int requests = server().log.size();
        list.setSelection(11);
        pass(1000);
        pull(refresh, -400);
        pass(1000);
        assertEquals(requests, server().log.size());

        list.setSelection(0);
        pass(100);
        pull(refresh, 400);
        // Reloading replaces all twelve rows with the first page of ten rather than adding to
        // them.
        await(() -> list.getCount() == 10);

        list.performItemClick(list, 3, 0);
        Intent detail = awaitStarted(activity);
        assertEquals(LoanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 3 holds the fourth loan, id 1004, which goes out as the pid extra.
        assertEquals("1004", detail.getStringExtra("pid"));
    }
}
