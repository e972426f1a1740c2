package watermark

import android.view.View
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WatermarkActivity.watermarkIconCoroutine() {
    val uri = getUri()
    pageCount = loadPdfPageCount(uri, null)
    toPage = pageCount
    binding.sectionTwo.visibility = View.GONE
    binding.sectionOne.visibility = View.VISIBLE
    binding.scrollView.visibility = View.VISIBLE
    hasDocument = true


    // The PDF renders on the IO dispatcher, while view updates stay on the caller's context.
    imageBitmap = withContext(Dispatchers.IO) {
        renderPdfTask()
    }
    // A null render skips caching, leaving "icon_bitmap" unchanged.
    imageBitmap?.let {
        bitmapCacheManager.addBitmap("icon_bitmap",it)
    }

    hasDocument = true
    updateMenu()
    bindListeners()
    updatePreview()
}
