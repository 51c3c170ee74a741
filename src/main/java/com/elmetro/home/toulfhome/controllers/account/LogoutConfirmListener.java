/*
 * Logs the user out when a dialog's confirm button is pressed. It blanks the stored mobile, uid,
 * token and avatar in the private userInfo preferences, sets logined to false and switches
 * MainActivity to tab 1. These are the same keys that SignInCallback fills.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.elmetro.home.toulfhome.MainActivity;

import java.lang.ref.WeakReference;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final AccountFragment fragment;
    final WeakReference activityRef;

    LogoutConfirmListener(final AccountFragment fragment, final WeakReference activityRef) {
        this.fragment = fragment;
        this.activityRef = activityRef;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences sharedPreferences = ((MainActivity)(this.activityRef.get())).getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mobile", "");
        editor.putString("uid", "");
        editor.putString("token", "");
        editor.putString("avatar", "");
        editor.putBoolean("logined", false);
        // commit() writes synchronously, so the cleared session is stored before selectTab runs on
        // the next line.
        editor.commit();

        ((MainActivity)(this.activityRef.get())).selectTab(1);
    }

}
