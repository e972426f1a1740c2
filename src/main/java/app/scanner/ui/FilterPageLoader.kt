/*
 * Writes the activity's original bitmap to the filtered image URI of the page found by its page
 * and document ids; a missing page throws.
 */
package app.scanner.ui

import app.data.db.AppHelpers
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity

suspend internal fun filterPageLoader(activity: ApplyFilterActivity) {
    activity.also {
        val builder = AppHelpers.getDatabase(it).getPageDao().fetchPageById(activity.pageId, activity.documentId)
        ApplyFilterActivity.Companion.saveBitmap(it, builder!!.filteredImageUri, activity.originalBitmap!!)
    }
}
