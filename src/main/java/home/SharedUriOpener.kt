package home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens uri in the PDF viewer: a PDF as it is; an image as a one-page PDF (the page the size of the image) written to
 * app storage first. Reading and writing happen on the caller's dispatcher, the viewer starts on the main thread; an
 * image that cannot be read or written is reported with a toast.
 */
suspend fun openSharedUri(context: Context, uri: Uri) {
    val resolver = context.contentResolver
    val type = resolver.getType(uri) ?: ""
    val documentUri: Uri = if (type == "application/pdf" || uri.toString().lowercase().endsWith(".pdf")) {
        uri
    } else try {
        val bitmap: Bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        val image = context.getFileStreamPath("shared_file")
        FileOutputStream(image).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pdf = context.getFileStreamPath(UUID.randomUUID().toString() + ".pdf")
        val page = Rectangle(bitmap.width.toFloat(), bitmap.height.toFloat())
        val document = Document(page, 0f, 0f, 0f, 0f)
        FileOutputStream(pdf).use { out ->
            PdfWriter.getInstance(document, out)
            document.open()
            val pdfImage = Image.getInstance(image.absolutePath)
            pdfImage.scaleToFit(page.width, page.height)
            pdfImage.setAbsolutePosition((page.width - pdfImage.scaledWidth) / 2f, (page.height - pdfImage.scaledHeight) / 2f)
            document.add(pdfImage)
            document.close()
        }
        Uri.fromFile(File(pdf.absolutePath))
    } catch (e: Exception) {
        // A file gone or no longer readable (a lapsed grant) is reported, not thrown out of the caller's bare scope.
        withContext(Dispatchers.Main) { Toast.makeText(context, R.string.file_selection_failed, Toast.LENGTH_SHORT).show() }
        return
    }
    withContext(Dispatchers.Main) {
        val intent = Intent(context, PDFViewActivity::class.java)
        intent.putExtra("external_document_request_uri", documentUri)
        // The tabs hand on the application context, which starts an activity only in a new task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
