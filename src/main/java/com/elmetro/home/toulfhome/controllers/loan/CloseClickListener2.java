package com.elmetro.home.toulfhome.controllers.loan;

import android.view.View;

/**
 * Closes the given LoanInvestListActivity when the bound view is clicked.
 */
class CloseClickListener2 implements View.OnClickListener {
    final LoanInvestListActivity activity;
    CloseClickListener2(LoanInvestListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
