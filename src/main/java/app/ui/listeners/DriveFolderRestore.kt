package app.ui.listeners

import android.content.Context
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.Drive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * join() suspends until the launched backup job completes, so the folderId read below happens only
 * after it. With no stored folderId, nothing is synced.
 */
suspend fun SettingClassActivity.driveFolderRestore(
    scope: CoroutineScope,
    drive: Drive,
    credential: GoogleAccountCredential,
) {
    // 1) Wait for the launched Drive job to finish
    scope.launch { getOrCreateDriveFolder(this@driveFolderRestore, drive)?.let { uploadFolder(credential, it, filesDir) } }.join()

    // 2) Read folderId from prefs
    val folderId = getSharedPreferences("DrivePreferences", Context.MODE_PRIVATE)
        .getString("folderId", null)

    // 3) Sync filesDir with the stored Drive folder
    if (folderId != null) {
        val target = filesDir
        downloadFolder(credential, folderId, target)
    }
}

/** The backup-then-restore run as a coroutine block for CoroutineScope.launch (SettingActionListener 0). */
fun DriveFolderRestore(
    activity: SettingClassActivity,
    drive: Drive,
    credential: GoogleAccountCredential,
): suspend CoroutineScope.() -> Unit = { activity.driveFolderRestore(this, drive, credential) }
