package app.backup.drive;

/**
 * Shared sync flags: _isSyncing starts FALSE, and _progress starts with no value.
 */
public abstract class SyncState {
    public static final androidx.lifecycle.I_2 _isSyncing = new androidx.lifecycle.I_2(Boolean.FALSE);
    public static final androidx.lifecycle.I_2 _progress = new androidx.lifecycle.I_2();
}
