package app.ixverel

import android.graphics.Bitmap
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import v4.PageRangeItem

class PdfPageRenderer(
    private val params: FutureHolder,
    private val pageInfo: PageRangeItem,
    private val target: ResultConsumer
) {

    suspend fun render() {
        val context = params.context
        val uri = params.uri
        // pageNumber is one-based and pageIndex is zero-based, so page 1 becomes index 0.
        val pageIndex = pageInfo.pageNumber - 1
        val password = params.password

        val pdfiumCore = PdfiumCore(context)

        @Suppress("detekt.TooGenericExceptionCaught", "detekt.SwallowedException")
        val bitmap = try {
            // use closes the descriptor when the block ends. A null descriptor gives a null
            // bitmap.
            context.contentResolver.openFileDescriptor(uri, "r")?.use { fd ->
                val doc = if (!password.isNullOrEmpty()) {
                    pdfiumCore.V(fd, password)
                } else {
                    pdfiumCore.V(fd, null)
                }

                pdfiumCore.W(doc, pageIndex)

                val width = pdfiumCore.R(doc, pageIndex)
                val height = pdfiumCore.N(doc, pageIndex)

                // The bitmap takes the width and height read just above.
                val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                pdfiumCore.Z(doc, bmp, pageIndex, 0, 0, width, height, false)
                pdfiumCore.E(doc)

                bmp
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null // fallback if rendering fails
        }

        // Deliver the rendered bitmap back on the main thread
        withContext(Dispatchers.Main) {
            DeliverResult(bitmap, target)()
        }
    }
}
