package app.editor

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job that the PDF watermark screen's save runs once its ad has closed: it writes the
 * watermarked PDF (PdfWatermarkActivity1.saveWatermarkedPdf). The continuation argument is unused.
 */
class ApplyPdfWatermarkJob(
    private val activity: PdfWatermarkActivity1,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.saveWatermarkedPdf()
    }
}
