/*
 * Runs worker.performRestore and saves a SUCCESS or FAILURE history entry from its Result. A
 * thrown Exception is stored as the worker's errorMessage, sent to CrashReporter, saved as FAILURE
 * and returned as Result.failure().
 */
package app.backup.drive

import app.backup.drive.SyncStatus as status
import androidx.work.ListenableWorker.Result
import com.ixnetro.signaturemakerpros.CloudBackUp.RestoreBackupWorker
import app.telemetry.CrashReporter

class RestoreWorkerRun(
    private val worker: RestoreBackupWorker,
    private val backupName: String,
) {

    suspend fun run(): Result {
        return try {

            val result = worker.performRestore()

            worker.saveRestoreHistory(
                if (result == Result.success()) status.SUCCESS else status.FAILURE
            )

            result

        } catch (e: Exception) {
            worker.errorMessage = e.localizedMessage ?: "Unknown error"
            CrashReporter.getInstance().recordException(e)
            e.printStackTrace()
            worker.saveRestoreHistory(status.FAILURE)
            Result.failure()
        }
    }
}
