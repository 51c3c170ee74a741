/*
 * Handles the reply to a request for a further page of fund records in FundRecordActivity. On
 * success the body is parsed as a RetListModel of FundRecordModel, and any items are appended to
 * the adapter's records and counted in currentPage. On failure a short toast is shown. Both paths
 * end the refresh layout's load-more.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.FundRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * 资金记录分页请求成功失败回调方法
 */
class FundRecordPageCallback extends ResultListener {

    private final FundRecordActivity activity;

    FundRecordPageCallback(FundRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
        Toast.makeText(activity.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
        // loadmoreFinish(1) is passed after a failure and loadmoreFinish(0) after a success; the
        // page counter is not advanced here.
        activity.refreshLayout.loadmoreFinish(1);
    }

    @Override
    public void onSuccess(String res) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        RetListModel<FundRecordModel> recordResponse = gson.fromJson(res, new FundRecordPageType(this).getType());
        // An empty page changes neither currentPage nor the adapter, and the load-more is still
        // closed as a success.
        if (recordResponse.list.size() > 0) {
            // currentPage counts only pages that returned items: from 2, a page of 10 records
            // makes it 3 and adds 10 rows.
            activity.currentPage = activity.currentPage + 1;
            activity.adapter.records.addAll(recordResponse.list);
            activity.adapter.notifyDataSetChanged();
        }
        activity.refreshLayout.loadmoreFinish(0);
    }
}
