/*
 * Click handler for the sign-up screen's back control; it finishes SignUpActivity.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

class SignUpBackListener implements View.OnClickListener {

    final SignUpActivity activity;

    SignUpBackListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
