/*
 * Investment screen for one loan: it rebuilds the loan from the JSON "data" extra and shows the
 * amount still open, the user's usable balance and a live estimate of the return as an amount is
 * typed. onCreate wires the recharge, invest and close buttons to listeners that reach back into
 * this activity's package-visible fields, then requests the user's basic info. UserInfoCallback
 * stores that reply in userBasic and fills usableSumText. InvestClickListener reads investInput,
 * userBasic and loanInfo, and it sets progressDialog while an invest request is pending.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.UserBasicRequest;
import com.elmetro.home.toulfhome.models.account.UserBasicModel;
import com.elmetro.home.toulfhome.models.loan.LoanModel;

import java.lang.ref.WeakReference;

/**
 * Project : toulfhome
 * Desc    : 投标页面
 */
public class InvestActivity extends Activity implements TextWatcher {
    /**
     * Replaced in onCreate by the loan parsed from the intent; the return estimate and the invest
     * request read its detail for id, rate, periods and repayment mode.
     */
    LoanModel loanInfo = new LoanModel();
    TextView usableSumText = null;
    private TextView canInvestText = null;
    EditText investInput = null;
    private TextView interestText = null;
    private Button investButton = null;
    private Button rechargeButton = null;

    /**
     * Set by InvestClickListener when an invest request starts, and dismissed by
     * InvestResponseCallback on both success and failure.
     */
    ProgressDialog progressDialog = null;

    /**
     * Stays null until UserInfoCallback parses a reply, and until then the balance check on invest
     * is skipped.
     */
    UserBasicModel userBasic = null;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Recomputes the estimate on every edit. Text that does not parse as a number, such as an
     * empty field, and a zero amount both show 0.00. Any other amount goes to
     * AppUtils.computeTotalRepayment with the loan's repayment mode, periods and annual rate.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = s.toString();
        double sum = 0;
        try {
            sum = Double.valueOf(input);
        }
        catch (Exception e) {
            interestText.setText("预期收益：0.00元");
            return;
        }
        if (sum == 0) {
            interestText.setText("预期收益：0.00元");
        }
        else {
            double interest = AppUtils.computeTotalRepayment(sum, loanInfo.detail.repaymode, loanInfo.detail.periods, loanInfo.detail.annualrate);
            interestText.setText(String.format("预期收益：%s", AppUtils.formatMoney(interest)));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loan_invest);
        //获得数据传递过来的数据
        Intent intent = getIntent();
        String jsonString = intent.getStringExtra("data");
        Gson gson = new Gson();
        // Relies on DetailInvestClickListener having put the serialized loan under "data".
        loanInfo = gson.fromJson(jsonString, LoanModel.class);

        //可用余额
        usableSumText = (TextView) findViewById(R.id.usableSum);
        //可投金额
        canInvestText = (TextView) findViewById(R.id.caninvest);
        //投资输入框文本
        investInput = (EditText) findViewById(R.id.investSum);
        //预期收益文本
        interestText = (TextView) findViewById(R.id.interest);

        investButton = (Button) findViewById(R.id.btn_invest);
        rechargeButton = (Button) findViewById(R.id.btn_recharge);

        // Registering this activity as the TextWatcher is what drives onTextChanged.
        investInput.addTextChangedListener(this);
        // The open amount is the borrow amount minus the amount already invested; for example,
        // 100000 borrowed with 40000 invested shows 60000 through formatMoney.
        canInvestText.setText(String.format("可投金额： %s", AppUtils.formatMoney(loanInfo.detail.borrowamount - loanInfo.detail.hasinvestamount)));

        rechargeButton.setOnClickListener(new RechargeClickListener(this));

        // The weak reference goes to InvestClickListener, which uses it as the context for its
        // toasts and progress dialog; InvestResponseCallback also uses it through that listener.
        WeakReference wr = new WeakReference(this);
        investButton.setOnClickListener(new InvestClickListener(this, wr));

        LinearLayout btnClose = (LinearLayout) findViewById(R.id.btn_back);
        btnClose.setOnClickListener(new CloseClickListener(this));

        TextView title = (TextView) findViewById(R.id.title_label);
        title.setText(loanInfo.detail.title);

        loadUserInfo();
    }

    /**
     * 加载用户基本信息
     */
    private void loadUserInfo() {
        // Mobile and token come from the "userInfo" preferences, and each defaults to an empty
        // string when absent.
        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = sp.getString("mobile", "");
        String token = sp.getString("token", "");

        UserBasicRequest request = new UserBasicRequest(mobile, token);
        ResultListener listener = new UserInfoCallback(this);
        VolleyRequestSender.send(request, listener, getApplicationContext());
    }

}
