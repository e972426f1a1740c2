package app.pdf.actions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.createBitmap
import com.garvatro.android.pdfreader.pdfium.PdfDocument
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

suspend fun pdfToImageJob(
    pdfView: PDFView,
    context: Context,
    bitmaps: ArrayList<Bitmap>,
) {
    // Render every page and stack them vertically into a single image
    val pageCount: Int = pdfView.pageCount
    val pdfDocument: PdfDocument? = pdfView.pdfFile.pdfDocument

    val pdfiumCore = PdfiumCore(context)
    // The output is as wide as the widest page and as tall as all pages together. For example,
    // pages of 600x800 and 500x700 give 600x1500, and narrower pages leave transparent space on
    // the right. With no pages both stay 0 and bitmap creation throws.
    var totalHeight = 0
    var maxWidth = 0


    // First pass: measure all pages and create bitmaps
    for (pageIndex in 0 until pageCount) {
        pdfiumCore.loadPage(pdfDocument, pageIndex)
        val pageWidth = pdfiumCore.getPageWidthPoint(pdfDocument, pageIndex)
        val pageHeight = pdfiumCore.getPageHeightPoint(pdfDocument, pageIndex)

        val pageBitmap = createBitmap(pageWidth, pageHeight)
        pdfiumCore.renderPageBitmap(
            pdfDocument, pageBitmap, pageIndex, 0, 0, pageWidth, pageHeight, false
        )

        totalHeight += pageBitmap.height
        maxWidth = max(maxWidth.toDouble(), pageBitmap.width.toDouble()).toInt()
        bitmaps.add(pageBitmap)
    }

    // Second pass: stitch all bitmaps together
    val fullBitmap = createBitmap(maxWidth, totalHeight)
    val canvas = Canvas(fullBitmap)

    // Each page is drawn at x=0, starting where the previous page ended.
    var currentHeight = 0f
    for (bitmap in bitmaps) {
        canvas.drawBitmap(bitmap, 0f, currentHeight, null)
        currentHeight += bitmap.height.toFloat()
        // Recycled bitmaps stay in the caller's list, so they must not be drawn again after this
        // call.
        bitmap.recycle() // Recycle individual bitmaps to free up memory
    }

    // Save the combined bitmap to a file in the cache directory
    val outputFile = File.createTempFile("pdf_image_", ".png", context.cacheDir)
    val out = FileOutputStream(outputFile)
    fullBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    out.close()

    fullBitmap.recycle() // Recycle the final bitmap

    withContext(Dispatchers.Main) {
        ShareImageContinuation(context, outputFile, null).invokeSuspend(Unit)
    }
}
