/*
 * Closes the invest screen when clicked by finishing the InvestActivity it holds, which returns to
 * the screen below it.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.view.View;

//关闭点击监听
class CloseClickListener implements View.OnClickListener {
    final InvestActivity activity;

    CloseClickListener(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
