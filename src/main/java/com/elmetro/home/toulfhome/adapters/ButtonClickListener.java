/*
 * Forwards a row's detail-button tap to the adapter's PositionListener, with action code 1 and the
 * row position captured when the listener was made.
 */
package com.elmetro.home.toulfhome.adapters;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final InvestManageAdapter adapter;
    final int position;

    ButtonClickListener(InvestManageAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The listener is read at click time, so one set after the row was bound still gets the
        // tap. If it is null, the tap is ignored.
        if (adapter.listener != null){
            adapter.listener.onButtonClick(1, position);
        }

    }
}
