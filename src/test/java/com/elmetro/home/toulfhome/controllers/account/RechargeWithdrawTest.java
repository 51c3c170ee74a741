/*
 * Tests the recharge and withdraw forms. It covers the local amount checks, refusals from the
 * server and the network, and the payment page each form starts with the mobile and amount in its
 * address.
 */
package com.elmetro.home.toulfhome.controllers.account;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.signIn;
import static com.elmetro.home.toulfhome.TestSupport.text;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static com.elmetro.home.toulfhome.TestSupport.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeWithdrawTest {
    @Test
    public void rechargeChecksTheAmountAndShowsRefusals() throws Exception {
        signIn("13800138000", "123456");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // An empty amount fails the whole-number check locally, so the toast is read right away.
        type(activity, R.id.amount, "");
        click(activity, R.id.btn_recharge);
        assertEquals("金额输入错误，请输入整数", toast());
        // Zero passes the local check but is refused by the server, hence the wait.
        type(activity, R.id.amount, "0");
        click(activity, R.id.btn_recharge);
        await(() -> "充值金额错误".equals(toast()));
        type(activity, R.id.amount, "500");
        try {
            // Pointing the API at an unserved path makes the request fail with the network-error
            // toast. The finally block resets it with null, so the retry and later tests reach the
            // normal API even if the wait fails.
            TestSupport.apiAt("/gone/");
            click(activity, R.id.btn_recharge);
            await(() -> "网络错误".equals(toast()));
        } finally {
            TestSupport.apiAt(null);
        }
        // The same 500 is sent again now that the API answers, and this time a page is started.
        click(activity, R.id.btn_recharge);
        Intent pay = awaitStarted(activity);
        assertEquals("充值请求", pay.getStringExtra("title"));
        assertEquals(server().baseUrl + "/Yeepay/Operation/Recharge?mobile=13800138000&amt=500", pay.getStringExtra("url"));
    }

    @Test
    public void withdrawChecksDigitsBalanceAndFee() throws Exception {
        signIn("13900139000", "654321");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The balance shown for this user, 1000, is what the checks below compare against.
        await(() -> "可提现金额： 1000元".equals(text(activity, R.id.usableSum)));
        // A decimal fails the whole-number check.
        type(activity, R.id.amount, "10.5");
        click(activity, R.id.btn_withdraw);
        assertEquals("金额输入错误，请输入整数", toast());
        // 1001 is over the 1000 balance.
        type(activity, R.id.amount, "1001");
        click(activity, R.id.btn_withdraw);
        assertEquals("可用余额不足", toast());
        // under 1000 the 2 fee must fit in the balance too; from 1000 on it is not asked for
        type(activity, R.id.amount, "999");
        click(activity, R.id.btn_withdraw);
        assertEquals("提现1000元以下需扣除2元手续费，请确保你的余额足够支付", toast());
        // 998 plus 2 is exactly 1000, so the withdrawal goes ahead.
        type(activity, R.id.amount, "998");
        click(activity, R.id.btn_withdraw);
        Intent pay = awaitStarted(activity);
        assertEquals(server().baseUrl + "/Yeepay/Operation/Withdraw?mobile=13900139000&amt=998", pay.getStringExtra("url"));
    }
}
