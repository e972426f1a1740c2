/*
 * Renders each page of the document held by a PDFView into its own bitmap and appends them, in
 * page order, to the caller's list. It then passes that list to the exporter, and finally to
 * shareImagesJob on the main dispatcher. A new PdfiumCore reads the document that the view already
 * opened. The list is only ever appended to, so any bitmaps it held beforehand are exported and
 * shared as well.
 */
package app.pdf.actions

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.createBitmap
import app.pdf.export.ImageExporter
import com.garvatro.android.pdfreader.pdfium.PdfDocument
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renderPagesJob(pdfView: PDFView, context: Context, bitmaps: ArrayList<Bitmap>,exporter: ImageExporter) {
    val pageCount: Int = pdfView.pageCount
    val pdfDocument: PdfDocument? = pdfView.pdfFile.pdfDocument

    val pdfiumCore = PdfiumCore(context)

    for (pageIndex in 0 until pageCount) {
        pdfiumCore.loadPage(pdfDocument, pageIndex)

        // The width and height values are used unchanged as the bitmap's pixel size.
        val pageWidth =
            pdfiumCore.getPageWidthPoint(pdfDocument, pageIndex)
        val pageHeight =
            pdfiumCore.getPageHeightPoint(
                pdfDocument,
                pageIndex
            )

        // Create a bitmap for the current page
        val pageBitmap = createBitmap(pageWidth, pageHeight)

        // Render the page content into the bitmap
        pdfiumCore.renderPageBitmap(
            pdfDocument,
            pageBitmap,
            pageIndex,
            0,
            0,
            pageWidth,
            pageHeight,
            false
        )

        bitmaps.add(pageBitmap)
    }
    exporter.exportImages(context, bitmaps)

    withContext(Dispatchers.Main) {
        shareImagesJob(exporter, context, bitmaps)
    }
}
