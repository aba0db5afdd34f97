/*
 * Starts MyNewMsgService whenever this receiver gets a broadcast, leaving all further work to that
 * service.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent notificationService = new Intent(context, MyNewMsgService.class);
        context.startService(notificationService);
    }
}
