/*
 * Click handler that finishes the LoanInvestListActivity passed to it, closing that screen on any
 * tap.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.view.View;

class CloseInvestListClickListener implements View.OnClickListener {
    final LoanInvestListActivity activity;
    CloseInvestListClickListener(LoanInvestListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
