/*
 * Lets the user open a PDF, count its pages and choose how to split it: by editable page ranges or
 * by picking single pages from thumbnails. A document URI arrives either from the "path_image"
 * extra or from the system document picker. loadPageCount then opens it with PdfReader and keeps
 * asking for a password until one works or the user cancels. setupPageRangeView counts the pages
 * again with PdfiumCore and hands the count to the range view. The SplitViewModel's splitMode, set
 * by the two check boxes, drives which mode is shown. Both modes overwrite the shared pageRanges
 * list that the split action reads.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI.Split

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DocumentListAdapter
import app.ads.InterstitialManager
import app.image.DateFormats
import app.image.MultiPurposeHolder
import app.items.AppSettings
import app.pdf.bridge.DelegatingWrapper
import app.pdf.tools.PdfViewCallback
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.exceptions.BadPasswordException
import app.solrimex.ExtractOption
import app.solrimex.RangeType
import app.solrimex.SplitMode
import app.ixverel.PageThumbnailAdapter
import app.split.RangeRowView
import app.split.SplitActionClickListener
import app.split.SplitModeHandler
import app.split.SplitModeChangeListener
import app.split.PageRangesListener
import app.split.SplitViewModel
import app.ui.binding.OptionsBinding
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView
import com.i2hammad.admanagekit.admob.NativeBannerSmall
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.pages.PageRangeItem
import app.pages.PageRange

class SplitPdfPagesActivity : AppCompatActivity(), PdfViewCallback {
    /**
     * Replaced as a whole, never edited in place: by the range view listener, by showPageRangeMode
     * and by usePickedPages. Whichever of them ran last decides what gets split.
     */
    @JvmField var pageRanges: MutableList<PageRange> = mutableListOf<PageRange>()
    /**
     * Starts at 1 (DEFAULT_PAGE_INDEX 0 plus 1) until setupPageRangeView stores the counted value;
     * showPageSelectionMode builds one thumbnail for each page from 1 to this count.
     */
    @JvmField var totalPages: Int = DEFAULT_PAGE_INDEX + 1
    @JvmField var pdfUri: Uri? = null
    lateinit var activityHelper: DelegatingWrapper
    @JvmField var rangeSummaryView: RangeRowView? = null
    @JvmField var rangeMode: SplitMode = SplitMode.RangeMode
    @JvmField var rangeType: RangeType = RangeType.CustomRange
    @JvmField var outputMode: ExtractOption = ExtractOption.ExtractAllPages
    lateinit var splitViewModel: SplitViewModel
    /**
     * Written by loadPageCount only after PdfReader has opened the file with it, so a password
     * that was rejected never reaches Pdfium or the adapters.
     */
    @JvmField var password: String? = null
    lateinit var binding: OptionsBinding
    /**
     * Handles the document picker started from the file-name view's click; only PICK_PDF_REQUEST
     * with RESULT_OK and non-null data is acted on.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK && data != null) {
            pdfUri = data.getData()
            try {
                (binding.dividerView as TextView).setText(getFileName(pdfUri!!))

                // Runs on the main dispatcher because loadPageCount may suspend on the password
                // dialog. A result of -1 means the load failed, and then only the file name
                // changes.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (loadPageCount(pdfUri, null) != -1) {
                        setupPageRangeView()
                        // Rebuilds whichever mode is current so its adapter picks up the new URI,
                        // page count and password; a null mode shows nothing new.
                        when (splitViewModel.splitMode.value) {
                            SplitMode.ExtractMode -> showPageSelectionMode()
                            SplitMode.RangeMode -> showPageRangeMode()
                            else -> {}
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets up the horizontal thumbnail list and the range listener, then counts pages with Pdfium
     * using the stored password and passes the count to the range view.
     */
    fun setupPageRangeView() {
        (binding.listOne as RecyclerView).setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        (binding.pageRangeView as PageRangeView).setOnPageRangesUpdatedListener(object : PageRangesListener {
            override fun onPageRangesChanged(ranges: MutableList<Any?>?) {
                // Keeps pageRanges in step with every edit of the range rows, dropping null
                // entries.
                pageRanges = ranges?.filterNotNull() as MutableList<PageRange>
            }
        })
        // With no document chosen, the listener is still installed but totalPages keeps its old
        // value.
        val uri = pdfUri ?: return
        val core = PdfiumCore(this)
        // Falls back to a single page when the document can't be opened
        val pageCount = try {
            // A null descriptor also gives 1 through the elvis. use closes the descriptor, and the
            // finally closes the Pdfium document even when getPageCount throws.
            getContentResolver().openFileDescriptor(uri, "r")?.use { descriptor ->
                val document = core.openDocument(descriptor, password)
                try { core.getPageCount(document) } finally { core.closeDocument(document) }
            } ?: 1
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
        // For example, a 12-page file sets totalPages to 12 and lets the range view offer pages 1
        // to 12.
        totalPages = pageCount
        (binding.pageRangeView as PageRangeView).setTotalPages(pageCount)
    }

    /**
     * Prefers the provider's display name for content URIs. It falls back to the last path segment
     * when the scheme is not content, the cursor is null or the cursor has no row.
     */
    fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.getScheme().equals("content")) {
            val cursor = getContentResolver().query(uri, null, null, null, null)
            result = cursor?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // "_display_name" is the column that OpenableColumns.DISPLAY_NAME names.
                    val index = cursor.getColumnIndex("_display_name")
                    cursor.getString(index)
                } else {
                    null
                }
            }
        }
        // For example, "/storage/docs/report.pdf" gives "report.pdf"; a path with no slash is
        // returned whole.
        return result ?: uri.getPath()!!.let { path ->
            path.lastIndexOf('/').let { index ->
                if (index != -1) path.substring(index + 1) else path
            }
        }
    }

    /**
     * Returns the page count, or -1 on any failure. Only "content" and "file" schemes get a
     * stream; any other scheme leaves it null and ends in the toast below. Each password retry
     * reopens the URI through a recursive call, because the first stream has already been read.
     */
    suspend fun loadPageCount(uri: Uri?, password: String?): Int {
        if (uri == null) {
            Log.e("PDFError", "Uri is null")
            Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            return -1
        }
        var inputStream: InputStream? = null
        try {
            when (uri.getScheme()) {
                "content" -> inputStream = getContentResolver().openInputStream(uri)
                "file" -> inputStream = FileInputStream(File(uri.getPath()))
            }
        } catch (e: FileNotFoundException) {
            Log.e("PDFError", "File not found: " + uri.getPath())
            return -1
        } catch (e: Exception) {
            Log.e("PDFError", "Error opening InputStream: " + e.localizedMessage)
            return -1
        }
        if (inputStream == null) {
            Log.e("PDFError", "InputStream is null")
            Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            return -1
        }
        // use closes the stream on every return path, including after a recursive retry finishes.
        inputStream.use { inputStream ->
            try {
                // The password is passed to PdfReader as UTF-8 bytes; without one the reader opens
                // the file as unprotected.
                val reader = if (password != null) PdfReader(
                    inputStream,
                    password.toByteArray(Charsets.UTF_8)
                ) else PdfReader(
                    inputStream
                )
                val pageCount = reader.numberOfPages
                reader.close()
                this.password = password
                return pageCount
            } catch (e: BadPasswordException) {
                Log.e("PDFError", "Bad Password: " + e.localizedMessage)
                // Suspends until the dialog is answered. OK retries with the typed text, which may
                // be empty; Cancel or dismissal ends with -1. For example, a wrong password
                // followed by the right one makes three calls in total.
                val enteredPassword = askPassword()
                return if (enteredPassword != null) {

                    loadPageCount(uri, enteredPassword)
                } else {
                    -1
                }
            } catch (e: Exception) {
                Log.e("PDFError", "Failed to load PDF: " + e.localizedMessage)
                Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
                return -1
            }
        }
    }

    /**
     * Shows the range rows and lists one preview entry per range in DocumentListAdapter. With no
     * URI the adapter is null, so the list is emptied.
     */
    fun showPageRangeMode() {
        binding.pageRangeView.setVisibility(View.VISIBLE)
        binding.labelOne.setBackground(getDrawable(R.drawable.label_one_background))
        binding.labelTwo.setBackground(getDrawable(R.drawable.label_two_background))
        (binding.pageRangeView as PageRangeView).setOnPageRangesUpdatedListener(object : PageRangesListener {
            override fun onPageRangesChanged(ranges: MutableList<Any?>?) {
                pageRanges = ranges?.filterNotNull() as MutableList<PageRange>
            }
        })
        // Seeds pageRanges from the rows already present, since the listener fires only when they
        // change.
        pageRanges = (binding.pageRangeView as PageRangeView).getPageRanges()
        val adapter = pdfUri?.let {
            DocumentListAdapter(
                pageRanges,
                this,
                it,
                password
            )
        }
        (binding.listOne as RecyclerView).setAdapter(adapter)
    }

    /**
     * Highlights the mode labels, adds a fresh summary row and fills the list with selectable page
     * thumbnails.
     */
    fun showPageSelectionMode() {
        binding.labelTwo.setBackground(getDrawable(R.drawable.label_two_background))
        binding.labelOne.setBackground(getDrawable(R.drawable.label_one_background))
        // Removes the previous summary row so repeated switches into this mode don't stack several
        // rows.
        rangeSummaryView?.let { binding.optionsLayout.removeView(it) }
        rangeSummaryView = RangeRowView(this)
        binding.optionsLayout.addView(rangeSummaryView)
        (binding.listOne as RecyclerView).setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        // Every page starts selected (true); for example, 3 pages give items 1, 2 and 3, all
        // checked.
        val pages = (1..totalPages).map { page -> PageRangeItem(page, true) } as MutableList<PageRangeItem>
        val adapter =
            pdfUri?.let { PageThumbnailAdapter(this, it, pages, true, password) }
        (binding.listOne as RecyclerView).setAdapter(adapter)
        // Each selection change updates the summary text and rebuilds pageRanges from the picked
        // pages.
        adapter!!.setListener { selectedPages: MutableList<Int?>? ->
            rangeSummaryView!!.setTextValue(
                selectedPages!!
            )
            usePickedPages(selectedPages)
        }
        // Applies the initial all-selected state at once, so pageRanges matches the picker before
        // any tap.
        rangeSummaryView!!.setTextValue(adapter.getSelectedPages())
        usePickedPages(adapter.getSelectedPages())
    }

    /** The split reads pageRanges: in extract mode each picked page is one range, e.g. pages 1 and 3 give 1-1 and 3-3. */
    fun usePickedPages(pages: List<Int?>) {
        pageRanges = pages.filterNotNull().map { PageRange("Page $it", it, it) }.toMutableList()
    }

    /** Mode switch of app.split.SplitModeChangeListener: extracting pages shows the page picker. */
    fun onExtractModeSelected() = showPageSelectionMode()

    /** Mode switch of app.split.SplitModeChangeListener: splitting by ranges shows the range rows. */
    fun onRangeModeSelected() = showPageRangeMode()

    /**
     * Shows a password dialog and suspends until it is answered, returning the typed text, or null
     * on Cancel or dismissal.
     */
    suspend fun askPassword(): String? {
        // A rendezvous channel: receive is already waiting by the time any button can be pressed,
        // so the single trySend from a button is taken.
        val passwordChannel = Channel<String?>()
        val editText: EditText = EditText(this)
        editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        val builder = MultiPurposeHolder(this)
        builder.setTitle("PDF Password")
        builder.setMessage("Please enter the password for this PDF:")
        builder.setView(editText)
        builder.setPositiveButton("OK") { _, _ ->
            passwordChannel.trySend(editText.text.toString())
        }
        builder.setNegativeButton("Cancel") { _, _ ->
            passwordChannel.trySend(null)
        }
        builder.setOnCancelListener {
            passwordChannel.trySend(null)
        }
        builder.show()
        return passwordChannel.receive()
    }

    /**
     * The binding is inflated and set as content first, and the ViewModel is created before any
     * observer or listener that uses them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = OptionsBinding.inflate(layoutInflater)
        setContentView(binding.getRootLayout())
        DateFormats.applyWindowInsets(binding.getRootLayout(), getWindow())
        splitViewModel = ViewModelProvider(this).get(SplitViewModel::class.java)
        val pdfView = findViewById<PDFView>(R.id.pdfView)
        activityHelper = DelegatingWrapper(this, 3)

        val backbtn = findViewById<ImageView>(R.id.back_btn)
        val bannerAdView = findViewById<NativeBannerSmall>(R.id.native_banner)
        bannerAdView.loadNativeBannerAd(this, "YOUR_NATIVE_BANNER_AD_UNIT_ID", false)

        // Premium users never see the banner. Other users get an interstitial preloaded if none is
        // ready, and the banner hidden when shouldHideBanner says so.
        if (!AppSettings.getInstance().isPremium) {
            if (!InterstitialManager.getInstance().isReady()) {
                InterstitialManager.getInstance()
                    .loadInterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID")
            }
            if (DateFormats.shouldHideBanner(this)) {
                bannerAdView.setVisibility(View.GONE)
            }
        } else {
            bannerAdView.setVisibility(View.GONE)
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        getWindow().setStatusBarColor(getColor(R.color.white_bg))
        binding.scrollContainer.setVisibility(View.GONE)
        binding.headerLayout.setVisibility(View.VISIBLE)
        val intent = getIntent()
        // "path_image" carries the document URI as a string, and "path_image1" is used as the
        // first password to try.
        val pathImage = intent.getStringExtra("path_image")
        val passwordPath = intent.getStringExtra("path_image1")
        // Only the file name, page count and range view are set up here; the mode observers below
        // choose what is shown.
        lifecycleScope.launch(Dispatchers.Main) {
            if (pathImage != null) {
                val uri = Uri.parse(pathImage)
                pdfUri = uri
                (binding.dividerView as TextView).setText(getFileName(uri))
                if (loadPageCount(uri, passwordPath) != -1) {
                    setupPageRangeView()
                }
            }
        }

        val modeRangeTwo = findViewById<TextView>(R.id.modeRangeTwo)
        val modeRangeOne = findViewById<TextView>(R.id.mode_range_one)
        val optionsTitle = findViewById<TextView>(R.id.tv_options_title)
        // ExtractMode highlights modeRangeTwo and turns the three texts white; any other value,
        // null included, gives the unchecked border and black text.
        splitViewModel.splitMode.observe(this) {
            val rangeMode = it as app.solrimex.SplitMode?
            modeRangeTwo.setBackground(
                if (rangeMode === app.solrimex.SplitMode.ExtractMode) getDrawable(
                    R.drawable.border_selected_checked_item
                ) else getDrawable(R.drawable.border_unchecked_item)
            )
            val optionsTextColor = if (rangeMode === app.solrimex.SplitMode.ExtractMode) resources.getColor(
                R.color.white
            ) else resources.getColor(R.color.black)
            modeRangeTwo.setTextColor(optionsTextColor)
            modeRangeOne.setTextColor(optionsTextColor)
            optionsTitle.setTextColor(optionsTextColor)
        }
        // The mode switch (check boxes -> setRangeMode) sets the mode texts and shows the range rows or the page picker.
        splitViewModel.splitMode.observe(this) {
            SplitModeChangeListener(this, findViewById(R.id.split_mode_title), findViewById(R.id.split_mode_subtitle),
                findViewById(R.id.split_mode_action)).invoke(it)
        }
        // Checked before its listener is attached further down, so this initial state does not
        // call setRangeMode.
        binding.checkTwo.setChecked(true)
        // Tapping the content layout toggles the range dropdown between shown and hidden.
        binding.contentLayout.setOnClickListener(View.OnClickListener { v: View? ->
            if (binding.rangeDropdown.getVisibility() == View.GONE) binding.rangeDropdown.setVisibility(
                View.VISIBLE
            )
            else binding.rangeDropdown.setVisibility(View.GONE)
        })

        // Tapping the footer toggles the options scroll container.
        binding.footerLayout.setOnClickListener(View.OnClickListener { view: View? ->
            binding.optionsScrollContainer.setVisibility(
                if (binding.optionsScrollContainer.getVisibility() == View.GONE) View.VISIBLE
                else View.GONE
            )
        })
        // Only the box that becomes checked sets the mode; unchecking a box changes nothing.
        binding.checkTwo.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) splitViewModel.setRangeMode(
                app.solrimex.SplitMode.ExtractMode
            )
        }
        (binding.checkOne as CompoundButton).setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) splitViewModel.setRangeMode(app.solrimex.SplitMode.RangeMode)
        }
        // showRangeOptions shows or hides the options title and the range-type radio group
        // together.
        splitViewModel.showRangeOptions.observe(this) {
            val checked = it as Boolean
            optionsTitle.setVisibility(
                if (checked) View.VISIBLE else View.GONE
            )
            binding.radioGroup.setVisibility(
                if (checked) View.VISIBLE else View.GONE
            )
        }
        // showSelectionOptions shows or hides the page-picker entry.
        splitViewModel.showSelectionOptions.observe(this) {
            val checked = it as Boolean
            modeRangeOne.setVisibility(
                if (checked) View.VISIBLE else View.GONE
            )
        }
        // The range type's radio buttons (custom ranges, fixed ranges, in RangeType's order) rebuild the options
        // through SplitModeHandler: custom shows the range rows, fixed the pages-per-file picker.
        (binding.radioGroup as RadioGroup).setOnCheckedChangeListener { group, checkedId ->
            val button = group.findViewById<RadioButton>(checkedId)
            // The checked button's position among the group's children picks the RangeType by
            // index; for example, the second child selects the second constant.
            SplitModeHandler(this, button, 0).invoke(RangeType.values()[group.indexOfChild(button)])
        }
        modeRangeOne.setOnClickListener { showPageSelectionMode() }
        optionsTitle.setOnClickListener { showPageRangeMode() }
        // The done button only closes the screen.
        findViewById<CardView>(R.id.btn_done).setOnClickListener { view: View? -> onBackPressed() }
        binding.headerLayout.setOnClickListener { view: View? ->
            binding.scrollContainer.setVisibility(
                View.VISIBLE
            )
        }
        // Hides the header and the options container before the split action runs.
        binding.confirmButton.setOnClickListener(View.OnClickListener { v: View? ->
            binding.headerLayout.setVisibility(View.GONE)
            binding.scrollContainer.setVisibility(View.GONE)
            // Then the split itself: credit dialog, ad, and the split of pdfUri.
            SplitActionClickListener(this, 2).onClick(v)
        })
        // Shows the header again and opens the system picker limited to PDFs; the choice comes
        // back through onActivityResult.
        binding.dividerView.setOnClickListener { view ->
            binding.headerLayout.setVisibility(View.VISIBLE)
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.setType("application/pdf")
            intent.addCategory(Intent.CATEGORY_OPENABLE)

            startActivityForResult(Intent.createChooser(intent, "Select PDF"), PICK_PDF_REQUEST)
        }
    }
    /**
     * Overload taking a View that just forwards to the normal back handling.
     */
    @SuppressLint("MissingSuperCall")
    fun onBackPressed(view: View?) {
        onBackPressed()
    }

    companion object {
        /**
         * Base index from which totalPages gets its starting value of 1.
         */
        const val DEFAULT_PAGE_INDEX = 0

        /** The companion's marker value that the split helpers read; the same as DEFAULT_PAGE_INDEX. */
        const val companionField = DEFAULT_PAGE_INDEX
        /**
         * Request code that onActivityResult matches to recognise the picker's result.
         */
        private const val PICK_PDF_REQUEST = 123
    }
}
