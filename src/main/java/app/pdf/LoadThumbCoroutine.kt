package app.pdf

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A merge card's picture (list type 8): the first page of the document at uri, rendered off the main thread at
 * one pixel per point and shown in pageImageView. A file that cannot be read leaves the view as it is.
 */
class LoadThumbCoroutine(
    val pageImageView: ImageView,
    val holder: ThumbnailViewHolder,
    val activity: MergePdfActivity,
    val uri: Uri,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) { firstPage() }
        if (bitmap != null) {
            pageImageView.setImageBitmap(bitmap)
        }
    }

    private fun firstPage(): Bitmap? {
        try {
            PDFBoxResourceLoader.init(activity.applicationContext)
            val input = activity.contentResolver.openInputStream(uri) ?: return null
            input.use { stream ->
                PDDocument.load(stream).use { document ->
                    if (document.numberOfPages == 0) return null
                    return PDFRenderer(document).renderImage(0, 1f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
