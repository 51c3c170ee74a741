/*
 * Click handler that calls finish on the InviteRecordActivity it was constructed with.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final InviteRecordActivity activity;

    CloseClickListener(InviteRecordActivity toattach) {
        activity = toattach;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
