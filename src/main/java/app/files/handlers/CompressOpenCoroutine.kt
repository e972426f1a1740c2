package app.files.handlers

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the compress screen's picked inputUri and, once it has pages, switches the screen to its options. A file
 * that cannot be opened leaves the picker shown.
 */
class CompressOpenCoroutine(private val activity: CompressPDFActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val totalPages = activity.countPages(activity.inputUri, null)
        if (totalPages > 0) {
            CompressPDFActivity.setupViews(activity)
        }
    }
}
