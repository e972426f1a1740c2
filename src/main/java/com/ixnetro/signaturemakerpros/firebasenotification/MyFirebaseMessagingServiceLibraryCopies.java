package com.ixnetro.signaturemakerpros.firebasenotification;

import com.google.android.play.core.appupdate.f_2;
import notifications.NotificationBuilder;
import notifications.NotificationStyle;
import notifications.NotificationAction;
import notifications.NotifyTask;
import notifications.SideChannelManager;
import notifications.NotificationManagerHelper;
import permissions.ColorUtils;
import messaging.NotificationPayload;
import android.app.Notification;
import android.os.BaseBundle;

// Left out of the build: the Firebase RemoteMessage.getNotification() and androidx NotificationCompat.Builder /
// NotificationManagerCompat.notify (side channel included) bodies as they were inlined into
// MyFirebaseMessagingService.onMessageReceived; the service calls those classes now.
final class MyFirebaseMessagingServiceLibraryCopies {
    static void onMessageReceived(android.content.Context context, com.google.firebase.messaging.RemoteMessage remoteMessage,
            android.app.PendingIntent activity) {
        Bundle bundle = remoteMessage.a;

        // When b is unset and f_2.y accepts the raw bundle, b is built from that bundle. The title
        // and body are both read from b.
        if ((remoteMessage.b == null) && f_2.y(bundle)) {
            remoteMessage.b = new NotificationPayload(new f_2(bundle));
        }

        if (remoteMessage.b == null) {
            return;
        }

        String title = (String) remoteMessage.b.title;

        Bundle bundle2 = remoteMessage.a;

        // Once the first check has set b, this second check changes nothing.
        if ((remoteMessage.b == null) && f_2.y(bundle2)) {
            remoteMessage.b = new NotificationPayload(new f_2(bundle2));
        }

        String body = (String) remoteMessage.b.body;
        NotificationBuilder builder = new NotificationBuilder(context, "abc");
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
        builder.actions.add(new NotificationAction(R.drawable.ic_notification, context.getString(R.string.tap_me_to), activity));
        NotificationManagerHelper manager = new NotificationManagerHelper(context);
        // Nothing is posted unless POST_NOTIFICATIONS is granted; 0 means PERMISSION_GRANTED.
        if (ColorUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        Notification notification = builder.build();
        BaseBundle baseBundle = notification.extras;

        // Notifications that ask for the side channel are queued there instead of posted directly
        if (baseBundle != null && baseBundle.getBoolean("android.support.useSideChannel")) {
            NotifyTask notifyTask = new NotifyTask(context.getPackageName(), notification);
            synchronized (NotificationManagerHelper.lock) {
                if (NotificationManagerHelper.sideChannelManager == null) {
                    NotificationManagerHelper.sideChannelManager = new SideChannelManager(context.getApplicationContext());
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
