/*
 * Do-nothing click handler that bindLoan puts on the invest button when the loan's status is not
 * 2, so taps there are ignored.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final LoanDetailActivity activity;

    EmptyClickListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //不可投资的状态下点击无操作
    }
}
