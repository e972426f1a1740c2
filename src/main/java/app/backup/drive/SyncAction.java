/*
 * Names three cloud operations: sync, backup and restore, in that ordinal order.
 */
package app.backup.drive;

public enum SyncAction {
    SYNC,
    BACKUP,
    RESTORE
}
