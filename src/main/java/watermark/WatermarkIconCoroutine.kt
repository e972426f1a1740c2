/*
 * Reads the page count, reveals the editing sections, renders a bitmap on the IO dispatcher and
 * caches it as "icon_bitmap", then refreshes menu, page range and preview.
 */
package watermark

import android.view.View
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WatermarkActivity.watermarkIconCoroutine() {
    val uri = uri
    pageCount = loadPdfPageCount(uri, null)
    // On -1 (failure or cancelled password) nothing is shown, as before a document is picked.
    if (pageCount <= 0) return
    // The range end defaults to the last page, e.g. 5 for a five-page document.
    toPage = pageCount
    binding.sectionTwo.visibility = View.GONE
    binding.sectionOne.visibility = View.VISIBLE
    binding.scrollView.visibility = View.VISIBLE
    hasDocument = true


    imageBitmap = withContext(Dispatchers.IO) {
        renderPdfTask()
    }
    // A null render skips caching, but the preview still refreshes.
    imageBitmap?.let {
        bitmapCacheManager.addBitmap("icon_bitmap",it)
    }

    hasDocument = true
    updateMenu()
    setupPageRange()
    WatermarkActivity.updatePreview(this)
}
