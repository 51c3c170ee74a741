package com.elmetro.home.toulfhome.adapters;

import android.view.View;

/**
 * Forwards a detail-button click to the adapter's listener as action 1 with the row position; it
 * does nothing when no listener is set.
 */
class ButtonClickListener implements View.OnClickListener {

    final InvestManageAdapter adapter;
    final int position;

    ButtonClickListener(InvestManageAdapter a, int p){
        adapter = a;
        position = p;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener != null){
            adapter.listener.onScrolled(1, position);
        }

    }
}
