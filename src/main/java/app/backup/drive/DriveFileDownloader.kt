/*
 * Restores one Drive entry into a local folder for RestoreBackupWorker. Folders go back to the
 * worker to be listed, and files are downloaded unless they already exist locally. State shared on
 * the worker links the calls: processedFileIds stops repeat visits, and the counters, byte total,
 * error message and throttled progress are all updated here.
 */
package app.backup.drive

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import com.ixnetro.signaturemakerpros.CloudBackUp.RestoreBackupWorker
import com.google.api.services.drive.Drive
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DriveFileDownloader(
    private val folderPath: String,
    private val driveFile: com.google.api.services.drive.model.File,
    private val worker: RestoreBackupWorker,
    private val downloadDir: File,
    private val drive: Drive,
) {

    suspend fun run() {

        val processed = worker.processedCount

        val fullPath = folderPath + "/" + driveFile.name

        // The key is the folder path plus the name, so the same name in two folders is handled in
        // each, while a second visit to one path returns here.
        if (!worker.processedFileIds.add(fullPath)) {
            return
        }

        val localFile = File(downloadDir, driveFile.name)

        // Canonical paths resolve '..' and links. With downloadDir /data/dl, a Drive name such as
        // '../x' resolves to /data/x and is refused.
        if (!isInsideDownloadDir(localFile)) {
            Log.e("TAG", "downloadFilesFromDrive: skipping ${driveFile.name}, path leaves download folder")
            return
        }

        Log.e("TAG", "downloadFilesFromDrive: ${localFile.absolutePath}")

        if (driveFile.mimeType == "application/vnd.google-apps.folder") {

            worker.downloadFolderFiles(drive, driveFile.id, localFile)

        } else {

                // Counted before the existence check, so skipped and failed files still advance
                // progress.
                processed.incrementAndGet()

                val now = System.currentTimeMillis()

                // Progress is sent at most every 500 ms. For example, 7 of 20 files gives 7*100/20
                // = 35, and the cap holds it at 100 if processed outruns total.
                if (now - worker.lastProgressMillis >= 500 && worker.totalFileCount != 0) {

                    val total = worker.totalFileCount

                    worker.lastProgressMillis = now

                    val progress =
                        if (total > 0) processed.get() * 100 / worker.totalFileCount
                        else 100

                    withContext(Dispatchers.Main) {
                        worker.sendProgressUpdate(progress.coerceAtMost(100))
                    }
                }

                if (localFile.exists()) {
                    worker.skippedCount++
                    return
                }

                try {
                    downloadWhole(drive, driveFile.id, localFile)

                    worker.downloadedCount++
                    // getSize() is the file's byte size; Kotlin's size would be the metadata map's entry count
                    worker.downloadedBytes += driveFile.getSize() ?: 0L

                    Log.e("TAG", "downloadFilesFromDrive: ${driveFile.name}")

                } catch (e: Exception) {
                    worker.errorMessage = "Failed to download ${driveFile.name}: ${e.localizedMessage}"
                    CrashReporter.getInstance().recordException(e)
                    e.printStackTrace()
                }


        }
    }

    private fun isInsideDownloadDir(file: File): Boolean {
        val basePath = downloadDir.canonicalPath
        val targetPath = file.canonicalPath
        // The trailing separator stops a sibling such as /data/dl2 from passing as inside
        // /data/dl.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath.startsWith(prefix)
    }
}
