package app.ixverel

import android.graphics.Bitmap
import app.ixverel.PageThumbnailAdapter.PageViewHolder

/** Hands a page picture rendered by PdfPageRenderer to its cell of the page grid; null leaves the cell empty. */
class DeliverResult(private val bitmap: Bitmap?, private val target: PageViewHolder) {
    operator fun invoke() {
        target.thumbnail.setImageBitmap(bitmap)
    }
}
