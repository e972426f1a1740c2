package app.backup.drive

import android.util.Log
import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker
import com.google.api.services.drive.Drive
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import java.io.FileOutputStream

internal class DownloadDriveFile(
    private val parentPath: String,
    private val driveFile: com.google.api.services.drive.model.File,
    private val worker: SyncBackupWorker,
    private val targetDir: java.io.File,
    private val drive: Drive
) {
    suspend fun invoke() {
        // Each Drive path is handled only once
        val currentPath = "$parentPath/${driveFile.name}"
        // add returns false for a path already recorded, so repeats stop here.
        if (!worker.visitedPaths.add(currentPath)) return

        val localFile = java.io.File(targetDir, driveFile.name)
        // Names such as "../x" resolve outside targetDir (/data/b/../x becomes /data/x) and are
        // skipped.
        if (!isInsideTargetDir(localFile)) return

        if (driveFile.mimeType == "application/vnd.google-apps.folder") {
            // Folders recurse with the local folder as the new target directory.
            worker.restoreFiles(drive, driveFile.id, localFile)
        } else {
            worker.processedCount.incrementAndGet()
            worker.updateProgress()
            val targetFile = localFile
            // Existing local files are counted as skipped and never overwritten.
            if (targetFile.exists()) {
                worker.skippedCount++
            } else {
                try {
                    val outStream = FileOutputStream(targetFile)
                    drive.files().get(driveFile.id).executeMediaAndDownloadTo(outStream)
                    Log.e("TAG", "downloadFilesFromDrive: " + targetFile.name)
                    outStream.close()
                    worker.downloadedCount++
                    worker.totalBytes += driveFile.getSize() ?: 0L
                } catch (e: Exception) {
                    // A failed file overwrites errorMessage, but the other downloads carry on.
                    worker.errorMessage = "Failed to download ${driveFile.name}: ${e.localizedMessage}"
                    CrashReporter.getInstance().recordException(e)
                }
            }
        }
    }

    private fun isInsideTargetDir(file: java.io.File): Boolean {
        val basePath = targetDir.canonicalPath
        val filePath = file.canonicalPath
        // The separator keeps a sibling such as /data/bx from matching base /data/b; targetDir
        // itself also fails.
        return filePath.startsWith(basePath + java.io.File.separator)
    }
}
