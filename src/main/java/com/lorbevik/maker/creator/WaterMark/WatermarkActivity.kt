/*
 * Hosts the watermark editor: a PDF or image is loaded from a picker or from the "path_image"
 * intent extra, a text, image or stamp watermark is configured, and the watermarked result is
 * previewed and saved. onCreate binds every view into SettingsBinding, obtains WatermarkViewModel
 * and wires its LiveData fields, spinners, seek bar and click rows to helper listener classes that
 * each receive this activity. Loading goes through loadImage, and any settings change leads to
 * updatePreview, which builds a WatermarkConfig from the activity's public fields, renders off the
 * main thread, caches "watermark_bitmap" and "preview_bitmap" in ThumbnailCache and stores the
 * merged result in watermarkBitmap. Saving either writes watermarkBitmap as a PNG
 * (saveWatermarkedImage) or stamps the cached watermark onto the page range of the PDF
 * (applyFinalWatermark), so uri, the cache and a finished render must exist before either runs.
 */
package com.lorbevik.maker.creator.WaterMark

import app.listeners.BackPressHandler
import app.listeners.EditTextConfirmListener
import app.listeners.NullConfirmListener
import app.listeners.NullCancelListener

import app.media.cache.ThumbnailCache
import app.media.cache.BitmapLruCache
import com.jakewharton.disklrucache.DiskLruCache
import java.util.concurrent.locks.ReentrantLock
import app.media.cache.SignaturesViewModel

import watermark.model.WatermarkKind
import watermark.model.WatermarkViewModel

import app.ui.binding.SettingsBinding

import app.editor.SeekBarListener
import app.editor.FunctionObserver

import watermark.WatermarkClickListener
import watermark.WatermarkUriCallback
import watermark.WatermarkStateUpdater
import watermark.WatermarkSpinnerListener
import watermark.MimeTypesContract
import watermark.RenderPdfTask
import watermark.SetImageBitmapTask
import watermark.watermarkIconCoroutine

import watermark.SignatureListener

import watermarking.WatermarkConfig
import watermarking.Alignment

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.activity.result.contract.ActivityResultContracts

import stamp.PickerCallback

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import com.ixnetro.signaturemakerpros.stamp.StampSaveViewActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import watermarking.blur.Allocation
import watermarking.blur.Element
import watermarking.blur.RenderScript
import watermarking.blur.ScriptIntrinsicBlur
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.concurrent.withLock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.lowagie.text.Image

import com.lowagie.text.pdf.PdfReader

import com.lowagie.text.pdf.PdfStamper

import app.gradients.ShapeItem
import watermark.ImageSource

import androidx.activity.enableEdgeToEdge
import views.ViewFinder
import app.image.DateFormats
import androidx.appcompat.app.AlertDialog
import app.imagefilter.ImageEffects
import watermarking.WatermarkRenderer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lowagie.text.exceptions.BadPasswordException
import com.google.android.material.elevation.SurfaceColors
import ui.text.TextChangeWatcher

class WatermarkActivity : AppCompatActivity(), PickerCallback, SignatureListener {

    /**
     * Drives the toolbar item's visibility in updateMenu; loadImage and setupWatermarkOverlay set
     * it to true.
     */
    var hasDocument = false
    /**
     * lateinit: loadImage, resolveImageUri, loadPdfPageCount callers and applyFinalWatermark throw
     * UninitializedPropertyAccessException if they run before a URI has been assigned.
     */
    lateinit var uri : Uri
    /**
     * Selects the branch in updatePreview: Text uses the text fields, Image uses the cached
     * "image_bitmap" and Stamp uses stampBitmap.
     */
    @JvmField var type: WatermarkKind = WatermarkKind.Text
    @JvmField var text: String = "Watermark"
    @JvmField var color: Int = 0
    @JvmField var opacity: Int = 127
    /**
     * For Text this is passed as the text size; for Image and Stamp it is the side in pixels of
     * the square the picture is scaled to.
     */
    @JvmField var size: Int = 14
    @JvmField var rotation: Float = -45f
    /**
     * Passed to WatermarkConfig as the alignment for every watermark kind.
     */
    @JvmField var shape: Alignment = Alignment.TILE
    /**
     * Private copy made by copyBitmap in onStampCreated or onActivityResult; stays null when the
     * copy fails, and then the Stamp branch renders nothing.
     */
    @JvmField var stampBitmap: Bitmap? = null
    /**
     * The base picture; updatePreview returns without doing anything while it is null.
     */
    @JvmField var imageBitmap: Bitmap? = null
    /**
     * Written by loadPdfPageCount only after a successful open, then reused by applyFinalWatermark
     * when it is non-empty.
     */
    @JvmField var password : String? = null
    /**
     * fromPage and toPage form an inclusive, 1-based page range for applyFinalWatermark, shown on
     * screen by setupPageRange.
     */
    var fromPage : Int = 1
    var toPage : Int = 1
    var pageCount: Int = 1
    // Set by the picker callback: true when the picked file is an image, false for a PDF.
    @JvmField var isImage: Boolean = false
    @JvmField var hasImage: Boolean = false
    var isProcessing: Boolean = false
    /**
     * Created in onCreate before any load; onDestroy empties its memory cache and deletes its disk
     * cache.
     */
    lateinit var bitmapCacheManager: ThumbnailCache
    lateinit var binding: SettingsBinding
    lateinit var viewModel: WatermarkViewModel

    /**
     * The merged base-plus-watermark image, assigned on the main thread at the end of each
     * updatePreview render.
     */
    var watermarkBitmap: Bitmap? = null
    /**
     * true draws the watermark over each page's content in applyFinalWatermark, false draws it
     * underneath.
     */
    var applyToAllPages: Boolean = true

    // ─── pickers ──────────────────────────────────────────────────────────────
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), WatermarkUriCallback(this, 1))

    /**
     * registerForActivityResult has to run before the activity reaches STARTED, which is why every
     * registration sits in a property initializer or init block rather than in a click handler.
     */
    init {
        registerForActivityResult(ActivityResultContracts.GetContent(), WatermarkUriCallback(this, 2))
    }

    /**
     * Launched with a single string of MIME types, the one onCreate builds for its picker buttons.
     */
    val pickPdfLauncher = registerForActivityResult(MimeTypesContract(1), WatermarkUriCallback(this, 3))

    // ─── lifecycle ────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Inflated without a parent, so root is the layout's top view itself; it is cast to
        // RelativeLayout below and becomes the content view.
        val root = layoutInflater.inflate(2131558463, null, false)

        // Fails fast: any id missing from the layout throws with the resource name, so removing a
        // view from the layout crashes onCreate rather than failing later.
        fun <T : View> findRequiredView(id: Int): T =
            ViewFinder.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val panelTwo = findRequiredView<ImageView>(2131361893)
        val headerLayout = findRequiredView<RelativeLayout>(2131361975)
        val cardOne = findRequiredView<RelativeLayout>(2131361987)
        // Lookups whose result is dropped only assert that the view exists.
        findRequiredView<AppBarLayout>(2131362068)
        val cardTwo = findRequiredView<Button>(2131362071)
        val bodyLayout = findRequiredView<CardView>(2131362229)
        val panelThree = findRequiredView<CardView>(2131362232)
        val panelOne = findRequiredView<ConstraintLayout>(2131362237)
        val progressIndicator = findRequiredView<CircularProgressIndicator>(2131362327)
        findRequiredView<TextView>(2131362386)
        val contentLayout = findRequiredView<ConstraintLayout>(2131362409)
        findRequiredView<LinearLayout>(2131362418)
        findRequiredView<ConstraintLayout>(2131362432)
        val optionsLayout = findRequiredView<ConstraintLayout>(2131362433)
        findRequiredView<ConstraintLayout>(2131362435)
        findRequiredView<TextView>(2131362750)
        val editText = findRequiredView<TextInputEditText>(2131362751)
        val volumeSeekBar = findRequiredView<SeekBar>(2131362846)
        val fromPageMinus = findRequiredView<ImageView>(2131362870)
        val fromPageText = findRequiredView<TextView>(2131362871)
        findRequiredView<TextView>(2131362872)
        val fromPagePlus = findRequiredView<ImageView>(2131362874)
        val previewFrame = findRequiredView<FrameLayout>(2131362878)
        findRequiredView<ImageView>(2131362987)
        val iconThree = findRequiredView<ImageView>(2131362992)
        val iconFour = findRequiredView<ImageView>(2131362993)
        findRequiredView<ImageView>(2131362994)
        findRequiredView<ImageView>(2131363012)
        val iconFive = findRequiredView<ImageView>(2131363014)
        val rowOne = findRequiredView<LinearLayout>(2131363303)
        val rowTwo = findRequiredView<LinearLayout>(2131363304)
        val rowThree = findRequiredView<LinearLayout>(2131363305)
        findRequiredView<LinearLayout>(2131363317)
        findRequiredView<LinearLayout>(2131363319)
        val rowFour = findRequiredView<LinearLayout>(2131363322)
        findRequiredView<LinearLayout>(2131363324)
        val rowFive = findRequiredView<LinearLayout>(2131363330)
        findRequiredView<LinearLayout>(2131363331)
        val sectionOne = findRequiredView<RelativeLayout>(2131363334)
        val sectionTwo = findRequiredView<RelativeLayout>(2131363338)
        val scrollView = findRequiredView<ScrollView>(2131363340)
        val arrowOne = findRequiredView<ImageView>(2131363858)
        val previewImage = findRequiredView<ImageView>(2131363931)
        val imageView = findRequiredView<ImageView>(2131363932)
        findRequiredView<ImageView>(2131364050)
        val spinnerOne = findRequiredView<Spinner>(2131364384)
        val spinnerTwo = findRequiredView<Spinner>(2131364385)
        val spinnerThree = findRequiredView<Spinner>(2131364386)
        val captionOne = findRequiredView<TextView>(2131364523)
        val captionTwo = findRequiredView<TextView>(2131364524)
        findRequiredView<TextInputLayout>(2131364546)
        findRequiredView<LinearLayout>(2131364553)
        findRequiredView<TextView>(2131364669)
        findRequiredView<TextView>(2131364672)
        findRequiredView<TextView>(2131364673)
        findRequiredView<TextView>(2131364675)
        findRequiredView<TextView>(2131364677)
        findRequiredView<TextView>(2131364678)
        findRequiredView<TextView>(2131364679)
        findRequiredView<TextView>(2131364680)
        findRequiredView<TextView>(2131364681)
        val toPageMinus = findRequiredView<ImageView>(2131364694)
        val toPageText = findRequiredView<TextView>(2131364695)
        findRequiredView<TextView>(2131364696)
        val toPagePlus = findRequiredView<ImageView>(2131364698)
        val toolbar = findRequiredView<MaterialToolbar>(2131364717)
        findRequiredView<LinearLayout>(2131364742)
        findRequiredView<TextView>(2131364804)
        val iconSix = findRequiredView<Button>(2131364866)
        val watermarkRoot = findRequiredView<RelativeLayout>(2131364909)

        // Throws ClassCastException if the layout's top view stops being a RelativeLayout.
        val rootLayout = root as RelativeLayout
        // Arguments are positional and several share a type, so a reordering here still compiles
        // but binds the wrong view to a field.
        binding = SettingsBinding(
            rootLayout, panelTwo, headerLayout, cardOne, cardTwo, bodyLayout, panelThree, panelOne,
            progressIndicator, contentLayout, optionsLayout, editText, volumeSeekBar, fromPageMinus,
            fromPageText, fromPagePlus, previewFrame, iconThree, iconFour, iconFive, rowOne, rowTwo,
            rowThree, rowFour, rowFive, sectionOne, sectionTwo, scrollView, arrowOne, previewImage,
            imageView, spinnerOne, spinnerTwo, spinnerThree, captionOne, captionTwo, toPageMinus,
            toPageText, toPagePlus, toolbar, iconSix, watermarkRoot
        )
        // Insets are applied to the root before it becomes the content view.
        DateFormats.applyInsets(binding.rootLayout, window)
        setContentView(rootLayout)

        // Must exist before loadImage below, because the image path calls updatePreview, which
        // reads and writes this cache.
        bitmapCacheManager = ThumbnailCache(this)

        // Light status bar, plus light navigation bar where supported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            rootLayout.systemUiVisibility = -2147475440
        } else {
            rootLayout.systemUiVisibility = -2147475456
        }
        // The same elevated surface color is used for toolbar, status bar and navigation bar so
        // the three match.
        val colors2 = SurfaceColors.SURFACE_2.getColor(this)

        binding.toolbar.setBackgroundColor(colors2)
        window.statusBarColor = colors2
        window.navigationBarColor = colors2

        // The shared listener classes are told apart only by the integer passed with this
        // activity.
        binding.toolbar.setNavigationOnClickListener(WatermarkClickListener(this, 6))
        binding.toolbar.setOnMenuItemClickListener(WatermarkUriCallback(this, 0))

        // Hand-written equivalent of the viewModels() delegate: the key is the default key
        // ViewModelProvider builds, so this returns the same instance any other default lookup in
        // this store gets, and it survives configuration changes.
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProvider.create(store, factory, extras)
        val viewModelClass = WatermarkViewModel::class
        val viewModelName = viewModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$viewModelName", viewModelClass)

        // The same store and factory give a second, independent ViewModel keyed by its own class
        // name.
        val signaturesStore = viewModelStore
        val signaturesFactory = defaultViewModelProviderFactory
        val signaturesExtras = defaultViewModelCreationExtras
        val signaturesProvider = ViewModelProvider.create(signaturesStore, signaturesFactory, signaturesExtras)
        val signaturesClass = SignaturesViewModel::class
        val signaturesName = signaturesClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val signaturesViewModel = signaturesProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$signaturesName", signaturesClass)

        // Observers are bound to this activity's lifecycle, so they are delivered only while
        // started and removed on destroy; each LiveData field gets its own WatermarkStateUpdater.
        viewModel.text.observe(this, FunctionObserver(WatermarkStateUpdater(this, 0), 1))
        viewModel.rotation.observe(this, FunctionObserver(WatermarkStateUpdater(this, 1), 1))
        viewModel.type.observe(this, FunctionObserver(WatermarkStateUpdater(this, 2), 1))
        viewModel.gravity.observe(this, FunctionObserver(WatermarkStateUpdater(this, 3), 1))
        viewModel.size.observe(this, FunctionObserver(WatermarkStateUpdater(this, 4), 1))
        viewModel.alpha.observe(this, FunctionObserver(WatermarkStateUpdater(this, 5), 1))
        viewModel.fontFamily.observe(this, FunctionObserver(WatermarkStateUpdater(this, 6), 1))
        viewModel.color.observe(this, FunctionObserver(WatermarkStateUpdater(this, 7), 1))

        binding.rowFive.setOnClickListener(WatermarkClickListener(this, 10))

        binding.editText.addTextChangedListener(TextChangeWatcher(this, 6))
        binding.rowOne.setOnClickListener(WatermarkClickListener(this, 13))
        binding.rowTwo.setOnClickListener(WatermarkClickListener(this, 14))
        binding.iconSix.setOnClickListener(WatermarkClickListener(this, 15))
        // Each listener is attached before the initial setSelection, so the starting choice goes
        // through the same listener as a user choice.
        binding.spinnerThree.onItemSelectedListener = WatermarkSpinnerListener(this, 0)
        binding.spinnerThree.setSelection(9)

        binding.spinnerOne.onItemSelectedListener = WatermarkSpinnerListener(this,1)
        binding.spinnerOne.setSelection(2)

        binding.spinnerTwo.onItemSelectedListener = WatermarkSpinnerListener(this,2)
        binding.spinnerTwo.setSelection(2)

        // MIME filter shared by the document picker buttons
        var mimeTypes = "application/pdf;image/*"
        // All four views open the same document picker with the same filter.
        binding.panelOne.setOnClickListener { pickPdfLauncher.launch(mimeTypes) }
        binding.panelTwo.setOnClickListener { pickPdfLauncher.launch(mimeTypes) }
        binding.panelThree.setOnClickListener { pickPdfLauncher.launch(mimeTypes) }
        binding.bodyLayout.setOnClickListener { pickPdfLauncher.launch(mimeTypes) }

        // Bound to this activity's lifecycle, so the handler is removed automatically on destroy.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 3))

        binding.volumeSeekBar.setOnSeekBarChangeListener(SeekBarListener(this, 1))

        binding.headerLayout.setOnClickListener(WatermarkClickListener(this, 1))
        binding.cardOne.setOnClickListener(WatermarkClickListener(this, 2))
        binding.cardTwo.setOnClickListener(WatermarkClickListener(this, 3))
        binding.rowFour.setOnClickListener(WatermarkClickListener(this, 4))
        binding.rowThree.setOnClickListener(WatermarkClickListener(this, 5))

        // Runs before any load, so the menu item starts hidden because hasDocument is still false.
        updateMenu()
        // With a path extra the file opens straight into the editor; without one the picking
        // section is shown and the editor sections are hidden.
        val intentPath = this.intent.getStringExtra("path_image")
        if (!intentPath.isNullOrEmpty()){
            uri = Uri.fromFile(File(intentPath))
            loadImage()
        }else {
            binding.sectionTwo.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            binding.sectionOne.visibility = View.GONE
        }

        binding.arrowOne.setOnClickListener(WatermarkClickListener(this, 0))
    }


    /**
     * The original goes into the cache under "stamp_bitmap" while the activity keeps its own copy
     * for rendering.
     */
    override fun onStampCreated(bitmap: Bitmap) {
        bitmapCacheManager.addBitmap("stamp_bitmap", bitmap)
        stampBitmap = copyBitmap(bitmap)
        binding.imageView.setImageBitmap(stampBitmap)
        binding.captionTwo.text = getString(2132017391)
        updatePreview(this)
    }

    /**
     * Memory entries are evicted first, then the disk cache is closed and deleted while holding
     * the cache's own lock, and diskCache is nulled inside the lock so any code taking that lock
     * sees either an open cache or null; an IOException is only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        (bitmapCacheManager.memoryCache as BitmapLruCache).evictAll()
        try {
            (bitmapCacheManager.lock as ReentrantLock).withLock {
                (bitmapCacheManager.diskCache as DiskLruCache?)?.apply {
                    close()
                    delete()
                }
                bitmapCacheManager.diskCache = null
            }
        } catch (e: IOException) {
                e.printStackTrace()
        }
    }

    /**
     * postValue may be called from any thread; the color observer then runs on the main thread,
     * and several quick posts can collapse into the last value.
     */
    override fun onColorSelected(color: Int) {
        viewModel.color.postValue(color)
    }

    override fun onStyleSelected(newShape: ShapeItem) {  }

    override fun onApply() {
        // Posts a fixed color value, not the picked one.
        viewModel.color.postValue(-16777216)
    }

    override fun onCancel() {  }

    override fun onDelete() {
        TODO("Not yet implemented")
    }

    override fun onDismiss() {  }


    override fun onBitmapSelected(bitmap: Bitmap, source: ImageSource) {  }

    /**
     * The two request codes are checked independently; only 121 changes state here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 402) {
                finish()
            }
            if (requestCode == 121) {
                val result = data?.getStringExtra("result")
                // decodeFile returns null for a missing or unreadable path, which leaves
                // stampBitmap null through copyBitmap.
                val file = BitmapFactory.decodeFile(result)
                stampBitmap = copyBitmap(file)
                binding.imageView.setImageBitmap(stampBitmap)
                binding.captionTwo.text = getString(2132017391)
                updatePreview(this)
            }
        }
    }

    /**
     * Suspends only to touch the progress indicator on Main; the file work runs on the caller's
     * dispatcher.
     */
    suspend fun saveWatermarkedImage() {
        withContext(Dispatchers.Main) {
            binding.progressIndicator.visibility = View.VISIBLE
        }
        val baseName = "WaterMark" + SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        val dir = getExternalFilesDir(ImageEffects.watermarkFolderName)
        // When getExternalFilesDir returns null nothing is written, the activity stays open and
        // the indicator stays visible.
        if (dir != null && !dir.exists()) {
            dir.mkdirs()
        }
        if (dir != null) {
            val parent = dir.absoluteFile
            // First free "<baseName><n>.png" name
            var index = 1
            var file: File
            // For example, if baseName1.png and baseName2.png already exist, the loop tries 1, 2
            // and 3 and stops at baseName3.png.
            do {
                file = File(parent, baseName + index + ".png")
                index++
            } while (file.exists())
            file.createNewFile()
            // With no render yet, watermarkBitmap is null, compress is skipped and the new file
            // stays empty.
            FileOutputStream(file).use { stream ->
                watermarkBitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
            // The saved file's absolute path travels under the "stamp" extra, then this activity
            // closes.
            startActivity(Intent(this, StampSaveViewActivity::class.java).putExtra("stamp", file.absolutePath))
            finish()
        }
    }

    /**
     * Stamps the rendered watermark over or under each page from fromPage to toPage into a new PDF
     * in the app's external files directory, then opens it in PDFViewActivity.
     */
    suspend fun applyFinalWatermark() {
        withContext(Dispatchers.Main) {
            binding.progressIndicator.visibility = View.VISIBLE
        }
        var out: FileOutputStream? = null
        var file: File? = null
        try {
            val stream = contentResolver.openInputStream(uri)
            // PdfReader reads the whole stream while it is constructed, so use can close the
            // stream before the reader is used.
            val document = stream.use {
                // Relies on the password stored by loadPdfPageCount; an empty password is treated
                // the same as none.
                if (!password.isNullOrEmpty()) {
                    PdfReader(stream, password!!.toByteArray())
                } else {
                    PdfReader(stream)
                }
            }

            // A null directory throws here; the catch below reports it and hides the progress
            // indicator.
            val dir = applicationContext.getExternalFilesDir("")!!
            if (!dir.exists()) {
                dir.mkdir()
            }
            // The name has one-second resolution, for example "watermark_doc" plus the timestamp
            // plus ".pdf".
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            file = File(dir.absolutePath, "watermark_doc$timeStamp" + ".pdf")
            Log.e("TAG", "applyFinalWatermark: ${file.absolutePath}")
            out = FileOutputStream(file)

            // The stamper takes over the output stream and closes it in stamper.close().
            val stamper = PdfStamper(document, out)

            // Looks in memory first, then on disk; with no render cached the PNG bytes are empty,
            // Image.getInstance throws, and the catch below reports the failure.
            val watermarkBitmap: Bitmap? = (bitmapCacheManager.memoryCache as BitmapLruCache).get("watermark_bitmap") as Bitmap?
                ?: bitmapCacheManager.getBitmapFromDisk("watermark_bitmap")
            // Only page 1's size is read, so every stamped page gets an image stretched to page
            // 1's width and height, anchored at the bottom-left origin.
            val widthPage = document.getPageN(1)
            document.releasePage(1)
            val pageWidth = document.getPageSize(widthPage).width
            val heightPage = document.getPageN(1)
            document.releasePage(1)
            val pageHeight = document.getPageSize(heightPage).height
            val watermarkStream = ByteArrayOutputStream()
            watermarkBitmap?.compress(Bitmap.CompressFormat.PNG, 100, watermarkStream)
            val watermarkImage = Image.getInstance(watermarkStream.toByteArray())
            watermarkImage.setAbsolutePosition(0f, 0f)
            watermarkImage.scaleAbsolute(pageWidth, pageHeight)
            // PDF pages are 1-based and the loop index is 0-based, hence i + 1. For example,
            // fromPage 3 and toPage 5 on a 10-page file stamp pages 3 through 5.
            for (i in fromPage - 1 until toPage) {
                val overContent = stamper.getOverContent(i + 1)
                if (applyToAllPages) {
                    overContent.addImage(watermarkImage)
                } else {
                    stamper.getUnderContent(i + 1).addImage(watermarkImage)
                }
            }

            // Clearing out after a successful close keeps the catch block from closing the stream
            // again and deleting the finished file.
            stamper.close()
            out = null
            document.close()

            // The authority must match the FileProvider declared for this package, or
            // getUriForFile throws and the catch reports a failure.
            val outUri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val intent = Intent(this, PDFViewActivity::class.java)
            intent.putExtra("external_document_request_uri", outUri)
            startActivity(intent)
            this.finish()
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                binding.progressIndicator.visibility = View.GONE
                Toast.makeText(this@WatermarkActivity, "Failed to apply watermark", Toast.LENGTH_SHORT).show()
            }
            if (out != null) {
                out.close()
                file?.delete()
            }
        }
    }

    /**
     * Snapshots watermarkRoot through its drawing cache, copies the snapshot to a mutable bitmap
     * and blurs it with radius 25 using the watermarking.blur classes; the view must already be
     * drawn, or the drawing cache is null and createBitmap throws.
     */
    fun getBlurredBitmap(): Bitmap {
        val view = binding.watermarkRoot
        view.isDrawingCacheEnabled = true
        val cache = view.drawingCache
        val bmp = Bitmap.createBitmap(cache)
        view.isDrawingCacheEnabled = false
        val context = applicationContext
        val radius = 25f
        // The copy is the output target; the blurred pixels overwrite it via copyTo.
        val outputBitmap = bmp.copy(bmp.config ?: Bitmap.Config.ARGB_8888, true)

        val rs = RenderScript.create(context)
        val inAlloc = Allocation.createFromBitmap(rs, bmp, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        val outAlloc = Allocation.createTyped(rs, inAlloc.type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        script.setRadius(radius)
        script.setInput(inAlloc)
        script.forEach(outAlloc)
        outAlloc.copyTo(outputBitmap)

        // Only the context is destroyed; the blurred pixels already live in outputBitmap.
        rs.destroy()
        return outputBitmap
    }

    /**
     * Returns the page count, or -1 when the URI is null, cannot be opened or fails to parse. On
     * BadPasswordException it asks for a password and retries with a fresh stream, repeating until
     * a password works or the dialog returns null.
     */
    suspend fun loadPdfPageCount(uri: Uri?, password: String?): Int {
        val stream = uri?.let { contentResolver.openInputStream(it) } ?: return -1
        stream.use {
            try {
                // A non-null password is used even when it is empty; only null opens without one.
                val doc = if (password != null) {
                    PdfReader(stream, password.toByteArray())
                } else {
                    PdfReader(stream)
                }
                val pages = doc.numberOfPages
                doc.close()
                // Stores the password only once it has opened the file, so applyFinalWatermark
                // reuses a known-good value.
                this.password = password
                return pages
            } catch (e: Exception) {
                if (e is BadPasswordException) {
                    val pass = showPasswordDialog()
                    if (pass != null) {
                        return loadPdfPageCount(uri, pass)
                    }
                }
                Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
                return -1
            }
        }
    }

    /**
     * Returns 0 when the theme does not define the attribute; the typed array is recycled in
     * finally even if getColor throws.
     */
    fun getThemeColor(): Int {
        val typedValue = theme.obtainStyledAttributes(intArrayOf(com.ixnetro.signaturemakerpros.R.attr.colorForSelectorBg))
        return try {
            typedValue.getColor(0, 0)
        } finally {
            typedValue.recycle()
        }
    }

    /**
     * Shows the current range values and attaches the plus and minus listeners for both ends.
     */
    fun setupPageRange() {
        binding.fromPageText.text = fromPage.toString()
        binding.toPageText.text = toPage.toString()
        binding.fromPagePlus.setOnClickListener(WatermarkClickListener(this, 7))
        binding.fromPageMinus.setOnClickListener(WatermarkClickListener(this, 8))
        binding.toPagePlus.setOnClickListener(WatermarkClickListener(this, 9))
        binding.toPageMinus.setOnClickListener(WatermarkClickListener(this, 11))
    }

    /** Page 1 of the loaded PDF as a bitmap (see RenderPdfTask), or null when it can't be rendered. */
    fun renderPdfTask(): Bitmap? = RenderPdfTask.renderFirstPage(this)

    fun resolveImageUri(): Uri = uri

    /** Shows the loaded image as the preview until a watermark is drawn over it. */
    fun setupImagePreview() {
        binding.arrowOne.setImageBitmap(imageBitmap)
    }

    /** Marks a document as loaded, which shows the save item, and gives the preview its tap. */
    fun setupWatermarkOverlay() {
        hasDocument = true
        updateMenu()
        binding.arrowOne.setOnClickListener(WatermarkClickListener(this, 0))
    }

    /**
     * findItem returns null if the toolbar menu lacks this id, which would throw here.
     */
    fun updateMenu() {
        binding.toolbar.menu.findItem(2131364152).isVisible = hasDocument
    }

    /**
     * Runs on Main inside lifecycleScope, so it is cancelled with the activity; hasDocument
     * becomes true even when decoding fails and imageBitmap stays null.
     */
    fun loadImage() {
        lifecycleScope.launch(Dispatchers.Main) {
            val mimeType = getMimeType(this@WatermarkActivity, uri)
            // A URI whose type cannot be resolved is handled as an image.
            if (mimeType == "application/pdf") {
                // Counts the pages, shows the editor and renders page 1 as the preview surface.
                watermarkIconCoroutine()
            } else {
                // A null stream or undecodable data gives null, which copyBitmap passes through,
                // and updatePreview then returns early.
                imageBitmap = copyBitmap(contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) })
                updatePreview(this@WatermarkActivity)
            }
            hasDocument = true
            updateMenu()
        }
    }

    // Suspends until the password dialog is confirmed (text) or dismissed (null)
    suspend fun showPasswordDialog(): String? {
        // A rendezvous channel: receive suspends until one of the three listeners sends the
        // entered text or null.
        val channel = Channel<String?>()
        val input = EditText(this)
        // The input type is set before the view is placed in the dialog.
        input.inputType = 129
        val builder = AlertDialog.Builder(this)
        val title = getString(2132018183)
        builder.setTitle(title)
        builder.setMessage(getString(2132018238))
        builder.setView(input)
        builder.setPositiveButton(getString(2132018124), EditTextConfirmListener(input, channel, 2))
        builder.setNegativeButton(getString(2132017381), NullConfirmListener(channel, 2))
        builder.setOnCancelListener(NullCancelListener(channel, 2))
        builder.show()
        return channel.receive()
    }

    /**
     * Gives both rows one background and the chosen panel another; padding is re-applied because
     * setting a background drawable can replace a view's padding.
     */
    fun setPanelBackgrounds(panel: LinearLayout) {
        binding.rowFour.setBackgroundResource(2131232093)
        binding.rowThree.setBackgroundResource(2131232093)
        panel.setBackgroundResource(2131232094)
        applyPadding(binding.rowFour)
        applyPadding(binding.rowThree)
    }

    /**
     * The three icons get colorForSelectorBg first and the chosen icon gets colorPrimary last, so
     * if it is one of the three the primary tint wins.
     */
    fun setIconTints(icon: ImageView) {
        binding.iconFive.imageTintList = ColorStateList.valueOf(getThemeColor())
        binding.iconThree.imageTintList = ColorStateList.valueOf(getThemeColor())
        binding.iconFour.imageTintList = ColorStateList.valueOf(getThemeColor())
        val typedValue = theme.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        val color = try {
            typedValue.getColor(0, 0)
        } finally {
            typedValue.recycle()
        }
        icon.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * Same pattern as setPanelBackgrounds for the three lower rows.
     */
    fun setLayoutBackgrounds(linearLayout: LinearLayout) {
        binding.rowFive.setBackgroundResource(2131232093)
        binding.rowOne.setBackgroundResource(2131232093)
        binding.rowTwo.setBackgroundResource(2131232093)
        linearLayout.setBackgroundResource(2131232094)
        applyPadding(binding.rowFive)
        applyPadding(binding.rowOne)
        applyPadding(binding.rowTwo)
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun copyBitmap(bitmap: Bitmap?): Bitmap? {
            if (bitmap != null) {
                try {
                    val source = WeakReference(bitmap).get()
                    if (source != null && !source.isRecycled) {
                        val copy = Bitmap.createBitmap(source.width, source.height, source.config ?: Bitmap.Config.ARGB_8888)
                        Canvas(copy).drawBitmap(source, 0f, 0f, null)
                        return copy
                    }
                } catch (e: Exception) {
                }
            }
            return null
        }

        @JvmStatic
        fun updatePreview(activity: WatermarkActivity) {
            val bitmap = activity.imageBitmap
            if (bitmap != null) {
                var config: WatermarkConfig? = null
                val canvasBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                when (activity.type) {
                    // Text uses the activity's size, color and text with no picture and zero for
                    // the last two arguments.
                    WatermarkKind.Text -> {
                        config = WatermarkConfig(
                            canvasBitmap, activity.size, activity.color, activity.shape, activity.text,
                            null, activity.opacity, activity.rotation, 0, 0
                        )
                    }
                    WatermarkKind.Image -> {
                        // The picture comes from memory first, then disk; if neither has it,
                        // config stays null and nothing is rendered.
                        val image = (activity.bitmapCacheManager.memoryCache as BitmapLruCache).get("image_bitmap") as Bitmap?
                            ?: activity.bitmapCacheManager.getBitmapFromDisk("image_bitmap")
                        if (image != null) {
                            // For example, size 14 scales the picture to 14 by 14 pixels
                            // regardless of its aspect ratio.
                            val scaled = Bitmap.createScaledBitmap(image, activity.size, activity.size, true)
                            config = WatermarkConfig(
                                canvasBitmap, 40, -16777216, activity.shape, null,
                                scaled, activity.opacity, activity.rotation, 50, 50
                            )
                        }
                    }
                    WatermarkKind.Stamp -> {
                        val stamp = activity.stampBitmap
                        if (stamp != null) {
                            val scaled = Bitmap.createScaledBitmap(stamp, activity.size, activity.size, true)
                            config = WatermarkConfig(
                                canvasBitmap, 40, -16777216, activity.shape, null,
                                scaled, activity.opacity, activity.rotation, 50, 50
                            )
                        }
                    }
                }
                // Rendering runs on Dispatchers.IO in a new scope that is not bound to the
                // activity's lifecycle.
                val renderer = WatermarkRenderer(activity)
                if (config != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        // config is a captured var and cannot be smart-cast inside the lambda,
                        // hence the elvis; the earlier null check makes the return unreachable.
                        val watermark = renderer.render(config ?: return@launch)
                        activity.bitmapCacheManager.addBitmap("watermark_bitmap", watermark)
                        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                        // The watermark is drawn at the origin over the copied base.
                        Canvas(result).drawBitmap(watermark, 0f, 0f, null)
                        // The assignment happens on the main thread, and until it runs, saving
                        // uses the previous result.
                        // The merged page is what the preview and its full-screen view show.
                        activity.bitmapCacheManager.addBitmap("preview_bitmap", result)
                        withContext(Dispatchers.Main) {
                            activity.watermarkBitmap = result
                            SetImageBitmapTask.show(activity, result)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun getMimeType(context: Context, uri: Uri): String? {
            // If the resolver knows no type, this falls back to the type for the extension of the
            // URI path; for example, ".../doc.pdf" gives "application/pdf".
            var type = context.contentResolver.getType(uri)
            if (type == null) {
                val path = uri.path
                if (path != null) {
                    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString()))
                }
                type = null
            }
            return type
        }

        @JvmStatic
        fun disableViews(view: View) {
            view.isEnabled = false
            if (view is ViewGroup) {
                var index = 0
                while (index < view.childCount) {
                    val child = view.getChildAt(index++) ?: throw IndexOutOfBoundsException()
                    disableViews(child)
                }
            }
        }

        @JvmStatic
        fun applyPadding(view: LinearLayout) {
            val density = view.context.resources.displayMetrics.density
            val padding = (8 * density + 0.5f).toInt()
            view.setPadding(padding, padding, padding, padding)
        }
    }

}
