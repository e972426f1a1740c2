package app.backup.drive

import android.content.Context
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import java.io.File

/**
 * The app's own data (its SQLite databases, the saved signatures' index among them) kept in an "app_data" folder
 * inside the Drive backup folder: upload replaces the copies there, restore brings back the ones missing on the
 * device (a database the app has open is never overwritten).
 */
object AppDataFolder {
    const val FOLDER_NAME = "app_data"
    private const val FOLDER_MIME = "application/vnd.google-apps.folder"

    private fun localDir(context: Context): File = context.getDatabasePath("placeholder").parentFile!!

    private fun findOrCreateFolder(drive: Drive, parentId: String): String {
        val found = drive.files().list()
            .setQ("name = '$FOLDER_NAME' and '$parentId' in parents and mimeType = '$FOLDER_MIME' and trashed = false")
            .setFields("files(id, name)")
            .execute()
            .files
        if (!found.isNullOrEmpty()) {
            return found[0].id
        }
        val folder = com.google.api.services.drive.model.File()
            .setName(FOLDER_NAME)
            .setMimeType(FOLDER_MIME)
            .setParents(listOf(parentId))
        return drive.files().create(folder).setFields("id").execute().id
    }

    /** Uploads every database file, replacing an older copy of the same name. Returns how many were uploaded. */
    fun upload(context: Context, drive: Drive, parentId: String): Int {
        val files = localDir(context).listFiles()?.filter { it.isFile } ?: return 0
        val folderId = findOrCreateFolder(drive, parentId)
        var uploaded = 0
        for (file in files) {
            val existing = drive.files().list()
                .setQ("name = '${file.name.replace("'", "\\'")}' and '$folderId' in parents and trashed = false")
                .setFields("files(id)")
                .execute()
                .files
            val metadata = com.google.api.services.drive.model.File().setName(file.name).setParents(listOf(folderId))
            drive.files().create(metadata, FileContent("application/octet-stream", file)).setFields("id").execute()
            existing?.forEach { drive.files().delete(it.id).execute() }
            uploaded++
        }
        return uploaded
    }

    /** Downloads the saved database files that are missing on the device. Returns how many were restored. */
    fun restoreMissing(context: Context, drive: Drive, parentId: String): Int {
        val dir = localDir(context)
        dir.mkdirs()
        val folderId = findOrCreateFolder(drive, parentId)
        val remote = drive.files().list()
            .setQ("'$folderId' in parents and trashed = false")
            .setFields("files(id, name)")
            .execute()
            .files ?: return 0
        var restored = 0
        for (item in remote) {
            val target = File(dir, item.name)
            // A name that would leave the databases folder is not written.
            if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator) || target.exists()) {
                continue
            }
            downloadWhole(drive, item.id, target)
            restored++
        }
        return restored
    }
}
