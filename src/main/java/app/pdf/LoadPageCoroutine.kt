package app.pdf

import android.net.Uri
import android.widget.TextView
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity
import com.ixnetro.signaturemakerpros.R
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A merge card's page count (list type 8): the document at uri is read off the main thread and the count is
 * shown in pagesCountText. A file that cannot be read (or needs a password) counts as one page.
 */
class LoadPageCoroutine(
    val pagesCountText: TextView,
    val holder: ThumbnailViewHolder,
    val uri: Uri,
    val activity: MergePdfActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val count = withContext(Dispatchers.IO) { pageCount() }
        pagesCountText.text = activity.getString(R.string.merge_page_count, count)
    }

    private fun pageCount(): String {
        try {
            PDFBoxResourceLoader.init(activity.applicationContext)
            val input = activity.contentResolver.openInputStream(uri)
            if (input != null) {
                input.use { stream -> PDDocument.load(stream).use { return it.numberOfPages.toString() } }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 1.toString()
    }
}
