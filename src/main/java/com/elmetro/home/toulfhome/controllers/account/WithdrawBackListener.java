package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

/**
 * Click handler for the withdraw screen's back control; it finishes WithdrawActivity.
 */
class WithdrawBackListener implements View.OnClickListener {

    final WithdrawActivity activity;

    WithdrawBackListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
