package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.RechargeRecordModel;
import com.elmetro.home.toulfhome.models.account.WithdrawRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * Appends the next page of records to the adapter for the current mode.
 */
class RecordListCallback extends ResultListener {

    final RechargeWithdrawRecordActivity activity;
    /** The mode the page was asked for in. */
    final int mode;

    RecordListCallback(RechargeWithdrawRecordActivity activity) {
        this.activity = activity;
        this.mode = activity.mode;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
        Toast.makeText(activity.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
        // Passing 1 ends the refresh layout's loading state as a failure; success passes 0 below.
        activity.refreshLayout.loadmoreFinish(1);
    }

    @Override
    public void onSuccess(String response) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        if (mode != activity.mode) {
            // The other tab was chosen while this page was pending; that tab's own first page
            // replaces the list and ends the pull.
            return;
        }
        if (activity.mode == 1) {
            RetListModel<RechargeRecordModel> recharges = gson.fromJson(
                    response,
                    new RechargeRecordListTypeToken(this).getType());

            // The page counter moves on only when records came back, so an empty reply asks for
            // the same page again next time.
            if (recharges.list.size() > 0) {
                activity.page += 1;
                activity.rechargeAdapter.records.addAll(recharges.list);
                activity.rechargeAdapter.notifyDataSetChanged();
            }

        } else {
            RetListModel<WithdrawRecordModel> withdraws = gson.fromJson(
                    response,
                    new WithdrawRecordListTypeToken(this).getType());

            if (withdraws.list.size() > 0) {
                activity.page += 1;
                activity.withdrawAdapter.records.addAll(withdraws.list);
                activity.withdrawAdapter.notifyDataSetChanged();
            }
        }

        // Reached on every success for the chosen tab, including an empty page, so the loading
        // indicator always stops.
        activity.refreshLayout.loadmoreFinish(0);
    }

}
