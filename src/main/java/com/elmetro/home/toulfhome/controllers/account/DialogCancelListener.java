/*
 * Dialog button handler that cancels its dialog whatever button index arrives; the fragment it
 * stores is not read here.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final AccountFragment fragment;

    DialogCancelListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

}
