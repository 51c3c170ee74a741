/*
 * Click handler for the back control of the recharge and withdraw record screen; it finishes that
 * activity.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

class RechargeRecordBackListener implements View.OnClickListener {

    final RechargeWithdrawRecordActivity activity;

    RechargeRecordBackListener(RechargeWithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
