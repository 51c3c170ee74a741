/*
 * Click handler bound to one row index of an InvestManageAdapter; each click forwards the constant
 * 2 and that index to the adapter's listener.
 */
package com.elmetro.home.toulfhome.adapters;

import android.view.View;

class RecordClickListener implements View.OnClickListener {
    final InvestManageAdapter adapter;
    final int index;

    RecordClickListener(InvestManageAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;

    }


    @Override
    public void onClick(View v) {
        adapter.listener.onButtonClick(2,index);
    }
}
