package backup

import android.content.Context
import app.backup.drive.AppDataFolder
import com.google.api.services.drive.Drive

/** The backup's last step: the app's own data goes to the backup folder's app_data folder. */
fun uploadAppData(context: Context, drive: Drive, folderId: String) {
    AppDataFolder.upload(context, drive, folderId)
}
