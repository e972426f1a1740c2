package com.ixnetro.signaturemakerpros.firebasenotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A push message: posted as a notification on the channel the splash made, whose action opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void aMessageIsPostedAndItsActionOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();

        Bundle data = new Bundle();
        data.putString("gcm.notification.title", "New stamps");
        data.putString("gcm.notification.body", "Ten new stamp designs are in.");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(999);
        assertNotNull(posted);
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
        assertEquals("New stamps", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, open).setup();
        assertFalse(home.get().isFinishing());
        home.pause().stop().destroy();
    }
}
