// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served): a plain service whose subclass
// handles a message given to onMessageReceived (a test builds the RemoteMessage itself).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
