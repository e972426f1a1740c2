/*
 * Binds one file, its destination folder and the Drive client, so that a single upload can later
 * be started through BackupWorker.backupFile with no arguments.
 */
package app.backup.drive

import com.ixnetro.signaturemakerpros.CloudBackUp.BackupWorker
import com.google.api.services.drive.Drive
import java.io.File

class BackupWorkerUpload(
    private val worker: BackupWorker,
    private val drive: Drive,
    private val parentId: String,
    private val file: File,
) {

    suspend fun run() {

        BackupWorker.backupFile(
            worker,
            drive = drive,
            folderId = parentId,
            file = file,
        )
    }
}
