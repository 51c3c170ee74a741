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
        // Expects a "msg" extra; with no extras or no "msg" key this throws, because the switch
        // cannot take a null string.
        String flag = intent.getExtras().getString("msg");
        switch (flag){
            // Only this value is handled; any other message is ignored.
            case "changeMenu2":
                activity.selectTab(2);
                break;
        }
    }
}
