/*
 * Lets the user pick a PDF and stamp page numbers onto every page with a chosen position, font,
 * size, color and label style, then opens the result in a viewer. onCreate builds the binding by
 * hand from the inflated layout and wires the click listeners, and picked files go from
 * filePickerLauncher to a dispatcher. countPages reads the page count; when the document is
 * encrypted it suspends on askPassword and stores the accepted password in the password field.
 * writePageNumbers reuses that stored password and reads the style fields at write time.
 * showProgressDialog must run before onPageNumbersAdded, which dismisses mainDialog and reads
 * destinationFile.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts

import com.daimajia.numberprogressbar.NumberProgressBar
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.i2hammad.admanagekit.admob.NativeBannerSmall

import androidx.activity.enableEdgeToEdge
import app.cache.DelegateHolder
import app.ads.InterstitialManager
import app.listeners.EditTextConfirmListener
import app.listeners.NullCancelListener
import app.listeners.NullConfirmListener
import app.image.DateFormats
import app.image.MultiPurposeHolder
import app.ui.binding.AddPageNumbersBinding
import app.callbacks.CallbackDispatcher
import app.home.ActivityLaunchTask
import app.ui.listeners.AddPageNumbersClickListener
import app.ui.listeners.PageNumberPosition
import app.ui.listeners.PageNumberStyle
import app.ui.listeners.PdfStandardFont
import app.picker.PageNumberStyleListener
import app.gradients.ShapeItem
import com.google.android.material.elevation.SurfaceColors
import androidx.viewbinding.ViewBindings

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.channels.Channel

import com.lowagie.text.Font
import com.lowagie.text.Phrase
import com.lowagie.text.pdf.ColumnText

import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfDictionary
import com.lowagie.text.Rectangle

import com.lowagie.text.exceptions.BadPasswordException

/**
 * Of the PageNumberStyleListener callbacks, only onColorSelected changes state here.
 */
class AddPdfPageNumbersActivity : AppCompatActivity(), PageNumberStyleListener {

    // UI and file properties
    @JvmField
    var binding: AddPageNumbersBinding? = null
    lateinit var pdfFile: File
    @JvmField
    var documentUri: Uri? = null
    var fileName: String? = null
    lateinit var contentLayout: ConstraintLayout
    /**
     * Assigned only by showProgressDialog; onPageNumbersAdded dismisses it, so calling that first
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mainDialog: ProgressDialog
    lateinit var cancel: Button
    /**
     * Must be set before onPageNumbersAdded runs, which builds the viewer URI from it.
     */
    lateinit var destinationFile: File

    // State properties
    @JvmField
    var position: PageNumberPosition = PageNumberPosition.TOP_RIGHT
    /**
     * Point size passed straight to the OpenPDF Font in writePageNumbers.
     */
    var fontSize = 12f
    /**
     * Packed color int; writePageNumbers turns it into a java.awt.Color fill for the stamped text.
     */
    var textColor = Color.BLACK
    /**
     * writePageNumbers maps this font's ordinal to a family and style: 0–3 Times, 4–5 Helvetica,
     * 6–7 Courier. Any higher ordinal throws NoWhenBranchMatchedException.
     */
    @JvmField
    var font: PdfStandardFont = PdfStandardFont.TIMES_BOLD
    /**
     * formatPageNumber chooses a string resource by ordinal: 0, 1 and 3 have their own format.
     * Ordinal 2 and any other print only the bare number.
     */
    @JvmField
    var pageNumberFormat: PageNumberStyle = PageNumberStyle.PG_ONLY

    // Password handling
    var password: String? = null

    // String arrays for lists/spinners
    lateinit var items: Array<String>
    /**
     * Filled from R.array.page_positions in onCreate; reading it earlier throws.
     */
    lateinit var pageNumberPosition: Array<String>
    /** The start number typed in the start-page dialog (DialogClickListener mode 1), shown in the start-page label. */
    @JvmField var startNumber = 0f
    /**
     * Filled from R.array.bates_options in onCreate.
     */
    lateinit var pageNumberStyles: Array<String>

    /** The position labels under the name the page-number listeners (app.ui.listeners) read them by. */
    fun getPageNumberPositions(): Array<String> = pageNumberPosition

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Builds a dialog with no title and a transparent background that back and outside taps
         * cannot dismiss. requestWindowFeature comes before show() because window features must be
         * requested before content is added. The custom layout is set after show() so it replaces
         * the one ProgressDialog installs when first shown.
         */
        fun showProgressDialog(activity: AddPdfPageNumbersActivity) {
            val progressDialog = ProgressDialog(activity)
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
            progressDialog.setContentView(R.layout.custom_progress_dialog)
            activity.mainDialog = progressDialog
            val tvMsg = progressDialog.findViewById<TextView>(R.id.tvMsg)
            val tvMsg2 = activity.mainDialog.findViewById<TextView>(R.id.tvMsg2)

            // The cancel button is kept on the activity and gets listener mode 0.
            activity.cancel = activity.mainDialog.findViewById(R.id.cancel)

            val progressBar = activity.mainDialog.findViewById<NumberProgressBar>(R.id.number_progress_bar)

            activity.cancel.setOnClickListener(AddPageNumbersClickListener(activity, 0))
        }

        /**
         * A null s means the write failed and only a toast is shown. Otherwise the path field is
         * cleared and usage counter 14 is incremented. The stamped file is then opened in
         * PDFViewActivity once the interstitial step runs the launch task.
         */
        fun onPageNumbersAdded(activity: AddPdfPageNumbersActivity, s: String?) {
            activity.mainDialog.dismiss()
            if (s == null) {
                Toast.makeText(activity.applicationContext, "Error When Adding Pages", Toast.LENGTH_SHORT).show()
            } else {
                activity.binding!!.txtPath.setText("")
                val filePath = activity.destinationFile.absolutePath
                val fileName = activity.destinationFile.name
                CreditUtils.incrementUsage(14, activity)
                val intent = Intent(activity, PDFViewActivity::class.java)
                intent.putExtra("external_document_request_uri", Uri.fromFile(File(filePath)))
                InterstitialManager.getInstance().showInterstitial(activity, ActivityLaunchTask(activity, intent, 3))
            }
        }
    }

    // Activity result launcher
    @JvmField
    val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        androidx.activity.result.ActivityResultCallback<Uri?> { CallbackDispatcher(this, 27).onResult(it) }
    )

    /**
     * Counts the pages of the PDF at [uri], asking for a password when the document is protected.
     * Returns -1 when the document cannot be read.
     */
    suspend fun countPages(uri: Uri?, password: String?): Int {
        // A missing URI is reported before any stream is opened.
        if (uri == null) {
            Log.e("PDFError", "Uri is null")
            Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            return -1
        }

        // Only content and file schemes are opened. Any other scheme, for example http, gives a
        // null stream, which is rejected just below with -1.
        val inputStream: InputStream? = try {
            when (uri.scheme) {
                "content" -> contentResolver.openInputStream(uri)
                "file" -> FileInputStream(File(uri.path))
                else -> null
            }
        } catch (e: FileNotFoundException) {
            Log.e("PDFError", "File not found: ${uri.path}")
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
            return -1
        } catch (e: Exception) {
            Log.e("PDFError", "Error opening InputStream: ${e.localizedMessage}")
            Toast.makeText(this, "Error opening file", Toast.LENGTH_SHORT).show()
            return -1
        }

        if (inputStream == null) {
            Log.e("PDFError", "InputStream is null")
            Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            return -1
        }

        // use closes the stream on every exit. On the password retry the outer stream stays open
        // until the recursive call returns.
        inputStream.use {
            try {
                // The password is passed as bytes of Kotlin's default UTF-8 encoding.
                val pdfDocument: PdfReader = if (password != null) {
                    PdfReader(inputStream, password.toByteArray())
                } else {
                    PdfReader(inputStream)
                }
                val count = pdfDocument.numberOfPages
                pdfDocument.close()
                // The password is stored only after a successful open, so writePageNumbers later
                // decrypts with a password known to work.
                this.password = password // Update stored password
                return count
            } catch (e: BadPasswordException) {
                Log.e("PDFError", "Bad Password: ${e.localizedMessage}")
                // A wrong password prompts again and recurses, so repeated wrong entries keep
                // asking. A null answer falls through to -1.
                val pwd = askPassword()
                if (pwd != null) {
                    return countPages(uri, pwd)
                }
            } catch (e: Exception) {
                Log.e("PDFError", "Failed to load PDF: ${e.localizedMessage}")
                Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            }
        }
        // Reached after a cancelled password prompt or any other load failure.
        return -1
    }

    /**
     * Formats the page number text according to the selected page number style.
     */
    fun formatPageNumber(totalPages: Int, currentPageIndex: Int, font: Font?): Phrase {
        // currentPageIndex is 1-based because writePageNumbers loops from 1. With the fallback
        // branch, page 3 of 10 prints just "3".
        val formattedString = when (pageNumberFormat.ordinal) {
            0 -> String.format(getString(R.string.totpg_), currentPageIndex, totalPages)
            1 -> String.format(getString(R.string.page_no_of_pg_no), currentPageIndex, totalPages)
            3 -> String.format(getString(R.string.pg_only), currentPageIndex)
            else -> String.format("%d", currentPageIndex)
        }
        return Phrase(formattedString, font)
    }

    /**
     * Stamps page numbers onto every page of [src] and writes the result to [to].
     */
    @Throws(FileNotFoundException::class)
    fun writePageNumbers(src: Uri, to: File?) {
        // src must be openable through the ContentResolver, unlike countPages, which also accepts
        // file URIs.
        val inputStream = contentResolver.openInputStream(src)
        // PdfReader reads the whole stream in its constructor, so the stream can be closed right
        // after.
        val pdfStamper: PdfReader = inputStream.use {
            // An empty stored password is treated the same as no password.
            if (password.isNullOrEmpty()) {
                PdfReader(inputStream)
            } else {
                // Must use the password stored in the class field
                PdfReader(inputStream, password?.toByteArray())
            }
        }

        val totalNumberOfPages = pdfStamper.numberOfPages
        // Creates or truncates the target file and throws FileNotFoundException if it cannot be
        // opened, hence the @Throws.
        val fileStream = FileOutputStream(to)
        // The holder wraps the reader and the output stream. Its delegate is used as the
        // PdfStamper below, and saveDocument writes the file at the end.
        val pdfWriter = DelegateHolder(pdfStamper, fileStream)

        // Font element setup
        val fontElement = when (font.ordinal) {
            // The font color is left null, so the fill color set on the content stream colors the
            // text.
            0 -> Font(Font.TIMES_ROMAN, fontSize, Font.NORMAL, null)
            1 -> Font(Font.TIMES_ROMAN, fontSize, Font.BOLD, null)
            2 -> Font(Font.TIMES_ROMAN, fontSize, Font.ITALIC, null)
            3 -> Font(Font.TIMES_ROMAN, fontSize, Font.BOLDITALIC, null)
            4 -> Font(Font.HELVETICA, fontSize, Font.NORMAL, null)
            5 -> Font(Font.HELVETICA, fontSize, Font.BOLD, null)
            6 -> Font(Font.COURIER, fontSize, Font.NORMAL, null)
            7 -> Font(Font.COURIER, fontSize, Font.BOLD, null)
            else -> throw NoWhenBranchMatchedException()
        }

        // OpenPDF numbers pages from 1, so i runs 1..n. With zero pages the loop never runs.
        for (i in 1..totalNumberOfPages) {
            // The over-content layer draws above the existing page content, so numbers stay
            // visible over page graphics.
            val contentStream = (pdfWriter.delegate as PdfStamper).getOverContent(i)

            // saveState and the matching restoreState keep the fill color from carrying into later
            // drawing on the page.
            contentStream.saveState()

            // Set color
            contentStream.setColorFill(java.awt.Color(textColor))

            val page = pdfStamper
            val pdPage: PdfDictionary = page.getPageN(i)
            page.releasePage(i)

            // The normalized MediaBox guarantees left < right and bottom < top, so the offsets
            // below move the text inward.
            val pageRect: Rectangle = PdfReader.getNormalizedRectangle(pdPage.getAsArray(PdfName.MEDIABOX))

            val textStream = formatPageNumber(totalNumberOfPages, i, fontElement)

            // Placement by the selected position
            when (position.ordinal) {
                // Alignment 1 centers the phrase on x. On a 595×842 MediaBox, ordinal 0 puts it at
                // (100, 802), ordinal 1 at (495, 802) and ordinals 2 and 3 at y = 34. Ordinals 4
                // and 5 use x = width/2 = 297.5.
                0 -> ColumnText.showTextAligned(contentStream, 1, textStream, pageRect.left + 100, pageRect.top - 40, 1f)
                1 -> ColumnText.showTextAligned(contentStream, 1, textStream, pageRect.right - 100, pageRect.top - 40, 1f)
                2 -> ColumnText.showTextAligned(contentStream, 1, textStream, pageRect.left + 100, pageRect.bottom + 34, 1f)
                3 -> ColumnText.showTextAligned(contentStream, 1, textStream, pageRect.right - 100, pageRect.bottom + 34, 1f)
                4 -> ColumnText.showTextAligned(contentStream, 1, textStream, pageRect.getWidth() / 2, pageRect.top - 40, 1f)
                5 -> ColumnText.showTextAligned(contentStream, 1, textStream, pageRect.getWidth() / 2, pageRect.bottom + 34, 1f)
                else -> throw NoWhenBranchMatchedException()
            }

            // Restores the graphics state saved before this page's number was drawn.
            contentStream.restoreState()
        }

        // The output is written before the reader is closed.
        pdfWriter.saveDocument()
        pdfStamper.close()
    }

    /**
     * Shows a password dialog and suspends until an answer arrives from it.
     */
    suspend fun askPassword(): String? {
        // A rendezvous channel with no buffer, so receive() suspends until a dialog listener sends
        // a value.
        val dialog = Channel<String?>()

        val input = EditText(this)
        // The password variation masks the typed characters.
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val builder = MultiPurposeHolder(this)
        builder.setTitle("PDF Password")

        builder.setMessage("Please enter the password for this PDF:")
        builder.setView(input)
        

        // Positive button passes the entered password on
        builder.setPositiveButton("OK", EditTextConfirmListener(input, dialog, 4))
        // The Cancel button and the cancel listener below get the same channel as OK, so any way
        // of leaving the dialog can resume the waiting receive().
        builder.setNegativeButton("Cancel", NullConfirmListener(dialog, 4))

        builder.setOnCancelListener(NullCancelListener(dialog, 4))

        builder.show()

        // countPages treats a null result as giving up on the document.
        return dialog.receive()
    }

    /**
     * Empty: this screen does not react to mode changes.
     */
    override fun onModeSelected(mode: Int) {
    }

    override fun onFontSelected(typeface: Typeface?, fontId: String?) {
    }

    override fun onGradientSelected(linearGradientShader: ShapeItem) {
    }

    /**
     * Stores the color for the next write and previews it as the background of rlColor.
     */
    override fun onColorSelected(color: Int) {
        textColor = color
        binding!!.rlColor.setBackgroundColor(textColor)
    }

    override fun onClearSelected() {
    }

    override fun onBitmapSelected(bitmap: Bitmap?) {
    }

    override fun onShadowChanged(shouldShadow: Boolean, isSimpleShadow: Boolean, isOuterShadow: Boolean, intensity: Int) {
    }

    // =========================================================================================
    // --- Activity Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled before the content is set, and window insets are applied to the
        // root further down.
        enableEdgeToEdge()
        // Inflated without a parent; it becomes the content view once the binding is built.
        val inflate = layoutInflater.inflate(R.layout.add_page_numbers, null, false)

        // Looks up a required child view and fails with the view's resource name when it is missing
        fun requiredView(id: Int): View =
            ViewBindings.findChildViewById<View>(inflate, id)
                ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))

        // These views are looked up and cast without being kept. A missing view or a view of the
        // wrong type still fails here, at creation.
        requiredView(2131362069) as AppBarLayout
        val adContainer = requiredView(R.id.ad_container) as FrameLayout
        val ad = requiredView(R.id.ad) as NativeBannerSmall
        val add = requiredView(R.id.add) as ImageView
        requiredView(2131362229) as CardView
        requiredView(2131362232) as CardView
        val clCustomization = requiredView(R.id.clCustomization) as ConstraintLayout
        requiredView(2131362386) as TextView
        val fileLayer = requiredView(R.id.fileLayer) as ConstraintLayout
        val layoutAdjustPosition = requiredView(R.id.layoutAdjustPosition) as ConstraintLayout
        val layoutAdjustX = requiredView(R.id.layoutAdjustX) as ConstraintLayout
        val layoutAdjustY = requiredView(R.id.layoutAdjustY) as ConstraintLayout
        val layoutOpenFile = requiredView(R.id.layoutOpenFile) as ConstraintLayout
        val layoutPageNumberStyle = requiredView(R.id.layoutPageNumberStyle) as ConstraintLayout
        val layoutParent = requiredView(R.id.layoutParent) as ScrollView
        val layoutWarning = requiredView(R.id.layoutWarning) as RelativeLayout
        requiredView(2131363415) as LinearLayout
        val pdfView = requiredView(R.id.pdfView) as PDFView
        val rlColor = requiredView(R.id.rlColor)
        requiredView(2131364520) as TextView
        requiredView(2131364683) as TextView
        requiredView(2131364685) as TextView
        requiredView(2131364686) as TextView
        requiredView(2131364687) as TextView
        requiredView(2131364688) as TextView
        val toolbar = requiredView(R.id.toolbar) as MaterialToolbar
        val tvPosition = requiredView(R.id.tvPosition) as TextView
        val tvStartPage = requiredView(R.id.tvStartPage) as TextView
        val txtFont = requiredView(R.id.txtFont) as TextView
        val txtPageNumberStyle = requiredView(R.id.txtPageNumberStyle) as TextView
        val txtPath = requiredView(R.id.txtPath) as TextView

        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = inflate as RelativeLayout
        // The collected views are passed in the constructor's parameter order, so this list must
        // match the binding's parameters one to one.
        binding = AddPageNumbersBinding(
            root,
            adContainer,
            ad,
            add,
            clCustomization,
            fileLayer,
            layoutAdjustPosition,
            layoutAdjustX,
            layoutAdjustY,
            layoutOpenFile,
            layoutPageNumberStyle,
            layoutParent,
            layoutWarning,
            pdfView,
            rlColor,
            toolbar,
            tvPosition,
            tvStartPage,
            txtFont,
            txtPageNumberStyle,
            txtPath,
        )

        DateFormats.applyWindowInsets(binding!!.root, window)

        setContentView(root)

        val rootView: View = binding!!.root

        // After these loads, the lateinit arrays are safe to read for the rest of the activity's
        // life.
        items = resources.getStringArray(R.array.array_list)
        pageNumberPosition = resources.getStringArray(R.array.page_positions)
        pageNumberStyles = resources.getStringArray(R.array.bates_options)

        // A different system UI flag set is applied on O_MR1 and newer than on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            rootView.setSystemUiVisibility(-2147475440)
        } else {
            rootView.setSystemUiVisibility(-2147475456)
        }

        // The same tonal surface color is used for the toolbar, status bar and navigation bar so
        // the three match.
        val color = SurfaceColors.SURFACE_2.getColor(this)
        binding!!.toolbar.setBackgroundColor(color)

        window.statusBarColor = color
        window.navigationBarColor = color

        // The screen starts with the warning layout shown and the main scroll content hidden.
        binding!!.layoutWarning.visibility = View.VISIBLE
        binding!!.layoutParent.visibility = View.GONE

        // The add button uses listener mode 9 and the customization area mode 2 of the shared
        // click listener.
        binding!!.add.setOnClickListener(AddPageNumbersClickListener(this, 9))
        binding!!.ad.visibility = View.GONE
        binding!!.clCustomization.setOnClickListener(AddPageNumbersClickListener(this, 2))
    }
}
