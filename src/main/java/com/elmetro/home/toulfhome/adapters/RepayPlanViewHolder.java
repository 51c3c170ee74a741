/*
 * Holds the five text views of one repayment-plan row, found once at inflation and reused through
 * the row's tag.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

public final class RepayPlanViewHolder{
    final RepayPlanAdapter adapter;
    public TextView periodText, dateText, principalText, interestText, statusText;

    public RepayPlanViewHolder(RepayPlanAdapter adapter) {
        this.adapter=adapter;
    }
}
