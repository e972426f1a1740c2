/*
 * Builds the compress screen's views only when counting inputUri's pages, with no password, does
 * not return -1.
 */
package app.pdf.tools

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity

private suspend fun CompressPDFActivity.compressLoadCheckSuspend() {
    val totalPages = countPages(inputUri, null)
    if (totalPages != -1) {
        CompressPDFActivity.setupViews(this)
    }
}
