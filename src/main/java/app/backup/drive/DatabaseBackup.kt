/*
 * Backs up the Room database to a Drive folder. It looks for an earlier backup there and downloads
 * it when found. It then fills a fresh local file inside a database transaction, syncs that file
 * to Drive and verifies the upload. Drive calls run on the IO dispatcher, the outcome comes back
 * as a kotlin Result, and both local working files are deleted however the run ends.
 */
package app.backup.drive

import android.content.Context
import android.util.Log
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase
import com.google.api.services.drive.Drive
import app.DispatchRunnable
import app.backup.FolderSync
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

            // createNewFile does nothing when the file already exists, so deleting it first
            // guarantees an empty file.
            if (dbFile.exists()) dbFile.delete()
            dbFile.createNewFile()

            // 🔹 Find existing DB backup
            val remoteFileId = withContext(Dispatchers.IO) {
                (FindBackupFile(remoteFolder, drive, null) as suspend CoroutineScope.() -> String?)(this)
            }

            // 🔹 Download if exists
            if (remoteFileId != null) {
                // Skipped when no earlier backup is found; the same null id is then handed to
                // checkSync as the remote id.
                withContext(Dispatchers.IO) {
                    (DownloadDatabase(
                        context,
                        drive,
                        remoteFileId,
                        db, null
                    ) as suspend CoroutineScope.() -> Unit)(this)
                }
            }

            // 🔹 ✅ USE TRANSACTION HELPER
            db.runInTransaction(
                DispatchRunnable(10, context, dbFile, db)
            )

            dbFile.length()

            // 🔹 Sync DB to Drive
            val result: String = FolderSync.checkSync(
                drive,
                dbFile,
                remoteFolder,
                remoteFileId
            )

            // 🔹 Verify backup
            withContext(Dispatchers.IO) {
                (VerifyDatabaseBackup(
                    context,
                    drive,
                    result, null
                ) as suspend CoroutineScope.() -> Unit)(this)
            }

            // The string returned by checkSync, already checked by VerifyDatabaseBackup, is the
            // success value.
            Result.success(result)

        } catch (e: Exception) {
            // Any Exception, from Drive calls or the transaction, ends here as Result.failure, so
            // callers inspect the Result rather than catch.
            Log.e("DatabaseBackup", "Backup failed: ${e.message}", e)
            Result.failure(e)
        } finally {
            // 🔹 Cleanup
            dbFile.delete()
            tempDb.delete()
        }
    }
}
