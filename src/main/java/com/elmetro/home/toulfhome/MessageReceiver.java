package com.elmetro.home.toulfhome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MessageReceiver(MainActivity act){
        super();
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without extras or without a "msg" key there is nothing to handle; the switch can't take
        // a null string.
        String flag = intent.getStringExtra("msg");
        if (flag == null) {
            return;
        }
        switch (flag){
            // Only this value is handled; any other message is ignored.
            case "changeMenu2":
                activity.selectTab(2);
                break;
        }
    }
}
