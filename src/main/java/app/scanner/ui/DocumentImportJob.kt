/*
 * Imports a picked image as a page of a scan document by writing its bytes into three page files
 * (original, cropped and filtered) and then filling the editor intent. Paths are chosen first,
 * then the streams are opened, copied and closed, then the page is recorded and the intent is
 * filled. Any exception inside the try is logged to Crashlytics and makes the function return
 * Unit. Whatever happens, the finally block closes every stream that was opened.
 */
package app.scanner.ui

import android.content.Intent
import android.net.Uri
import app.data.db.AppHelpers as DatabaseProvider
import app.data.repo.DocumentEntity
import app.data.repo.DocumentQueryBlock
import app.data.repo.Page
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase_Impl
import kotlinx.coroutines.Dispatchers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

// Copies the picked image into the original, cropped and filtered page files and
// fills the intent for the editor. Returns the intent, or Unit when the copy failed.
public suspend fun DocumentImportJob(activity: DocumentScanActivity, sourceUri: Uri, intent: Intent): Any {
    val stream = activity.contentResolver.openInputStream(sourceUri)
    val cacheDir = activity.externalCacheDir
    // A new document reuses its stored default image path, read inside a transaction; otherwise a
    // timestamped cache file is used.
    var originalFile = if (activity.isNewDocument) {
        val documentDao = activity.database.getDocumentDao()
        val document = RoomDatabaseUtil.runInTransaction(
            documentDao.target,
            true,
            false,
            DocumentQueryBlock(documentDao, activity.documentId),
        )
        File((document as DocumentEntity).defaultImageUri)
    } else {
        File(cacheDir, "${System.currentTimeMillis()}.jpg")
    }

    // The timestamps may fall in the same millisecond, so the suffixes keep the names apart: for
    // time T the files are T.jpg, T_cropped.jpg and T_filtered.jpg.
    var fileName2 = File(cacheDir, "${System.currentTimeMillis()}_cropped.jpg")
    var fileName3 = File(cacheDir, "${System.currentTimeMillis()}_filtered.jpg")

    // In edit mode the page's existing paths replace the chosen ones, so the copy overwrites that
    // page's files. If no page is found, the earlier paths stay.
    if (activity.isEditMode) {
        val pageInfo = activity.database.getPageDao().fetchPageById(activity.pageId, activity.documentId)
        if (pageInfo != null) {
            originalFile = File(pageInfo.originalImageUri)
            fileName2 = File(pageInfo.croppedImageUri)
            fileName3 = File(pageInfo.filteredImageUri)
        }
    }

    // Each stream is added here as soon as it opens, so if a later open throws, the finally block
    // still closes the ones already opened.
    val openedStreams = mutableListOf<FileOutputStream>()
    try {
        val originalStream = withContext(Dispatchers.IO) { FileOutputStream(originalFile) }.also { openedStreams.add(it) }
        val croppedStream = withContext(Dispatchers.IO) { FileOutputStream(fileName2) }.also { openedStreams.add(it) }
        val filteredStream = withContext(Dispatchers.IO) { FileOutputStream(fileName3) }.also { openedStreams.add(it) }

        // Writes the picked image into all three page files.
        withContext(Dispatchers.IO) {
            // With a null input stream, the three files are created but left empty, and the rest
            // still runs.
            if (stream != null) {
                val buffer = ByteArray(1024)
                var length = stream.read(buffer)
                // The loop stops when read returns -1 at end of stream, or 0.
                while (length > 0) {
                    originalStream.write(buffer, 0, length)
                    croppedStream.write(buffer, 0, length)
                    filteredStream.write(buffer, 0, length)
                    length = stream.read(buffer)
                }
            }
        }

        // The files are closed here so their contents are complete before the editor reads them.
        // The second close in finally runs inside runCatching.
        withContext(Dispatchers.IO) {
            originalStream.close()
            croppedStream.close()
            filteredStream.close()
        }

        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        val imageUri = Uri.fromFile(originalFile)
        val database = DatabaseProvider.getDatabase(activity)

        if (activity.isNewDocument) {
            database.getDocumentDao().findPagesByType(activity.documentId, DocumentScanActivity.scanType)
        }

        if (activity.isEditMode) {
            intent.putExtra("key_page_id", activity.pageId)
        } else {
            val newPage = Page(0, originalFile.path, fileName2.path, fileName3.path, activity.documentId, activity.pageNumber)
            // The inserted row id comes back as a Long and is narrowed to Int for the extra.
            val pageId = database.getPageDao().insertPage(newPage)
            intent.putExtra("key_page_id", pageId.toInt())
        }

        intent.setData(imageUri)
        if (activity.isEditMode) {
            intent.putExtra("edit_document", true)
        }
        intent.putExtra("key_document_id", activity.documentId)
        // putExtra returns the same intent, so the filled intent is the result.
        return intent.putExtra("path", originalFile.absolutePath)
    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        return Unit
    } finally {
        openedStreams.forEach { runCatching { it.close() } }
        runCatching { stream?.close() }
    }
}
