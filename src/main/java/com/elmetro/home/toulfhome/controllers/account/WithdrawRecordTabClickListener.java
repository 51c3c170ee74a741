/*
 * Switches RechargeWithdrawRecordActivity to the withdrawal list (mode 2). It colours withdrawTab
 * white, rechargeTab dark gray, and refreshes refreshLayout. A click while mode is already 2 does
 * nothing, so no duplicate reload starts.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

import com.elmetro.home.toulfhome.utils.AppUtils;

class WithdrawRecordTabClickListener implements View.OnClickListener {

    final RechargeWithdrawRecordActivity activity;

    WithdrawRecordTabClickListener(RechargeWithdrawRecordActivity toattach) {
        activity = toattach;
    }

    @Override
    public void onClick(View view) {
        if (activity.mode != 2) {
            activity.mode = 2;
            activity.rechargeTab.setTextColor(AppUtils.colorDarkGray);
            activity.withdrawTab.setTextColor(AppUtils.colorWhite);

            activity.refreshLayout.refresh();
        }
    }
}
