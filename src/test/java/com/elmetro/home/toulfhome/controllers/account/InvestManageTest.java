/*
 * Checks the investment list of InvestManageActivity. It covers a first page of 15 rows, a pull-up
 * that adds one row, a pull-up at the end that sends nothing, and a failed reload that keeps all
 * 16 rows. It then switches status tabs and opens a row's contract and repay plan. Last, it builds
 * InvestManageRepayPlanActivity from the Intent the row started and waits for that plan's periods.
 */
package com.elmetro.home.toulfhome.controllers.account;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvestManageTest {
    @Test
    public void tabsPageAndOpenPlanAndContract() throws Exception {
        signIn("13800138000", "123456");
        InvestManageActivity activity = Robolectric.buildActivity(InvestManageActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null && list.getCount() == 15);
        // The pull helpers live in RecordsTest and are shared with this list, which has the same
        // refresh_view layout.
        RecordsTest.more(activity, list);
        await(() -> list.getCount() == 16);
        RecordsTest.noMore(activity, list);
        // a reply that is no JSON is a failure, not the old page shown again
        RecordsTest.failedReload(activity, list, "/garbage/");
        assertEquals(16, list.getCount());
        // Index 15 is the sixteenth row, the one the pull-up brought. Its variable column shows
        // bidding progress.
        View bidding = list.getAdapter().getView(15, null, list);
        assertEquals("投标进度", ((TextView) bidding.findViewById(R.id.mutable_title)).getText().toString());
        assertEquals("50%", ((TextView) bidding.findViewById(R.id.mutable_val)).getText().toString());

        // Each status tab loads its own list, so the count drops to 1 and then becomes 2.
        click(activity, R.id.btn_unbided);
        await(() -> list.getCount() == 1);
        click(activity, R.id.btn_success);
        await(() -> list.getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        // On this tab the same variable column shows a rate instead of progress.
        assertEquals("5.45%", ((TextView) row.findViewById(R.id.mutable_val)).getText().toString());
        row.findViewById(R.id.contract).performClick();
        // The contract link is the server base plus a per-investment static page.
        assertEquals(server().baseUrl + "/static/html/contract18.html", awaitStarted(activity).getStringExtra("url"));
        row.findViewById(R.id.detail).performClick();
        Intent plan = awaitStarted(activity);
        // The detail button passes the investment id as a string extra.
        assertEquals("918", plan.getStringExtra("investid"));

        // Building the plan screen from that very Intent checks that the extra is enough to load
        // its three periods.
        InvestManageRepayPlanActivity planActivity = Robolectric.buildActivity(InvestManageRepayPlanActivity.class, plan).setup().get();
        ListView periods = (ListView) planActivity.findViewById(R.id.listview);
        await(() -> periods.getAdapter() != null && periods.getCount() == 3);
    }
}
