package app.backup.drive;

/**
 * Outcome stored in SyncEvent.status.
 */
public enum SyncStatus {
    SUCCESS, FAILURE;
}
