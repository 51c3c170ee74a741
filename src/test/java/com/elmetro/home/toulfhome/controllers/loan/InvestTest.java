/*
 * Opens InvestActivity with one loan's LoanDetail answer and works the amount field. The expected
 * income follows the typed sum, and a bad or too large sum is refused on the device. A sum under
 * the loan's minimum is refused by the server, and a valid sum opens the payment page. A second
 * loan checks the income for equal installments.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.text;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static com.elmetro.home.toulfhome.TestSupport.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.TestSupport;
import com.elmetro.home.toulfhome.controllers.account.RechargeActivity;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InvestTest {
    @Test
    public void checksTheAmountThenOpensThePaymentPage() throws Exception {
        TestSupport.signIn("13800138000", "123456");
        // handle is called in-process, so the data extra holds the same answer the app would fetch
        // over HTTP.
        String loan = new Gson().toJson(server().handle("LoanDetail", Map.of("id", "1001")));
        InvestActivity activity = Robolectric.buildActivity(InvestActivity.class, new Intent().putExtra("data", loan)).setup().get();
        assertEquals("示例稳盈1号", text(activity, R.id.title_label));
        // 7.5万元 is the borrowed 100000 less the 25% already invested, shown in units of ten
        // thousand.
        assertEquals("可投金额： 7.5万元", text(activity, R.id.caninvest));
        await(() -> text(activity, R.id.usableSum).equals("可用余额： 2万元"));

        // 11% a year, interest monthly for 3 months: 3 x 9.16
        type(activity, R.id.investSum, "1000");
        assertEquals("预期收益：27.48元", text(activity, R.id.interest));
        type(activity, R.id.investSum, "1a");
        assertEquals("预期收益：0.00元", text(activity, R.id.interest));
        click(activity, R.id.btn_invest);
        // No await here: this toast and the next appear at once, so both checks run on the device
        // before any request; 30000 exceeds the 20000 balance shown above.
        assertEquals("投资金额错误", toast());
        type(activity, R.id.investSum, "30000");
        click(activity, R.id.btn_invest);
        assertEquals("投资金额大于可用余额", toast());
        type(activity, R.id.investSum, "50");
        click(activity, R.id.btn_invest);
        // 50 passes the device checks but is under the loan's 100 minimum, so the refusal comes
        // back from the server and must be awaited.
        await(() -> "投资金额不在限额内".equals(toast()));

        type(activity, R.id.investSum, "1000");
        click(activity, R.id.btn_invest);
        Intent pay = awaitStarted(activity);
        assertEquals(BrowserActivity.class.getName(), pay.getComponent().getClassName());
        // The server sends this address URL-encoded; the extra holds it decoded.
        assertEquals(server().baseUrl + "/Yeepay/Operation/Tender?mobile=13800138000&amt=1000", pay.getStringExtra("url"));

        click(activity, R.id.btn_recharge);
        assertEquals(RechargeActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());

        // 等额本息, 13% a year over 3 months: 3 x 340.58 less 1000
        String annuity = new Gson().toJson(server().handle("LoanDetail", Map.of("id", "1007")));
        InvestActivity other = Robolectric.buildActivity(InvestActivity.class, new Intent().putExtra("data", annuity)).setup().get();
        type(other, R.id.investSum, "1000");
        assertEquals("预期收益：21.74元", text(other, R.id.interest));
    }
}
