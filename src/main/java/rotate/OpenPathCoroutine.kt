package rotate

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the rotate screen's current pdfUri (asking for a password when needed) and, once the page
 * count is known, switches the screen to its options. A failed open (-1) leaves the picker shown.
 */
class OpenPathCoroutine(private val activity: RotatePDFPagesActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pageCount = activity.openPDF(activity.pdfUri, null)
        if (pageCount != null && pageCount != -1) {
            RotatePDFPagesActivity.setupViews(activity)
        }
    }
}
