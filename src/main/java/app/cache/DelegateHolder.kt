/*
 * Lets one object serve as the listener for several screens and as a PDF stamper, by casting its
 * single untyped delegate to whatever each callback needs. Each method casts delegate to one
 * concrete type, so calling a method that does not match the stored delegate throws
 * ClassCastException. The PDF methods run in order: build with a reader and stream, optionally
 * encrypt, draw through getPage, then saveDocument.
 */
package app.cache

import android.content.DialogInterface
import android.util.Log
import app.adapter.OnItemActionListener
import app.ads.InterstitialManager
import app.listeners.ActivityTask
import app.export.FileSaveListener
import app.export.FileSaveTask
import app.filebrowser.FileListFragment
import app.files.ModelFile
import app.protect.ProtectActionListener
import app.split.LabelListener
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity
import com.ixnetro.signaturemakerpros.Activities.SplashActivity
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import com.lowagie.text.DocumentException
import com.lowagie.text.pdf.PdfContentByte
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import com.lowagie.text.pdf.PdfWriter

class DelegateHolder : OnItemActionListener, ProtectActionListener, LabelListener {
    /**
     * Any object is accepted here; its type is only checked later, when a method casts it.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /** Opens an OpenPDF stamper that writes the reader's document, changed, to stream. */
    constructor(reader: PdfReader, stream: FileOutputStream) {
        delegate = PdfStamper(reader, stream)
    }

    /**
     * Leaves delegate null, so every method fails until the field is assigned.
     */
    constructor()

    /** Encrypts the output with AES-128 (metadata left plain) and the print and copy rights. */
    @Throws(DocumentException::class)
    fun setDocumentId(userPassword: ByteArray, ownerPassword: ByteArray) {
        (this.delegate as PdfStamper).setEncryption(userPassword, ownerPassword, 2052 or PdfWriter.ALLOW_COPY, 10)
    }

    override fun onProtectRequested(confirmed: Boolean) {
        val manager = InterstitialManager.Companion.getInstance()
        val activity = this.delegate as ProtectPdfActivity
        // The typed passwords go where the protect step (ActivityTask 13) reads them: outputPath is the worker's
        // "password" (the user password), outputName its "master_password" (the owner password).
        activity.outputPath = activity.getBinding().passwordInput.text.toString()
        activity.outputName = activity.getBinding().masterPasswordInput.text.toString()
        manager.showAd(activity, ActivityTask(activity, 13))
    }

    override fun onItemClick(position: Int, file: ModelFile) {
        val fragment = this.delegate as FileListFragment
        // The extension is the text after the last dot, e.g. "docs/report.pdf" gives "pdf"; a path
        // with no dot gives -1 + 1 = 0 and so passes the whole path.
        fragment.openFile(file.path!!.substring(file.path!!.lastIndexOf(".") + 1), position, file)
    }

    /**
     * Closing the stamper is what writes the output, so this must come after setDocumentId and any
     * drawing on getPage.
     */
    fun saveDocument() {
        (this.delegate as PdfStamper).close()
    }

    override fun onItemLongClick(position: Int, file: ModelFile) {
        val fragment = this.delegate as FileListFragment
        val path = file.path
        val extension = path!!.substring(path.lastIndexOf(".") + 1)
        // Any exception from showing the options is caught and dropped, so a long click never
        // crashes the list.
        try {
            fragment.showFileOptions(file, position, fragment.activity)
        } catch (e: Exception) {
        }
    }

    fun onColorPicked(dialog: DialogInterface, color: Int, allColors: Array<Int>) {
        val activity = this.delegate as ManualSignatureActivity
        activity.onColorSelected(color)
    }

    /**
     * In OpenPDF, page numbers start at 1, and this layer is drawn beneath the page's existing
     * content.
     */
    fun getPage(i: Int): PdfContentByte? {
        return (this.delegate as PdfStamper).getUnderContent(i)
    }

    override fun onLabelChanged(selectionString: String) {
        (delegate as SplitPdfPagesActivity).rangeSummaryView!!.setTextValue(selectionString)
    }

    @JvmField
    var delegate: Any? = null

    fun startNext() {
        val activity = this.delegate as SplashActivity
        SplashActivity.openNextScreen(activity)
    }
}
