package app.pdf.tools

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun OrganizePDFActivity.organizeLoadCheckSuspend() {
    // No password is passed here; pages are shown only for a count other than -1.
    val actualPages = getPageCount(sourceUri, null)
    if (actualPages != -1) {
        showPages()
    }
}

/** The load check as the coroutine body that items.DelegatingHandler launches when a document is picked. */
class OrganizeLoadCheckSuspend(private val activity: OrganizePDFActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.organizeLoadCheckSuspend()
}
