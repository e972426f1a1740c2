/*
 * Backs up the app's external and internal files directories to a Google Drive folder as a
 * WorkManager coroutine worker. doWork checks connectivity and the stored Wi-Fi preference, counts
 * the files that will be considered, shows a foreground notification, then hands off to
 * performBackup in the companion object. performBackup authenticates, finds or creates the Drive
 * folder, deletes remote entries whose names the local top-level directories no longer hold, then
 * walks each directory recursively through uploadDirectory and backupFile, which update a
 * same-named Drive file or create one. Counters on the worker instance feed both the progress
 * notification and the summary that recordSyncHistory prepends to a JSON list in default shared
 * preferences.
 */
package com.ixnetro.signaturemakerpros.CloudBackUp

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import backup.uploadAppData
import com.ixnetro.signaturemakerpros.R
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.FileInputStream
import java.io.IOException
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.NotificationHelper
import app.backup.drive.SyncEvent as SyncHistoryItem
import app.backup.drive.SyncStatus
import app.backup.drive.AppDataFolder
import app.backup.drive.SyncAction as SyncType

class BackupWorker(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Number of regular files that countFiles finds and isSkipped lets through; it is the
     * denominator of the progress percentage.
     */
    private var totalFiles: Int = 0
    /**
     * Raised only after createFile or updateFile returns; performBackup returns retry when it is
     * still zero.
     */
    @JvmField var uploadedCount: Int = 0
    /**
     * Counts non-directory, non-skipped entries that backupFile reaches, the same rule countFiles
     * uses, so progress is measured against totalFiles.
     */
    private var processedCount: Int = 0
    private val channelId = "backup_notification_channel"
    /**
     * Shared by the progress notification and the sign-in failure notification; the latter is
     * posted with a tag, so the two do not replace each other.
     */
    private val notificationId = 3
    private val notificationManager =
        this.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Counts entries skipped by name, including directories, and files left out because they are
     * missing, empty, unreadable or of unknown type.
     */
    private var skippedCount: Int = 0
    /**
     * Grows by a file's length once it is chosen for upload, before the request is sent.
     */
    private var uploadedBytes: Long = 0L
    private var startTime: Long = 0L
    private var networkType: String? = null
    /**
     * Drive folder id resolved by performBackup; only read when building the history message.
     */
    private var folderId: String? = null
    private var authRequired: Boolean = false
    /**
     * Last failure reason. A later failure overwrites an earlier one, and the final value is
     * appended to the history entry.
     */
    @JvmField var errorMessage: String? = null

    /**
     * Each return path records exactly one history entry: the three early checks record FAILURE,
     * and the final path records the outcome of performBackup.
     */
    override suspend fun doWork(): Result {
        startTime = System.currentTimeMillis()
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // Only Wi-Fi and cellular transports are recognised. Any other transport, such as Ethernet
        // alone, leaves this null, and the run then fails at the check below.
        networkType = when {
            capabilities == null -> null
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
            else -> null
        }

        logDebug("FullBackup", "started", "DoWork")
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
        // The default of 0 means a device that never stored this preference is treated as Wi-Fi
        // only.
        val wifiValue = sharedPreferences.getInt("wifi", 0)
        // True only when an active network exists and reports the internet capability. A missing
        // network or missing capabilities give false.
        val hasNetwork = (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager).activeNetwork?.let {
            (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager).getNetworkCapabilities(it)
                ?.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
        } == true
        if (!hasNetwork) {
            errorMessage = "No network available"
            recordSyncHistory(SyncStatus.FAILURE)
            return Result.failure()
        }
        // The run block returns from doWork itself, so the code below only runs with a known
        // network type.
        val activeNetworkType =
            networkType ?: run {
                errorMessage = "No Wi-Fi or Mobile Data connection"
                recordSyncHistory(SyncStatus.FAILURE)
                return Result.failure()
            }
        // A stored value of 0 means backups may only run over Wi-Fi
        if (wifiValue == 0 && activeNetworkType != "Wi-Fi") {
            errorMessage = "Wi-Fi required but not available"
            recordSyncHistory(SyncStatus.FAILURE)
            return Result.failure()
        }
        // A mutable holder so the recursive countFiles calls can all add to one counter.
        val folderCount = Ref.IntRef()
        // getExternalFilesDir returns null when external storage is unavailable; only the internal
        // directory is counted then.
        appContext.getExternalFilesDir("")?.let { countFiles(folderCount, it) }
        countFiles(folderCount, appContext.filesDir)
        totalFiles = folderCount.element
        // With nothing counted, the notification shows an indeterminate "Scanning files..." bar
        // instead of a percentage.
        setForegroundAsync(createForegroundInfo(0, totalFiles == 0))
        val backupType = inputData.getString("backup_type") ?: "Full Backup"
        // Only an exact success result is recorded as SUCCESS; retry and failure are both recorded
        // as FAILURE.
        return performBackup(this@BackupWorker).also { recordSyncHistory(if (it == Result.success()) SyncStatus.SUCCESS else SyncStatus.FAILURE) }
    }

    /**
     * Builds the foreground notification. progress is a percentage from 0 to 100, and the text
     * reads processedCount and totalFiles at the time of the call.
     */
    fun createForegroundInfo(
        progress: Int,
        indeterminate: Boolean
    ): ForegroundInfo {
        // Notification channels exist only from Android O on, so older versions skip creating one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationHelper.noOp()
            val channel = NotificationHelper.createLowBackupChannel(channelId)
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle("Full Backup in Progress")
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
        if (indeterminate) {
            builder.setContentText("Scanning files...")
                .setProgress(0, 0, true)
        } else {
            builder.setContentText("Uploading: $processedCount of $totalFiles files")
                .setProgress(100, progress, false)
        }
        val notification = builder.build()
        // From Android Q on, the foreground service type is declared as data sync; earlier
        // versions pass 0.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ForegroundInfo(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(notificationId, notification, 0)
        }
    }

    /**
     * Builds a one-line summary from the worker's counters and stores it as the newest history
     * entry. It is called once per run, so the counters reflect the whole run.
     */
    fun recordSyncHistory(status: SyncStatus) {
        // Whole seconds since doWork started. Elapsed time below one second gives 0.
        val duration = (System.currentTimeMillis() - startTime) / 1000
        val dataSizeMB = uploadedBytes / (1024.0 * 1024.0)
        val message = buildString {
            append("Processed: $processedCount files, ")
            append("Uploaded: $uploadedCount files, ")
            append("Skipped: $skippedCount files, ")
            // Bytes become megabytes with two decimals; for example 3,145,728 bytes gives "3.00
            // MB". The decimal separator follows the default locale.
            append("Size: %.2f MB, ".format(dataSizeMB))
            append("Network: ${networkType ?: "Unknown"}, ")
            // Worked cases: 45 s gives "45 sec", 120 s gives "2 min", 125 s gives "2 min 5 sec".
            append(
                "Duration: ${
                    if (duration < 60) "$duration sec"
                    else if (duration % 60 == 0L) "${duration / 60} min"
                    else "${duration / 60} min ${duration % 60} sec"
                }"
            )
            folderId?.let { append(", Folder ID: $it") }
            if (authRequired) append(", Authentication required")
            errorMessage?.let { append(", Error: $it") }
        }

        val historyItem = SyncHistoryItem(
            System.currentTimeMillis(),
            status,
            message,
            SyncType.BACKUP
        )
        val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
        val gson = Gson()
        val storedHistory = preferences.getString("sync_history", null)
        // Gson needs the TypeToken to rebuild a generic list. When no history is stored yet,
        // parsing is skipped and an empty list is used.
        val existingHistory: List<SyncHistoryItem> = storedHistory?.let {
            gson.fromJson<List<SyncHistoryItem>>(it, object : TypeToken<List<SyncHistoryItem>>() {}.type)
        } ?: emptyList()
        // Inserting at index 0 keeps the list ordered newest first.
        val updatedHistory = existingHistory.toMutableList().apply { add(0, historyItem) }
        preferences.edit().putString("sync_history", gson.toJson(updatedHistory)).apply()
    }

    /**
     * Uploads the direct children of localFolder into the Drive folder. Subdirectories recurse
     * back here through backupFile.
     */
    private suspend fun uploadDirectory(drive: Drive, folderId: String, localFolder: java.io.File) {
        // Returns without uploading when the id is empty; only errorMessage records the problem,
        // so the run's result is decided by uploadedCount.
        if (folderId.isEmpty()) {
            Log.e("DriveAPI", "Folder ID is empty. Upload aborted.")
            errorMessage = "Invalid folder ID"
            return
        }
        logDebug("uploadstarted", "Upload started for directory ${localFolder.name}", "FullBackup")

        // listFiles returns null when the path is not a readable directory; null and empty arrays
        // both upload nothing.
        val files = localFolder.listFiles()

        files?.takeIf { it.isNotEmpty() }?.let {
            // Children are handled one after another on the IO dispatcher, because each one makes
            // blocking Drive calls.
            withContext(Dispatchers.IO) {
                files.forEach { file ->
                    backupFile(
                        this@BackupWorker,
                        drive,
                        folderId,
                        file
                    )
                }
            }
        }
    }

    /**
     * Directories are always descended, whatever their name; only regular files are tested by
     * isSkipped before being counted.
     */
    private fun countFiles(folderCount: Ref.IntRef, folder: java.io.File) {
        folder.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                countFiles(folderCount, file)
            } else if (!isSkipped(file)) {
                folderCount.element++
            }
        }
    }

    companion object {
        /**
         * Logs at error level under the fixed tag "TAG" as "tag1: tag = value".
         */
        private fun logDebug(tag: String?, value: String, tag1: String?) {
            Log.e("TAG", "$tag1: $tag = $value")
        }

        /**
         * Order matters. Authentication comes first, then resolving the Drive folder, then
         * clearing what the device no longer has, then uploading. A missing service or folder returns failure, and a run that
         * uploads nothing returns retry.
         */
        @JvmStatic suspend fun performBackup(worker: BackupWorker): Result {
            val startTimeFormatted =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            // A null service means no usable sign-in, so the run ends with a notification asking
            // the user to sign in again.
            val driveService = DriveAuthHelper.getDriveService(worker.applicationContext)
            if (driveService == null) {
                worker.authRequired = true
                worker.errorMessage = "Authentication required"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationHelper.noOp()
                    worker.notificationManager.createNotificationChannel(
                        NotificationHelper.createBackupChannel(worker.channelId)
                    )
                }
                val notificationBuilder = NotificationCompat.Builder(worker.applicationContext, worker.channelId)
                    .setContentTitle("Full Backup Failed")
                    .setContentText("Please sign in again to continue backups.")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Posted under its own tag, so it stays after the progress notification is removed.
                worker.notificationManager.notify("backup_auth", worker.notificationId, notificationBuilder.build())
                return Result.failure()
            }

            val context = worker.appContext
            // The folder id is cached in the "DrivePreferences" file, so a later run can reuse the
            // same folder.
            val sharedPrefs = context.getSharedPreferences("DrivePreferences", Context.MODE_PRIVATE)
            var folderId =
                sharedPrefs.getString("folderId", null)

            var folderExists = false
            if (folderId != null) {
                folderExists = try {
                    // The cached folder counts only when the lookup succeeds and it is not in the
                    // trash. Any exception, such as the folder having been deleted, is treated as
                    // a missing folder.
                    driveService.files().get(folderId).setFields("id, trashed").execute()?.let { it.trashed != true } == true
                } catch (e: Exception) {
                    Log.e("DriveAPI", "Folder check failed: ${e.localizedMessage}")
                    false
                }
                if (folderExists) {
                    logDebug("folder id", folderId, "Folder Exist")
                }
            }

            // Without a usable cached id, the first folder with the fixed name is reused. If none
            // exists, a new folder is created in the Drive root and its id is cached.
            if (!folderExists) {
                folderId = null
                val folderName = "Signature Maker"
                if (folderName.isNotBlank()) {
                    try {
                        val query =
                            "name = '$folderName' and mimeType = 'application/vnd.google-apps.folder' and trashed = false"
                        val existingFolders = driveService.files().list().setQ(query)
                            .setFields("files(id, name)").execute()
                        if (existingFolders.files.isNotEmpty()) {
                            folderId = existingFolders.files[0].id!!
                            saveFolderId(context, folderId)
                        } else {
                            val folderMetadata =
                                File().setName(folderName).setMimeType("application/vnd.google-apps.folder")
                            val newFolder =
                                driveService.files().create(folderMetadata).setFields("id").execute()

                            val pref = context.getSharedPreferences(
                                "DrivePreferences", Context.MODE_PRIVATE
                            )
                            pref.edit().putString("folderId", newFolder.id).apply()
                            folderId = newFolder.id
                        }
                    } catch (e: GoogleJsonResponseException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Log.e("DriveAPI", "Google API error: ${e.details?.message}", e)
                        folderId = null
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Log.e("DriveAPI", "Unexpected error: ${e.message}", e)
                        folderId = null
                    }
                } else {
                    Log.e("DriveAPI", "Folder name cannot be blank")
                    folderId = null
                }
                // Stores the resolved id so the next run checks it first.
                folderId?.let { saveFolderId(context, it) }
            }

            worker.folderId = folderId
            // Every path above that could not resolve a folder sets folderId to null, which ends
            // the run as a failure.
            if (folderId == null) {
                worker.errorMessage = "Failed to get or create folder"
                return Result.failure()
            }

            // Clear only what the new backup no longer holds; the upload updates the rest in place
            try {
                val existingFiles = driveService.files().list()
                    .setQ("'$folderId' in parents and trashed = false")
                    .setFields("files(id, name)")
                    .execute()
                // Names of the top-level entries in both local directories, plus the app-data
                // folder name. Example: Drive holds "a.png" and "old.png" while the device holds
                // only "a.png", so only "old.png" is deleted.
                val replaced = listOfNotNull(worker.appContext.getExternalFilesDir(""), worker.appContext.filesDir)
                    .flatMap { it.list().orEmpty().asList() } + AppDataFolder.FOLDER_NAME
                existingFiles.files?.filter { it.name !in replaced }?.forEach { file ->
                    try {
                        // A failed delete is logged and the loop moves on to the next file.
                        driveService.files().delete(file.id).execute()
                    } catch (e: Exception) {
                        Log.e("DriveAPI", "Failed to delete file ${file.name}: ${e.localizedMessage}")
                    }
                }
            } catch (e: Exception) {
                // A failure while listing is logged and does not stop the upload that follows.
                Log.e("DriveAPI", "Error listing/deleting files in folder: ${e.localizedMessage}")
            }
            return try {
                // The external directory is skipped when getExternalFilesDir returns null.
                worker.appContext.getExternalFilesDir("")?.let {
                    worker.uploadDirectory(
                        driveService,
                        folderId, it
                    )
                }
                worker.uploadDirectory(driveService, folderId, worker.appContext.filesDir)
                uploadAppData(worker.appContext, driveService, folderId)
                // A run that uploads nothing returns retry so WorkManager schedules it again. For
                // example, a run where every file was skipped returns retry.
                if (worker.uploadedCount > 0) Result.success() else Result.retry()

            } catch (e: GoogleJsonResponseException) {
                worker.errorMessage = "Google API error: ${e.details?.message}"
                Log.e("BackupWorker", worker.errorMessage ?: "Google API error")
                Result.failure()
            } catch (e: Exception) {
                worker.errorMessage = e.localizedMessage ?: "Backup interrupted"
                Log.e("BackupWorker", "Backup failed: ${worker.errorMessage}")
                Result.failure()
            }
        }

        /**
         * The edit extension applies asynchronously by default.
         */
        private fun saveFolderId(context: Context, folderId: String) {
            val sharedPreferences =
                context.getSharedPreferences("DrivePreferences", Context.MODE_PRIVATE)
            sharedPreferences.edit {
                putString("folderId", folderId)
            }
            logDebug("foldersave", folderId, "Save Folder in Preference")
        }

        /**
         * Matches the bare file name exactly, not its path, so a listed name is skipped in any
         * directory. Blank names are also skipped.
         */
        private fun isSkipped(file: java.io.File): Boolean {
            val skipFiles = listOf(
                ("profileInstalled"),
                ("fonts"),
                ("rList"),
                (".crashlytics.v3"),
                ("datastore"),
                ("inProg"),
                ("splitcompat"),
                ("AppEventsLogger.persistedevents")
            )
            return file.name.isBlank() || skipFiles.contains(file.name)
        }

        /**
         * Handles one local entry. It advances progress, skips by name, mirrors a directory as a
         * Drive subfolder and recurses, or uploads a file by updating a same-named Drive file or
         * creating one.
         */
        @JvmStatic suspend fun backupFile(
            worker: BackupWorker,
            drive: Drive,
            folderId: String,
            file: java.io.File
        ) {
            // Logging is switched to the main dispatcher; the Drive calls that follow run on the
            // caller's IO context.
            withContext(Dispatchers.Main) {
                logDebug("processing", file.name, "FullBackup")
            }
            // Only entries that countFiles also counts advance progress. For example, 3 processed
            // of 12 total gives 25.
            if (!file.isDirectory && !isSkipped(file)) worker.processedCount++
            if (worker.totalFiles > 0) {
                // Integer division rounds down, so 1 of 3 gives 33.
                val progress = (worker.processedCount * 100 / worker.totalFiles)
                withContext(Dispatchers.Main) {
                    worker.setForegroundAsync(worker.createForegroundInfo(progress, false))
                }
            }
            // A directory with a skipped name is not descended here, although countFiles still
            // counted the files inside it.
            if (isSkipped(file)) {
                worker.skippedCount++
                return
            }


            if (file.isDirectory) {
                // Single quotes in the name are escaped for the Drive query string, so "it's"
                // becomes "it\'s".
                val query =
                    "name = '${
                        file.name.replace(
                            "'",
                            "\\'"
                        )
                    }' and '$folderId' in parents and trashed = false"
                val existingFolders =
                    drive.files().list().setQ(query)
                        .setFields("files(id, name)").execute()

                // This local folderId shadows the parameter. The first same-named child folder is
                // reused; otherwise a new one is created under the parent folder.
                val folderId = existingFolders.files.firstOrNull()?.id ?: run {
                    val folderMetadata = File()
                        .setName(file.name)
                        .setMimeType("application/vnd.google-apps.folder")
                        .setParents(listOf(folderId))
                    val newFolder =
                        drive.files().create(folderMetadata).setFields("id").execute()
                    newFolder.id
                }
                worker.uploadDirectory(drive, folderId, file)
            } else {
                // The MIME type is guessed from the name first, then from the lowercased extension
                // through MimeTypeMap, and falls back to application/octet-stream.
                var mimeType: String? = URLConnection.guessContentTypeFromName(file.name)
                if (mimeType.isNullOrEmpty()) {
                    val extension = MimeTypeMap.getFileExtensionFromUrl(file.name)
                    mimeType = if (!extension.isNullOrEmpty()) {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
                    } else {
                        null
                    }
                    if (mimeType.isNullOrEmpty()) {
                        mimeType = "application/octet-stream"
                    }
                }
                var uploadFile = false
                // Missing and zero-length files are never uploaded and end up counted as skipped.
                if (file.exists() && file.length() != 0L) {
                    // Probe the first bytes so unreadable files are skipped
                    var readable = true
                    try {
                        val buffer = ByteArray(4)
                        // Reading up to four bytes is enough to find out whether the file can be
                        // opened and read.
                        FileInputStream(file).use { inputStream ->
                            inputStream.read(buffer)
                        }
                    } catch (e: IOException) {
                        readable = false
                    }

                    // Files whose type could only resolve to application/octet-stream are not
                    // uploaded either.
                    if (readable && mimeType != "application/octet-stream") {
                        worker.uploadedBytes += file.length()
                        uploadFile = true

                        val query =
                            "name = '${
                                file.name.replace(
                                    "'",
                                    "\\'"
                                )
                            }' and '$folderId' in parents and trashed = false"

                        // Looks for a same-named file directly inside the target folder; the first
                        // match is the one updated.
                        val existingFiles = drive.files().list().setQ(query)
                            .setFields("files(id, name, mimeType)").execute()

                        withContext(Dispatchers.IO) {
                            val existingFile = existingFiles.files.firstOrNull()
                            val fileMetadata = File()
                                .setName(file.name)
                                .setMimeType(mimeType)
                                .setParents(listOf(folderId))
                            val mediaContent = FileContent(mimeType, file)
                            if (existingFile != null) {
                                // Updating keeps the existing Drive file id, so a repeated backup
                                // replaces content instead of adding duplicates.
                                updateFile(drive, mediaContent, fileMetadata, existingFile.id)
                            } else {
                                createFile(drive, mediaContent, fileMetadata, file.name)
                            }
                            // Counted once the helper returns. updateFile and createFile log and
                            // rethrow Drive errors, so a failed upload is not counted.
                            worker.uploadedCount++
                        }

                    }
                }
                // Reached with uploadFile false only when no upload was attempted; a failed upload
                // throws before this line.
                if (!uploadFile) worker.skippedCount++
            }
        }

        /**
         * Replaces the content and metadata of an existing Drive file. The returned id is not
         * used, and Drive errors are logged and rethrown to the caller.
         */
        @JvmStatic fun updateFile(
            drive: Drive, mediaContent: FileContent,
            fileMetadata: File,
            fileId: String
        ) {
            try {
                // Parents are cleared because the file stays in place, and Drive v3 changes
                // parents only through addParents or removeParents, not in the update body.
                fileMetadata.setParents(null)
                val request =
                    drive.files().update(fileId, fileMetadata, mediaContent)
                        .setFields("id, parents")
                // Direct upload sends the whole file in one request instead of a resumable upload.
                request.mediaHttpUploader.setDirectUploadEnabled(true)
                val updatedFile = request.execute()
                updatedFile.id
            } catch (e: GoogleJsonResponseException) {
                Log.e("DriveAPI", "Update File Error: ${e.details?.message}")
                throw e
            }
        }

        /**
         * Creates a new Drive file in the folder named in the metadata's parents. A badContent
         * rejection only changes the log message; every error is rethrown.
         */
        @JvmStatic fun createFile(
            drive: Drive, fileContent: FileContent,
            file: File, fileName: String
        ) {
            try {
                val request =
                    drive.files().create(file, fileContent)
                        .setFields("id")
                request.mediaHttpUploader.setDirectUploadEnabled(true)
                val uploadedFile = request.execute()
                uploadedFile.id
            } catch (e: GoogleJsonResponseException) {
                if (e.details?.errors?.any { it.reason == "badContent" } == true) {
                    Log.e("DriveAPI", "File content rejected for $fileName: ${e.details?.message}")
                } else {
                    Log.e("DriveAPI", "Create File Error for $fileName: ${e.details?.message}")
                }
                throw e
            } catch (e: Exception) {
                Log.e("DriveAPI", "Unexpected error creating file $fileName: ${e.localizedMessage}")
                throw e
            }
        }
    }
}
