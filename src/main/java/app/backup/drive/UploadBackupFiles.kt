/*
 * Starts one UploadBackupFile per array element as async children of the caller's scope, so the
 * uploads run concurrently, then suspends until all of them finish.
 */
package app.backup.drive

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker
import com.google.api.services.drive.Drive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File

internal class UploadBackupFiles(
    private val files: Array<File>,
    private val worker: SyncBackupWorker,
    private val drive: Drive?,
    private val folderId: String
) {
    suspend fun CoroutineScope.invoke() {
        // An empty array returns at once. awaitAll rethrows the first upload failure, and nothing
        // here catches it.
        files
            .map { file ->
                async {
                    UploadBackupFile(
                        worker = worker,
                        drive = drive,
                        folderId = folderId,
                        file = file,
                    ).invoke()
                }
            }.awaitAll()
    }
}
