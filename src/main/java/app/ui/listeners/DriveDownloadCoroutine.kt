/*
 * Restores one level of a Drive folder into a local directory. Children are listed with
 * listFolderChildren, and each name becomes a path under the destination that isWithinFolder must
 * accept. Subfolders go back to the activity, and missing files are fetched with downloadWhole on
 * the same Drive client.
 */
package app.ui.listeners

import android.util.Log
import android.widget.Toast
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity
import com.ixnetro.signaturemakerpros.R
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.Drive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.backup.drive.downloadWhole
import app.backup.drive.listFolderChildren

 /**
  * Downloads the direct children of folderId. Subfolders are handed to activity.downloadFolder,
  * files that already exist locally are never overwritten, and the first exception ends the loop
  * and is passed to the main thread, which logs it and tells the user ("Restore failed").
  */
 suspend fun downloadDriveFolder(
    folderId: String,
    driveService: Drive,
    destinationFolder: File,
    activity: SettingClassActivity,
    mCredential: GoogleAccountCredential
) {
    try {
        // Only id, name and mimeType are requested, and those are the only fields the loop reads.
        val items = listFolderChildren(driveService, folderId, "id, name, mimeType")


        // The base is canonicalised once, so the prefix test compares resolved paths on both
        // sides.
        val baseFolder = destinationFolder.canonicalFile
        for (item in items) {
            val destinationFile = File(destinationFolder, item.name)
            if (!isWithinFolder(baseFolder, destinationFile)) {
                Log.d("DriveAPI", "Skipped item with invalid name: ${item.name}")
                continue
            }

            if (item.mimeType == "application/vnd.google-apps.folder") {
                destinationFile.let {
                    activity.downloadFolder(
                        mCredential,
                        item.id,
                        it
                    )
                }

            } else if (!destinationFile.exists()) {

                // Reached only when no local file of that name exists, so a newer Drive copy never
                // replaces an existing file.
                downloadWhole(driveService, item.id, destinationFile)
                Log.d("DriveAPI", "Downloaded file: ${item.name} to ${destinationFile.absolutePath}")

            }

        }
    } catch (e: Exception) {


        // Toast needs a thread with a Looper, so the UI work moves to Main in case the caller runs
        // on a background dispatcher.
        withContext(Dispatchers.Main) { Log.e("TAG", "Error downloading files: " + e.localizedMessage) }
        withContext(Dispatchers.Main) { Toast.makeText(activity, activity.getString(R.string.shb_history_restore) + " " + activity.getString(R.string.shb_history_failure), Toast.LENGTH_SHORT).show() }
    }
}

private fun isWithinFolder(baseFolder: File, file: File): Boolean {
    val target = file.canonicalFile
    val basePath = baseFolder.path
    // The trailing separator stops a sibling such as /data/xy passing for base /data/x. A name of
    // ".." resolves to /data, and "." resolves to /data/x itself; neither starts with /data/x/, so
    // both are skipped.
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    return target.path.startsWith(prefix)
}
