package app.ui.listeners

import Y5.a_2
import android.view.View
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity

/**
 * pdfView becomes visible only after configurator.a() runs. When countPages returns -1, its
 * visibility is left unchanged.
 */
suspend fun AddPdfPageNumbersActivity.pageNumbersPreviewLoader(){
    val numberofpage = countPages(documentUri, password)
    if (numberofpage != -1) {

        // Configure the preview and load it
        val configurator = binding!!.pdfView.j(documentUri)
        configurator.e = 0
        configurator.a = true
        configurator.s = password
        configurator.r = true
        configurator.v = true
        configurator.q = a_2.HEIGHT
        configurator.a()
        binding!!.pdfView.visibility = View.VISIBLE
    }
}
