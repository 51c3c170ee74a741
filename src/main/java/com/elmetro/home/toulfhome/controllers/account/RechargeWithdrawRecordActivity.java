/*
 * Shows either recharge or withdrawal records in one pull-to-refresh list, chosen by mode from the
 * "mode" intent extra (default 1). Each mode has its own response model, list and adapter, and
 * showFirstPage picks the set that matches mode. loadFirstPage and loadNextPage send the same
 * request type, carrying mode and page, but hand the response to different callbacks. The tab
 * click listeners are separate classes given this activity.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.adapters.RechargeAdapter;
import com.elmetro.home.toulfhome.adapters.WithdrawRecordAdapter;
import com.elmetro.home.toulfhome.models.account.RechargeRecordModel;
import com.elmetro.home.toulfhome.models.account.WithdrawRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.RechargeWithdrawRecordRequest;
import com.elmetro.home.toulfhome.views.common.PullToRefreshLayout;
import com.elmetro.home.toulfhome.views.common.PullToRefreshListener;
import com.elmetro.home.toulfhome.views.common.PullableListView;

import java.util.ArrayList;
import java.util.List;

//充值/提现记录
public class RechargeWithdrawRecordActivity extends Activity implements PullToRefreshListener {
    PullToRefreshLayout refreshLayout = null;
    private PullableListView listView = null;
    /**
     * 1 selects the recharge set. Any other value takes the withdrawal branch in showFirstPage and
     * in onCreate's colouring.
     */
    int mode = 1;
    TextView rechargeTab = null;
    TextView withdrawTab = null;

    int page = 0;

    /**
     * Both models start empty, so either total can be read before the first response.
     */
    RetListModel<RechargeRecordModel> rechargeResponse = new RetListModel<RechargeRecordModel>();
    RetListModel<WithdrawRecordModel> withdrawResponse = new RetListModel<WithdrawRecordModel>();

    List<RechargeRecordModel> rechargeRecords = new ArrayList<RechargeRecordModel>();
    List<WithdrawRecordModel> withdrawRecords = new ArrayList<WithdrawRecordModel>();

    RechargeAdapter rechargeAdapter = null;
    WithdrawRecordAdapter withdrawAdapter = null;

    int pageSize = 15;

    private void loadFirstPage() {
        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = sp.getString("mobile", "");
        String token = sp.getString("token", "");
        // This class only ever sets page to 0.
        page = 0;
        VolleyRequestSender.send(
                new RechargeWithdrawRecordRequest(mobile, token, mode, page, true),
                new RechargeRecordCallback(this),
                getApplicationContext());
    }

    final void showFirstPage() {
        // Example: with mode 2, withdrawResponse.list feeds a new WithdrawRecordAdapter and the
        // recharge set is left untouched.
        if (mode == 1) {
            rechargeRecords = rechargeResponse.list;
            rechargeAdapter = new RechargeAdapter(this, rechargeRecords);
            listView.setAdapter(rechargeAdapter);
        } else {
            withdrawRecords = withdrawResponse.list;
            withdrawAdapter = new WithdrawRecordAdapter(this, withdrawRecords);
            listView.setAdapter(withdrawAdapter);
        }

        refreshLayout.refreshFinish(0);
    }

    private void loadNextPage() {
        // The end check uses the total of the current mode. Example: mode 2, page 0, withdrawal
        // total 40 gives 15 < 40, so page 1 is requested. The check covers only modes 1 and 2; any
        // other mode always requests the next page.
        if (mode == 1 && (page + 1) * pageSize >= rechargeResponse.total) {
            refreshLayout.refreshFinish(1);
        } else if (mode == 2 && (page + 1) * pageSize >= withdrawResponse.total) {
            refreshLayout.refreshFinish(1);
        } else {
            SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String mobile = sp.getString("mobile", "");
            String token = sp.getString("token", "");
            VolleyRequestSender.send(
                    new RechargeWithdrawRecordRequest(mobile, token, mode, page + 1, false),
                    new RecordListCallback(this),
                    getApplicationContext());
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadNextPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定页面布局
        setContentView(R.layout.user_rwrecord);

        listView = (PullableListView) findViewById(R.id.listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);

        rechargeTab = (TextView) findViewById(R.id.btn_recharge);
        withdrawTab = (TextView) findViewById(R.id.btn_withdraw);
        rechargeTab.setOnClickListener(new RechargeTabClickListener(this));
        withdrawTab.setOnClickListener(new WithdrawRecordTabClickListener(this));

        // Read before the tab colouring and loadFirstPage, because both depend on it.
        mode = getIntent().getIntExtra("mode", 1);

        if (mode == 1) {
            rechargeTab.setTextColor(AppUtils.colorWhite);
            withdrawTab.setTextColor(AppUtils.colorDarkGray);
        } else {
            rechargeTab.setTextColor(AppUtils.colorDarkGray);
            withdrawTab.setTextColor(AppUtils.colorWhite);
        }

        loadFirstPage();

        //关闭按钮事件
        LinearLayout closerecordbtn = (LinearLayout) findViewById(R.id.btn_back);
        closerecordbtn.setOnClickListener(new RechargeRecordBackListener(this));

        //设置标题
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        titleLabel.setText("账户交易记录");
    }
}
