/*
 * Reacts to taps on an investment row in InvestManageActivity and looks up the record by position
 * in the activity's current response list. Button id 1 opens the repayment-plan screen with the
 * record's investid. Any other id opens BrowserActivity titled 查看合同 on the record's contract URL.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.content.Intent;

import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.listeners.PositionListener;
import com.elmetro.home.toulfhome.models.account.UserInvestRecordModel;

/**
 * 投资项目，点击按钮或者项目
 */
class InvestRecordItemClickListener extends PositionListener {
    private final InvestManageActivity activity;

    InvestRecordItemClickListener(InvestManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(int id, int position) {
        // The position must be a valid index into response.list, otherwise get throws.
        UserInvestRecordModel record = activity.response.list.get(position);
        if (id == 1) {
            Intent i = new Intent(activity.getApplicationContext(), InvestManageRepayPlanActivity.class);
            i.putExtra("investid", record.investid);
            activity.startActivity(i);
        } else {
            Intent i = new Intent(activity.getApplicationContext(), BrowserActivity.class);
            i.putExtra("title", "查看合同");
            i.putExtra("url", record.contract);
            activity.startActivity(i);
        }
    }
}
