/*
 * Renders a range row's thumbnail with ThumbnailRenderTaskSecondary on the IO dispatcher, then
 * shows it in the image view. With no view, the rendering still runs but nothing is displayed.
 */
package app.ixverel

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pages.PageRange as RenderOptions

class ThumbnailLoaderSecondary(
    private val view: ImageView?,
    private val row: RangeRowHolder,
    private val context: Context,
    private val uri: Uri,
    private val renderOptions: RenderOptions,
    private val password: String?
) {

    suspend fun load() {
        val bitmap = withContext(Dispatchers.IO) {
            ThumbnailRenderTaskSecondary(
                row,
                context,
                uri,
                renderOptions,
                password
            )()
        }

        // withContext resumes in the caller's context, so load must be called from the main thread
        // for this view update.
        view?.setImageBitmap(bitmap)
    }
}
