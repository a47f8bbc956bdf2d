/*
 * Turns an incoming push message that carries a notification payload into a local notification
 * that opens MainActivity; messages without that payload are ignored. Every message is posted
 * under the fixed id 115, so a new one replaces the last, and MainActivity cancels that id when it
 * is created.
 */
package com.teltator.calculator;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String text = remoteMessage.getNotification().getBody();

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // MainActivity starts as the root of a fresh task, and any activities already in that
            // task are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 100 and
            // builds a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 100, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            // The builder and the channel created below must use this same id for the notification
            // to land in that channel.
            String CHANNEL_ID = "com.teltator.calculator";

            NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(getApplicationContext(),
                    CHANNEL_ID);
            mNotifyBuilder.setSmallIcon(R.drawable.ic_notifications);
            mNotifyBuilder.setContentTitle(title);
            mNotifyBuilder.setStyle(new NotificationCompat.BigTextStyle());
            mNotifyBuilder.setContentText(text);
            // Tapping the notification both opens the app and removes the notification.
            mNotifyBuilder.setAutoCancel(true);
            mNotifyBuilder.setContentIntent(pendingIntent);
            mNotifyBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

            NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(getApplicationContext());
            Notification notification = mNotifyBuilder.build();

            // Channels exist only from API 26 on, and a notification for a channel that doesn't
            // exist yet is dropped, so the channel is created before notify. Creating one with an
            // existing id is allowed and updates its name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String description = "Daily Notification";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "Power Calculator Notification", importance);
                mChannel.setDescription(description);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
            // Posting under the fixed id 115 replaces any notification already shown with that id.
            mNotificationManager.notify(115, notification);
        }
    }

}
