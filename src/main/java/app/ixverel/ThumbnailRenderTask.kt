package app.ixverel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.pages.PageRange
import com.garvatro.android.pdfreader.pdfium.PdfiumCore

/** The picture of a single-page range: its page. */
class ThumbnailRenderTask(
    private val row: RangeRowHolder,
    private val context: Context,
    private val uri: Uri,
    private val range: PageRange,
    private val password: String?
) {
    operator fun invoke(): Bitmap? = renderPage(context, uri, range.startPage, password)
}

/** The "From Page" picture of a range: its first page. */
class ThumbnailRenderTaskAlt(
    private val row: RangeRowHolder,
    private val context: Context,
    private val uri: Uri,
    private val range: PageRange,
    private val password: String?
) {
    operator fun invoke(): Bitmap? = renderPage(context, uri, range.startPage, password)
}

/** The "To Page" picture of a range: its last page. */
class ThumbnailRenderTaskSecondary(
    private val row: RangeRowHolder,
    private val context: Context,
    private val uri: Uri,
    private val range: PageRange,
    private val password: String?
) {
    operator fun invoke(): Bitmap? = renderPage(context, uri, range.endPage, password)
}

/** Largest side of a thumbnail, in pixels. */
private const val THUMB_SIDE = 300

/**
 * Renders page pageNumber (counted from 1) of the PDF at uri, opened with password when one is
 * given, on a white ground at most THUMB_SIDE pixels on its longer side. Gives null when the file
 * cannot be opened or read, or the page does not exist.
 */
private fun renderPage(context: Context, uri: Uri, pageNumber: Int, password: String?): Bitmap? {
    val index = pageNumber - 1
    if (index < 0) return null
    return try {
        context.contentResolver.openFileDescriptor(uri, "r")?.let { fd ->
            val core = PdfiumCore(context)
            // closeDocument also closes the descriptor.
            val document = try {
                core.openDocument(fd, if (password.isNullOrEmpty()) null else password)
            } catch (e: Exception) {
                fd.close()
                throw e
            }
            try {
                if (index >= core.getPageCount(document)) return null
                core.loadPage(document, index)
                val width = core.getPageWidthPoint(document, index)
                val height = core.getPageHeightPoint(document, index)
                if (width <= 0 || height <= 0) return null
                val scale = THUMB_SIDE.toFloat() / maxOf(width, height)
                val w = maxOf(1, (width * scale).toInt())
                val h = maxOf(1, (height * scale).toInt())
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                core.renderPageBitmap(document, bitmap, index, 0, 0, w, h, false)
                bitmap
            } finally {
                core.closeDocument(document)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
