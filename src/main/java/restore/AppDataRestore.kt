package restore

import android.content.Context
import app.backup.drive.AppDataFolder
import com.google.api.services.drive.Drive

/** The restore's last step: the app's own data missing on the device comes back from the app_data folder. */
fun restoreFolder(context: Context, drive: Drive, folderId: String) {
    AppDataFolder.restoreMissing(context, drive, folderId)
}
