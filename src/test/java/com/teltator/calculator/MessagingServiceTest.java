/*
 * Tests MessagingService by feeding it RemoteMessage objects built from the messaging SDK's bundle
 * keys, then reading what it posted from Robolectric's notification manager shadow. A message with
 * a notification part is posted under id 115 on the app's own channel and opens MainActivity when
 * tapped; a data-only message posts nothing; and launching MainActivity removes the notification.
 * One test swaps in a shadow that drops posts for unknown channels, to prove that the channel
 * exists before the first post.
 */
package com.teltator.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private MessagingService service;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        f.a.a.a_2.g = null;
        // create() runs onCreate only, and the service is never bound or started.
        service = Robolectric.buildService(MessagingService.class).create().get();
        notificationManager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        if (title != null) {
            // A "1" under gcm.n.e marks the bundle as carrying a notification, so the message's
            // getNotification() is not null; without a title the message is data-only.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        // A data pair is always present, so a null title still gives a message, one with data and
        // no notification.
        bundle.putString("key", "value");
        return new RemoteMessage(bundle);
    }

    @Test
    public void notificationMessagePostsNotification115() {
        service.onMessageReceived(message("First", "first body"));
        // Both messages are posted under the same id, so the second replaces the first, and only
        // the second is read back.
        service.onMessageReceived(message("Offer", "A new calculator is here"));

        // Reads the latest notification posted under id 115 with no tag.
        Notification notification = shadowOf(notificationManager).getNotification(115);
        assertEquals("Offer", shadowOf(notification).getContentTitle().toString());
        assertEquals("A new calculator is here", shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.ic_notifications, notification.getSmallIcon().getResId());
        // The channel id equals the application's package name.
        assertEquals("com.teltator.calculator", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Reads the intent that the PendingIntent was made from.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Exactly these two flags, so tapping opens MainActivity as a new task that replaces the
        // old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, opened.getFlags());
        assertNotNull(notificationManager.getNotificationChannel("com.teltator.calculator"));
    }

    /** As on a device from API 26 on, a notification for a channel that doesn't exist is dropped. */
    @Implements(NotificationManager.class)
    public static class ShadowDroppingNotificationManager extends ShadowNotificationManager {
        @Override
        @Implementation
        protected void notify(String tag, int id, Notification notification) {
            // Channels created on this manager are found through the shadow, so a channel the
            // service creates before notify lets the post through.
            if (getNotificationChannel(notification.getChannelId()) != null) {
                super.notify(tag, id, notification);
            }
        }
    }

    @Test
    @Config(shadows = ShadowDroppingNotificationManager.class)
    public void firstMessageIsShownOnANewChannel() {
        service.onMessageReceived(message("First", "first body"));
        // A notification here means the service created its channel before the first notify.
        assertNotNull(shadowOf(notificationManager).getNotification(115));
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        service.onMessageReceived(message(null, null));
        // size() counts every posted notification, so no post under any id is allowed.
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void openingTheAppClearsNotification115() {
        service.onMessageReceived(message("Offer", "A new calculator is here"));
        // Creating and resuming MainActivity, with nothing clicked, must be enough to cancel id
        // 115.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(notificationManager).getNotification(115));
    }
}
