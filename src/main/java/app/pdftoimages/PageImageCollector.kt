package app.pdftoimages

import android.net.Uri
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDResources
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import kotlin.jvm.internal.Ref

/**
 * Receives the images a page draws (its image XObjects, also those inside form XObjects), saves
 * each as a PNG through the PDF-to-images screen and collects the saved URIs in order.
 */
internal class PageImageCollector {
    lateinit var activity: PdfToImagesActivity
    /** Images saved so far over all pages; numbers the file names Images_0, Images_1, ... */
    lateinit var counter: Ref.IntRef
    lateinit var uris: ArrayList<Uri>
    /** Pages in the document. */
    var pageTotal = 0

    fun collect(page: PDPage) = collect(page.resources)

    private fun collect(resources: PDResources?) {
        if (resources == null) return
        for (name in resources.xObjectNames) {
            when (val xObject = resources.getXObject(name)) {
                is PDImageXObject -> xObject.image?.let { bitmap ->
                    uris.add(PdfToImagesActivity.saveBitmapAsPng(activity, bitmap, "Images_${counter.element}"))
                    counter.element++
                }
                is PDFormXObject -> collect(xObject.resources)
            }
        }
    }
}
