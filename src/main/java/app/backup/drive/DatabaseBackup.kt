package app.backup.drive

import android.content.Context
import android.util.Log
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase
import com.google.api.services.drive.Drive
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes a local copy of the Room database, uploads it to remoteFolder, then checks the upload; no
 * local file is left afterwards.
 */
class DatabaseBackup(
    private val context: Context,
    private val drive: Drive,
    private val remoteFolder: String,
) {

    suspend fun run(): Result<String> {
        val dbFile = File(context.filesDir, "backup-database-new.db")
        val tempDb = File(context.filesDir, "backup-database-new_fromdrive.db")

        return try {
            val db = WordRoomDatabase.getInstance(context)

            // A leftover file from an earlier run is removed, so each backup starts from an empty
            // file.
            if (dbFile.exists()) dbFile.delete()
            dbFile.createNewFile()

            // 🔹 Find existing DB backup
            val remoteFileId = withContext(Dispatchers.IO) {
                // A null id means no earlier backup exists in remoteFolder; sync gets that null
                // too.
                FindBackupFile(remoteFolder, drive)
            }

            // 🔹 Download if exists
            if (remoteFileId != null) {
                withContext(Dispatchers.IO) {
                    DownloadDatabase(
                        context,
                        drive,
                        remoteFileId,
                        db
                    )
                }
            }

            // 🔹 ✅ USE TRANSACTION HELPER
            db.runOnWriteTransaction(
                CheckpointDatabase(context, dbFile, db)
            )

            dbFile.length()

            // 🔹 Sync DB to Drive
            val result: String = FolderSync.sync(
                drive,
                dbFile,
                remoteFolder,
                remoteFileId
            )

            // 🔹 Verify backup
            withContext(Dispatchers.IO) {
                VerifyDatabaseBackup(
                    context,
                    drive,
                    result,
                )
            }

            Result.success(result)

        } catch (e: Exception) {
            Log.e("DatabaseBackup", "Backup failed: ${e.message}", e)
            // Errors are returned as a failed Result, not thrown, so callers must check it.
            Result.failure(e)
        } finally {
            // 🔹 Cleanup
            dbFile.delete()
            // Runs on success and failure, so neither local copy outlives the backup.
            tempDb.delete()
        }
    }
}
