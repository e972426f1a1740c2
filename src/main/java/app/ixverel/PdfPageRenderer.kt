/*
 * Renders one page of a PDF into a bitmap and passes it, or null on any failure, to a grid cell on
 * the main thread. It reads the document and password from the adapter and the 1-based page number
 * from the range item. It then opens the file through the content resolver, draws the page, and
 * closes the document before delivering.
 */
package app.ixverel

import android.graphics.Bitmap
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pages.PageRangeItem
// The split screen's page grid: its adapter holds the document (context, uri, password), a cell takes the picture.
import app.ixverel.PageThumbnailAdapter as FutureHolder
import app.ixverel.PageThumbnailAdapter.PageViewHolder as ResultConsumer

class PdfPageRenderer(
    private val params: FutureHolder,
    private val pageInfo: PageRangeItem,
    private val target: ResultConsumer
) {

    suspend fun render() {
        val context = params.context
        val uri = params.uri
        // Page numbers are 1-based and PDFium indices are 0-based, so page 1 becomes index 0.
        val pageIndex = pageInfo.pageNumber - 1
        val password = params.password

        val pdfiumCore = PdfiumCore(context)

        @Suppress("detekt.TooGenericExceptionCaught", "detekt.SwallowedException")
        val bitmap = try {
            // A null descriptor skips rendering and yields null, and use closes the descriptor
            // once the document is done.
            context.contentResolver.openFileDescriptor(uri, "r")?.use { fd ->
                val doc = if (!password.isNullOrEmpty()) {
                    pdfiumCore.openDocument(fd, password)
                } else {
                    pdfiumCore.openDocument(fd, null)
                }

                try {
                    pdfiumCore.loadPage(doc, pageIndex)

                    // Point sizes become pixel sizes one to one, so a 612 by 792 point page gives
                    // a 612 by 792 bitmap; a zero size makes createBitmap throw, which the catch
                    // turns into null.
                    val width = pdfiumCore.getPageWidthPoint(doc, pageIndex)
                    val height = pdfiumCore.getPageHeightPoint(doc, pageIndex)

                    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    pdfiumCore.renderPageBitmap(doc, bmp, pageIndex, 0, 0, width, height, false)

                    bmp
                } finally {
                    // Runs whether rendering succeeded or threw, so the document is never left
                    // open.
                    pdfiumCore.closeDocument(doc)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null // fallback if rendering fails
        }

        // Deliver the rendered bitmap back on the main thread
        withContext(Dispatchers.Main) {
            // Called with null too when rendering failed.
            DeliverResult(bitmap, target)()
        }
    }
}
