/*
 * Runs compression off the main thread and, when it succeeds, opens the output in the viewer and
 * closes this screen. The options hide on Main first, compressPdfSuspend runs on IO, and the
 * content layout becomes visible again whatever the result.
 */
package app.pdf.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CompressPDFActivity.openCompressedPdfSuspend(
    ctx: Context,
    uri: Uri,
    quality: Int
) {
    withContext(Dispatchers.Main) {
        HideLayout()
    }
    val newPath = withContext(Dispatchers.IO) {
        compressPdfSuspend(ctx, uri, quality)
    }
    // withContext resumes on the caller's dispatcher, so this line runs on the UI thread only if
    // the caller started there.
    binding!!.contentLayout.visibility = View.VISIBLE
    // Only open the compressed file if compression succeeded
    if (newPath.isNotEmpty()) {
        // The returned string is a percentage, not a path; the file location comes from
        // pendingPath, which compressPdfSuspend set.
        val pathOfFile = pendingPath
        ImageEffects.hasPurchased = false
        val intentObj = Intent(this, PDFViewActivity::class.java)
        val file = File(pathOfFile)
        val fileUri = Uri.fromFile(file)
        intentObj.putExtra("external_document_request_uri", fileUri)
        startActivity(intentObj)
        finish()
    }
}

/** Hides the quality options while the compression runs. */
private fun CompressPDFActivity.HideLayout() {
    binding.optionsLayout.visibility = View.GONE
}
