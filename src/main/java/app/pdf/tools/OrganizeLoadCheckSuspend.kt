package app.pdf.tools

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity

private suspend fun OrganizePDFActivity.organizeLoadCheckSuspend() {
    // No password is passed here; pages are shown only for a count other than -1.
    val actualPages = getPageCount(sourceUri, null)
    if (actualPages != -1) {
        showPages()
    }
}
