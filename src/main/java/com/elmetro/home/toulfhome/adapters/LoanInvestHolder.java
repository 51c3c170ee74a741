/*
 * Keeps the investor, amount and time views of one investment row for reuse.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

public final class LoanInvestHolder {

    final LoanInvestAdapter adapter;

    public LoanInvestHolder(LoanInvestAdapter adapter){
        this.adapter = adapter;
    }

    public TextView investor;
    public TextView amount;
    public TextView investTime;
}
