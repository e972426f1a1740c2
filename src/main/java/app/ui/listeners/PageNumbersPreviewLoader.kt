/*
 * Shows the document in pdfView only when countPages does not report -1; otherwise pdfView's
 * visibility is left unchanged.
 */
package app.ui.listeners

import pdfview.selection.PageFitPolicy
import android.view.View
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity

suspend fun AddPdfPageNumbersActivity.pageNumbersPreviewLoader(){
    val numberofpage = countPages(documentUri, password)
    if (numberofpage != -1) {

        // Configure the preview and load it
        val configurator = binding!!.pdfView.fromUri(documentUri)
        configurator.defaultPage = 0
        configurator.annotationRendering = true
        configurator.password = password
        configurator.swipeEnabled = true
        configurator.pageSnap = true
        // The view opens at page 0 and fits each page to the view's height, snapping to pages
        // while swiping.
        configurator.pageFitPolicy = PageFitPolicy.HEIGHT
        configurator.load()
        binding!!.pdfView.visibility = View.VISIBLE
    }
}
