/*
 * Shows the page selector dialog for selectedUri, passed under "pdf_uri_key", unless
 * getPdfPageCount returns -1, in which case nothing is shown.
 */
package app.listeners

import android.os.Bundle
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity

suspend fun CameraActivity.pdfPageSelectorCoroutine() {
        if (CameraActivity.getPdfPageCount(this, selectedUri) != -1) {
            val bundle = Bundle()
      bundle.putParcelable("pdf_uri_key", selectedUri)
      PdfPageSelectDialog().apply { arguments = bundle }
                .show(supportFragmentManager, "pdf_page_selector_dialog")
        }
}
