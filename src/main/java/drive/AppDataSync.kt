package drive

import android.content.Context
import app.backup.drive.AppDataFolder
import com.google.api.services.drive.Drive

/** The two-way sync of the app's own data: the device's copies go up, the ones missing on the device come down. */
fun syncDriveFolder(context: Context, drive: Drive, folderId: String) {
    AppDataFolder.upload(context, drive, folderId)
    AppDataFolder.restoreMissing(context, drive, folderId)
}
