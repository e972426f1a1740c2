package app.idcard

import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.IDCardPreviewActivity

/**
 * Runs the PDF generation of IDCardPreviewActivity as a suspending call.
 */
class IDCardPdfGenerator(
    private val activity: IDCardPreviewActivity
) {

    /**
     * Suspends until the activity has generated and opened the PDF.
     */
    suspend fun generate() {
        // Runs on the caller's dispatcher, because this method does no thread switching of its
        // own.
        activity.generatePdfAndOpen()
    }
}
