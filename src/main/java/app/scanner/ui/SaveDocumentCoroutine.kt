/*
 * Saves a camera capture as a document page. It picks three target files, writes the same captured
 * bytes into each, then either inserts a new page row or keeps the current page id when editing.
 * It packs the document id, page id, file URI and path into the caller's intent. Target files are
 * timestamped cache files, the document's default image when isNewDocument is set, or the stored
 * page paths in edit mode, which override the others. Any exception is logged and reported to
 * Crashlytics and Unit is returned instead of the intent, so callers must check the result type.
 */
package app.scanner.ui

import android.content.Intent
import android.net.Uri
import com.otaliastudios.cameraview.PictureResult
import app.data.db.AppHelpers
import app.data.repo.Page
import app.data.repo.DocumentEntity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the captured image bytes to the three page files, stores the page and fills [intent]
 * with the result. Returns the filled intent, or Unit when saving failed.
 */
suspend fun DocumentScanActivity.saveDocument(picture: PictureResult, intent: Intent): Any {
        val barray: ByteArray = picture.data
        val dir = externalCacheDir
        var flPageFile1: File
        var flPageFile2: File
        var flPageFile3: File
        var pageInfo: Page?
        flPageFile1 = if (isNewDocument) {
            (database.documentDao.getDocument(documentId) as DocumentEntity?)!!.defaultImageUri.let { File(it) }
        } else {
            // The 1/2/3 suffix keeps the three names distinct even when all calls read the same
            // millisecond, e.g. 5000 gives 50001.jpg, 50002.jpg and 50003.jpg.
            File(dir, "${System.currentTimeMillis()}1.jpg")
        }
        flPageFile2 = File(dir, "${System.currentTimeMillis()}2.jpg")
        flPageFile3 = File(dir, "${System.currentTimeMillis()}3.jpg")
        // In edit mode the stored page paths replace the files chosen above, so the existing page
        // images are overwritten in place; if no page row is found, the fresh files are kept.
        if (isEditMode) {
            pageInfo = database.pageDao.fetchPageById(pageId, documentId)
            if (pageInfo != null) {
                flPageFile1 = File(pageInfo.originalImageUri)
                flPageFile2 = File(pageInfo.croppedImageUri)
                flPageFile3 = File(pageInfo.filteredImageUri)
            }
        }
        return try {
            val originalStream = withContext(Dispatchers.IO) { FileOutputStream(flPageFile1) }
            // The nested use blocks close every stream already opened even if a later open or
            // write throws.
            originalStream.use { _ ->
                val croppedStream = withContext(Dispatchers.IO) { FileOutputStream(flPageFile2) }
                croppedStream.use { _ ->
                    val filteredStream = withContext(Dispatchers.IO) { FileOutputStream(flPageFile3) }
                    filteredStream.use { _ ->
                        withContext(Dispatchers.IO) {
                            originalStream.write(barray)
                            croppedStream.write(barray)
                            filteredStream.write(barray)
                        }
                        withContext(Dispatchers.IO) {
                            originalStream.close()
                            croppedStream.close()
                            filteredStream.close()
                        }
                    }
                }
            }
            loadCapturedBitmap(flPageFile1, barray)
            // This flag makes the result of the activity started with this intent return to the
            // original caller.
            intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            val contentUri = Uri.fromFile(flPageFile1)
            val db = AppHelpers.getDatabase(this)
            if (isNewDocument) {
                db.documentDao.findPagesByType(documentId, DocumentScanActivity.scanType)
            }
            if (isEditMode) {
                intent.putExtra("key_page_id", pageId)
            } else {
                val newPageId = db.pageDao.insertPage(Page(
                    0,
                    flPageFile1.path,
                    flPageFile2.path,
                    flPageFile3.path,
                    documentId,
                    pageNumber))
                // The row id returned by insertPage is narrowed to Int for the extra.
                intent.putExtra("key_page_id", newPageId.toInt())
            }
            intent.data = contentUri
            if (isEditMode) {
                intent.putExtra("edit_document", true)
            }

            intent.putExtra("key_document_id", documentId)
            // The path extra holds the absolute path of the same original-image file that
            // intent.data points to.
            intent.putExtra("path", flPageFile1.absolutePath)!!

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            Unit
        }

    }
