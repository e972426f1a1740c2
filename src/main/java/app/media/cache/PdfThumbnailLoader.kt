/*
 * Renders the first page of a PDF file into a bitmap and passes it, on the main thread, to
 * ThumbnailLoadCoroutine.showThumbnail together with the adapter and view holder. The file work
 * runs on whichever dispatcher calls load; only the hand-off switches to Main. An empty PDF or any
 * exception still reaches the hand-off, with a null bitmap.
 */
package app.media.cache

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class PdfThumbnailLoader(
    val activity: FileAdapter,
    val file: File,
    val callback: RecyclerView.ViewHolder?,
) {
    public suspend fun load() {
        var bitmap: Bitmap? = null
        var openPdf: ParcelFileDescriptor? = null
        var pdfRenderer: PdfRenderer? = null
        var openPage: PdfRenderer.Page? = null
        try {
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY; the descriptor is closed last, in
            // finally.
            openPdf = ParcelFileDescriptor.open(this.file, 268435456)
            pdfRenderer = PdfRenderer(openPdf)
            if (pdfRenderer.pageCount > 0) {
                openPage = pdfRenderer.openPage(0)
                val width: Int = openPage.width
                // The bitmap matches the page size in points, so a 612 by 792 page gives a 612 by
                // 792 ARGB_8888 bitmap of about 1.9 MB.
                val bitmap2: Bitmap =
                    Bitmap.createBitmap(width, openPage.height, Bitmap.Config.ARGB_8888)
                bitmap = bitmap2
                openPage.render(bitmap2, null as Rect?, null as Matrix?, 1)
                // The page is closed before the renderer, and both references are nulled so
                // finally does not close them again. On an exception, finally closes whatever is
                // still open, in the same order.
                openPage.close()
                openPage = null
                pdfRenderer.close()
                pdfRenderer = null
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            openPage?.close()
            pdfRenderer?.close()
            openPdf?.close()
        }

        withContext(Dispatchers.Main) {
            ThumbnailLoadCoroutine.showThumbnail(activity, bitmap, callback)
        }
    }
}
