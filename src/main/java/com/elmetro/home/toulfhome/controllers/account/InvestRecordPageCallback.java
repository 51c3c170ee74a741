/*
 * Handles the reply to a request for a further page of investment records in InvestManageActivity.
 * On success the body is parsed as a RetListModel of UserInvestRecordModel, and any items are
 * appended to the adapter's invests and counted in page. On failure a short toast is shown. Both
 * paths end the refresh layout's load-more.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.UserInvestRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * 请求下一页数据回调
 */
class InvestRecordPageCallback extends ResultListener {

    private final InvestManageActivity activity;

    InvestRecordPageCallback(InvestManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
        Toast.makeText(activity.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
        // loadmoreFinish(1) is passed after a failure and loadmoreFinish(0) after a success.
        activity.refreshLayout.loadmoreFinish(1);
    }

    @Override
    public void onSuccess(String res) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        RetListModel<UserInvestRecordModel> recordResponse = gson.fromJson(res, new InvestRecordPageType(this).getType());
        // An empty page leaves page and the adapter unchanged; a page of 10 items moves page from
        // 2 to 3 and adds 10 rows.
        if (recordResponse.list.size() > 0) {
            activity.page = activity.page + 1;
            activity.adapter.invests.addAll(recordResponse.list);
            activity.adapter.notifyDataSetChanged();
        }
        activity.refreshLayout.loadmoreFinish(0);
    }
}
