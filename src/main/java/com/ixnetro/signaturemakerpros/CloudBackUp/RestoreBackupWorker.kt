package com.ixnetro.signaturemakerpros.CloudBackUp

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.backup.drive.DownloadFilesBody
import app.backup.drive.SyncAction
import app.backup.drive.SyncEvent
import app.backup.drive.SyncStatus
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import restore.restoreFolder
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter

/**
 * Holds the per-run counters and messages that createForegroundInfo and saveRestoreHistory read,
 * so a new worker instance starts each run with them at zero or null.
 */
class RestoreBackupWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {


    /**
     * One channel and one notification ID serve both the progress notification and the sign-in
     * failure notice.
     */
    val channelId = "sync_notification_channel"
    val notificationId = 5
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Read for the "Processing: x of y" text and for the history summary.
     */
    val processedCount = AtomicInteger(0)
    val processedFileIds = LinkedHashSet<String>()
    var skippedCount = 0
    var downloadedBytes: Long = 0
    var startTimeMillis: Long = 0
    var authRequired = false
    var folderId: String? = null
    var networkType: String? = null
    var errorMessage: String? = null
    var downloadedCount = 0
    var lastProgressMillis = 0L
    /**
     * Filled by doWork from countTotalFiles before the first notification; a value of 0 makes the
     * notification a spinner instead of a bar.
     */
    @JvmField var totalFileCount: Int = 0

    /**
     * Channels exist only from API 26; creating one again with the same ID does not add a second
     * channel.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Sync Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Caches the Drive folder ID under "folderId" in the "DrivePreferences" file, so
     * getOrCreateBackupFolder can check it first on the next run.
     */
    private fun saveFolderId(context: Context, folderId: String) {
        val sharedPreferences = context.getSharedPreferences("DrivePreferences", Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putString("folderId", folderId)
            apply() // async save
        }
        Log.e("TAG", "countTotalFiles: $folderId", )
    }
    /**
     * Runs these steps in order: record the start time, check the network, count the remote files,
     * go to the foreground, then restore.
     */
    override suspend fun doWork(): Result {
        // Set first so that the duration in the history also covers runs that fail the network
        // checks.
        startTimeMillis = System.currentTimeMillis()

        // Network type detection
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // Wi-Fi is tested before cellular, so a network with both transports is reported as
        // "Wi-Fi"; any other transport, such as Ethernet, leaves null.
        networkType = when {
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "Wi-Fi"
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "Mobile Data"
            else -> null
        }

        // Network connectivity check
        val connectivityManager2 =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork2 = connectivityManager2.activeNetwork
        val networkCapabilities2 = activeNetwork2?.let { connectivityManager2.getNetworkCapabilities(it) }
        val hasInternet =
            networkCapabilities2?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        // The internet check comes first, so a Wi-Fi network without internet capability is logged
        // as "No network available" rather than a transport error.
        if (!hasInternet) {
            // These early exits save their history here because they return before the
            // coroutineScope block that saves it for the restore itself.
            errorMessage = "No network available"
            saveRestoreHistory(SyncStatus.FAILURE)
            return Result.failure()
        }

        if (networkType == null) {
            errorMessage = "No Wi-Fi or Mobile Data connection"
            saveRestoreHistory(SyncStatus.FAILURE)
            return Result.failure()
        }

        // Count total files to restore
        totalFileCount = countTotalFiles()

        // Set foreground notification
        try {
            // A count of 0 shows the scanning spinner. Failing to enter the foreground is only
            // recorded, and the restore still goes ahead.
            setForegroundAsync(
                createForegroundInfo(
                    0,
                    indeterminate = totalFileCount == 0
                )
            )
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)

            e.printStackTrace()
        }

        // Restore logic
        val backupType = inputData.getString("backup_type") ?: "Daily Restore"
        return coroutineScope {
            Log.e("TAG", "doWork: $backupType")
            val result = performRestore()
            // The history status follows the result type, so any Result other than Success is
            // saved as FAILURE.
            saveRestoreHistory(
                if (result is Result.Success) SyncStatus.SUCCESS else SyncStatus.FAILURE
            )
            result
        }
    }

    /**
     * Gets the Drive service, resolves the backup folder, downloads its files into the app's
     * storage and then calls restoreFolder. Every failure sets errorMessage, and doWork writes
     * that message to the history.
     */
    suspend fun performRestore(): Result {
        val drive = DriveAuthHelper.getDriveService(applicationContext)
        // A null service is handled as a lost sign-in: authRequired and errorMessage go into the
        // history, and the user gets a notice.
        if (drive == null) {
            authRequired = true
            errorMessage = "Authentication required"
            val appContext = applicationContext
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        "Sync Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
            val notification = NotificationCompat.Builder(appContext, channelId)
                .setContentTitle("Restore Failed")
                .setContentText("Please sign in again to continue restore operations.")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build()
            // Posted under its own tag, so it stays after the progress notification is removed.
            notificationManager.notify("restore_auth", notificationId, notification)
            return Result.failure()
        }

        // Resolves the folder again rather than reusing the value from countTotalFiles. The field
        // is set even when the result is null, so the history reflects this lookup.
        val rootFolderId = getOrCreateBackupFolder(context, drive)
        folderId = rootFolderId
        if (rootFolderId == null) {
            errorMessage = "Failed to get or create folder"
            return Result.failure()
        }

        return try {
            // An empty type gives the root of the app's external files directory;
            // getOrCreateBackupFolder-independent fallback to internal filesDir is used when
            // external storage is unavailable and the call returns null.
            val externalFilesDir = context.getExternalFilesDir("") ?: context.filesDir
            Log.e("TAG", "performRestore: ${externalFilesDir.absolutePath}")
            downloadFolderFiles(drive, rootFolderId, externalFilesDir)
            // The !! cannot fail here because folderId was just set to rootFolderId, which was
            // checked for null.
            restoreFolder(context, drive, folderId!!)
            Result.success()
        } catch (e: GoogleJsonResponseException) {
            errorMessage = "Google API error: ${e.details?.message}"
            CrashReporter.getInstance().recordException(e)
            e.printStackTrace()
            Result.failure()
        } catch (e: Exception) {
            errorMessage = e.localizedMessage ?: "Restore interrupted"
            CrashReporter.getInstance().recordException(e)
            e.printStackTrace()
            Result.failure()
        }
    }

    @SuppressLint("StringFormatInvalid")
    suspend fun countTotalFiles(): Int {
        val countRef = Ref.IntRef()

        val drive = DriveAuthHelper.getDriveService(context)
        if (drive != null) {
            folderId = getOrCreateBackupFolder(context, drive)
            Log.e("TAG", "countTotalFiles: $folderId", )
            val rootFolderId = folderId
            if (rootFolderId != null) {
                val localCount = Ref.IntRef()
                val extractedFileIds = LinkedHashSet<String>()

                try {
                    countFilesRecursively(drive, extractedFileIds, localCount, rootFolderId)
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)

                    e.printStackTrace()
                }

                countRef.element = localCount.element
            }
        }

        return countRef.element
    }

    /**
     * Walks the folder tree depth-first and counts only non-folder items. The ID set stops any
     * item from being visited twice. Example: a root with a.png and a subfolder holding b.png and
     * c.png gives 3.
     */
    private fun countFilesRecursively(
        drive: Drive,
        extractedFileIds: LinkedHashSet<String>,
        countRef: Ref.IntRef,
        folderId: String
    ) {
        val query = "'$folderId' in parents and trashed = false"
        val result = drive.files().list()
            .setQ(query)
            .setFields("files(id, name, mimeType)")
            .execute()

        result.files?.forEach { file ->
            if (extractedFileIds.add(file.id)) { // unique check
                if (file.mimeType == "application/vnd.google-apps.folder") {
                    countFilesRecursively(drive, extractedFileIds, countRef, file.id)
                } else {
                    countRef.element++
                }
            }
        }
    }

    /** Shows the restore's progress (0 to 100) in its foreground notification. */
    fun sendProgressUpdate(progress: Int) {
        setForegroundAsync(createForegroundInfo(progress, false))
    }

    /**
     * The bar takes its position from the progress argument, while the text takes it from
     * processedCount. A processed count above the total is clamped, so 12 processed of 10 shows
     * "10 of 10".
     */
    fun createForegroundInfo(progress: Int, indeterminate: Boolean): ForegroundInfo {
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle("Restore in Progress")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)

            if (indeterminate) {
                builder.setContentText("Scanning files...")
                    .setProgress(0, 0, true) // ✅ spinner
            } else {
                val processed = processedCount.get()
                val progressText = if (processed > totalFileCount) {
                    // Agar processed count total se zyada ho toh clamp kar de
                    totalFileCount
                } else {
                    processed
                }
                builder.setContentText("Processing: $progressText of $totalFileCount files")
                    .setProgress(100, progress, false) // ✅ horizontal bar
            }



        val notification = builder.build()
        // Android Q and later need a foreground service type for the data-sync foreground
        // notification; older versions get 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ForegroundInfo(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        else
            ForegroundInfo(notificationId, notification, 0)
    }

    /**
     * Creates the target directory if it is missing, then runs DownloadFilesBody with this worker
     * on the IO dispatcher, so the blocking Drive calls stay off the worker's default dispatcher.
     */
    suspend fun downloadFolderFiles(drive: Drive, folderIdS: String, file: File) {
        Log.e("TAG", "downloadFilesFromDrive: $folderIdS")
        if (!file.exists()) file.mkdirs()
        withContext(Dispatchers.IO) {
            DownloadFilesBody(folderIdS, drive, this@RestoreBackupWorker, file).run()
        }

    }


    @SuppressLint("UseKtx")
    private fun getOrCreateBackupFolder(context: Context, drive: Drive): String? {
        var folderId: String? = null
        val sharedPreferences =
            context.getSharedPreferences("DrivePreferences", Context.MODE_PRIVATE)
        val savedFolderId: String? = sharedPreferences.getString("folderId", null)

        if (savedFolderId != null) {
            try {
                val folder: com.google.api.services.drive.model.File? =
                    drive.files().get(savedFolderId).setFields("id").execute()
                if (folder != null) {
                    return savedFolderId
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
                e.printStackTrace()
            }

        }

        if (!"Signature Maker".isBlank()) {
            try {
                val result: FileList = drive.files().list()
                    .setQ("name = 'Signature Maker' and mimeType = 'application/vnd.google-apps.folder' and trashed = false")
                    .setFields("files(id, name)")
                    .execute()
                // With several folders of that name, the first one in the list response is used.
                if (result.files.isEmpty()) {
                    val folderMetadata: com.google.api.services.drive.model.File = com.google.api.services.drive.model.File()
                        .setName("Signature Maker")
                        .setMimeType("application/vnd.google-apps.folder")
                    val folder: com.google.api.services.drive.model.File =
                        drive.files().create(folderMetadata).setFields("id").execute()
                    saveFolderId(this.context, folder.id)
                    folderId = folder.id
                } else {
                    folderId = result.files[0].id
                    saveFolderId(this.context, folderId!!)
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
if (folderId != null) {
    saveFolderId(context, folderId)
}
        return folderId
    }

    /**
     * Builds a one-line summary of counts, size, network, duration, folder and error, then stores
     * it as a SyncEvent at the front of the JSON list under "restore_history". Example: 5,242,880
     * bytes and 125 seconds give "Size: 5.00 MB" and "Duration: 2 min 5 sec".
     */
    fun saveRestoreHistory(status: SyncStatus) {
        val durationSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000
        val sizeMB = downloadedBytes / (1024.0 * 1024.0)

        val detailsBuilder = StringBuilder()
        detailsBuilder.append("Processed: ${processedCount.get()} files, ")
        detailsBuilder.append("Downloaded: $downloadedCount files, ")
        detailsBuilder.append("Skipped: $skippedCount files, ")
        detailsBuilder.append("Size: %.2f MB, ".format(sizeMB))
        detailsBuilder.append("Network: ${networkType ?: "Unknown"}, ")
        // 45 seconds gives "45 sec", 120 gives "2 min" and 125 gives "2 min 5 sec"; integer
        // division drops the milliseconds.
        val duration = if (durationSeconds < 60) {
            "$durationSeconds sec"
        } else {
            val minutes = durationSeconds / 60
            val seconds = durationSeconds % 60

            // Agar seconds zero hain, to sirf minutes wali value return karo
            if (seconds == 0L) {
                "$minutes ${"min"}"
            } else {
                "$minutes min $seconds ${"sec"}"
            }
        }

        detailsBuilder.append("Duration: $duration")
        folderId?.let {
            detailsBuilder.append(", Folder ID: $it")
        }
        if (authRequired) {
            detailsBuilder.append(", Authentication required")
        }
        errorMessage?.let {
            detailsBuilder.append(", Error: $it")
        }

        val details = detailsBuilder.toString()

        val event = SyncEvent(
            System.currentTimeMillis(),
            status,
            details,
            SyncAction.RESTORE
        )

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val gson = Gson()
        val json = prefs.getString("restore_history", null)
        val type = object : TypeToken<MutableList<SyncEvent>>() {}.type

        // A stored value that parses to null, such as the text "null", is treated as an empty
        // history.
        val currentList = if (json != null) {
            gson.fromJson<MutableList<SyncEvent>>(json, type) ?: emptyList()
        } else {
            emptyList()
        }

        val newList = currentList.toMutableList()
        // Inserting at index 0 keeps the history newest first.
        newList.add(0, event)

        val newJson = gson.toJson(newList)
        prefs.edit().putString("restore_history", newJson).apply()
    }
}
