/*
 * Turns incoming cloud messages into a system notification. onHandleIntent runs on the
 * IntentService worker thread and keeps only regular messages with non-empty extras. It passes
 * their message, store, icon and title fields to showNotification. That method builds a tap action
 * that opens the store link if one is given and the app otherwise, resolves the icon name with
 * getImageFromRes, and posts the notification under a fixed id.
 */
package com.solriren.rattle.surprisetoy.easters.babygame.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class GcmIntentService extends IntentService {

    public GcmIntentService() {

        // The string only names the worker thread.
        super("GCM_SENDER_ID");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        if (extras != null && !extras.isEmpty()) {  // has effect of unparcelling Bundle
            // Only regular messages are handled; other message types are ignored.
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                // Post notification of received message.
                Logger.getLogger("GCM_RECEIVED").log(Level.INFO, extras.toString());
               // Missing keys give null, and a null store selects the app intent in
               // showNotification.
               String  store = extras.getString("store");
                String icon= extras.getString("icon");
                String msg=extras.getString("msg");
                String title=extras.getString("title");
                String message=extras.getString("message");

                showNotification(message, store, icon, title);
            }
        }
    }

    protected void showNotification(String msg, String URL, String icon, String title) {
        // A message without a store link opens the app.
        Intent notificationIntent = URL == null ? new Intent(this, AndroidLauncher.class) : new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
        NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Resources res = getApplicationContext().getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());

        int img=getImageFromRes(icon);

        // Tapping runs contentIntent and auto-cancel removes the notification; the same drawable
        // serves as both the small and the large icon.
        builder.setContentIntent(contentIntent)
                .setSmallIcon(img)
                .setLargeIcon(BitmapFactory.decodeResource(res, img))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(msg);

        Notification n = builder.build();
        // A fixed id means each new message replaces the notification already shown instead of
        // adding another.
        nm.notify(970970, n);
    }

    /**
     * Resolves a drawable by name in this app's package, falling back to R.drawable.tools both
     * when the lookup throws and when it finds nothing.
     */
    public int getImageFromRes(String res) {
        int imgRes;
        try {
            imgRes = getResources().getIdentifier(res, "drawable", getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            imgRes = R.drawable.tools;
        }
        // getIdentifier returns 0 for an unknown name
        if (imgRes == 0) {
            imgRes = R.drawable.tools;
        }
        return imgRes;
    }


}
