/*
 * Starts page-to-image conversion for the PDF-to-images screen, which runs it as a suspend lambda,
 * by handing a PageImageConverter to Dispatchers.IO.
 */
package app.pdftoimages

import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConversionStarter(private val activity:PdfToImagesActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the PDF-to-images screen launches: completion is the caller's continuation slot, unused. */
    constructor(activity: PdfToImagesActivity, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = start()


    suspend fun start(){
        // Conversion runs only when outputUri is non-null, and the URI itself is not passed on.
        activity.outputUri?.let {
            val imageQuality = activity.imageQuality
            // A fresh IO scope lets start return at once, outside the caller's cancellation, and
            // quality is read first so later taps don't change this run.
            CoroutineScope(Dispatchers.IO).launch {
                PageImageConverter(activity,imageQuality).convert()
            }
        }
    }
}
