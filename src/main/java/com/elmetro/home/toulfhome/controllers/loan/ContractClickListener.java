/*
 * Opens the loan's contract template in the in-app browser screen when the contract text on the
 * detail page is tapped.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.content.Intent;
import android.view.View;

import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;

class ContractClickListener implements View.OnClickListener {
    final LoanDetailActivity activity;

    ContractClickListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The address is read from the loan at click time, so it is whatever bindLoan last
        // received; the title and address go to BrowserActivity as the "title" and "url" extras.
        Intent intent = new Intent(activity.getApplicationContext(), BrowserActivity.class);
        intent.putExtra("title", "合同范本");
        intent.putExtra("url", activity.loan.detail.contracttemplate);
        activity.startActivity(intent);
    }
}
