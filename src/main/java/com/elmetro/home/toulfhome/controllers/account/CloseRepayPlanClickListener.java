/*
 * Click listener that finishes the InvestManageRepayPlanActivity it was built with, closing the
 * repayment-plan screen when its view is tapped.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

/**
 * 回款计划关闭按钮
 */
class CloseRepayPlanClickListener implements View.OnClickListener {

    private final InvestManageRepayPlanActivity activity;

    CloseRepayPlanClickListener(InvestManageRepayPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
