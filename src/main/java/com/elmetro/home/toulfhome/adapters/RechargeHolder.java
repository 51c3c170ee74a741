/*
 * Keeps the status, apply time, amount and success time views of one recharge row for reuse.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

public final class RechargeHolder {

    final RechargeAdapter adapter;

    public RechargeHolder(RechargeAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView status;
    public TextView applyDt;
    public TextView amount;
    public TextView successDt;
}
