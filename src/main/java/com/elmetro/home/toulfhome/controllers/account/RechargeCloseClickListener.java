/*
 * Click handler that calls finish on the RechargeActivity given to its constructor, closing that
 * screen.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

class RechargeCloseClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeCloseClickListener(RechargeActivity toattach) {
        activity = toattach;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
