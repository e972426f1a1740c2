/*
 * Loads inputUri into the preview using the activity's password, starting on the first page with
 * annotations rendered and pages fitted to width, once the page count is not -1.
 */
package app.pdf.tools

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity
import pdfview.selection.PageFitPolicy

private suspend fun CompressPDFActivity.showPdfPreviewSuspend() {
    val totalPages = countPages(inputUri, password)
    if (totalPages != -1) {
        val configurator = binding!!.pdfView.fromUri(inputUri)
        configurator.defaultPage = 0
        configurator.annotationRendering = true
        configurator.password = password
        configurator.pageFitPolicy = PageFitPolicy.WIDTH
        configurator.load()
        // The content layout gets its click handler only after a successful count, so a document
        // that fails to open leaves the layout without one.
        binding!!.contentLayout.setOnClickListener(CompressClickListener(this, 1))
    }
}
