package app.format;

import android.content.Context;
import android.content.SharedPreferences;

import app.backup.drive.SyncAction;
import app.backup.drive.SyncEvent;
import app.backup.drive.SyncStatus;

import com.google.gson.Gson;
import com.ixnetro.signaturemakerpros.CloudBackUp.BackupHistoryType;
import com.ixnetro.signaturemakerpros.CloudBackUp.RestoreHistoryType;
import com.ixnetro.signaturemakerpros.CloudBackUp.SyncHistoryType;
import com.ixnetro.signaturemakerpros.R;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The cloud screens' time and history formatter (the CloudBackUp "TimeFormatter" whose Gson type
 * tokens are SyncHistoryType, BackupHistoryType and RestoreHistoryType). It reads the history lists the Drive workers keep
 * as JSON in the default preferences ("sync_history", "backup_history", "restore_history") and
 * turns start times and history entries into the labels the profile and history screens show.
 */
public final class ItemFormatter {
    public final SharedPreferences preferences;
    /** The screen whose resources give the labels. */
    public final Context activity;

    public ItemFormatter(SharedPreferences preferences, Context activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    public List<SyncEvent> getSyncHistory() {
        return read("sync_history", new SyncHistoryType().getType());
    }

    public List<SyncEvent> getBackupHistory() {
        return read("backup_history", new BackupHistoryType().getType());
    }

    public List<SyncEvent> getRestoreHistory() {
        return read("restore_history", new RestoreHistoryType().getType());
    }

    private List<SyncEvent> read(String key, Type type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<SyncEvent> list = new Gson().fromJson(json, type);
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    /** Date and time as the history rows and summaries show them. */
    public String formatTime(long time) {
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * The summary under a backup, restore or sync row: with no time stored under key it is
     * defaultText; otherwise timedText with the stored time put in (its %1$s).
     */
    public String format(String key, String timedText, String defaultText) {
        long time = preferences.getLong(key, 0L);
        if (time == 0L) {
            return defaultText;
        }
        return String.format(Locale.getDefault(), timedText, formatTime(time));
    }

    /** The title of one history row: what ran, how it ended, and when. */
    public String format(SyncEvent event) {
        int action = event.type == SyncAction.BACKUP ? R.string.shb_history_backup
                : event.type == SyncAction.RESTORE ? R.string.shb_history_restore : R.string.shb_history_sync;
        int outcome = event.status == SyncStatus.SUCCESS ? R.string.shb_history_success : R.string.shb_history_failure;
        return activity.getString(action) + " " + activity.getString(outcome) + " · " + formatTime(event.timestamp);
    }
}
