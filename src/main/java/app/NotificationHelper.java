/*
 * Static helpers that each wrap one framework call. Some build notification channels for backup,
 * sync and restore progress with fixed names and importance levels, and set their descriptions.
 * Others pass a query, a receiver registration, a configuration field, a StrictMode option or a
 * directory creation straight through to the platform. The methods share no state and can be
 * called in any order.
 */
package app;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;


import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class NotificationHelper {
    /**
     * Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the caller supplies the id, so the
     * same display name can back several channels.
     */
    public static NotificationChannel createBackupChannel(String channelId) {
        return new NotificationChannel(channelId, "Backup Notifications", 3);
    }

    public static void setSyncDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Notifications for sync operation progress");
    }

    /**
     * The id is fixed, so every call describes the same channel; importance 2 is IMPORTANCE_LOW,
     * which posts without sound.
     */
    public static NotificationChannel createSyncChannel() {
        return new NotificationChannel("sync_notification_channel", "Sync Notifications", 2);
    }

    /**
     * Same display name as createBackupChannel, but at importance 2 rather than 3.
     */
    public static NotificationChannel createLowBackupChannel(String channelId) {
        return new NotificationChannel(channelId, "Backup Notifications", 2);
    }

    /**
     * Uses the Bundle-argument overload of ContentResolver.query with no CancellationSignal, and
     * returns whatever that call returns, including null.
     */
    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, Bundle queryArgs) {
        return contentResolver.query(uri, projection, queryArgs, null);
    }

    public static void noOp() {
    }

    public static void setRestoreDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Notifications for restore operation progress");
    }

    /**
     * Only senders holding the given permission can deliver to this receiver; the null scheduler
     * runs onReceive on the main thread, and flags are passed through unchanged.
     */
    public static void registerBillingReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * Also creates any missing parent directories and does not fail when the directory already
     * exists; an existing non-directory at the path raises an IOException.
     */
    public static void createDirectories(Path path, FileAttribute[] fileAttributes) throws IOException {
        Files.createDirectories(path, fileAttributes);
    }
}
