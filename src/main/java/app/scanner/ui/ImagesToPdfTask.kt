package app.scanner.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.session.a_2
import android.view.View
import androidx.appcompat.app.g_2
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

    /**
     * Writes one page per image into "<pdfName>.pdf", then opens it in PDFViewActivity and
     * finishes this screen.
     */
    suspend fun exportPdf() {

        val document = l9.g_2()
        try {
            val storageDir =
                File(a_2.t() + "/")

            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            val originalFileName = "$pdfName.pdf"
            val originalFile = File(storageDir, originalFileName)

            // An earlier export with the same name is replaced, not appended to.
            if (originalFile.exists()) {
                originalFile.delete() // Remove old file if it exists
            }

            activity.path = originalFile.absolutePath
            val writer = withContext(Dispatchers.IO) {
                    exportDocumentToFile(document, originalFile)
                }
            val stamper = PageNumberStamper(1)
            writer.K(stamper)
            document.a()
            document.o()
            document.m(activity.resources.getString(R.string.app_name))
            document.p(activity.resources.getString(R.string.app_name))

            // Add one page per image in the list
            images.forEach { item ->
                document.c(l9.w_2.g)
                document.b()
                val stream = ByteArrayOutputStream()
                val bitMap = BitmapFactory.decodeFile(item.filteredImageUri)
                // Quality 100 keeps JPEG loss as low as the encoder allows.
                bitMap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val image = l9.n_2.u(stream.toByteArray())

                // Fit into an A4 page and center it
                val maxWidth = 595f
                // 595 x 842 points is A4 at 72 points per inch.
                val maxHeight = 842f
                image.z(maxWidth, maxHeight)
                // Half of the spare width goes on each side; if w0 is 395, x = (595 - 395) / 2 =
                // 100.
                val x = (maxWidth - image.w0) / 2
                val y = (maxHeight - image.x0) / 2
                image.s0 = x
                image.t0 = y
                document.g(image)
                withContext(Dispatchers.Default) {
                    updatePageCounter(images, item, activity, view);
                }
            }

            // Closed only after the last page is added, before the viewer is pointed at the file.
            document.close()
            withContext(Dispatchers.Default) {
                alertDialog.dismiss()
            }
            activity.intent =
                Intent(activity, PDFViewActivity::class.java)
            activity.intent.putExtra(
                "external_document_request_uri",
                Uri.fromFile(File(activity.path2))
            )
            activity.intent.putExtra("DisplayButtonsOnStart", false)
            activity.startActivity(activity.intent)
            // Finishing here keeps the back button from returning to the batch screen.
            activity.finish()
        } catch (e: Exception) {
        }
    }

}
