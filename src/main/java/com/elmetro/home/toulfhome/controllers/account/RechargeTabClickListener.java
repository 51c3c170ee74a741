/*
 * Switches RechargeWithdrawRecordActivity to the recharge list (mode 1). It colours rechargeTab
 * white, withdrawTab dark gray, and refreshes refreshLayout. A click while mode is already 1 does
 * nothing, so no duplicate reload starts.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

import com.elmetro.home.toulfhome.utils.AppUtils;

class RechargeTabClickListener implements View.OnClickListener {

    final RechargeWithdrawRecordActivity activity;

    RechargeTabClickListener(RechargeWithdrawRecordActivity toattach) {
        activity = toattach;
    }

    @Override
    public void onClick(View view) {
        if (activity.mode != 1) {
            activity.mode = 1;
            activity.rechargeTab.setTextColor(AppUtils.colorWhite);
            activity.withdrawTab.setTextColor(AppUtils.colorDarkGray);

            activity.refreshLayout.refresh();
        }
    }
}
