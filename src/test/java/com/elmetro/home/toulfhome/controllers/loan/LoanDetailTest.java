/*
 * Covers LoanDetailActivity fed by the local API server: open starts it with a pid extra and waits
 * for the title, which the asynchronous LoanDetail answer fills. The tests check each bound field
 * and the intents for a file, the contract and the investor list. They also check that the invest
 * button asks for sign-in, that it does nothing on a closed loan, and that the two pull pages
 * switch back and forth.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.pull;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.TestSupport;
import com.elmetro.home.toulfhome.controllers.account.SignInActivity;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.controllers.common.ShowImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoanDetailTest {
    @Before
    public void setUp() throws Exception {
        // Each test builds activities that request data as they start, so the server is readied
        // first.
        server();
    }

    LoanDetailActivity open(String pid) throws Exception {
        Intent intent = new Intent().putExtra("pid", pid);
        LoanDetailActivity activity = Robolectric.buildActivity(LoanDetailActivity.class, intent).setup().get();
        // The title stays empty until the LoanDetail answer is bound, so a non-empty title marks
        // the load as done.
        await(() -> text(activity, R.id.title_label).length() > 0);
        return activity;
    }

    static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void bindsTheLoanAndOpensItsParts() throws Exception {
        LoanDetailActivity activity = open("1001");
        assertEquals("示例稳盈1号", text(activity, R.id.title_label));
        assertEquals("11%", text(activity, R.id.annualrate));
        assertEquals("3个月", text(activity, R.id.period));
        // 25% agrees with the 7.5万 below: 100000 borrowed with a quarter taken leaves 75000 to
        // invest.
        assertEquals("25%", text(activity, R.id.schedule));
        assertEquals("￥10万元", text(activity, R.id.borrowamount));
        assertEquals("示例担保公司", text(activity, R.id.guarantee));
        assertEquals("等额平息", text(activity, R.id.repaymode));
        assertEquals("融资方：示例贸易公司1", text(activity, R.id.borrowername));
        assertEquals("借款总额：10万元", text(activity, R.id.borrowamounts));
        assertEquals("最小投标金额：100元", text(activity, R.id.min_invest));
        assertEquals("最大投标金额：5万元", text(activity, R.id.max_invest));
        assertEquals("可投金额：7.5万元", text(activity, R.id.caninvest));
        assertEquals("截止时间：2026-12-11", text(activity, R.id.deadline));
        assertEquals("项目1用于补充流动资金。", text(activity, R.id.desc));
        assertEquals("足额抵押，第三方担保。", text(activity, R.id.risk_control));

        GridView files = (GridView) activity.findViewById(R.id.file_list);
        assertEquals(2, files.getCount());
        // Position 1 is the second of the two files; its address is the server's base URL plus the
        // image path.
        files.performItemClick(files, 1, 0);
        Intent image = awaitStarted(activity);
        assertEquals(ShowImageActivity.class.getName(), component(image));
        assertEquals(server().baseUrl + "/images/file.png", image.getStringExtra("url"));

        click(activity, R.id.contract);
        Intent contract = awaitStarted(activity);
        assertEquals(BrowserActivity.class.getName(), component(contract));
        assertEquals(server().baseUrl + "/static/html/contract.html", contract.getStringExtra("url"));

        click(activity, R.id.invest_list);
        Intent invests = awaitStarted(activity);
        assertEquals("1001", invests.getStringExtra("loanid"));
        // The intent recorded from the click is used to build the list screen, so loanid travels
        // exactly as the detail screen set it.
        LoanInvestListActivity list = Robolectric.buildActivity(LoanInvestListActivity.class, invests).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        // The investor rows come from a second request, hence the wait for two.
        await(() -> rows.getAdapter() != null && rows.getCount() == 2);
    }

    @Test
    public void investButtonNeedsSignInAndAnOpenLoan() throws Exception {
        LoanDetailActivity activity = open("1001");
        click(activity, R.id.btn_invest);
        // With no signed-in user the button leads to SignInActivity instead of investing.
        assertEquals(SignInActivity.class.getName(), component(awaitStarted(activity)));
        TestSupport.signIn("13800138000", "123456");
        click(activity, R.id.btn_invest);
        Intent invest = awaitStarted(activity);
        assertEquals(InvestActivity.class.getName(), component(invest));
        // The loan travels as JSON text in the data extra, so a substring test on its id suffices.
        assertTrue(invest.getStringExtra("data").contains("\"id\":\"1001\""));

        LoanDetailActivity closed = open("1010");
        // Loan 1010 is not open: its button shows the loan's state text, and a click starts
        // nothing even though a user is signed in.
        assertEquals("还款中", text(closed, R.id.btn_invest));
        click(closed, R.id.btn_invest);
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void pullUpShowsPageTwoAndPullDownReturns() throws Exception {
        LoanDetailActivity activity = open("1001");
        View page1 = activity.findViewById(R.id.refresh_view);
        View page2 = activity.findViewById(R.id.refresh_view2);
        // a reload that fails ends the pull
        TestSupport.failedPull(page1, "/gone/");
        // A negative pull is an upward drag; on the first page it reveals the second page instead
        // of loading more.
        pull(page1, -400);
        TestSupport.pass(100);
        assertEquals(View.VISIBLE, page2.getVisibility());
        assertEquals(View.GONE, page1.getVisibility());
        // A downward pull on page two brings page one back.
        pull(page2, 400);
        TestSupport.pass(100);
        assertEquals(View.VISIBLE, page1.getVisibility());
        assertEquals(View.GONE, page2.getVisibility());
    }
}
