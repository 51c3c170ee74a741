/*
 * Handles the basic user info reply for the invest screen. The parsed model is kept on the
 * activity, and its usable sum is shown when the result flag is set; otherwise the server's
 * message is shown as a toast. A failed request is only logged.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.models.account.UserBasicModel;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.listeners.ResultListener;

class UserInfoCallback extends ResultListener {
    final InvestActivity activity;

    UserInfoCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
    }

    @Override
    public void onSuccess(String value) {
        Log.v("返回", "请求成功");
        Gson gson = new Gson();
        // Stored even when result is false, so InvestClickListener's balance check still uses this
        // model's usableSum.
        activity.userBasic = gson.fromJson(value, UserBasicModel.class);

        if (activity.userBasic.result) {
            activity.usableSumText.setText(String.format("可用余额： %s",
                    AppUtils.formatMoney(activity.userBasic.usableSum)));
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.userBasic.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
