/*
 * Caches the picture and title views of one activity row, so getView can refill a recycled row
 * without looking them up again.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

import com.elmetro.home.toulfhome.views.common.AutoImageView;

public final class ActivityHolder {

    final ActivityAdapter adapter;

    public ActivityHolder(ActivityAdapter adapter){
        this.adapter = adapter;
    }

    public AutoImageView titleImage;
    public TextView title;
}
