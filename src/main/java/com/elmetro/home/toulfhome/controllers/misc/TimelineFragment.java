/*
 * Shows the list from the GetActivityList action in a pull-to-refresh list, and opens a tapped
 * entry in BrowserActivity. A load runs on every resume and every pull. loadActivities sends an
 * ActivityListRequest with a TimelineResultListener; that listener parses the reply into retModel
 * and then either calls showActivities or ends the pull itself. retModel, items and refreshLayout
 * are package-visible so the listener can reach them.
 */
package com.elmetro.home.toulfhome.controllers.misc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.adapters.ActivityAdapter;
import com.elmetro.home.toulfhome.utils.requests.ActivityListRequest;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.timeline.ActivityModel;
import com.elmetro.home.toulfhome.views.common.PullToRefreshLayout;
import com.elmetro.home.toulfhome.views.common.PullableListView;
import com.elmetro.home.toulfhome.views.common.PullToRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
public class TimelineFragment extends Fragment implements AdapterView.OnItemClickListener, PullToRefreshListener {
    //属性
    private View rootView = null;
    private PullableListView listView = null;
    /**
     * Set in onCreateView; the listener calls refreshFinish on it, so the view must exist before a
     * reply arrives.
     */
    PullToRefreshLayout refreshLayout = null;
    /**
     * Replaced as a whole by each parsed reply, even one whose result flag is false.
     */
    RetListModel<ActivityModel> retModel = new RetListModel<>();//返回的模型
    /**
     * Reassigned to retModel.list rather than filled, so it is the same list object the adapter
     * was given.
     */
    List<ActivityModel> items = new ArrayList<>();//显示的列表

    //加载信息
    private void loadActivities() {
        // A new request and listener are built for each load; the listener holds this fragment so
        // the reply lands here.
        ActivityListRequest request = new ActivityListRequest();
        TimelineResultListener listener = new TimelineResultListener(this);
        //发送请求
        Activity activity = getActivity();
        // With no attached activity the load is skipped, and no callback follows.
        if (activity != null) {
            VolleyRequestSender.send(request, listener, activity.getApplicationContext());
        }
    }

    //显示活动
    final void showActivities() {
        //绑定列表
        items = retModel.list;
        // A fresh adapter on each successful load replaces the previous one instead of updating
        // it.
        ActivityAdapter adapter = new ActivityAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        // Ends the pull with 0; the listener's other paths pass 1.
        refreshLayout.refreshFinish(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定数据
        rootView = inflater.inflate(R.layout.fragment_timeline, container, false);
        //刷新
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
        // A pull calls onRefresh, which reloads exactly as onResume does.
        refreshLayout.setOnRefreshListener(this);
        //列表
        listView = (PullableListView) rootView.findViewById(R.id.listview);
        // Paired with the empty onLoadMore, no further pages are ever requested.
        listView.autoLoadMore = false;
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Runs on each return to this screen, including coming back from BrowserActivity, so the
        // list is refetched every time.
        super.onResume();
        //加载数据
        loadActivities();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // items is the list the adapter shows, so position maps directly to an item even after a
        // false result has replaced retModel.
        ActivityModel selectedItem = items.get(position);
        // Opens BrowserActivity with the tapped item's title and url as extras.
        Intent intent = new Intent(getActivity().getApplicationContext(), BrowserActivity.class);
        intent.putExtra("id", selectedItem.title);
        intent.putExtra("title", selectedItem.title);
        intent.putExtra("url", selectedItem.url);
        startActivity(intent);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        //刷新
        loadActivities();
    }

    /**
     * Left empty; with autoLoadMore off, nothing beyond the first load is fetched.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }
}
