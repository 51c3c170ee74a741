/*
 * Handles the repayment-plan reply for InvestManageRepayPlanActivity. The body is parsed into the
 * activity's response before result is checked.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * 回款计划请求回调
 */
class RepayPlanListCallback extends ResultListener {

    private final InvestManageRepayPlanActivity activity;

    RepayPlanListCallback(InvestManageRepayPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();
        Log.v("返回", "请求失败");
    }


    @Override
    public void onSuccess(String res) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        activity.response = gson.fromJson(res, new RepayPlanListType(this).getType());
        // Even a false result has already replaced activity.response; only a true result draws the
        // plan, and otherwise the server's msg is shown.
        if (activity.response.result) {
            activity.showPlan();
        }else{
            Toast.makeText(activity.getApplicationContext(), activity.response.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
