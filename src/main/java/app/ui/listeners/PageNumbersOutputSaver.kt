/*
 * Writes a page-numbered copy of documentUri into pdfFile and returns "Successful". It returns
 * null when there is no URI or when any exception occurs, including pdfFile not yet being set.
 */
package app.ui.listeners

import app.data.repo.PageHelper
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity
import utils.UriUtils.getFileName
import java.io.File

suspend fun AddPdfPageNumbersActivity.pageNumbersOutputSaver(): String? {
    val uri = documentUri ?: return null
    return try {
        val nameFromProvider = getFileName(this, uri)
        val resolvedName = when {
            nameFromProvider.isNullOrBlank() -> PageHelper.ofUri(this, uri).displayName
            else -> nameFromProvider
        }

        // .pdf is always appended, so report.pdf becomes Page_nos_report.pdf.pdf. A name that
        // cannot be found becomes Page_nos_document.pdf.pdf.
        fileName =
            "Page_nos_" + (if (resolvedName.isNullOrBlank()) "document.pdf" else resolvedName) + ".pdf"
        destinationFile =
            File(pdfFile!!.absolutePath + "/" + fileName)
        // An earlier output with the same name is deleted so the write starts fresh.
        if (destinationFile.exists()) destinationFile.delete()

        writePageNumbers(uri, destinationFile)
        "Successful"
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
