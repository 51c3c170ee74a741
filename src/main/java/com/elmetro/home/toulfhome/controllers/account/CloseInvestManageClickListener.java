/*
 * Click listener that finishes the InvestManageActivity it was built with, closing the
 * investment-management screen when its view is tapped.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

/**
 * 投资管理关闭按钮
 */
class CloseInvestManageClickListener implements View.OnClickListener {

    private final InvestManageActivity activity;

    CloseInvestManageClickListener(InvestManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
