/*
 * Lets the user open a PDF, preview a text or image watermark over a rendering of its first page,
 * and save a copy with that watermark stamped onto its pages. Loading a document counts its pages
 * with PdfReader and posts a rendering of page 1 into the ViewModel. The observer stores that
 * rendering as sourceBitmap, and from then on the tabs, spinners, seek bar, text input and
 * ViewModel LiveData each set a field and call generateWatermark. generateWatermark renders a
 * layer from a blank page-sized bitmap off the main thread, keeps it in watermarkBitmap and shows
 * it merged over the page. Saving reopens uri with pdfPassword and stamps watermarkBitmap, so a
 * layer must have been rendered before a save can succeed.
 */
package com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater

import adapters.StaticTemplateAdapterlocalss
import app.ads.InterstitialManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import watermarking.blur.Allocation
import watermarking.blur.Element
import watermarking.blur.RenderScript
import watermarking.blur.ScriptIntrinsicBlur
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.elevation.SurfaceColors
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.EditorScreenBinding
import decoration.DecorationItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.activity.enableEdgeToEdge
import watermarking.WatermarkRenderer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.TextStyleListener
import watermark.type.WatermarkType
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.Image
import com.lowagie.text.pdf.PdfStamper
import app.image.DateFormats
import androidx.appcompat.app.AlertDialog
import views.ViewFinder
import app.editor.PdfPreviewRenderer
import app.editor.PdfWatermarkViewModel
import app.editor.WatermarkStateUpdater
import watermarking.Alignment
import watermarking.WatermarkConfig

class PdfWatermarkActivity1 : AppCompatActivity(), TextStyleListener {


    /**
     * One-based first page to stamp; the save loop starts at index startPage - 1, and the page
     * spinner sets it to position + 1.
     */
    private var startPage = 1
    private var endPage = 1
    private var pageStep = 1
    /**
     * When true, the save stamps the layer on each page's over content (drawn on top of the page);
     * when false, on its under content (drawn beneath it).
     */
    private var useDirectContent = true
    /**
     * Controls whether the save menu item is shown; it becomes true once a first-page rendering
     * arrives from the ViewModel.
     */
    private var saveMenuVisible = false
    /**
     * Set only after a load succeeds, so the save reopens the document with the same password that
     * opened it.
     */
    var pdfPassword: String? = null
    lateinit var binding: EditorScreenBinding
    lateinit var viewModel: PdfWatermarkViewModel
    /**
     * Rendering of page 1; while it is null, generateWatermark does nothing.
     */
    private var sourceBitmap: Bitmap? = null
    @JvmField var watermarkImage: Bitmap? = null
    @JvmField var rotation: Float = -45F

    /**
     * Most recently rendered watermark layer; the save reads it and fails if it is still null.
     */
    private var watermarkBitmap: Bitmap? = null
    private var previewBitmap: Bitmap? = null


    @JvmField var watermarkText: String = "Watermark"
    @JvmField var watermarkMode: Alignment = Alignment.TILE
    @JvmField var watermarkType: WatermarkType = WatermarkType.Text


    @JvmField var opacity: Int = 127
    @JvmField var watermarkSize: Int = 14
    lateinit var uri: Uri
    @JvmField var textColor: Int = Color.BLACK
    /**
     * The picker returns null when the user backs out. A stream or decode that yields null leaves
     * watermarkImage null, so the image branch of generateWatermark builds no config and the
     * preview stays as it was.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { result ->
        if (result != null) {
            watermarkImage = contentResolver.openInputStream(result)?.use { BitmapFactory.decodeStream(it) }
            watermarkType = WatermarkType.Image
            generateWatermark()
        }
    }
    /**
     * The uri is stored before loading so that a later save reads the same document. The load
     * starts with a null password, so an encrypted file leads to the password prompt.
     */
    private val pdfPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
        if (result != null) {
            uri = result
            lifecycleScope.launch {
                loadPdfDocument(result, null)
            }
        }
    }


    /**
     * Four credits are used before the document is opened, regardless of how the save turns out.
     * Any exception below is printed, the progress bar is hidden and a toast is shown.
     */
    suspend fun saveWatermarkedPdf() {
        // A lateinit uri that was never set throws inside the try below and is reported as a
        // failed save.
        CreditUtils.incrementUsage(4, this)
        withContext(Dispatchers.Main) {
            binding.progressBar.visibility = View.VISIBLE
        }

        withContext(Dispatchers.IO) {
        try {

            // ContentResolver also opens file-scheme uris, so this works for uris built from an
            // intent path as well.
            val inputStream = contentResolver.openInputStream(uri)

            // Load the PDF document
            val password = pdfPassword

            // use closes the stream once the reader is built. Unlike loadPdfDocument, an empty
            // password here is treated as no password.
            val document = inputStream.use {
                if (!password.isNullOrEmpty()) {
                    PdfReader(inputStream, password.toByteArray())
                } else {
                    PdfReader(inputStream)
                }
            }

            // Define the output file path
            val outputDir = applicationContext.getExternalFilesDir("")!!
            // getExternalFilesDir may return null; the !! then throws, and the catch reports the
            // failure.
            if (!outputDir.exists()) {
                outputDir.mkdir()
            }


            // Generate a timestamp and create output file
            val timestamp =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // The timestamp keeps repeated saves from overwriting each other, down to one second.
            val outputFile = File(outputDir.absolutePath, "watermark_doc$timestamp.pdf")
            // The stamper writes through this stream, so it has to be closed inside the use block,
            // before the stream closes.
            FileOutputStream(outputFile).use { outputStream ->


            // Open the PDF for manipulation
            val pdfDocument = PdfStamper(
                document,
                outputStream
            )

            // If no layer has been rendered yet, this cast throws and the catch shows the failure
            // toast.
            val logoBitmap = watermarkBitmap as Bitmap

            // Get the first page's measurements
            val widthPage = document.getPageN(1)
            document.releasePage(1)
            // The page size comes only from page 1. Later pages of a different size still get a
            // logo fitted to page 1's size.
            val pageWidth = document.getPageSize(widthPage).width
            val heightPage = document.getPageN(1)
            document.releasePage(1)
            val pageHeight = document.getPageSize(heightPage).height


            // Convert the watermark bitmap to a byte array
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG keeps the layer's alpha channel, so transparent areas stay transparent on the
            // page.
            logoBitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                byteArrayOutputStream
            )
            val logoImageBytes = byteArrayOutputStream.toByteArray()

            val logo = Image.getInstance(logoImageBytes)
            // The image is anchored at the page's lower-left origin and, after fitting, keeps its
            // aspect ratio within page 1's width and height.
            logo.setAbsolutePosition(0f, 0f)

            // Scale the logo over the whole page
            logo.scaleToFit(pageWidth, pageHeight)

            // Add the logo to each page from the start page on
            for (i in (startPage - 1) until document.numberOfPages) {
                // Stamper page numbers are one-based. For example, with startPage 3 in a 10-page
                // file, i runs from 2 to 9 and pages 3 to 10 are stamped.
                if (useDirectContent == false) {
                    val content = pdfDocument.getUnderContent(i + 1)
                    content.addImage(logo)
                } else {
                    val content = pdfDocument.getOverContent(i + 1)
                    content.addImage(logo)
                }
            }


            // Close the PDF document
            pdfDocument.close()
            }
            // The reader is closed after the stamper, whose close writes the output using the
            // reader's content.
            document.close()
            val outputUri = Uri.fromFile(outputFile)
            val intent = Intent(this@PdfWatermarkActivity1, PDFViewActivity::class.java)
            intent.putExtra("external_document_request_uri", outputUri)
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
                startActivity(intent)
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(this@PdfWatermarkActivity1, "Failed to save PDF", Toast.LENGTH_SHORT).show()
            }
        }
        }
    }
    /**
     * Produces a bitmap large enough for both inputs, with both drawn at the origin and bitmap2 on
     * top. For example, 800×600 and 1000×500 give 1000×600.
     */
    private fun mergeBitmaps(bitmap1: Bitmap, bitmap2: Bitmap): Bitmap {
        // Determine the output bitmap size
        val width = maxOf(bitmap1.width, bitmap2.width)
        val height = maxOf(bitmap1.height, bitmap2.height)

        // Create a new bitmap with the same size
        val mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Create Canvas to draw both bitmaps on the merged bitmap
        val canvas = Canvas(mergedBitmap)

        // Draw the first bitmap at position (0, 0)
        canvas.drawBitmap(bitmap1, 0f, 0f, null)

        // Draw the second bitmap at position (0, 0) over the first one
        canvas.drawBitmap(bitmap2, 0f, 0f, null)

        return mergedBitmap
    }

    /**
     * Returns at once while no page is loaded. Otherwise it builds a WatermarkConfig from the
     * current fields, renders it on a background dispatcher and publishes the result on the main
     * thread.
     */
    private fun generateWatermark() {
        val bitmap = sourceBitmap
        if (bitmap != null) {
            var config: WatermarkConfig? = null
            // A blank bitmap with the page's dimensions, used as the base image, so the rendered
            // layer matches the page's size and can be merged over it at the origin.
            val resultBitmap =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

            // Ordinals follow the declaration order of WatermarkType
            when (watermarkType.ordinal) {
                // Image branch: builds a config only when an image is set. The overlay is scaled
                // to a square of watermarkSize pixels on each side (the default 14 gives 14×14),
                // and text size and color are fixed.
                0 -> {
                    val image = watermarkImage
                    if (image != null) {
                        val size = watermarkSize
                        val scaledBitmap = Bitmap.createScaledBitmap(image, size, size, true)
                        val imageConfig = WatermarkConfig()
                        imageConfig.baseImage = resultBitmap
                        imageConfig.textSize = 40
                        imageConfig.textColor = Color.BLACK
                        imageConfig.position = watermarkMode
                        imageConfig.text = null
                        imageConfig.overlayImage = scaledBitmap
                        imageConfig.alpha = opacity
                        imageConfig.rotation = rotation
                        imageConfig.marginX = 0
                        imageConfig.marginY = 0
                        config = imageConfig
                    }
                }

                // Text branch: watermarkSize is used as the text size, alongside the chosen color
                // and text.
                1 -> {
                    val textConfig = WatermarkConfig()
                    textConfig.baseImage = resultBitmap
                    textConfig.textSize = watermarkSize
                    textConfig.textColor = textColor
                    textConfig.position = watermarkMode
                    textConfig.text = watermarkText
                    textConfig.overlayImage = null
                    textConfig.alpha = opacity
                    textConfig.rotation = rotation
                    textConfig.marginX = 0
                    textConfig.marginY = 0
                    config = textConfig
                }

                // This branch builds no config, so nothing is rendered and the previous preview
                // remains.
                2 -> {}

                else -> throw NoWhenBranchMatchedException()
            }

            val errorHandler = WatermarkRenderer(this)
            if (config != null) {
                lifecycleScope.launch {
                    // config is a captured var and cannot be smart-cast inside the lambda, so a
                    // non-null local copy is taken here.
                    val watermarkConfig = config ?: return@launch
                    val layer = withContext(Dispatchers.Default) {
                        errorHandler.render(watermarkConfig)
                    }
                    // Both fields are updated on the main thread, which lifecycleScope uses by
                    // default, so the save sees the same layer that the preview shows.
                    watermarkBitmap = layer
                    binding.previewImage.setImageBitmap(mergeBitmaps(bitmap, layer))
                }
            }
        }

    }


    /**
     * Recursively disables the view and, if it is a group, every descendant.
     */
    fun disableViewTree(view: View) {
        view.isEnabled = false
        if (view is ViewGroup) {
            for (child in view.children) {
                disableViewTree(child)
            }
        }
    }

    /**
     * Converts 8 dp to pixels, rounding to the nearest pixel. At a density of 2.75, 8 × 2.75 + 0.5
     * = 22.5, which truncates to 22 px on each side.
     */
    private fun applyDefaultPadding(linearLayout: LinearLayout) {
        // Define default padding values in dp and convert to pixels
        val dp = linearLayout.context.resources.displayMetrics.density

        val paddingInDp = 8 // 8 dp
        val paddingInPixels = (paddingInDp * dp + 0.5f).toInt() // Convert dp to pixels

        linearLayout.setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels)
    }

    /**
     * The cached drawing is copied before the cache is turned off, because disabling the cache can
     * release the bitmap it holds.
     */
    fun captureBlurredBackground(): Bitmap {
        val view = binding.watermarkRoot
        view.isDrawingCacheEnabled = true
        val originalBitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false

        return blurImage(applicationContext, originalBitmap)
    }

    /**
     * Blurs a mutable copy of the image, so the input is not changed. A null config falls back to
     * ARGB_8888, and the output is copied back before the script context is destroyed.
     */
    private fun blurImage(context: Context, image: Bitmap): Bitmap {
        val blurredImage = image.copy(image.config ?: Bitmap.Config.ARGB_8888, true)
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(
            rs,
            image,
            Allocation.MipmapControl.MIPMAP_NONE,
            Allocation.USAGE_SCRIPT
        )
        val output = Allocation.createTyped(rs, input.getType())
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        script.setRadius(25f) // Set the blur radius
        script.setInput(input)
        script.forEach(output)

        output.copyTo(blurredImage)
        rs.destroy()
        return blurredImage
    }



    /**
     * Returns the page count on success, or -1 on any failure. Only the null-uri, null-stream and
     * generic reader failures show a toast. Opening errors are logged, and a cancelled password
     * prompt returns -1 silently.
     */
    suspend fun loadPdfDocument(
        pdfUri: Uri?, password: String?
    ): Int {

        if (pdfUri == null) {
            Log.e("PDFError", "Uri is null")
            Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            return -1
        }

        val inputStream: InputStream? = try {
            // Only content and file schemes are opened; any other scheme gives a null stream and
            // the failure path below.
            when (pdfUri.scheme) {
                "content" -> contentResolver.openInputStream(pdfUri)
                "file" -> FileInputStream(File(pdfUri.path!!))
                else -> null
            }
        } catch (e: FileNotFoundException) {
            Log.e("PDFError", "File not found: ${pdfUri.path}")
            return -1
        } catch (e: Exception) {
            Log.e("PDFError", "Error opening InputStream: ${e.localizedMessage}")
            return -1
        }

        if (inputStream == null) {
            Log.e("PDFError", "InputStream is null")
            Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            return -1
        }

        inputStream.use {
            try {
                // A null password opens the document without one. Any non-null value, even an
                // empty one, is passed as bytes.
                val document = if (password != null) {
                    val bytes: ByteArray = password.toByteArray()
                    PdfReader(inputStream, bytes)
                } else {
                    PdfReader(inputStream)
                }

                val pageCount = document.numberOfPages
                // The reader is used only to count pages. Page 1 is rendered separately from the
                // same uri and password.
                document.close()

                // Stored only after the reader accepted it, so a save cannot use a password that
                // failed to open the document.
                this.pdfPassword = password
                // Page 1, rendered, is the surface the watermark preview and layer are drawn on.
                viewModel.pageBitmap.value = withContext(Dispatchers.IO) {
                    PdfPreviewRenderer.renderFirstPage(this@PdfWatermarkActivity1, pdfUri, password)
                }
                return pageCount

            } catch (e: BadPasswordException) {
                Log.e("PDFError", "Bad Password: ${e.localizedMessage}")

                // Ask for the password and retry while the stream is still open
                val enteredPassword = requestPassword()
                if (enteredPassword != null) {
                    // Each retry opens a fresh stream. A wrong password throws again and prompts
                    // again, until the user cancels or enters the right one.
                    return loadPdfDocument(pdfUri, enteredPassword)
                }

            } catch (e: Exception) {
                Log.e("PDFError", "Failed to load PDF: ${e.localizedMessage}")
                Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            }
        }

        return -1
    }

    /**
     * Reads colorForSelectorBg from the current theme, returning 0 when the attribute is absent,
     * and recycles the TypedArray even if getColor throws.
     */
    private fun getThemeColor(): Int {
        // Define the attribute you want to retrieve
        val attrs = intArrayOf(R.attr.colorForSelectorBg)
        // Obtain the themed attributes for the current theme
        val typedArray = theme.obtainStyledAttributes(attrs)

        try {
            // Retrieve the color from the typed array
            return typedArray.getColor(0, 0)
        } finally {
            // Always recycle the typed array to free up resources
            typedArray.recycle()
        }
    }
    /**
     * Shows a bottom sheet with a three-column grid of templates from DateFormats.templateList().
     * The adapter receives the dialog itself. The !! calls throw if the layout lacks either view.
     */
    private fun showTemplateDialog() {
        val dialog = BottomSheetDialog(this)

        // Inflate the layout for the dialog
        dialog.setContentView(R.layout.dialog_bottom_sheet)

        // Access the RecyclerView from the inflated layout
        val recyclerView: RecyclerView? = dialog.findViewById(R.id.recyclerView)
        val textView: TextView? = dialog.findViewById(R.id.textTitle)

        // Initialize RecyclerView with a GridLayoutManager (3 columns per row)
        recyclerView!!.layoutManager = GridLayoutManager(this, 3)
        val templatesList = DateFormats.templateList()

        // Set up the adapter for the RecyclerView
        recyclerView.adapter =
            StaticTemplateAdapterlocalss(
                true,
                this,
                templatesList,
                dialog,
            )

        // Set the title for the BottomSheet
        textView!!.text = getString(R.string.set_template)

        // Show the BottomSheet dialog
        dialog.show()
    }

    /**
     * Suspends until the user answers the dialog. The channel is unbuffered, so trySend succeeds
     * only while receive is waiting; receive starts right after show, before any click can be
     * handled on the main thread.
     */
    private suspend fun requestPassword(): String? {
        // Receives the password entered in the dialog, or null when it is dismissed
        val passwordChannel = Channel<String?>()
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val builder = AlertDialog.Builder(this)
        builder.setTitle("PDF Password")
        builder.setMessage("Please enter the password for this PDF:")
        builder.setView(input)
        builder.setPositiveButton("OK", DialogInterface.OnClickListener { _, _ ->
            passwordChannel.trySend(input.text.toString())
        })
        builder.setNegativeButton("Cancel", DialogInterface.OnClickListener { _, _ ->
            passwordChannel.trySend(null)
        })
        // Back presses and outside touches cancel the dialog without a button click, so they must
        // also send null or the caller would stay suspended.
        builder.setOnCancelListener(DialogInterface.OnCancelListener {
            passwordChannel.trySend(null)
        })
        builder.show()
        return passwordChannel.receive()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // The binding is assembled by hand from this inflated root instead of through a generated
        // inflate method.
        val root = layoutInflater.inflate(2131558484, null, false)

        // Looks up a required child of the inflated layout and fails like generated view binding code
        fun <T : View> requireView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewFinder.findView(root, id) as T?
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        }

        val backImage: ImageView = requireView(2131361893)
        val blackColorLayout: RelativeLayout = requireView(2131361975)
        val whiteColorLayout: RelativeLayout = requireView(2131361987)
        // Views looked up without keeping the result are checked only for presence, so a missing
        // one fails here rather than later.
        requireView<AppBarLayout>(2131362068)
        val previewButton: Button = requireView(2131362071)
        requireView<CardView>(2131362229)
        requireView<CardView>(2131362232)
        val saveLayout: ConstraintLayout = requireView(2131362237)
        val progressBar: ProgressBar = requireView(2131362327)
        requireView<TextView>(2131362386)
        val contentLayout: ConstraintLayout = requireView(2131362409)
        requireView<LinearLayout>(2131362418)
        requireView<ConstraintLayout>(2131362432)
        val bottomLayout: ConstraintLayout = requireView(2131362433)
        requireView<ConstraintLayout>(2131362435)
        requireView<TextView>(2131362750)
        val watermarkTextInput: TextInputEditText = requireView(2131362751)
        val opacitySeekBar: SeekBar = requireView(2131362846)
        val previewImage: ImageView = requireView(2131362870)
        val infoText: TextView = requireView(2131362871)
        requireView<TextView>(2131362872)
        val headerImage: ImageView = requireView(2131362874)
        val previewFrame: FrameLayout = requireView(2131362878)
        requireView<ImageView>(2131362987)
        val imageTabIcon: ImageView = requireView(2131362992)
        val templateTabIcon: ImageView = requireView(2131362993)
        requireView<ImageView>(2131362994)
        requireView<ImageView>(2131363012)
        val textTabIcon: ImageView = requireView(2131363014)
        val imageTab: LinearLayout = requireView(2131363303)
        val templateTab: LinearLayout = requireView(2131363304)
        val pagesTab: LinearLayout = requireView(2131363305)
        requireView<LinearLayout>(2131363317)
        requireView<LinearLayout>(2131363319)
        val styleTab: LinearLayout = requireView(2131363322)
        requireView<LinearLayout>(2131363324)
        val textTab: LinearLayout = requireView(2131363330)
        requireView<LinearLayout>(2131363331)
        val previewLayout: RelativeLayout = requireView(2131363334)
        val emptyStateLayout: RelativeLayout = requireView(2131363338)
        val optionsScroll: ScrollView = requireView(2131363340)
        val selectPdfImage: ImageView = requireView(2131363858)
        val emptyStateImage: ImageView = requireView(2131363931)
        requireView<ImageView>(2131363932)
        requireView<ImageView>(2131364050)
        val typeSpinner: Spinner = requireView(2131364384)
        val pageSpinner: Spinner = requireView(2131364385)
        val sizeSpinner: Spinner = requireView(2131364386)
        val titleText: TextView = requireView(2131364523)
        requireView<TextView>(2131364524)
        requireView<TextInputLayout>(2131364546)
        requireView<LinearLayout>(2131364553)
        requireView<TextView>(2131364669)
        requireView<TextView>(2131364672)
        requireView<TextView>(2131364673)
        requireView<TextView>(2131364675)
        requireView<TextView>(2131364677)
        requireView<TextView>(2131364678)
        requireView<TextView>(2131364679)
        requireView<TextView>(2131364680)
        requireView<TextView>(2131364681)
        val toolbarIcon: ImageView = requireView(2131364694)
        val toolbarTitle: TextView = requireView(2131364695)
        requireView<TextView>(2131364696)
        val toolbarActionIcon: ImageView = requireView(2131364698)
        val toolbar: MaterialToolbar = requireView(2131364717)
        requireView<LinearLayout>(2131364742)
        requireView<TextView>(2131364804)
        val cancelButton: Button = requireView(2131364866)
        val watermarkRoot: RelativeLayout = requireView(2131364909)

        val rootLayout = root as RelativeLayout
        // The arguments are positional and must stay in the constructor's parameter order, or
        // fields would be bound to the wrong views.
        binding = EditorScreenBinding(
            rootLayout,
            backImage, blackColorLayout, whiteColorLayout, previewButton, saveLayout,
            progressBar, contentLayout, bottomLayout, watermarkTextInput, opacitySeekBar,
            previewImage, infoText, headerImage, previewFrame, imageTabIcon,
            templateTabIcon, textTabIcon, imageTab, templateTab, pagesTab,
            styleTab, textTab, previewLayout, emptyStateLayout,
            optionsScroll, selectPdfImage, emptyStateImage, typeSpinner, pageSpinner,
            sizeSpinner, titleText, toolbarIcon, toolbarTitle,
            toolbarActionIcon, toolbar, cancelButton, watermarkRoot
        )

        DateFormats.applyWindowInsets(rootLayout, window)

        val contentRoot: View = binding.root
        setContentView(contentRoot)

        // Light system bar icons
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The light navigation-bar flag is applied only on API 27 and above; older versions get
        // only the status-bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            contentRoot.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            contentRoot.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Update colors
        val lightGrayColor = SurfaceColors.SURFACE_2.getColor(this)
        binding.toolbar.setBackgroundColor(lightGrayColor)
        window.statusBarColor = lightGrayColor
        window.navigationBarColor = lightGrayColor


        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The same item id is used here and for the visibility toggles below; the item starts
        // hidden until a page is loaded.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == 2131364152) {
                lifecycleScope.launch {
                    saveWatermarkedPdf()
                }
                true
            } else {
                false
            }
        }

        viewModel = ViewModelProvider(this)[PdfWatermarkViewModel::class.java]
        // LiveData redelivers its current value to a new observer, so a page the ViewModel already
        // holds is applied again when the activity is recreated.
        viewModel.pageBitmap.observe(this) {
            sourceBitmap = it
            // A page is open: the type's panels replace the empty state (the type switch renders
            // again), and the save item shows.
            saveMenuVisible = true
            binding.toolbar.menu.findItem(2131364152).isVisible = saveMenuVisible
            WatermarkStateUpdater(this, 2).invoke(viewModel.textType.value)
        }
        // Each observer below copies its value into the matching field and renders again; the
        // field must be set first, because generateWatermark reads the fields.
        viewModel.imageSelection.observe(this) {
            watermarkImage = it
            generateWatermark()
        }
        viewModel.textColor.observe(this) {
            textColor = it
            generateWatermark()
        }
        viewModel.text.observe(this) {
            watermarkText = it
            generateWatermark()
        }
        viewModel.opacity.observe(this) {
            opacity = it
            generateWatermark()
        }
        viewModel.rotation.observe(this) {
            rotation = it
            generateWatermark()
        }
        viewModel.size.observe(this) {
            watermarkSize = it
            generateWatermark()
        }
        viewModel.mode.observe(this) {
            watermarkMode = it
            generateWatermark()
        }

        binding.textTab.setOnClickListener {
            updateToolbarStyles(binding.textTab)
            watermarkType = WatermarkType.Text
            generateWatermark()
        }
        binding.watermarkTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit renders again, so typing produces one render per change.
            override fun afterTextChanged(s: Editable?) {
                watermarkText = s.toString()
                generateWatermark()
            }
        })
        binding.imageTab.setOnClickListener {
            updateToolbarStyles(binding.imageTab)
            // Only images are offered; the type switches to Image in the picker's result callback,
            // not here.
            imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.templateTab.setOnClickListener {
            updateToolbarStyles(binding.templateTab)
            showTemplateDialog()
        }
        binding.cancelButton.setOnClickListener { finish() }

        binding.styleSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Items that do not parse as whole numbers are ignored, and the size is left
                // unchanged.
                val size = parent?.getItemAtPosition(position)?.toString()?.toIntOrNull()
                if (size != null) {
                    watermarkSize = size
                    generateWatermark()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Selecting an item programmatically also fires onItemSelected, which sets the initial
        // size from item 9.
        binding.styleSpinner.setSelection(9)

        binding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The item text is parsed as the rotation; non-numeric items are ignored.
                val angle = parent?.getItemAtPosition(position)?.toString()?.toFloatOrNull()
                if (angle != null) {
                    rotation = angle
                    generateWatermark()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.typeSpinner.setSelection(2)

        binding.pageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only the start page is set; position 0 means page 1.
                startPage = position + 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // This fires the listener, making startPage 3, so saves begin at page 3 unless the user
        // picks another item.
        binding.pageSpinner.setSelection(2)

        binding.saveLayout.setOnClickListener {
            lifecycleScope.launch {
                saveWatermarkedPdf()
            }
        }
        binding.backImage.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Handle system back press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The toolbar navigation and backImage both go through the dispatcher, so all back
            // paths end here and close the screen.
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.opacitySeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar?, progress: Int, fromUser: Boolean
                ) {
                    // Any progress change, whether from the user or set in code, updates the
                    // opacity and renders again.
                    opacity = progress
                    generateWatermark()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            }
        )
        binding.blackColorLayout.setOnClickListener {
            // Colors go through the ViewModel's color state, not straight to textColor.
            viewModel.colorState.update(Color.BLACK)
        }
        binding.whiteColorLayout.setOnClickListener {
            viewModel.colorState.update(Color.WHITE)
        }
        binding.previewButton.setOnClickListener {
            generateWatermark()
        }
        binding.styleTab.setOnClickListener {
            updateTabBackgrounds(binding.styleTab)
        }
        binding.pagesTab.setOnClickListener {
            updateTabBackgrounds(binding.pagesTab)
        }

        // Hides the save item at start, because saveMenuVisible is still false until a page
        // arrives.
        binding.toolbar.menu.findItem(2131364152).isVisible = saveMenuVisible

        val imagePath = intent.getStringExtra("path_image")
        // A non-empty path is loaded as a file uri with the current password, which is null at
        // this point; otherwise the empty state is shown and the options and preview are hidden.
        if (imagePath != null && imagePath.length != 0) {
            uri = Uri.fromFile(File(imagePath))
            lifecycleScope.launch {
                loadPdfDocument(uri, pdfPassword)
            }
        } else {
            // Initial visibility settings
            binding.emptyStateLayout.visibility = View.VISIBLE
            binding.optionsScroll.visibility = View.GONE
            binding.previewLayout.visibility = View.GONE
        }

        binding.selectPdfImage.setOnClickListener {
            pdfPickerLauncher.launch("application/pdf")
        }

        // Preload the ad
        if (!InterstitialManager.getInstance().isAdLoaded()) {
            InterstitialManager.getInstance().loadAd(this, "ca-app-pub-0000000000000000/0000000000")
        }
    }

    /**
     * Picked colors go through the same color state as the black and white buttons.
     */
    override fun onTextColorPicked(i: Int) {
        viewModel.colorState.update(i)
    }

    override fun onTextColorReset() {
        viewModel.colorState.update(Color.BLACK)
    }

    override fun onRequestProtect(i: Int) {
    }

    override fun onStyleChanged(
        z: Boolean,
        z2: Boolean,
        z3: Boolean,
        i: Int,
    ) {
    }

    override fun onFontSelected(
        typeface: Typeface,
        str: String,
    ) {
    }


    override fun onItemClick(decorationItem: DecorationItem) {
    }

    override fun onImageSelected(bitmap: Bitmap) {
    }


    /**
     * Resets the text, image and template tabs to the plain background, then highlights the chosen
     * one. Padding is applied after the backgrounds because setting a background drawable can
     * change a view's padding.
     */
    fun updateToolbarStyles(linearLayout: LinearLayout) {

        binding.textTab.setBackgroundResource(R.drawable.bg_edit_text)
        binding.imageTab.setBackgroundResource(R.drawable.bg_edit_text)


        binding.templateTab.setBackgroundResource(R.drawable.bg_edit_text)

        linearLayout.setBackgroundResource(R.drawable.selected_toolbar_bg)

        applyDefaultPadding(binding.textTab)
        applyDefaultPadding(binding.imageTab,)


        applyDefaultPadding(binding.templateTab,)
    }

    /**
     * Same pattern as updateToolbarStyles, for the style and pages tabs.
     */
    private fun updateTabBackgrounds(selectedLayout: LinearLayout) {


        binding.styleTab.setBackgroundResource(R.drawable.bg_edit_text)

        binding.pagesTab.setBackgroundResource(R.drawable.bg_edit_text)
        selectedLayout.setBackgroundResource(R.drawable.selected_toolbar_bg)

        applyDefaultPadding(binding.styleTab)
        applyDefaultPadding(binding.pagesTab)
    }

    /**
     * Tints all three tab icons with the selector color, then gives the selected icon the theme's
     * colorPrimary (0 if the attribute is absent).
     */
    private fun updateIconTints(selectedIcon: ImageView) {
        binding.textTabIcon.imageTintList = ColorStateList.valueOf(getThemeColor())
        binding.imageTabIcon.imageTintList = ColorStateList.valueOf(getThemeColor())
        binding.templateTabIcon.imageTintList = ColorStateList.valueOf(getThemeColor())

        val typedArray = theme.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        val selectedColor = try {
            typedArray.getColor(0, 0)
        } finally {
            typedArray.recycle()
        }
        selectedIcon.imageTintList = ColorStateList.valueOf(selectedColor)
    }

    companion object {
        /**
         * Not used by anything in this class.
         */
        const val ZERO_VALUE = 0

        /** Renders the watermark again with the screen's current settings (the helper classes' entry). */
        @JvmStatic
        fun generateWatermark(activity: PdfWatermarkActivity1) {
            activity.generateWatermark()
        }
    }
}
