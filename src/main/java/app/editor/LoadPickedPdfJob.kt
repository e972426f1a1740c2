package app.editor

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that opens the PDF picked for the PDF watermark screen (ActivityResultHandler): loads the
 * screen's document, stored in activity.uri, without a password; loadPdfDocument asks for one when it is needed.
 * completion is the caller's continuation slot, unused here.
 */
class LoadPickedPdfJob(
    val activity: PdfWatermarkActivity1,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadPdfDocument(activity.uri, null)
    }
}
