/*
 * Keeps the five text views of one fund record row, so a recycled row is refilled without new
 * lookups.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

public final class FundRecordHolder {

    final FundRecordAdapter adapter;

    public FundRecordHolder(FundRecordAdapter adapter){
        this.adapter = adapter;
    }

    public TextView type;
    public TextView dt;
    public TextView handleSum;
    public TextView usableSum;
    public TextView desc;
}
