package common;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel the app's push messages are posted on (API 26 and later). */
public final class NotificationChannels {
    /** The id the messaging service posts with. */
    public static final String DEFAULT_CHANNEL_ID = "abc";

    private NotificationChannels() {
    }

    public static NotificationChannel createDefaultChannel() {
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, "Notifications",
            NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("News and tips from the app");
        return channel;
    }
}
