package app.pdf2

import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConversionStarter(private val activity:PdfToImagesActivity) {

    suspend fun start(){
        // Without an output URI nothing starts. Quality is read now, so later changes don't affect
        // this run.
        activity.outputUri?.let {
            val imageQuality = activity.imageQuality
            // start returns without waiting for the conversion.
            CoroutineScope(Dispatchers.IO).launch {
                PageImageConverter(activity,imageQuality).convert()
            }
        }
    }
}
