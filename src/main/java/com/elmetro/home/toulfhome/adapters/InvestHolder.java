/*
 * Holds the views of one investment row together with the adapter that built the row. The views
 * are public and stay null until the code that fills the row assigns them.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches the views of one investment row, including its two action buttons.
 */
public final class InvestHolder {

    /**
     * The owning adapter is fixed at construction and can be read only from within this package.
     */
    final InvestManageAdapter adapter;

    public InvestHolder(InvestManageAdapter adapter){
        this.adapter = adapter;
    }

    public TextView title;
    public TextView period;
    public TextView annualRate;
    public TextView investAmount;
    public TextView investTime;
    public TextView mutableTitle;
    public TextView mutableValue;
    public TextView status;
    public Button detailButton;
    public Button contractButton;
}
