/*
 * Passes one file to the worker's processFile for the given Drive folder. invoke needs both drive
 * and file to be non-null.
 */
package app.backup.drive

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker
import com.google.api.services.drive.Drive

internal class UploadBackupFile(
    private val worker: SyncBackupWorker,
    private val drive: Drive?,
    private val folderId: String,
    private val file: java.io.File?
) {
    suspend fun invoke() {
        worker.processFile(drive!!, folderId, file!!)
    }
}
