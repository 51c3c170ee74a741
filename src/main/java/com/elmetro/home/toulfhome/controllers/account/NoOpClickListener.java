/*
 * Click listener whose onClick does nothing, so a view given it takes taps without any action.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

/**
 * 空点击事件
 */
class NoOpClickListener implements View.OnClickListener {

    private final AccountFragment fragment;

    NoOpClickListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
