/*
 * Passes each incoming push broadcast on to GcmIntentService, which handles the message.
 */
package com.solriren.rattle.surprisetoy.easters.babygame.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each received push message on to GcmIntentService. */
public class GcmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // setClass changes the received intent itself, so the service gets the message with all
        // its extras.
        context.startService(intent.setClass(context, GcmIntentService.class));
    }
}
