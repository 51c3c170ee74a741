/*
 * Keeps the thumbnail and name views of one file row, so rebinding a recycled row needs no
 * lookups.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

import com.elmetro.home.toulfhome.views.common.AutoImageView;

public final class LoanFileHolder {

    final LoanFileAdapter adapter;

    public LoanFileHolder(LoanFileAdapter adapter){
        this.adapter = adapter;
    }

    public AutoImageView icon;
    public TextView title;
}
