/*
 * Exercises the paged record lists (recharge and withdraw records, and fund records) through pull
 * gestures on refresh_view. It also holds the paging helpers that InvestManageTest reuses. Each
 * list first shows 15 rows, and a pull-up at the end loads the rest. A further pull-up must send
 * no request, and a pull-down to a failing path must end with the failure toast. setUp signs the
 * first user in before each test so every activity finds a session.
 */
package com.elmetro.home.toulfhome.controllers.account;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.pass;
import static com.elmetro.home.toulfhome.TestSupport.pull;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.signIn;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.TestSupport;
import com.elmetro.home.toulfhome.adapters.WithdrawRecordAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @Before
    public void setUp() throws Exception {
        signIn("13800138000", "123456");
    }

    /** Pulls up at the list's end. */
    static void more(Activity activity, ListView list) throws Exception {
        // Selecting the last row scrolls the list to its end, and the 100 ms pass lets that land
        // before the drag. The negative distance pulls upward.
        list.setSelection(list.getCount() - 1);
        pass(100);
        pull(activity.findViewById(R.id.refresh_view), -400);
    }

    /** A pull-down at the list's top whose request goes to path on the faulty server: it ends, "请求失败" shows. */
    static void failedReload(Activity activity, ListView list, String path) throws Exception {
        // Scrolling to the top makes the drag a pull-down reload and not a pull-up.
        list.setSelection(0);
        pass(100);
        TestSupport.failedPull(activity.findViewById(R.id.refresh_view), path);
        assertEquals("请求失败", toast());
    }

    /** At the end of the records a pull-up sends nothing. */
    static void noMore(Activity activity, ListView list) throws Exception {
        // The request count is taken before the pull. An equal count a full second later shows the
        // pull sent nothing.
        int requests = server().log.size();
        more(activity, list);
        pass(1000);
        assertEquals(requests, server().log.size());
    }

    @Test
    public void rechargeAndWithdrawRecordsPageAndSwitch() throws Exception {
        // Mode 1 opens the recharge tab, the same extra AccountTest expects from btn_rrecord.
        RechargeWithdrawRecordActivity activity = Robolectric.buildActivity(RechargeWithdrawRecordActivity.class,
                new Intent().putExtra("mode", 1)).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null && list.getCount() == 15);
        more(activity, list);
        await(() -> list.getCount() == 16);
        noMore(activity, list);
        failedReload(activity, list, "/gone/");

        // replies to pages asked for on the recharge tab, arriving after the switch, are dropped
        RecordListCallback nextPage = new RecordListCallback(activity);
        RechargeRecordCallback firstPage = new RechargeRecordCallback(activity);
        click(activity, R.id.btn_withdraw);
        await(() -> list.getAdapter() instanceof WithdrawRecordAdapter && list.getCount() == 2);
        nextPage.onSuccess("{\"result\":true,\"list\":[{}]}");
        firstPage.onSuccess("{\"result\":true,\"list\":[{}]}");
        // The two withdraw rows are all that remain.
        assertEquals(2, list.getAdapter().getCount());
        // page stays 0, so the stale next-page reply did not advance the withdraw tab's paging
        // either.
        assertEquals(0, activity.page);
        TextView bank = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.bank);
        // The bank column proves the withdraw adapter is the one drawing rows.
        assertEquals("银行：示例银行", bank.getText().toString());
    }

    @Test
    public void fundRecordsPageByFifteen() throws Exception {
        FundRecordActivity activity = Robolectric.buildActivity(FundRecordActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null && list.getCount() == 15);
        more(activity, list);
        // Going from 15 to 17 means the second page of fund records brings two rows.
        await(() -> list.getCount() == 17);
        noMore(activity, list);
        // Index 16 is the seventeenth row, and its description starts with its ordinal.
        TextView desc = (TextView) list.getAdapter().getView(16, null, list).findViewById(R.id.desc);
        assertTrue(desc.getText().toString().startsWith("第17笔"));
        failedReload(activity, list, "/gone/");
    }
}
