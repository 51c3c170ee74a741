/*
 * Click handler for InviteRecordActivity that copies the activity's response.invetelink to the
 * clipboard and shows a short confirmation toast. It reads response at click time, so the invite
 * list must have loaded before the copy button is used.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

class CopyLinkClickListener implements View.OnClickListener {

    final InviteRecordActivity activity;
    final WeakReference reference;

    CopyLinkClickListener(InviteRecordActivity toattach, WeakReference ref) {
        activity = toattach;
        reference = ref;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(activity.response.invetelink);
        Toast.makeText((InviteRecordActivity)reference.get(), "复制成功，请粘贴分享", Toast.LENGTH_SHORT).show();
    }
}
