/*
 * Turns each incoming push message that has a notification part into a local notification showing
 * its title and body. The notification has an action button that opens HomeActivity through a
 * PendingIntent. Messages without a notification part are dropped, and nothing is posted while the
 * POST_NOTIFICATIONS permission is not granted.
 */
package com.ixnetro.signaturemakerpros.firebasenotification;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import android.content.pm.PackageManager;




public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The title and body are read from the message's notification part.
        RemoteMessage.Notification payload = remoteMessage.getNotification();
        // A message that carries only data has no notification part, so it produces nothing here.
        if (payload == null) {
            return;
        }
        String title = payload.getTitle();
        String body = payload.getBody();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(603979776);
        int sdkInt = Build.VERSION.SDK_INT;
        PendingIntent activity = sdkInt >= 31 ? PendingIntent.getActivity(this, 0, intent, 67108864) : PendingIntent.getActivity(this, 0, intent, 67108864);
        // BigTextStyle lets a long body show in full when the notification is expanded. The
        // PendingIntent is attached only as an action button, not as the content intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "abc")
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
            .addAction(R.drawable.ic_notification, getString(R.string.tap_me_to), activity);
        // The builder is already made at this point, but without the permission the method returns
        // before posting it.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Every message uses the fixed id 999, so a new notification replaces the one shown
        // before.
        NotificationManagerCompat.from(this).notify(999, builder.build());
    }
}
