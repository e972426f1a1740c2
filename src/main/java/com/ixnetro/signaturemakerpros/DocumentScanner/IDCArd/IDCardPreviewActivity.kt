/*
 * Hosts a sticker-editing preview for an ID card and turns it into a PDF. onCreate inflates the
 * layout and checks it, builds the binding, holds the center view at a 3:4 ratio, loads sticker
 * bitmaps and wires four buttons to StickerActionListener. The generate menu item runs
 * IDCardPdfGenerator. generatePdfAndOpen captures the center view as a bitmap and writes it as one
 * A4 page. It then clears the shared ImageEffects bitmaps and hands off to PDFViewActivity. The
 * PDF name comes from the saved-file counter read in onCreate, so onCreate must run first.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import app.storage.AppFolders
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import app.idcard.IDCardPdfGenerator
import app.idcard.LoadStickerBitmaps
import app.idcard.OpenPdfWriter
import app.idcard.StickerActionListener
import app.imagefilter.ImageEffects
import app.signature.ui.PageNumberStamper
import app.ui.binding.IdCardPreviewBinding

import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils
import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.scrapbook.StickerHolderView
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.Utils.MyApplication
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import com.takwolf.android.aspectratiolayout.AspectRatioLayout

import sticker.StickerSelectionCallback

import java.io.ByteArrayOutputStream
import java.io.File

import com.lowagie.text.Image as ChooserClickListener
import com.lowagie.text.Document as DocumentSource
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.PdfWriter as DocumentWriter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import views.ViewFinder

/**
 * Registers itself with the sticker holder as its StickerSelectionCallback, so selection events
 * come back to this activity.
 */
class IDCardPreviewActivity : AppCompatActivity(), StickerSelectionCallback {
    lateinit var binding: IdCardPreviewBinding
    /**
     * Read from "Prefs"/"fileSavedCounter" in onCreate, with a default of 1, and used only to
     * build pdfname.
     */
    var savedFileCount = 0
    /**
     * Overwritten in onCreate from the "key_document_id" extra, which also defaults to 1.
     */
    @JvmField var documentId = 1
    /**
     * Set in onCreate; calling generatePdfAndOpen before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdfname: String


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )

        // Only a successful result with request code 14 swaps in ImageEffects.processedBitmap;
        // every other result leaves the stickers unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 14) {
                // replace the sticker bitmap in your StickerView
                binding.stickerHolder.setEditImageOnSticker(ImageEffects.processedBitmap)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is cast to RelativeLayout when the binding is built,
        // so a different root type throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.crop_screen, null, false)

        // Every view the binding needs must be present; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Lookups whose result is discarded only confirm the view exists; the first absent view
        // aborts onCreate before any content is shown.
        val centerView = ViewFinder.findChildViewById(view, 2131362080) as AspectRatioLayout?
            ?: missingView(2131362080)
        ViewFinder.findChildViewById(view, 2131363205) as ImageView? ?: missingView(2131363205)
        ViewFinder.findChildViewById(view, 2131363231) as ImageView? ?: missingView(2131363231)
        ViewFinder.findChildViewById(view, 2131363241) as ImageView? ?: missingView(2131363241)
        ViewFinder.findChildViewById(view, 2131363243) as ImageView? ?: missingView(2131363243)
        ViewFinder.findChildViewById(view, 2131363253) as ImageView? ?: missingView(2131363253)
        ViewFinder.findChildViewById(view, 2131363265) as ImageView? ?: missingView(2131363265)
        ViewFinder.findChildViewById(view, 2131363477) as LinearLayout? ?: missingView(2131363477)
        val bottomView = ViewFinder.findChildViewById(view, 2131363483) as LinearLayout?
            ?: missingView(2131363483)
        val topView = ViewFinder.findChildViewById(view, 2131363488) as LinearLayout?
            ?: missingView(2131363488)
        val startView = ViewFinder.findChildViewById(view, 2131363495) as LinearLayout?
            ?: missingView(2131363495)
        val endView = ViewFinder.findChildViewById(view, 2131363502) as LinearLayout?
            ?: missingView(2131363502)
        val rightView = ViewFinder.findChildViewById(view, 2131363516) as LinearLayout?
            ?: missingView(2131363516)
        ViewFinder.findChildViewById(view, 2131364109) as RelativeLayout? ?: missingView(2131364109)
        val paint = ViewFinder.findChildViewById(view, 2131364444) as StickerHolderView?
            ?: missingView(2131364444)
        binding = IdCardPreviewBinding(
            view as RelativeLayout,
            centerView,
            bottomView,
            topView,
            startView,
            endView,
            rightView,
            paint
        )

        // The ratio is applied after the content view is set and is followed by requestLayout, so
        // a 900 px wide center view is laid out 1200 px tall.
        setContentView(binding.leftView)
        (this.binding.centerView as AspectRatioLayout).widthRatio = 3.0f
        (this.binding.centerView as AspectRatioLayout).heightRatio = 4.0f
        (this.binding.centerView as AspectRatioLayout).requestLayout()

        binding.stickerHolder.setTextStickerSelectionCallback(this@IDCardPreviewActivity)

        // Mode 0 is MODE_PRIVATE; a first run sees 1, so the first default name is formatted with
        // 1.
        this.savedFileCount = getSharedPreferences("Prefs", 0)
            .getInt("fileSavedCounter", 1)

        pdfname = getString(R.string.default_name, savedFileCount)


        intent.getIntExtra("key_page_id", 1)
        documentId = intent.getIntExtra("key_document_id", 1)

        window.statusBarColor = resources.getColor(
            R.color.dark_blue
        )
        window.navigationBarColor = resources.getColor(
            R.color.white
        )
        supportActionBar?.subtitle = "ID Card Preview"
        // Runs on the main dispatcher in a new scope; the cast lets LoadStickerBitmaps serve as
        // the launch block.
        CoroutineScope(Dispatchers.Main).launch(
            block = LoadStickerBitmaps(this@IDCardPreviewActivity, null) as suspend CoroutineScope.() -> Unit,
        )

        // All four buttons share one listener type and differ only by the index passed, 0 to 3.
        binding.bottomView.setOnClickListener(
            StickerActionListener(
                this@IDCardPreviewActivity,
                0
            )
        )

        binding.startView.setOnClickListener(
            StickerActionListener(
                this@IDCardPreviewActivity,
                1
            )
        )
        binding.topView.setOnClickListener(
            StickerActionListener(
                this@IDCardPreviewActivity,
                2
            )
        )
        binding.rightView.setOnClickListener(
            StickerActionListener(
                this@IDCardPreviewActivity,
                3
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_1, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_generate) {

            // The generator is started on the main dispatcher, and the item still falls through to
            // the superclass result.
            CoroutineScope(Dispatchers.Main).launch {
                IDCardPdfGenerator(this@IDCardPreviewActivity).generate()
            }
        }
        return super.onOptionsItemSelected(item)
    }



    suspend fun generatePdfAndOpen() {
        // 1) bump & persist the saved-file counter
        val editor = this.getSharedPreferences("Prefs", 0).edit()
        // Stores the next number without changing savedFileCount or pdfname, so with a counter of
        // 3 this PDF uses 3 and the next visit reads 4.
        editor.putInt("fileSavedCounter", savedFileCount + 1)
        editor.apply()
        editor.clear()
        CreditUtils.incrementUsage(
            29,
            this
        )
        // Sticker selection is cleared before the center view is captured below.
        binding.stickerHolder.clearSelection()

        // 2) Grab the preview layout as a bitmap
        binding.centerView.setDrawingCacheQuality(1048576)
        binding.centerView.isDrawingCacheEnabled = true
        // getDrawingCache returns the bitmap built here from the center view's current rendering,
        // stickers included.
        binding.centerView.buildDrawingCache()
        val finalBM = binding.centerView.getDrawingCache()

        // 3) Prepare the output directory
        val myApplication = MyApplication.instance
        // mkdirs creates any missing parent folders as well.
        val folderPath: String = AppFolders.scannedFolder() + "/"
        val dir = File(folderPath)
        if (!dir.exists()) dir.mkdirs()

        // 4) Prepare the PDF file
        val pdfFile = File(
            dir,
            "$pdfname.pdf"
        )
        // A file with the same name is deleted, so the new PDF replaces it.
        if (pdfFile.exists()) pdfFile.delete()

        // 5) Create the PDF writer on a background dispatcher
        val documentSource = DocumentSource()
        // The writer is created off the main thread; the page event is attached before open so it
        // applies from the first page.
        val documentWriter = withContext(
            Dispatchers.Default,
            OpenPdfWriter(
                documentSource,
                pdfFile,
                null
            ) as suspend CoroutineScope.() -> Any
        ) as DocumentWriter

        // — fill in the PDF & stamp the page
        documentWriter.setPageEvent(PageNumberStamper(1))
        documentSource.open()
        documentSource.addCreationDate()
        documentSource.addAuthor(getString(R.string.signature_maker))
        documentSource.addCreator(getString(R.string.signature_maker))
        // The page size is set before newPage so the single page is A4, 595 by 842 points.
        val calligraphyToolListener = PageSize.A4
        documentSource.setPageSize(calligraphyToolListener)
        documentSource.newPage()
        // The bitmap is stored as a quality-100 JPEG and embedded as an image.
        ByteArrayOutputStream()
            .apply { finalBM.compress(Bitmap.CompressFormat.JPEG, 100, this) }
            .toByteArray()
            .let { bytes ->
                val drawable = ChooserClickListener.getInstance(bytes)
                // scaleToFit keeps the aspect ratio: a 3:4 capture becomes about 595 by 793
                // points, so the centering below gives x 0 and y about 24.
                drawable.scaleToFit(
                    calligraphyToolListener.width,
                    calligraphyToolListener.height
                )
                // Center the scaled image on the page
                val absoluteX = (calligraphyToolListener.width - drawable.scaledWidth) / 2f
                drawable.setAbsolutePosition(absoluteX, (calligraphyToolListener.height - drawable.scaledHeight) / 2f)
                documentSource.add(drawable)
            }
        // Closing the document finishes writing the file before the viewer is opened.
        documentSource.close()

        // The shared bitmaps are dropped once written; processedBitmap, which onActivityResult
        // reads, is null afterwards.
        ImageEffects.processedBitmap = null
        ImageEffects.cachedBitmap = null
        ImageEffects.previewBitmap = null

        // 6) Open it in the PDF viewer
        intent = Intent(this, PDFViewActivity::class.java)
        // Replaces this activity's intent property with one that carries the file URI and false
        // for "DisplayButtonsOnStart".
        intent.putExtra(
            "external_document_request_uri",
            Uri.fromFile(pdfFile)
        )
        intent.putExtra(
            "DisplayButtonsOnStart",
            false
        )
        startActivity(intent)
        // Finishing after the launch removes this preview, so going back from the viewer skips it.
        finish()
    }

    companion object{
        /**
         * JvmField exposes defaultIndex to Java as a static field holding 0.
         */
        @JvmField
        val defaultIndex = 0
    }
}
