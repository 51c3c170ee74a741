/*
 * Opens the list of investments in this loan, passing the loan's id as the "loanid" extra that
 * LoanInvestListActivity reads in onCreate.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.content.Intent;
import android.view.View;

class InvestListClickListener implements View.OnClickListener {
    final LoanDetailActivity activity;

    InvestListClickListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), LoanInvestListActivity.class);
        intent.putExtra("loanid", activity.loan.detail.id);
        activity.startActivity(intent);
    }
}
