/*
 * Click handler for the sign-in screen's back control; it finishes SignInActivity.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

class SignInBackListener implements View.OnClickListener {

    final SignInActivity activity;

    SignInBackListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
