package app.backup.drive

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import com.google.api.services.drive.Drive
import com.ixnetro.signaturemakerpros.CloudBackUp.RestoreBackupWorker
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The restore of one Drive folder into a local folder: the folder's direct, non-trashed children are listed and
 * each is handed to DriveFileDownloader (files are downloaded, sub-folders recursed), in parallel.
 */
class DownloadFilesBody(
    private val folderId: String,
    private val drive: Drive,
    private val worker: RestoreBackupWorker,
    private val targetDir: java.io.File
) {
    suspend fun run() {
        try {
            val driveFiles = listFolderChildren(drive, folderId, "id, name, mimeType, size")
            coroutineScope {
                driveFiles.map { driveFile ->
                    async { DriveFileDownloader(targetDir.path, driveFile, worker, targetDir, drive).run() }
                }.awaitAll()
            }
        } catch (e: Exception) {
            worker.errorMessage = e.localizedMessage ?: "Error downloading files"
            CrashReporter.getInstance().recordException(e)
        }
    }
}
