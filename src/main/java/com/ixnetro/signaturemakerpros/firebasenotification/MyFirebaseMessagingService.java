package com.ixnetro.signaturemakerpros.firebasenotification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.play.core.appupdate.f_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notifications.NotificationBuilder;
import notifications.NotificationStyle;
import notifications.NotificationAction;
import notifications.NotifyTask;
import notifications.SideChannelManager;
import notifications.NotificationManagerHelper;

import permissions.ColorUtils;

import messaging.NotificationPayload;

/**
 * Posts each received message as a notification that opens HomeActivity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle bundle = remoteMessage.a;

        // When b is unset and f_2.y accepts the raw bundle, b is built from that bundle. The title
        // and body are both read from b.
        if ((remoteMessage.b == null) && f_2.y(bundle)) {
            remoteMessage.b = new NotificationPayload(new f_2(bundle));
        }

        String title = (String) remoteMessage.b.title;

        Bundle bundle2 = remoteMessage.a;

        // Once the first check has set b, this second check changes nothing.
        if ((remoteMessage.b == null) && f_2.y(bundle2)) {
            remoteMessage.b = new NotificationPayload(new f_2(bundle2));
        }

        String body = (String) remoteMessage.b.body;
        Intent intent = new Intent(this, HomeActivity.class);
        // 603979776 is 0x24000000, which is FLAG_ACTIVITY_SINGLE_TOP together with
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(603979776);
        int sdkInt = Build.VERSION.SDK_INT;
        // 67108864 is 0x04000000, PendingIntent.FLAG_IMMUTABLE. API 31 and later require a
        // mutability flag, and both branches pass this one.
        PendingIntent activity = sdkInt >= 31 ? PendingIntent.getActivity(this, 0, intent, 67108864) : PendingIntent.getActivity(this, 0, intent, 67108864);
        NotificationBuilder builder = new NotificationBuilder(this, "abc");
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.notification.icon = R.drawable.ic_notification;
        // 16 matches Notification.FLAG_AUTO_CANCEL (0x10), which dismisses the notification on
        // tap.
        builder.setFlag(16, true);
        builder.contentText = NotificationBuilder.limitLength(body);
        builder.priority = 0;
        NotificationStyle bigTextStyle = new NotificationStyle(6);
        bigTextStyle.bigText = NotificationBuilder.limitLength(body);
        builder.setStyle(bigTextStyle);
        builder.actions.add(new NotificationAction(R.drawable.ic_notification, getString(R.string.tap_me_to), activity));
        NotificationManagerHelper manager = new NotificationManagerHelper(this);
        // Nothing is posted unless POST_NOTIFICATIONS is granted; 0 means PERMISSION_GRANTED.
        if (ColorUtils.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        Notification notification = builder.build();
        BaseBundle baseBundle = notification.extras;

        // Notifications that ask for the side channel are queued there instead of posted directly
        if (baseBundle != null && baseBundle.getBoolean("android.support.useSideChannel")) {
            NotifyTask notifyTask = new NotifyTask(getPackageName(), notification);
            synchronized (NotificationManagerHelper.lock) {
                if (NotificationManagerHelper.sideChannelManager == null) {
                    NotificationManagerHelper.sideChannelManager = new SideChannelManager(getApplicationContext());
                }
                NotificationManagerHelper.sideChannelManager.handler.obtainMessage(0, notifyTask).sendToTarget();
            }
            // The fixed id 999 means each new message replaces the previous notification.
            manager.notificationManager.cancel(null, 999);
        } else {
            manager.notificationManager.notify(null, 999, notification);
        }
    }
}
