/*
 * Builds a PDF with one A4 page per scanned image, opens it in the PDF viewer and closes the
 * calling activity. exportPdf first prepares the target file in the scanned folder and stores its
 * path on the activity. It then gets a PdfWriter on the IO dispatcher and attaches a page event,
 * all before opening the document, and adds metadata and pages only after open. Each page's
 * filtered image is decoded, re-encoded as JPEG and centered. On any exception the document is
 * closed if possible, the dialog is dismissed and the error is shown as a toast.
 */
package app.scanner.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.storage.AppFolders
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog as g_2
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.PdfWriter
import kotlinx.coroutines.CoroutineScope
import app.data.repo.Page
import app.signature.ui.PageNumberStamper
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImagesToPdfTask(
    private val pdfName: String,
    private val activity: BatchDocActivity,
    private val images: ArrayList<Page>,
    private val view: View,
    private val alertDialog: g_2
) {

    suspend fun exportPdf() {

        val document = Document()
        try {
            val storageDir =
                File(AppFolders.scannedFolder() + "/")

            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            val originalFileName = "$pdfName.pdf"
            val originalFile = File(storageDir, originalFileName)

            // A file with the same name is replaced, so exporting twice under one name overwrites
            // the earlier PDF.
            if (originalFile.exists()) {
                originalFile.delete() // Remove old file if it exists
            }

            // The viewer intent below reads the path back from activity.path, so it must be set
            // before export.
            activity.path = originalFile.absolutePath
            val writer = withContext(Dispatchers.IO) {
                    (ExportDocumentToFile(document, originalFile, null) as suspend CoroutineScope.() -> Any)()
                } as PdfWriter
            // The writer and its page event are set up before document.open(), so the event is
            // registered before any page starts.
            val stamper = PageNumberStamper(1)
            writer.setPageEvent(stamper)
            document.open()
            document.addCreationDate()
            document.addAuthor(activity.resources.getString(R.string.app_name))
            document.addCreator(activity.resources.getString(R.string.app_name))

            // Add one page per image in the list
            images.forEach { item ->
                document.setPageSize(PageSize.A4)
                document.newPage()
                val stream = ByteArrayOutputStream()
                val bitMap = BitmapFactory.decodeFile(item.filteredImageUri)
                // decodeFile returns null for a missing or unreadable file; the !! then throws,
                // which reaches the catch block and aborts the whole export.
                bitMap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val image = Image.getInstance(stream.toByteArray())

                // Fit into an A4 page and center it
                val maxWidth = 595f
                // scaleToFit keeps the aspect ratio: a 1190 x 1684 image scales by 0.5 to 595 x
                // 842 at offset 0,0, while a 1000 x 1000 image becomes 595 x 595 at y = 123.5.
                val maxHeight = 842f
                image.scaleToFit(maxWidth, maxHeight)
                val x = (maxWidth - image.scaledWidth) / 2
                val y = (maxHeight - image.scaledHeight) / 2
                image.setAbsolutePosition(x, y)
                document.add(image)
                withContext(Dispatchers.Default) {
                    PageCounterUpdater(images, item, activity, view);
                }
            }

            // Closing finishes writing the PDF before the viewer is started on that file.
            document.close()
            withContext(Dispatchers.Default) {
                alertDialog.dismiss()
            }
            activity.intent =
                Intent(activity, PDFViewActivity::class.java)
            activity.intent.putExtra(
                "external_document_request_uri",
                Uri.fromFile(File(activity.path))
            )
            activity.intent.putExtra("DisplayButtonsOnStart", false)
            activity.startActivity(activity.intent)
            activity.finish()
        } catch (e: Exception) {
            try {
                // close() can itself throw on a half-built document; that error is swallowed so
                // the original exception is the one reported.
                document.close()
            } catch (ignored: Exception) {
            }
            // Dismissing the dialog and showing the toast are UI work, so they are posted to the
            // main thread.
            activity.runOnUiThread {
                alertDialog.dismiss()
                Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

}
