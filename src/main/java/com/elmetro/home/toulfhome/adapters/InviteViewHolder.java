/*
 * Holds the four text views of one invite row, looked up once when the row is inflated and reused
 * through its tag.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

public final class  InviteViewHolder{
    final InviteAdapter adapter;
    public TextView mobileText,regTimeText,yeepayText,investStatusText;

    public InviteViewHolder(InviteAdapter adapter){
        this.adapter=adapter;
    }
}
