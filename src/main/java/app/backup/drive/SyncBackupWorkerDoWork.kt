/*
 * Runs the worker's sync on the IO dispatcher and saves one sync-history entry for each outcome.
 * It records SUCCESS only when runSync returns a result equal to Result.success(), and FAILURE
 * when it returns anything else or throws.
 */
package app.backup.drive

import androidx.work.ListenableWorker
import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker
import app.telemetry.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyncBackupWorkerDoWork(
    private val worker: SyncBackupWorker,
    private val backupPath: String
) {
    suspend operator fun invoke(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        try {
            val rv = worker.runSync(worker)
            worker.saveSyncHistory(if (rv == ListenableWorker.Result.success()) SyncStatus.SUCCESS else SyncStatus.FAILURE)
            rv
        } catch (e: Exception) {
            // An exception from the sync is stored and reported, then turned into Result.failure()
            // instead of being rethrown.
            worker.errorMessage = e.localizedMessage ?: "Unknown error"
            CrashReporter.getInstance().recordException(e)
            worker.saveSyncHistory(SyncStatus.FAILURE)
            return@withContext ListenableWorker.Result.failure()
        }
    }
}
