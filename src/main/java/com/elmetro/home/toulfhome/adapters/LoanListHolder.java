/*
 * Caches the image and text views of one loan row, including the progress view whose width getView
 * sets, so a recycled row can be refilled without repeating the lookups.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

import com.elmetro.home.toulfhome.views.common.AutoImageView;

public final class LoanListHolder {

    final LoanListAdapter adapter;

    public LoanListHolder(LoanListAdapter adapter){
        this.adapter = adapter;
    }

    public AutoImageView backgroundImage;
    public AutoImageView statusImage;
    public AutoImageView productIcon;
    public AutoImageView activityIcon;
    public TextView progressBar;
    public TextView title;
    public TextView rate;
    public TextView period;
    public TextView tender;
    public TextView button;
}
