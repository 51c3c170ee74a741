/*
 * Opens the recharge screen from the invest page; InvestActivity is not finished, so going back
 * returns to it.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.content.Intent;
import android.view.View;

import com.elmetro.home.toulfhome.controllers.account.RechargeActivity;

//充值点击监听
class RechargeClickListener implements View.OnClickListener {
    final InvestActivity activity;

    RechargeClickListener(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), RechargeActivity.class);
        activity.startActivity(intent);
    }
}
