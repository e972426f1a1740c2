package app.ui.listeners

import android.content.Context
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.Drive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This follows the same order as driveFolderRestore but runs DriveSyncCoroutine first. join()
 * keeps the prefs read after that job ends, and a missing folderId skips the sync.
 */
suspend fun SettingClassActivity.driveFolderRestoreRetry(
    scope: CoroutineScope,
    drive: Drive,
    credential: GoogleAccountCredential,
) {
    // 1) Wait for the launched Drive job to finish
    scope.launch { getOrCreateDriveFolder(this@driveFolderRestoreRetry, drive)?.let { uploadFolder(credential, it, filesDir) } }.join()

    // 2) Read folderId from prefs
    val folderId = getSharedPreferences("DrivePreferences", Context.MODE_PRIVATE)
        .getString("folderId", null)

    // 3) Sync filesDir with the stored Drive folder
    if (folderId != null) {
        val target = this@driveFolderRestoreRetry.filesDir
        downloadFolder(credential, folderId, target)
    }
}

/** The same run as DriveFolderRestore, as the coroutine block of SettingActionListener 1. */
fun DriveFolderRestoreRetry(
    activity: SettingClassActivity,
    drive: Drive,
    credential: GoogleAccountCredential,
): suspend CoroutineScope.() -> Unit = { activity.driveFolderRestoreRetry(this, drive, credential) }
