package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

/**
 * Caches the status, dates and amount views of one recharge row.
 */
public final class RechargeHolder {

    final RechargeAdapter adapter;

    public RechargeHolder(RechargeAdapter a) {
        adapter = a;
    }

    public TextView status;
    public TextView applyDt;
    public TextView amount;
    public TextView successDt;
}
