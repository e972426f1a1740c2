/*
 * Writes the activity's original bitmap to the stored filtered image URI of the current page, then
 * picks the next screen by how many pages the document has.
 */
package app.scanner.ui

import android.content.Intent
import app.data.db.AppHelpers
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.IDCardPreviewActivity

suspend internal fun filterNavigation(activity: ApplyFilterActivity) {
    activity.also {
        val builder = AppHelpers.getDatabase(it).getPageDao().fetchPageById(activity.pageId, activity.documentId)
        ApplyFilterActivity.Companion.saveBitmap(it, builder!!.filteredImageUri, activity.originalBitmap!!)
    }
    // A null count is treated as one page; for counts other than one and two, the bitmap is saved
    // and this screen stays open.
    val pageCount = AppHelpers.getDatabase(activity).getDocumentDao().countDocumentPages(activity.documentId) ?: 1
    if (pageCount == 1) {
        val intent = Intent(activity, DocumentScanActivity::class.java).apply {
            // With one page, the scanner opens for page 2 of the same document.
            putExtra("key_page_number", pageCount + 1)
            putExtra("key_page_id", activity.pageId)
            putExtra("key_document_id", activity.documentId)
            // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's pending result target to the
            // activity it launches.
            setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        }
        activity.startActivity(intent)
        activity.finishAfterTransition()
    } else if (pageCount == 2) {
        // The shared ImageEffects bitmap is set before the ID card preview starts.
        ImageEffects.processedBitmap = activity.originalBitmap!!
        val intent = Intent(activity, IDCardPreviewActivity::class.java).apply {
            putExtra("key_document_id", activity.documentId)
            putExtra("key_page_id", activity.pageId)
            setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        }
        activity.startActivity(intent)
        activity.finishAfterTransition()
    }
}
