/*
 * Lists the user's investment records under three tabs, with pull-to-refresh paging of 15 per
 * page. The tab views carry tags 401–403, and onClick subtracts 400 to get a tab number. selectTab
 * recolours the tabs, stores the number in currentTab and reloads page 0. Requests carry mobile
 * and token from the "userInfo" preferences, the current tab and the page. showFirstPage builds a
 * fresh adapter given the tab as its mode and an item-click listener. loadNextPage ends the load
 * once the next page would start at or past response.total.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.adapters.InvestManageAdapter;
import com.elmetro.home.toulfhome.models.account.UserInvestRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.UserInvestRecordRequest;
import com.elmetro.home.toulfhome.views.common.PullToRefreshLayout;
import com.elmetro.home.toulfhome.views.common.PullToRefreshListener;
import com.elmetro.home.toulfhome.views.common.PullableListView;

import java.util.ArrayList;
import java.util.List;

//投资管理
public class InvestManageActivity extends Activity implements View.OnClickListener, PullToRefreshListener {
    TextView bidingTab = null;
    TextView successTab = null;
    TextView unbidedTab = null;
    /**
     * Starts at 0, which matches no tab, so the selectTab(1) call in onCreate passes the tab !=
     * currentTab check and triggers the first load.
     */
    private int currentTab = 0;
    private int pageSize = 15;

    int page = 0;

    PullToRefreshLayout refreshLayout = null;
    private PullableListView listView = null;

    /**
     * Null until the callback sets it; showFirstPage and loadNextPage both read it directly, so it
     * must be set before either runs.
     */
    RetListModel<UserInvestRecordModel> response = null;
    InvestManageAdapter adapter = null;
    List<UserInvestRecordModel> records = new ArrayList<UserInvestRecordModel>();

    private void loadFirstPage() {
        page = 0;
        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = sp.getString("mobile", "");
        String token = sp.getString("token", "");
        UserInvestRecordRequest req
                = new UserInvestRecordRequest(mobile, token, currentTab, page, true);
        VolleyRequestSender.send(req, new InvestRecordListCallback(this), getApplicationContext());
    }

    final void showFirstPage() {
        records = response.list;
        adapter = new InvestManageAdapter(this, records);
        // Mode and listener are assigned before the adapter is attached, so the list is drawn for
        // the current tab.
        adapter.mode = currentTab;
        adapter.listener = new InvestRecordItemClickListener(this);
        listView.setAdapter(adapter);

        refreshLayout.refreshFinish(0);
    }

    private void loadNextPage() {
        // Example: page 0 and total 15 gives 15 >= 15, so the load ends; total 30 with page 0
        // requests page 1.
        if ((page + 1) * pageSize >= response.total) {
            refreshLayout.refreshFinish(1);
        } else {
            SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String mobile = sp.getString("mobile", "");
            String token = sp.getString("token", "");
            UserInvestRecordRequest req
                    = new UserInvestRecordRequest(mobile, token, currentTab, page + 1, false);
            VolleyRequestSender.send(req, new InvestRecordPageCallback(this), getApplicationContext());
        }
    }

    public void selectTab(int tab) {
        // Tapping the tab already selected does nothing; reloading it is left to pull-to-refresh.
        if (tab != currentTab) {
            // Numbers outside 1–3 leave the colours unchanged but are still stored and loaded,
            // because the switch has no default.
            switch (tab) {
                case 1:
                    bidingTab.setTextColor(AppUtils.colorWhite);
                    successTab.setTextColor(AppUtils.colorDarkGray);
                    unbidedTab.setTextColor(AppUtils.colorDarkGray);
                    break;
                case 2:
                    bidingTab.setTextColor(AppUtils.colorDarkGray);
                    successTab.setTextColor(AppUtils.colorWhite);
                    unbidedTab.setTextColor(AppUtils.colorDarkGray);
                    break;
                case 3:
                    bidingTab.setTextColor(AppUtils.colorDarkGray);
                    successTab.setTextColor(AppUtils.colorDarkGray);
                    unbidedTab.setTextColor(AppUtils.colorWhite);
                    break;
            }
            // Set before loadFirstPage because the request reads currentTab.
            currentTab = tab;
            loadFirstPage();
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
    public void onClick(View v) {
        Integer tag = (Integer) v.getTag();
        // Example: successTab carries 402, so selectTab(2) runs.
        selectTab(tag - 400);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定页面布局
        setContentView(R.layout.user_invest_manage);

        //关闭按钮事件
        LinearLayout closemanagebtn = (LinearLayout) findViewById(R.id.btn_back);
        closemanagebtn.setOnClickListener(new CloseInvestManageClickListener(this));

        //设置标题
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        titleLabel.setText("投资管理");

        listView = (PullableListView) findViewById(R.id.listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);

        bidingTab = (TextView) findViewById(R.id.btn_biding);
        successTab = (TextView) findViewById(R.id.btn_success);
        unbidedTab = (TextView) findViewById(R.id.btn_unbided);

        // These tags must stay in step with the 400 offset in onClick.
        bidingTab.setTag(401);
        bidingTab.setOnClickListener(this);

        successTab.setTag(402);
        successTab.setOnClickListener(this);

        unbidedTab.setTag(403);
        unbidedTab.setOnClickListener(this);

        // Calling this last ensures the tab views and the list exist before the first load.
        selectTab(1);
    }
}
