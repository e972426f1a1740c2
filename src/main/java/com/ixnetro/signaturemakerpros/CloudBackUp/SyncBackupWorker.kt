/*
 * Backs up the app's private file folders to one Google Drive folder as a background WorkManager
 * job, then downloads any Drive files that are missing locally, and logs a summary of each run to
 * shared preferences. doWork checks the network, counts local and Drive files to size the progress
 * bar, and shows a foreground notification. runSync then resolves the Drive folder, uploads both
 * local roots through uploadFolderContents and processFile, runs the folder sync, and calls
 * restoreFiles. The upload and restore steps share the counters, processedCount and visitedPaths
 * for the whole run. saveSyncHistory reads those shared values last, so it must run after the sync
 * ends.
 */
package com.ixnetro.signaturemakerpros.CloudBackUp

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.backup.FolderSync.syncGroup as syncDriveFolder
import app.backup.drive.SyncAction as HistoryType
import app.backup.drive.SyncEvent as SyncHistory
import app.backup.drive.SyncStatus
import app.backup.drive.downloadWhole
import app.backup.drive.listFolderChildren
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import androidx.core.app.NotificationCompat

class SyncBackupWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * The channel is created in init before any notification is posted on it; the auth-failure
     * notification in runSync posts on this same channel.
     */
    private val channelId = "sync_notification_channel"
    /**
     * Used by both the foreground progress notification and the auth-failure notification, which
     * are told apart by the "sync_auth" tag on the latter.
     */
    private val notificationId = 4
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Counts files as they are uploaded and as Drive entries are restored, so it can pass
     * totalFiles; createForegroundInfo caps the displayed value.
     */
    val processedCount = AtomicInteger(0)
    /**
     * Holds absolute paths already handled by processFile during this run, so a path reached twice
     * is processed only once.
     */
    val visitedPaths = LinkedHashSet<String>()

    @JvmField var totalFiles = 0
    @JvmField var uploadedCount = 0
    var downloadedCount = 0
    var skippedCount = 0
    var totalBytes = 0L
    @JvmField var errorMessage: String? = null
    private var authRequired = false
    private var startTime = 0L
    private var folderId: String? = null
    private var networkType: String? = null
    /**
     * Time of the last progress update, used by updateProgress to allow at most one update every
     * 500 ms.
     */
    private var lastProgressTime = 0L

    init {
        // Notification channels exist only from API 26, so older devices post without one.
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
     * Both network checks run before any Drive call, and each early failure still writes a history
     * entry so the failure shows up in the log.
     */
    override suspend fun doWork(): Result {
        startTime = System.currentTimeMillis()
        networkType = getNetworkType(applicationContext)

        if (!isNetworkAvailable(applicationContext)) {
            errorMessage = "No network available"
            saveSyncHistory(SyncStatus.FAILURE)
            return Result.failure()
        }

        // The network can have internet but be neither Wi-Fi nor cellular (for example Ethernet),
        // in which case getNetworkType returned null.
        if (networkType == null) {
            errorMessage = "No Wi-Fi or Mobile Data connection"
            saveSyncHistory(SyncStatus.FAILURE)
            return Result.failure()
        }

        // Counting runs before the foreground notification so the bar has a total; it also fills
        // folderId as a side effect.
        totalFiles = countTotalFiles()

        try {
            // A total of zero starts an indeterminate "Scanning" bar, and updateProgress never
            // replaces it because it returns early when totalFiles is 0.
            setForegroundAsync(createForegroundInfo(0, isScanning = totalFiles == 0))
        } catch (foregroundEx: Exception) {
            // If the worker cannot enter the foreground, the error is recorded and the sync still
            // continues.
            FirebaseCrashlytics.getInstance().recordException(foregroundEx)
        }

        // The backup type only appears in the log line below and does not change how the sync
        // runs.
        val backupType = inputData.getString("backup_type") ?: "Daily Sync"

        return coroutineScope {
            Log.e("TAG", "doWork: $backupType")
            // SUCCESS is recorded only when runSync returned a success result; every failure path
            // in runSync gives FAILURE.
            runSync(this@SyncBackupWorker).also { saveSyncHistory(if (it == Result.success()) SyncStatus.SUCCESS else SyncStatus.FAILURE) }
        }
    }

    private fun getNetworkType(context: Context): String? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return null
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return null
        // Wi-Fi is checked first, so a network that reports both transports is labeled "Wi-Fi".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
            else -> null
        }
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The local visitedPaths shadows the field, so counting does not mark paths that processFile
     * would later skip as already visited.
     */
    suspend fun countTotalFiles(): Int {
        val visitedPaths = LinkedHashSet<String>()
        var count = 0

        context.getExternalFilesDir("")
            ?.let { countLocalFiles(visitedPaths) { count++ }(it) }
        context.filesDir.let { countLocalFiles(visitedPaths) { count++ }(it) }

        val driveService = DriveAuthHelper.getDriveService(context)

        driveService?.let {
            folderId = getOrCreateFolderId(context, driveService)
            folderId?.let { folder ->
                // Files already counted before a Drive error are kept
                var driveCount = 0
                try {
                    countDriveFiles(driveService, LinkedHashSet(), folder) { driveCount++ }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                count += driveCount
            }
        }

        return count
    }

    /**
     * Returns a function so the same set and counter are shared across recursion. Directories whose
     * name is excluded are not descended into, and only non-directory files are counted.
     */
    private fun countLocalFiles(
        visitedPaths: LinkedHashSet<String>,
        increment: () -> Unit
    ): (File) -> Unit = { dir ->
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) { if (!isExcluded(file)) countLocalFiles(visitedPaths, increment)(file) }
            else if (!isExcluded(file) && visitedPaths.add(file.absolutePath)) increment()
        }
    }

    /**
     * Walks the Drive folder tree depth first and counts only non-folder entries; visitedFileIds
     * stops an id from being visited twice.
     */
    private fun countDriveFiles(
        driveService: Drive,
        visitedFileIds: LinkedHashSet<String>,
        folderId: String,
        increment: () -> Unit
    ) {
        val query = "'$folderId' in parents and trashed = false"

        val files = driveService.files().list()
            .setQ(query)
            .setFields("files(id, name, mimeType)")
            .execute().files

        files?.forEach { driveFile ->
            if (visitedFileIds.add(driveFile.id)) {
                // Drive marks folders by this MIME type; they are descended into rather than
                // counted.
                if (driveFile.mimeType == "application/vnd.google-apps.folder") {
                    countDriveFiles(driveService, visitedFileIds, driveFile.id, increment)
                } else {
                    increment()
                }
            }
        }
    }

    /**
     * Drive calls and file I/O errors are caught here, so this method returns a Result instead of
     * throwing.
     */
    suspend fun runSync(
        worker: SyncBackupWorker
    ): Result {
        // A null Drive service is treated as a sign-in problem; the user gets a separate alert
        // notification and the run fails.
        val driveService = DriveAuthHelper.getDriveService(worker.applicationContext) ?: run {
            worker.authRequired = true
            worker.errorMessage = "Authentication required"
            val appContext = worker.applicationContext
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                worker.notificationManager.createNotificationChannel(
                    NotificationChannel(
                        worker.channelId,
                        "Sync Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
            val builder = NotificationCompat.Builder(appContext, worker.channelId)
            builder.setContentTitle("Sync Failed")
            builder.setContentText("Please sign in again to continue sync operations.")
            builder.setSmallIcon(android.R.drawable.ic_dialog_alert)
            builder.setPriority(0)
            val notification = builder.build()
            worker.notificationManager.notify("sync_auth", worker.notificationId, notification)

            return Result.failure()
        }

        // The resolved id is also stored on the worker so saveSyncHistory can report it.
        val folderId = worker.getOrCreateFolderId(worker.context, driveService)
        worker.folderId = folderId

        if (folderId == null) {
            worker.errorMessage = "Failed to get or create folder"
            return Result.failure()
        }

        try {
            // Upload order is external files dir, then internal filesDir, then the folder sync,
            // then restore. Restore runs last so files just uploaded already exist locally and are
            // not downloaded again.
            worker.context.getExternalFilesDir("")?.let {
                worker.uploadFolderContents(driveService, folderId, it)
            }

            worker.uploadFolderContents(driveService, folderId, worker.context.filesDir)

            syncDriveFolder(worker.context, driveService, worker.folderId!!)

            // Restores into the external files dir when it is available, otherwise into internal
            // storage.
            val restoreRoot = worker.context.getExternalFilesDir("")
                ?: worker.context.filesDir

            Log.e("TAG", "performRestore: ${restoreRoot.absolutePath}")

            worker.restoreFiles(driveService, folderId, restoreRoot)

            return Result.success()

        } catch (e: GoogleJsonResponseException) {
            val errorDetails = e.details

            worker.errorMessage = "Google API error: ${errorDetails?.message}"
            FirebaseCrashlytics.getInstance().recordException(e)
            return Result.failure()
        } catch (e: Exception) {
            worker.errorMessage = e.localizedMessage ?: "Sync interrupted"
            FirebaseCrashlytics.getInstance().recordException(e)
            return Result.failure()
        }
    }

    /**
     * Recurses through Drive subfolders into matching local subdirectories and downloads only
     * files that do not exist locally. Existing local files are never overwritten.
     */
    suspend fun restoreFiles(
        driveService: Drive, folderId: String, localDir: File
    ) {
        // Creates the target directory first so that restoring a Drive subfolder also creates its
        // local folder.
        if (!localDir.exists()) localDir.mkdirs()

        withContext(Dispatchers.IO) {
            val driveFiles = listFolderChildren(driveService, folderId, "id, name, mimeType")

            driveFiles.forEach { driveFile ->
                val localFile = File(localDir, driveFile.name)
                if (driveFile.mimeType != "application/vnd.google-apps.folder") {
                    // Each non-folder entry advances progress before the checks below, so skipped
                    // or already-present files also move the bar forward.
                    processedCount.incrementAndGet()
                    updateProgress()
                }
                // A Drive name containing path parts such as "../x" would resolve outside
                // localDir; such entries are skipped.
                if (!isWithinDirectory(localDir, localFile)) return@forEach
                if (driveFile.mimeType == "application/vnd.google-apps.folder") {
                    restoreFiles(driveService, driveFile.id, localFile)
                } else if (!localFile.exists()) {
                    downloadWhole(driveService, driveFile.id, localFile)
                    downloadedCount++
                }
            }
        }
    }

    /**
     * Compares canonical paths with a trailing separator, so for base /a/files, /a/files/x passes,
     * while /a/files2/x and /a/files itself do not.
     */
    private fun isWithinDirectory(baseDir: File, candidate: File): Boolean {
        val basePath = baseDir.canonicalPath
        val candidatePath = candidate.canonicalPath
        return candidatePath.startsWith(basePath + File.separator)
    }

    private suspend fun uploadFolderContents(
        driveService: Drive, folderId: String?, folder: File
    ) {
        // Returns without uploading and records the error; it does not throw, so runSync can still
        // report success.
        if (folderId.isNullOrEmpty()) {
            errorMessage = "Invalid folder ID"
            return
        }
        folder.listFiles()?.let {
            withContext(Dispatchers.IO) {
                it.forEach { file ->
                    processFile(driveService, folderId, file)
                }
            }
        }
    }

    /**
     * Example: with processedCount 37 and totalFiles 120, progress is 3700 / 120 = 30 percent.
     * Calls within 500 ms of the previous update are dropped.
     */
    suspend fun updateProgress() {
        val now = System.currentTimeMillis()
        if (now - lastProgressTime < 500) return
        if (totalFiles == 0) return
        lastProgressTime = now

        val progress = if (totalFiles > 0) {
            (processedCount.get() * 100) / totalFiles
        } else {
            100
        }

        // setForegroundAsync is called on the main dispatcher, and the value is capped at 100
        // because processedCount can pass totalFiles.
        withContext(Dispatchers.Main) {
            setForegroundAsync(createForegroundInfo(min(progress, 100), false))
        }
    }

    /**
     * Builds a one-line summary from the run's shared counters and adds it to the front of the
     * stored list, so the newest entry comes first.
     */
    fun saveSyncHistory(status: SyncStatus) {
        val durationSec = (System.currentTimeMillis() - startTime) / 1000
        // 1,048,576 bytes is one MiB; for example, 3,145,728 uploaded bytes shows as "3.00 MB".
        val sizeMB = totalBytes / 1_048_576.0
        val details = buildString {
            append("Processed: ${processedCount.get()} files, ")
            append("Uploaded: $uploadedCount files, ")
            append("Downloaded: $downloadedCount files, ")
            append("Skipped: $skippedCount files, ")
            append("Size: %.2f MB, ".format(sizeMB))
            append("Network: ${networkType ?: "Unknown"}, ")

            // Example: 45 s gives "45 sec", 120 s gives "2 min", and 125 s gives "2 min 5 sec".
            val timeStr = if (durationSec < 60) {
                "$durationSec sec"
            } else {
                val minutes = durationSec / 60
                val seconds = durationSec % 60
                if (seconds == 0L) "$minutes min" else "$minutes min $seconds sec"
            }

            append("Duration: $timeStr")
            folderId?.let { append(", Folder ID: $it") }
            if (authRequired) append(", Authentication required")
            errorMessage?.let { append(", Error: $it") }
        }

        val history = SyncHistory(
            System.currentTimeMillis(),
            status,
            details,
            HistoryType.SYNC
        )

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val gson = Gson()
        val jsonSync = prefs.getString("sync_history", null)
        val syncList = if (jsonSync != null) {
            val type = object : TypeToken<List<SyncHistory>>() {}.type
            // A stored value that parses to null is treated as an empty history rather than
            // failing.
            gson.fromJson<List<SyncHistory>>(jsonSync, type) ?: emptyList()
        } else emptyList()
        val updatedSync = syncList.toMutableList().apply { add(0, history) }
        prefs.edit().putString("sync_history", gson.toJson(updatedSync)).apply()
    }

    /**
     * Excluded entries, already-visited paths, empty or unreadable files, and files with no known
     * MIME type are all counted as skipped, apart from visited paths which return silently.
     * Directories are mirrored as Drive folders and recursed into.
     */
    suspend fun processFile(driveService: Drive, parentId: String, file: File) {

        val canonicalPath = file.absolutePath

        if (!visitedPaths.add(canonicalPath)) return

        if (isExcluded(file)) {

            skippedCount++
            return
        }

        if (file.isDirectory) {
            // Single quotes are escaped for the Drive query string; for example, a folder named
            // it's is searched as it\'s.
            val safeFolderName = file.name.replace("'", "\\'")
            val folderQuery =
                "name = '$safeFolderName' and '$parentId' in parents and trashed = false"
            val existingFolder = driveService.files().list()
                .setQ(folderQuery)
                .setFields("files(id, name)")
                .execute().files.firstOrNull()
            // Reuses the first folder with this name under the parent, or creates one, so repeated
            // runs do not make duplicate folders.
            val subFolderId = existingFolder?.id ?: driveService.files().create(
                com.google.api.services.drive.model.File().setName(file.name)
                    .setMimeType("application/vnd.google-apps.folder")
                    .setParents(listOf(parentId))
            ).setFields("id").execute().id
            uploadFolderContents(driveService, subFolderId, file)
            return
        }
        // Only regular files reach this point, so directories never count toward progress.
        processedCount.incrementAndGet()
        updateProgress()

        Log.e("TAG", "processFile: ${file.absolutePath}", )

        var mimeType = URLConnection.guessContentTypeFromName(file.name)
        // This fallback table is used only when the name-based guess returns nothing.
        if (mimeType.isNullOrEmpty()) {
            val extension = file.extension.lowercase()
            mimeType = when (extension) {
                "jpg", "jpeg", "png", "gif" -> "image/$extension"
                "pdf" -> "application/pdf"
                "doc", "docx" -> "application/msword"
                "ttf" -> "font/ttf"
                "json" -> "application/json"
                else -> "application/octet-stream"
            }
        }

        var uploaded = false

        if (file.exists() && file.length() != 0L) {

            // Make sure the file can actually be read before uploading it
            val readingOk = try {
                // Reading up to 4 bytes checks that the file can be opened and read before it is
                // sent.
                file.inputStream().use { fis -> fis.read(ByteArray(4)) }
                true
            } catch (e: IOException) {
                false
            }

            // Files whose type resolves to application/octet-stream are never uploaded, only
            // counted as skipped.
            if (readingOk && mimeType != "application/octet-stream") {

                // Size is added before the upload, so a failed upload still counts toward the
                // reported MB.
                totalBytes += file.length()

                val safeName = file.name.replace("'", "\\'")

                val query =
                    "name = '$safeName' and '$parentId' in parents and trashed = false"

                val existing = driveService.files().list()
                    .setQ(query)
                    .setFields("files(id, name, mimeType)")
                    .execute().files
                val existingFile = existing.firstOrNull()

                val driveFile =
                    com.google.api.services.drive.model.File().setName(file.name)
                        .setMimeType(mimeType).setParents(listOf(parentId))

                val mediaContent = FileContent(mimeType, file)

                withContext(Dispatchers.IO) {
                    // A file with the same name in the same Drive folder has its content replaced
                    // in place; otherwise a new file is created.
                    if (existingFile != null) {
                        driveService.files().update(existingFile.id, null, mediaContent).execute()
                    } else {
                        driveService.files().create(driveFile, mediaContent).setFields("id")
                            .execute()
                    }
                    uploadedCount++
                }

                uploaded = true
            }
        }

        if (!uploaded) {

            skippedCount++
        }
    }

    /**
     * Matches by exact file or directory name at any depth; excluded directories are skipped along
     * with everything inside them.
     */
    private fun isExcluded(file: File): Boolean {

        return file.name in listOf(
            "profileInstalled",
            "fonts",
            "rList",
            ".crashlytics.v3",
            "datastore",
            "inProg",
            "splitcompat",
            "AppEventsLogger.persistedevents"
        ) || file.name.isBlank()
    }

    fun createForegroundInfo(
        progress: Int, isScanning: Boolean
    ): ForegroundInfo {
        val title = "Sync in Progress"
        val message: String

        // Scanning shows an indeterminate bar; otherwise it shows a 0–100 bar with a count of
        // processed out of total.
        if (isScanning) {

            message = "Scanning files..."

        } else {
            val processed = processedCount.get()

            // Caps the count because restore and upload can together push processedCount past
            // totalFiles.
            val displayProcessed = if (processed > totalFiles) {

                totalFiles
            } else {
                processed
            }

            message = "Processing: $displayProcessed of $totalFiles files"
        }
        val builder = NotificationCompat.Builder(applicationContext, channelId)
        builder.setContentTitle(title)
        builder.setSmallIcon(android.R.drawable.stat_sys_upload)
        builder.setPriority(-1)
        builder.setOngoing(true)
        builder.setContentText(message)
        if (isScanning) {
            builder.setProgress(0, 0, true)
        } else {
            builder.setProgress(100, progress, false)
        }
        val notification = builder.build()
        // From API 29 the foreground type must be given; data sync matches the work this job does.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ForegroundInfo(
                notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {

            ForegroundInfo(notificationId, notification, 0)
        }
    }

    /**
     * Reuses the saved id if it still resolves on Drive and is not trashed. Otherwise it searches
     * all of Drive by name, taking the first match, or creates the folder at the root. Any error
     * returns null, which makes runSync fail.
     */
    private fun getOrCreateFolderId(context: Context, driveService: Drive): String? {

        val sharedPrefs = context.getSharedPreferences("DrivePreferences", Context.MODE_PRIVATE)
        val savedFolderId = sharedPrefs.getString("folderId", null)

        // A saved id that cannot be fetched, for example after deletion, falls through to the name
        // search instead of failing.
        if (savedFolderId != null) {

            try {

                val folder =
                    driveService.files().get(savedFolderId).setFields("id, trashed").execute()

                // trashed may be null, and only an explicit true rejects the folder.
                if (folder != null && folder.trashed != true) return savedFolderId

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        val folderName = "Signature Maker"

        var newFolderId: String? = null

        if (!folderName.isBlank()) {
            try {
                val query =
                    "name = '$folderName' and mimeType = 'application/vnd.google-apps.folder' and trashed = false"

                val result = driveService.files().list().setQ(query)
                    .setFields("files(id, name)").execute()

                // The search is not limited to the root, so any folder with this name anywhere in
                // Drive may be chosen.
                if (result.files.isNotEmpty()) {

                    newFolderId = result.files[0].id!!

                    saveFolderId(this.context, newFolderId)

                } else {

                    val folderMetadata =
                        com.google.api.services.drive.model.File().setName(folderName)
                            .setMimeType("application/vnd.google-apps.folder")

                    val folder =
                        driveService.files().create(folderMetadata).setFields("id")
                            .execute()

                    saveFolderId(this.context, folder.id)

                    newFolderId = folder.id

                }

            } catch (e: Exception) {
                // Any Drive error in search or create leaves null, which makes runSync fail with
                // "Failed to get or create folder".
                newFolderId = null
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        if (newFolderId != null) {
            saveFolderId(context, newFolderId)
        }

        return newFolderId
    }

    /**
     * Stores the id under DrivePreferences so the next run can reuse it without searching.
     */
    private fun saveFolderId(context: Context, folderId: String) {

        val sharedPrefs = context.getSharedPreferences("DrivePreferences", Context.MODE_PRIVATE)

        val editor = sharedPrefs.edit()

        editor.putString("folderId", folderId)

        editor.apply()
        Log.e("TAG", "countTotalFiles: $folderId")

    }
}
