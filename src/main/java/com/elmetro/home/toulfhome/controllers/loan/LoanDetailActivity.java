/*
 * Loan detail screen made of two pull-to-refresh pages stacked in one FrameLayout. The first page
 * shows the loan's key figures, and the second shows the borrower, description, risk control,
 * files, and links to the investment list and contract. onCreate finds the views and requests the
 * loan by the "pid" extra, and LoanDetailCallback stores the parsed loan and calls bindLoan to
 * fill both pages. Pulling up on the first page slides the second into view, pulling down on the
 * second slides back, and pulling down on the first reloads. atTop records which page is showing.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.LoanDetailRequest;
import com.elmetro.home.toulfhome.adapters.LoanFileAdapter;
import com.elmetro.home.toulfhome.models.loan.LoanModel;
import com.elmetro.home.toulfhome.views.common.AutoGridView;
import com.elmetro.home.toulfhome.views.common.AutoImageView;
import com.elmetro.home.toulfhome.views.common.PullToRefreshLayout;
import com.elmetro.home.toulfhome.views.common.PullToRefreshListener;
import com.elmetro.home.toulfhome.views.common.PullableScrollView;

/**
 * Serves as the refresh listener for both PullToRefreshLayouts, so onRefresh and onLoadMore branch
 * on atTop to tell which page fired.
 */
public class LoanDetailActivity extends Activity implements PullToRefreshListener{
    /**
     * Loan id from the "pid" extra, sent with every detail request.
     */
    private String productId = "";
    /**
     * Parent of both pages; bringChildToFront decides which page draws on top during a switch.
     */
    private FrameLayout container = null;
    /**
     * Package-visible so LoanDetailCallback can end its refresh as failed.
     */
    PullToRefreshLayout refreshLayout = null;
    private PullableScrollView scrollView1 = null;
    private PullToRefreshLayout refreshLayout2 = null;
    private PullableScrollView scrollView2 = null;

    //--page1
    /** 产品的ico */
    public AutoImageView productIcon;
    /** 活动的ico */
    public AutoImageView activityIcon;
    /** 年化利率 */
    private TextView annualRateText = null;
    /** 期限 */
    private TextView periodText = null;
    /** 进度 */
    private TextView scheduleText = null;
    /** 总金额 */
    private TextView borrowAmountText = null;
    /** 担保方式 */
    private TextView guaranteeText = null;
    /** 还款方式 */
    private TextView repayModeText = null;
    /** 融资方 */
    private TextView borrowerNameText = null;
    /** 借款总额 */
    private TextView totalBorrowText = null;
    /** 最小投标金额 */
    private TextView minInvestText = null;
    /** 最大投标金额 */
    private TextView maxInvestText = null;
    /** 可投金额 */
    private TextView canInvestText = null;
    /** 截止时间 */
    private TextView deadlineText = null;

    //--page2
    /** 融资方 */
    private TextView borrowerText = null;
    /** 项目描述 */
    private TextView descText = null;
    /** 风险控制 */
    private TextView riskControlText = null;
    /** 相关文件 */
    private AutoGridView fileGrid = null;
    /** 投资列表 */
    private TextView investListText = null;
    /** 合同范本 */
    private TextView contractText = null;

    /**
     * Starts with DetailInvestClickListener; bindLoan replaces that with EmptyClickListener when
     * the loan is not open for investing.
     */
    Button investButton;

    /**
     * True while the first page is showing; onLoadMore sets it to false and onRefresh sets it back
     * to true.
     */
    private boolean atTop = true;

    /**
     * Starts as an empty model and is replaced by each successful detail response; the click
     * listeners read it at click time.
     */
    LoanModel loan = new LoanModel();

    /**
     * 加载标的
     */
    private void loadLoan() {
        // Called from onCreate and on each pull-down of the first page, with the reply going to
        // LoanDetailCallback.
        LoanDetailRequest request = new LoanDetailRequest(productId);
        LoanDetailCallback callback = new LoanDetailCallback(this);
        VolleyRequestSender.send(request, callback, getApplicationContext());
    }

    /**
     * 绑定标的
     */
    public void bindLoan() {

        // Called by LoanDetailCallback after each successful load, so a reload rebinds every field
        // and creates fresh listeners and a fresh file adapter.
        annualRateText.setText(String.format("%s%%", AppUtils.formatDecimal(loan.detail.annualrate)));
        // A periodmode of 1 shows days, and any other value shows months; for example, 30 periods
        // in mode 1 reads "30天", and 6 periods in mode 2 reads "6个月".
        periodText.setText(String.format("%d%s", loan.detail.periods, loan.detail.periodmode == 1 ? "天" : "个月"));
        // Progress is the invested amount over the borrow amount, times 100, and is shown with a
        // percent sign.
        scheduleText.setText(String.format("%s%%", AppUtils.formatDecimal(loan.detail.hasinvestamount / loan.detail.borrowamount * 100.0)));
        borrowAmountText.setText(String.format("￥%s", AppUtils.formatMoney(loan.detail.borrowamount)));
        guaranteeText.setText(loan.detail.guaranteename);
        repayModeText.setText(AppUtils.getRepayTypeName(loan.detail.repaymode));
        borrowerNameText.setText(String.format("融资方：%s", loan.detail.borrowername));
        totalBorrowText.setText(String.format("借款总额：%s", AppUtils.formatMoney(loan.detail.borrowamount)));
        minInvestText.setText(String.format("最小投标金额：%s", AppUtils.formatMoney(loan.detail.mintender)));
        maxInvestText.setText(String.format("最大投标金额：%s", AppUtils.formatMoney(loan.detail.maxtender)));
        // For example, 100000 borrowed with 40000 invested shows 60000 as the amount still open.
        canInvestText.setText(String.format("可投金额：%s", AppUtils.formatMoney(loan.detail.borrowamount - loan.detail.hasinvestamount)));
        deadlineText.setText(String.format("截止时间：%s", loan.detail.raiseenddt));
        borrowerText.setText(String.format("融资方：%s", loan.detail.borrowername));
        descText.setText(loan.detail.detail);
        riskControlText.setText(loan.detail.riskcontrol);

        LoanFileAdapter fileAdapter = new LoanFileAdapter(this, loan.filelist);
        fileGrid.setAdapter(fileAdapter);
        fileGrid.setOnItemClickListener(new InvestItemClickListener(this));

        investListText.setOnClickListener(new InvestListClickListener(this));
        contractText.setOnClickListener(new ContractClickListener(this));

        // Status 2 is the only status that keeps the invest button active; any other status grays
        // the button, shows statusStr as its text and makes taps do nothing.
        if (loan.detail.status != 2) {
            investButton.setOnClickListener(new EmptyClickListener(this));
            investButton.setBackgroundResource(R.color.gray);
            investButton.setText(loan.detail.statusStr);
        }

        productIcon.setImageWithUrl(loan.detail.product_ico);
        activityIcon.setImageWithUrl(loan.detail.act_ico);

        // Pulling up on the first page stays off until data has been bound once; this enables it and
        // ends the refresh spinner.
        scrollView1.canPullUp = true;
        refreshLayout.refreshFinish(0);

        // The title bar shows the loan title only after data has loaded.
        TextView textView = (TextView) findViewById(R.id.title_label);
        textView.setText(loan.detail.title);
    }

    @Override
    public void onRefresh(PullToRefreshLayout layout) {
        // On the first page a pull-down reloads the loan, and bindLoan or
        // LoanDetailCallback.onFailure later ends the spinner.
        if (atTop) {
            loadLoan();
            return;
        }

        Context applicationContext = getApplicationContext();

        // Start offset of the first page: one screen up, less the status bar and the 49dp bar, so
        // it slides down to rest under them. For example, a 1920 screen with a 72 status bar and
        // 147 for 49dp starts at -1701.
        int height = 0 - AppUtils.getScreenHeight(applicationContext) + AppUtils.getStatusBarHeight(applicationContext) + AppUtils.dpToPx(applicationContext, 49);
        TranslateAnimation animationUp = new TranslateAnimation(0, 0, height, 0);
        animationUp.setDuration(800);
        animationUp.setFillAfter(true);

        // The second page slides down by one full screen height as it leaves.
        TranslateAnimation animationDown = new TranslateAnimation(0, 0, 0, AppUtils.getScreenHeight(applicationContext));
        animationDown.setDuration(800);
        animationDown.setFillAfter(true);

        // Bringing the first page to the front makes it draw over the second during the slide.
        container.bringChildToFront(refreshLayout);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.startAnimation(animationUp);
        refreshLayout2.startAnimation(animationDown);
        refreshLayout2.setVisibility(View.GONE);

        atTop = true;

        // Ends the second page's pull-down indicator; atTop is already true for the next gesture.
        refreshLayout2.refreshFinish(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
        // Only a pull-up on the first page switches pages; the second page's scroll view has
        // canPullUp off.
        if (!atTop) {
            return;
        }
        Context applicationContext = getApplicationContext();

        // The first page moves from just below the bars up by its own height. For example, the
        // bars are 72 + 147 = 219, so it moves from 219 to minus its height.
        int height = -refreshLayout.getHeight();
        int barsHeight = AppUtils.getStatusBarHeight(applicationContext) + AppUtils.dpToPx(applicationContext, 49);
        TranslateAnimation animationUp = new TranslateAnimation(0, 0, barsHeight, height);
        animationUp.setDuration(800);
        animationUp.setFillAfter(true);

        // The second page rises from one screen height less the 49dp bar, for example 1920 - 147 =
        // 1773, to its resting place at 0.
        int belowTitleBar = AppUtils.getScreenHeight(applicationContext) - AppUtils.dpToPx(applicationContext, 49);
        TranslateAnimation animationDown = new TranslateAnimation(0, 0, belowTitleBar, 0);
        animationDown.setDuration(800);
        animationDown.setFillAfter(true);

        // Bringing the second page to the front makes it cover the first as it rises.
        container.bringChildToFront(refreshLayout2);
        refreshLayout2.setVisibility(View.VISIBLE);
        refreshLayout2.startAnimation(animationDown);
        refreshLayout.startAnimation(animationUp);
        refreshLayout.setVisibility(View.GONE);

        // Ends the first page's pull-up indicator, then atTop flips so later gestures take the
        // second-page branches.
        refreshLayout.loadmoreFinish(0);

        atTop = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loan_detail);

        //创建返回功能
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.btn_back);
        linearLayout.setOnClickListener(new DetailBackClickListener(this));
        Intent i = getIntent();
        // Read once here, and loadLoan sends it with every request.
        productId = i.getStringExtra("pid");

        container = (FrameLayout) findViewById(R.id.container);
        productIcon = (AutoImageView) findViewById(R.id.item_ico1);
        activityIcon = (AutoImageView) findViewById(R.id.item_ico2);
        annualRateText = (TextView) findViewById(R.id.annualrate);
        periodText = (TextView) findViewById(R.id.period);
        scheduleText = (TextView) findViewById(R.id.schedule);
        borrowAmountText = (TextView) findViewById(R.id.borrowamount);
        guaranteeText = (TextView) findViewById(R.id.guarantee);
        repayModeText = (TextView) findViewById(R.id.repaymode);
        borrowerNameText = (TextView) findViewById(R.id.borrowername);
        totalBorrowText = (TextView) findViewById(R.id.borrowamounts);
        minInvestText = (TextView) findViewById(R.id.min_invest);
        maxInvestText = (TextView) findViewById(R.id.max_invest);
        canInvestText = (TextView) findViewById(R.id.caninvest);
        deadlineText = (TextView) findViewById(R.id.deadline);
        borrowerText = (TextView) findViewById(R.id.borrower);
        descText = (TextView) findViewById(R.id.desc);
        riskControlText = (TextView) findViewById(R.id.risk_control);
        fileGrid = (AutoGridView) findViewById(R.id.file_list);
        investListText = (TextView) findViewById(R.id.invest_list);
        contractText = (TextView) findViewById(R.id.contract);

        scrollView1 = (PullableScrollView) findViewById(R.id.detail_scroll1);
        // Both scroll views start with pulling up off; the first is enabled in bindLoan once data
        // arrives.
        scrollView1.canPullUp = false;
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
        scrollView2 = (PullableScrollView) findViewById(R.id.detail_scroll2);
        scrollView2.canPullUp = false;
        refreshLayout2 = (PullToRefreshLayout) findViewById(R.id.refresh_view2);
        refreshLayout2.setOnRefreshListener(this);
        // The second page starts hidden, and only onLoadMore reveals it.
        refreshLayout2.setVisibility(View.GONE);

        //投资
        investButton = (Button) findViewById(R.id.btn_invest);
        investButton.setOnClickListener(new DetailInvestClickListener(this));

        // The first load; until it succeeds the pages show their layout defaults.
        loadLoan();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
