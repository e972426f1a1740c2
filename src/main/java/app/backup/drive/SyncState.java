package app.backup.drive;

/**
 * Shared sync flags: _isSyncing starts FALSE, and _progress starts with no value.
 */
public abstract class SyncState {
    public static final androidx.lifecycle.MutableLiveData _isSyncing = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public static final androidx.lifecycle.MutableLiveData _progress = new androidx.lifecycle.MutableLiveData();
}
