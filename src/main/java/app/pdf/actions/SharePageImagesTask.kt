package app.pdf.actions

import android.content.Context
import android.graphics.Bitmap
import app.pdf.export.ImageExporter
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body of "share pages as images": renders every page, exports the images and opens
 * the share chooser. completion is the caller's continuation slot, unused here.
 */
class SharePageImagesTask(
    val pdfView: PDFView,
    val context: Context,
    val bitmaps: ArrayList<Bitmap>,
    val exporter: ImageExporter,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        renderPagesJob(pdfView, context, bitmaps, exporter)
    }
}
