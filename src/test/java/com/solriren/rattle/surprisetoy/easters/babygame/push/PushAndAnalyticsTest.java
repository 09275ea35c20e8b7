/*
 * Tests push handling and analytics setup. A GCM receive broadcast must reach the app's receiver,
 * which starts GcmIntentService. The service's handling of the intent's extras is then checked
 * through the notification it posts under id 970970. Other tests cover the icon fallback, a
 * message with no store link, message types other than a plain message, and AppController
 * returning one cached tracker for each tracker name.
 */
package com.solriren.rattle.surprisetoy.easters.babygame.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PushAndAnalyticsTest {

    /**
     * The cast fails unless the test application is AppController.
     */
    private final AppController app = (AppController) RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Builds a plain message with title, message, icon name and store link extras. The tests
     * change or remove one extra at a time.
     */
    private static Intent message(String icon) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "New game").putExtra("message", "Try it").putExtra("icon", icon)
                .putExtra("store", "market://details?id=com.solriren.example.drum");
    }

    private void handle(Intent intent) {
        // Creates the service and runs handleIntent on the test thread, so the notification is
        // posted before this method returns.
        Robolectric.buildIntentService(GcmIntentService.class, intent).create().handleIntent();
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensItsStoreLink() {
        app.sendBroadcast(message("tools"));
        // The broadcast reaches the receiver only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver's startService call is recorded, not run, so the test hands the recorded
        // intent to the service itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        handle(started);

        Notification notification = notifications.getNotification(970970);
        assertEquals("New game", shadowOf(notification).getContentTitle());
        assertEquals("Try it", shadowOf(notification).getContentText());
        // The icon extra names a drawable, so "tools" becomes R.drawable.tools.
        assertEquals(R.drawable.tools, notification.icon);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("market://details?id=com.solriren.example.drum", opens.getDataString());
    }

    @Test
    public void anUnknownOrMissingIconFallsBackToTools() {
        // An unknown icon name and a missing icon extra both give the tools drawable. Each result
        // is read under the same id.
        handle(message("no_such_icon"));
        assertEquals(R.drawable.tools, notifications.getNotification(970970).icon);
        handle(message(null));
        assertEquals(R.drawable.tools, notifications.getNotification(970970).icon);
    }

    @Test
    public void aMessageWithoutAStoreLinkStillNotifiesAndOpensTheApp() {
        Intent noStore = message("tools");
        noStore.removeExtra("store");
        handle(noStore);
        Intent opens = shadowOf(notifications.getNotification(970970).contentIntent).getSavedIntent();
        // With no store extra, the notification opens AndroidLauncher instead of viewing a link.
        assertEquals(AndroidLauncher.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void otherMessageTypesPostNothing() {
        // A message_type extra other than a plain message means the service posts no notification.
        handle(message("tools").putExtra("message_type", "deleted_messages"));
        assertEquals(0, notifications.size());
    }

    @Test
    public void getTrackerMakesOneTrackerPerNameAndReusesIt() {
        Set<Tracker> trackers = new HashSet<Tracker>();
        for (AppController.TrackerName name : AppController.TrackerName.values()) {
            // assertSame checks that a second call returns the same object and does not build a
            // new tracker.
            assertSame(app.getTracker(name), app.getTracker(name));
            trackers.add(app.getTracker(name));
        }
        // Three different trackers, one for each TrackerName value, with none shared.
        assertEquals(3, trackers.size());
    }
}
