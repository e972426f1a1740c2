package app.pdf.actions

import android.content.Context
import android.graphics.Bitmap
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body of "export images" for a protected document: stacks every page into one image
 * and shares it. completion is the caller's continuation slot, unused here.
 */
class PdfPageImageTask(
    val pdfView: PDFView,
    val context: Context,
    val bitmaps: ArrayList<Bitmap>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pdfToImageJob(pdfView, context, bitmaps)
    }
}
