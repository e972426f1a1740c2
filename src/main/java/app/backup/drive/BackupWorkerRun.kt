/*
 * Runs BackupWorker.performBackup and records the outcome in the worker's sync history. The
 * returned Result is saved as SUCCESS or FAILURE and then passed through. A thrown Exception
 * becomes a FAILURE entry and Result.failure().
 */
package app.backup.drive

import app.backup.drive.SyncStatus as status
import android.util.Log
import androidx.work.ListenableWorker.Result
import com.ixnetro.signaturemakerpros.CloudBackUp.BackupWorker

class BackupWorkerRun(
    private val worker: BackupWorker,
    private val backupName: String,
) {

    suspend fun run(): Result {
        return try {


            val result = BackupWorker.performBackup(worker)

            // Save success/failure in backup history

            worker.recordSyncHistory(if (result == Result.success()) status.SUCCESS else status.FAILURE)

            result

        } catch (e: Exception) {

            // Record the error and report failure

            val errorMessage = e.localizedMessage ?: "Unknown error"
            // Result.failure() carries no output data, so this message, or the fixed fallback when
            // localizedMessage is null, lives only on the worker.
            worker.errorMessage = errorMessage
            Log.e("BackupWorker", "Error during backup: $errorMessage")

            worker.recordSyncHistory(status.FAILURE)

            Result.failure()
        }
    }
}
