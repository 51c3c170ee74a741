/*
 * Back control for the loan detail page: a click finishes LoanDetailActivity and returns to the
 * previous screen.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
    final LoanDetailActivity activity;

    DetailBackClickListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
