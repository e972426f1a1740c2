/*
 * Saves the original bitmap over the current page's filtered image URI, then returns RESULT_OK and
 * finishes after the transition, so the caller gets the result only after the save completes.
 */
package app.scanner.ui

import app.data.db.AppHelpers
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity
import android.app.Activity

suspend internal fun filterResultFinisher(hostActivity: ApplyFilterActivity) {
    hostActivity.also {
        val builder = AppHelpers.getDatabase(it).getPageDao().fetchPageById(hostActivity.pageId, hostActivity.documentId)
        ApplyFilterActivity.Companion.saveBitmap(it, builder!!.filteredImageUri, hostActivity.originalBitmap!!)
    }
    hostActivity.setResult(Activity.RESULT_OK)
    hostActivity.finishAfterTransition()
}
