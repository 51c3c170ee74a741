/*
 * Shows the repayment plan of one investment, whose id arrives as the "investid" intent extra.
 * onCreate stores the id and calls loadPlan, which sends a plan request with mobile and token from
 * the "userInfo" preferences. The callback receives this activity, and showPlan wraps
 * response.list in a new adapter on a plain ListView, with no paging or refresh.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.adapters.RepayPlanAdapter;
import com.elmetro.home.toulfhome.models.account.UserInvestRepayPlanModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.RepayPlanRequest;

import java.util.List;

//投资管理-回款计划
public class InvestManageRepayPlanActivity extends Activity {
    /**
     * The "" default is overwritten in onCreate; getStringExtra returns null when the extra is
     * absent.
     */
    private String investId = "";
    private ListView listView = null;

    /**
     * Must be set by the callback before showPlan runs.
     */
    RetListModel<UserInvestRepayPlanModel> response = null;
    List<UserInvestRepayPlanModel> records = null;
    RepayPlanAdapter adapter = null;

    private void loadPlan() {
        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = sp.getString("mobile", "");
        String token = sp.getString("token", "");
        VolleyRequestSender.send(
                new RepayPlanRequest(mobile, token, investId),
                new RepayPlanListCallback(this),
                getApplicationContext());
    }

    final void showPlan() {
        records = response.list;
        adapter = new RepayPlanAdapter(this, records);
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定页面布局
        setContentView(R.layout.user_repay_plan);

        // Read before loadPlan is called, because the request is built from investId.
        investId = getIntent().getStringExtra("investid");

        listView = (ListView) findViewById(R.id.listview);

        //关闭按钮事件
        LinearLayout closerepaybtn = (LinearLayout) findViewById(R.id.btn_back);
        closerepaybtn.setOnClickListener(new CloseRepayPlanClickListener(this));

        //设置标题
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        titleLabel.setText("还款计划");

        loadPlan();
    }
}
