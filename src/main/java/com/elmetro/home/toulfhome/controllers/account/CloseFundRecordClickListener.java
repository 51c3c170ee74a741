/*
 * Click listener that finishes the FundRecordActivity it was built with, closing the fund-record
 * screen when its view is tapped.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

/**
 * 资金记录关闭按钮
 */
class CloseFundRecordClickListener implements View.OnClickListener {

    private final FundRecordActivity activity;

    CloseFundRecordClickListener(final FundRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
