/*
 * Renders each page of the PDF open in the activity's viewer to a bitmap and saves it as a PNG.
 * After each page it reports progress to the screen, and at the end it passes the list of URIs.
 * Rendering and saving run on the caller's dispatcher, and only the screen updates switch to
 * Dispatchers.Main.
 */
package app.pdftoimages

import android.graphics.Bitmap
import android.net.Uri
import app.settings.QualityLevel
import com.garvatro.android.pdfreader.pdfium.PdfDocument
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PageImageConverter(private val activity:PdfToImagesActivity,private val quality:QualityLevel) {
    suspend fun convert() {
        val imageUriList = arrayListOf<Uri>()
        // An exception on any page stops the loop; the pages saved so far still go to the final list update.
        try {
            val pageCount = activity.pdfView.pageCount
            val pdfiumCore = PdfiumCore(activity)
            val pdfDocument: PdfDocument = activity.pdfView.pdfFile.pdfDocument
            for (i in 0 until pageCount) {
                // Opens page i in the native document before its size is read and the page is
                // rendered.
                pdfiumCore.loadPage(pdfDocument, i)
                val width = pdfiumCore.getPageWidthPoint(pdfDocument, i)
                val height = pdfiumCore.getPageHeightPoint(pdfDocument, i)
                // This factor scales the page's point size. For example, a 612×792 page at High
                // gives a 1224×1584 bitmap, and because toInt truncates, a 595-point width at Low
                // gives 297 pixels.
                val quality = when (quality) {
                    QualityLevel.Low -> 0.5f
                    QualityLevel.Medium -> 1.0f
                    QualityLevel.High -> 2.0f
                }
                val bitmap =
                    Bitmap.createBitmap((quality * width).toInt(), (quality * height).toInt(), Bitmap.Config.ARGB_8888)
                // Draws the page from the bitmap's top-left corner at the full bitmap size, so the
                // page fills it exactly.
                pdfiumCore.renderPageBitmap(
                    pdfDocument,
                    bitmap,
                    i,
                    0,
                    0,
                    (quality * width).toInt(),
                    (quality * height).toInt(),
                    false
                )
                // Each file is named by its zero-based page index: Images_0, Images_1 and so on.
                val imgUri = PdfToImagesActivity.saveBitmapAsPng(activity, bitmap, "Images_$i")
                imageUriList.add(imgUri)
                withContext(Dispatchers.Main) {
                    PdfUiUpdateCoroutine(activity,i,pageCount,null).invoke(this,null)
                }
            }
            withContext(Dispatchers.Main) {
                PdfImagesUpdater(activity,imageUriList,null).invoke(this,null)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                PdfImagesUpdater(activity,imageUriList,null).invoke(this,null)
            }
        }
    }
}
