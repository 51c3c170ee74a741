/*
 * Shows the user's fund-flow records in a pull-to-refresh list, 15 rows per page. onCreate and
 * every pull-down call loadFirstPage, which reads mobile and token from the "userInfo" preferences
 * and requests page 0. Its callback receives this activity, and showFirstPage rebuilds the adapter
 * from response.list. A pull-up calls loadNextPage, which either ends the load when no further
 * page exists or requests page currentPage + 1 through a separate page callback. This class only
 * ever sets currentPage to 0.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.adapters.FundRecordAdapter;
import com.elmetro.home.toulfhome.models.account.FundRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.FundRecordRequest;
import com.elmetro.home.toulfhome.views.common.PullToRefreshLayout;
import com.elmetro.home.toulfhome.views.common.PullToRefreshListener;
import com.elmetro.home.toulfhome.views.common.PullableListView;

import java.util.ArrayList;
import java.util.List;

//资金流水
public class FundRecordActivity extends Activity implements PullToRefreshListener {
    PullToRefreshLayout refreshLayout = null;
    private PullableListView listView = null;

    int currentPage = 0;
    /**
     * Starts as an empty model, so loadNextPage can read total before any response has arrived.
     */
    RetListModel<FundRecordModel> response = new RetListModel<FundRecordModel>();
    FundRecordAdapter adapter = null;
    List<FundRecordModel> records = new ArrayList<FundRecordModel>();

    int pageSize = 15;

    private void loadFirstPage() {
        currentPage = 0;
        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Missing keys fall back to empty strings, and the request is sent with them anyway.
        String mobile = sp.getString("mobile", "");
        String token = sp.getString("token", "");
        VolleyRequestSender.send(
                new FundRecordRequest(mobile, token, currentPage, true),
                new FundRecordListCallback(this),
                getApplicationContext());
    }

    /**
     * Expects the callback to have filled response first. It replaces the records list and adapter
     * wholesale rather than appending.
     */
    final void showFirstPage() {
        records = response.list;
        adapter = new FundRecordAdapter(this, records);
        listView.setAdapter(adapter);

        // This class passes 0 after a first page is shown and 1 when there is nothing more to
        // load.
        refreshLayout.refreshFinish(0);
    }

    private void loadNextPage() {
        Log.v("》》》",String.valueOf(currentPage));
        Log.v("》》》",String.valueOf(response.total));
        // The next page starts at row (currentPage + 1) * pageSize. With currentPage 0 and total
        // 15, 15 >= 15 ends the load; with total 16, page 1 is requested.
        if ((currentPage + 1) * pageSize >= response.total) {
            refreshLayout.refreshFinish(1);
        } else {
            SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String mobile = sp.getString("mobile", "");
            String token = sp.getString("token", "");
            VolleyRequestSender.send(
                    new FundRecordRequest(mobile, token, currentPage + 1, false),
                    new FundRecordPageCallback(this),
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
        setContentView(R.layout.user_fundrecord);

        //关闭按钮事件
        LinearLayout closefundrecordbtn = (LinearLayout) findViewById(R.id.btn_back);
        closefundrecordbtn.setOnClickListener(new CloseFundRecordClickListener(this));

        //设置标题
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        titleLabel.setText("资金流水");

        listView = (PullableListView) findViewById(R.id.listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
        loadFirstPage();
    }
}
