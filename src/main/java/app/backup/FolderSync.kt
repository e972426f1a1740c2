package app.backup

import android.content.Context
import app.backup.drive.DatabaseBackup
import app.backup.drive.UploadDatabase
import com.google.api.services.drive.Drive
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Drive sync of the signatures' database, the sync worker's database step: syncGroup brings the backup in the
 * Drive folder and the device's database together (DatabaseBackup), checkSync uploads the local copy into the folder.
 */
object FolderSync {
    /** Syncs the words database with its copy in folderId; a failure comes back as a failed Result. */
    @JvmStatic
    @JvmName("syncGroup")
    suspend fun syncGroup(context: Context, drive: Drive, folderId: String): Result<String> =
        DatabaseBackup(context, drive, folderId).run()

    /** Uploads dbFile into folderId, over existingFileId when there is an earlier backup; returns the Drive file's id. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun checkSync(drive: Drive, dbFile: File, folderId: String, existingFileId: String?): String =
        withContext(Dispatchers.IO, UploadDatabase(dbFile, existingFileId, drive, folderId, null) as suspend CoroutineScope.() -> String)

    /** The Result a resumed syncGroup hands on: its value (or failure) boxed as kotlin.Result, which Java cannot build. */
    @JvmStatic
    fun boxResult(value: Any?): Any = Result.success(value)
}
