/*
 * Click listener that finishes the ForgetActivity it was built with, closing the forgot-password
 * screen when its view is tapped.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

/**
 * 忘记密码的关闭按钮
 */
class CloseForgetClickListener implements View.OnClickListener {

    private final ForgetActivity activity;

    CloseForgetClickListener(final ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
