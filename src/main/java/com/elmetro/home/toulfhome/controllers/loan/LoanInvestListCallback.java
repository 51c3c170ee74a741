/*
 * Handles an invest-list response for LoanInvestListActivity. A failure shows a short toast. A
 * success parses the JSON into the activity's retList, then shows the list or toasts the server's
 * message.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;

class LoanInvestListCallback extends ResultListener {
    final LoanInvestListActivity activity;
    LoanInvestListCallback(LoanInvestListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();
        Log.v("返回", "请求失败");
    }

    @Override
    public void onSuccess(String result) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // retList is replaced before the result flag is checked, so a false result also overwrites
        // the activity's previous list.
        activity.retList = gson.fromJson(result, new LoanInvestListTypeToken(this).getType());

        if (activity.retList.result) {
            activity.showList();
        }
        else{
            Toast.makeText(activity.getApplicationContext(), activity.retList.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
