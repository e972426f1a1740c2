/*
 * Lists the non-trashed children of one Drive folder and downloads each in its own coroutine,
 * waiting for all of them before returning. Any exception is caught here, its message is stored in
 * the worker's errorMessage and it is sent to the crash reporter, so nothing is rethrown to the
 * caller.
 */
package app.backup.drive

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker
import com.google.api.services.drive.Drive
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope

internal class DownloadDriveFolder(
    private val worker: SyncBackupWorker,
    private val drive: Drive,
    private val targetDir: java.io.File,
    private val folderId: String
) {

    suspend fun CoroutineScope.invoke() {
        try {
            // If the query returns a null file list, the method returns early and downloads
            // nothing. An empty list starts no jobs.
            val driveFiles = drive.files().list()
                .setQ("'$folderId' in parents and trashed = false")
                .setFields("files(id, name, mimeType, size)")
                .execute()
                .files ?: return

            // Parallel downloading
            val jobs = driveFiles
                .map { driveFile ->
                    async {
                        DownloadDriveFile(
                            parentPath = folderId,
                            driveFile = driveFile,
                            worker = worker,
                            targetDir = targetDir,
                            drive = drive
                        ).invoke()
                    }
                }

            // awaitAll rethrows the first download failure, which is then handled by the catch
            // below.
            jobs.awaitAll()
        } catch (e: Exception) {
            worker.errorMessage = e.localizedMessage ?: "Error downloading files"
            CrashReporter.getInstance().recordException(e)
        }
    }
}
