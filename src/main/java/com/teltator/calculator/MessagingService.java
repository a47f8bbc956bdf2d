package com.teltator.calculator;

import a.a.a.b.a_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import b.i.e.h_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages with a notification payload are handled. Data-only messages post nothing.
        if (remoteMessage.getNotification() != null) {
            String titile = remoteMessage.getNotification().a;
            String text = remoteMessage.getNotification().b;

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
            // drops the existing task so MainActivity becomes its root.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // CANCEL_CURRENT discards any earlier pending intent with request code 100 before this
            // one is created.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 100, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            // The builder and the channel below must use this same id.
            String CHANNEL_ID = "com.teltator.calculator";

            NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(getApplicationContext(),
                    CHANNEL_ID);
            mNotifyBuilder.u.icon = R.drawable.ic_notifications;
            mNotifyBuilder.e(titile);
            mNotifyBuilder.g(new h_2());
            mNotifyBuilder.d(text);
            mNotifyBuilder.c(true);
            mNotifyBuilder.f = pendingIntent;
            mNotifyBuilder.i = 0;

            Context applicationContext = getApplicationContext();
            NotificationManagerCompat mNotificationManager;
            mNotificationManager = new NotificationManagerCompat(applicationContext);
            Notification notification = mNotifyBuilder.a();
            // Mirrors NotificationManagerCompat.notify. The notification is either queued to the
            // side channel, with any direct copy cancelled, or posted directly.
            Bundle extras = a_2.T(notification);
            // Notifications flagged for the side channel are handed to it instead of being posted directly
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                NotificationManagerCompat.NotifyTask notifyTask = new NotificationManagerCompat.NotifyTask(
                        mNotificationManager.a_5.getPackageName(), 115, null, notification);
                synchronized (NotificationManagerCompat.f) {
                    if (NotificationManagerCompat.g == null) {
                        NotificationManagerCompat.g = new NotificationManagerCompat.SideChannelManager(
                                mNotificationManager.a_5.getApplicationContext());
                    }
                    NotificationManagerCompat.g.d.obtainMessage(0, notifyTask).sendToTarget();
                }
                mNotificationManager.b_4.cancel(null, 115);
            } else {
                mNotificationManager.b_4.notify(null, 115, notification);
            }

            // Channels exist only from API 26 on. Creating one with an existing id is allowed and
            // updates its name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = CHANNEL_ID;
                String description = "Daily Notification";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(channelId, "Power Calculator Notification", importance);
                mChannel.setDescription(description);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
        }
    }

}
