package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

/**
 * Click handler for the user info screen's back control; it finishes UserInfoActivity.
 */
class UserInfoBackListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoBackListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
