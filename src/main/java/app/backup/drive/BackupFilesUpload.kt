/*
 * Uploads a set of local files into one Drive folder at the same time, starting one async
 * BackupWorkerUpload per file in the caller's scope.
 */
package app.backup.drive

import com.ixnetro.signaturemakerpros.CloudBackUp.BackupWorker
import com.google.api.services.drive.Drive
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class BackupFilesUpload(
    private val files: Array<File>,
    private val worker: BackupWorker,
    private val drive: Drive,
    private val parentId: String,
) {

    suspend fun run(scope: CoroutineScope) {

        val jobs = files.map { file ->

            scope.async {

                BackupWorkerUpload(
                    worker = worker,
                    drive = drive,
                    parentId = parentId,
                    file = file,
                ).run()
            }
        }

        // Resumes once every upload has ended, or throws the first upload failure; with an empty
        // array it returns at once.
        jobs.awaitAll()
    }
}
