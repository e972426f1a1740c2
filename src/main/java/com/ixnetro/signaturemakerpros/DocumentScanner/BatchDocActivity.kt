/*
 * Hosts a multi-page scan document. When opened with no document id, it inserts a new
 * DocumentEntity and immediately launches DocumentScanActivity for a result; otherwise it reuses
 * the passed id. Pages of that document come from PagesViewModel, and each emission rebuilds
 * selectedItems and a fresh BatchPageAdapter in a two-row horizontal grid whose items
 * ItemTouchHelper can drag. processPages and createSizedDialog support PDF export: the dialog
 * hosts a progress view, and ImagesToPdfTask receives the pages. onActivityResult closes the
 * screen when the scan returns with nothing to show or for certain scan types, and back presses go
 * through an exit confirmation.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner

import app.image.DateFormats as InsetsHelper
import views.ViewFinder
import app.data.db.AppHelpers
import app.callbacks.CallbackDispatcher
import app.imagefilter.ImageEffects
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.scanner.ui.BatchButtonClickListener
import app.scanner.ui.BatchDialogCancelListener
import app.scanner.ui.BatchDialogClickListener
import app.scanner.ui.ImagesToPdfTask
import app.scanner.ui.ReorderCallback
import app.scanner.ui.ScanType
import com.ixnetro.signaturemakerpros.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.i2hammad.admanagekit.admob.NativeBannerSmall
import androidx.activity.enableEdgeToEdge
import app.data.repo.Page
import app.ui.BatchPageAdapter
import app.ads.InterstitialManager
import app.data.repo.DocumentEntity
import app.data.repo.PagesViewModel
import app.data.repo.PagesViewModelFactory
import java.io.File
import app.data.BatchDocBinding
import kotlinx.coroutines.coroutineScope

class BatchDocActivity : AppCompatActivity() {


    lateinit var path: String
    /**
     * Request code for the DocumentScanActivity launch in onCreate; onActivityResult checks it
     * before deciding to finish.
     */
    val requestCode = 514


    lateinit var binding: BatchDocBinding

    /**
     * Built during construction with the activity, before onCreate has set binding, so
     * ReorderCallback's constructor cannot read binding without failing.
     */
    val viewModelCallback = ReorderCallback(this)

    @JvmField var selectedItems = ArrayList<Any>()
    val documentType = "image"
    lateinit var pdfname: String
    /**
     * Copy of the fileSavedCounter preference read in onCreate, which is 1 when the preference was
     * never written.
     */
    @JvmField var savedFileCounter: Int = 0

    companion object {
        const val REQUEST_NONE = 0
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Only the positive button calls super.onBackPressed(), which goes past this class's override
     * and so does not reopen the dialog.
     */
    fun showExitDialog() {
        val dialogView: View = layoutInflater.inflate(R.layout.exit_dialog, null)
        val builder = AlertDialogBuilder(this)
            .setTitle(getString(R.string.txt_app_exit))
            .setIcon(R.drawable.ic_dialog_warning)
            .setMessage(getString(R.string.txt_exit))
            .setPositiveButton(getString(R.string.txt_ok)) { dialog, _ ->
                dialog.dismiss()
                super.onBackPressed()
            }
            .setNegativeButton(R.string.txt_cancel, BatchDialogClickListener(this, 1))
            .setCancelable(true)
            .setOnCancelListener(BatchDialogCancelListener())
        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        enableEdgeToEdge()

        // Bind the layout's views; a missing one is reported by its resource name
        val rootView = layoutInflater.inflate(2131558433, null, false)
        var missingId = 0
        val inflated = run bind@{
            missingId = 2131362061
            // Lookups whose results are discarded still matter: a null from any of them aborts the
            // binding just like the kept ones.
            ViewFinder.findChildViewById(rootView, missingId) as AppBarLayout? ?: return@bind null
            missingId = 2131362120
            val frameLayout = ViewFinder.findChildViewById(rootView, missingId) as FrameLayout? ?: return@bind null
            missingId = 2131362116
            ViewFinder.findChildViewById(rootView, missingId) as NativeBannerSmall? ?: return@bind null
            missingId = 2131364028
            val recyclerView = ViewFinder.findChildViewById(rootView, missingId) as RecyclerView? ?: return@bind null
            missingId = 2131364703
            val toolbar = ViewFinder.findChildViewById(rootView, missingId) as MaterialToolbar? ?: return@bind null
            BatchDocBinding(rootView as RelativeLayout, frameLayout, recyclerView, toolbar)
        }
        // missingId still holds the last id tried, which is the one that came back null.
        binding = inflated
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        setContentView(binding.root)
        InsetsHelper.applyWindowInsets(binding.root, window)

        window.navigationBarColor = resources.getColor(R.color.colorPrimaryDark)


        // Get a database instance
        val db = AppHelpers.getDatabase(this)

        // Get the saved file counter from SharedPreferences
        val prefs = getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        var fileSavedCounter = prefs.getInt("fileSavedCounter", 1)
        savedFileCounter = fileSavedCounter

        // For example, a stored counter of 3 is passed as the format argument of
        // batch_pdf_default_name, and the result names both the toolbar and the new
        // DocumentEntity.
        pdfname = getString(R.string.batch_pdf_default_name, fileSavedCounter)
        binding.toolbar.title = pdfname
        // The timestamped name gives each new document a distinct path; the file is not written
        // here, and its path is only stored in the DocumentEntity below.
        val fileName: String = "${System.currentTimeMillis()}.jpg"
        val imageFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)


        val nativeBanner = findViewById<NativeBannerSmall>(2131362116)
        nativeBanner.b(this, "YOUR_NATIVE_AD_UNIT_ID", false)


        var documentId = 0L

        // Check if a document ID was passed in the intent
        val passedDocId = intent.getIntExtra("key_document_id", 0)

        // An intent without key_document_id yields 0, which means create a new document rather
        // than open an existing one.
        if (passedDocId == 0) {
            // Create a new document
            documentId = db.getDocumentDao().insert(DocumentEntity(0, pdfname, imageFile.path, DocumentScanActivity.scanType))
            // A null count falls back to 1; any non-null count is passed unchanged to the scanner
            // as the page number.
            var nextPageNumber = db.getDocumentDao().countDocumentPages(documentId.toInt())
            if (nextPageNumber != null) {
            } else {
                nextPageNumber = 1
            }
            // Start scanning the next page
            val intent = Intent(this, DocumentScanActivity::class.java)
            intent.putExtra("openGalleryOnStart", getIntent().getBooleanExtra("openGalleryOnStart", false))
            intent.putExtra("key_page_number", nextPageNumber)
            intent.putExtra("key_document_id", documentId.toInt())
            intent.putExtra("key_new_document", true)
            startActivityForResult(intent, requestCode)
        } else {
            // Set to passed document ID
            documentId = passedDocId.toLong()
        }

        // Fetch and observe pages for this document


        val viewModel: PagesViewModel = ViewModelProvider(
            this,
            PagesViewModelFactory(db.getDocumentDao(), documentId.toInt())
        )[PagesViewModel::class.java]

        // Each emission copies the pages into a new list, with null pages giving an empty list,
        // and installs a new adapter built on that same list.
        viewModel.documentPages.observe(this, Observer { pages ->
            selectedItems = ArrayList<Any>(pages?.pages ?: emptyList<Page>())
            binding.recyclerView.adapter = BatchPageAdapter(this, selectedItems, documentId)

        })


        // An interstitial is requested only when none is already loaded, so recreating the
        // activity does not start a second load.
        if (!InterstitialManager.getInstance().isLoaded()) {
            InterstitialManager.getInstance().loadAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID")
        }

        // With HORIZONTAL orientation the span count of 2 is the number of rows, and the grid
        // scrolls sideways.
        val gridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        val itemTouchHelper = ItemTouchHelper(viewModelCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.toolbar.setNavigationOnClickListener(BatchButtonClickListener(this, 0))


        binding.toolbar.setOnMenuItemClickListener(CallbackDispatcher(this, 11))
        binding.toolbar.setNavigationOnClickListener(BatchButtonClickListener(this, 1))


    }

    /**
     * Resets and hides the progress label, then hands the pages to ImagesToPdfTask. The unchecked
     * cast needs the list to hold only Page objects, which is what the observer in onCreate puts
     * in selectedItems.
     */
    suspend fun processPages(batchDocActivity: BatchDocActivity, pdfName: String, selectedItems: ArrayList<Any>, sizeInput2PDF: AlertDialog, progressView: View) {
        val textViewProgress = progressView.findViewById<TextView>(R.id.textViewProgress)
        textViewProgress.text = "Processed 0 of 1"
        textViewProgress.visibility = View.GONE
        ImagesToPdfTask(pdfName, batchDocActivity, selectedItems as ArrayList<Page>, progressView, sizeInput2PDF).exportPdf()

    }


    override fun onResume() {
        super.onResume()

        // The safe call skips the refresh while no page emission has installed an adapter yet.
        binding.recyclerView.adapter?.notifyDataSetChanged()

    }

    /**
     * Shows a non-cancelable dialog around progressView with a transparent window background, then
     * sizes the window from the small dialog dimensions. The size is applied after show(), once
     * the dialog window exists, and the shown dialog is returned so the caller can dismiss it.
     */
    fun createSizedDialog(context: Context, progressView: View): AlertDialog {

        // Build the dialog
        val dialogBuilder: AlertDialog.Builder = AlertDialogBuilder(context).apply {
            setView(progressView)
            setCancelable(false)
        }

        val dialog = dialogBuilder.show()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set width and height programmatically
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width_small)
        val height = resources.getDimensionPixelSize(R.dimen.dialog_height_small)
        dialog.window?.setLayout(width, height)


        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_NONE is 0, the same value as Activity.RESULT_CANCELED, so a cancelled scan of a
        // document that has no pages closes this screen.
        if (requestCode == this.requestCode && resultCode == REQUEST_NONE && selectedItems.size == 0) {
            finish()
        }
        // For these scan types the screen closes whatever the result code; scanType is read from
        // DocumentScanActivity's shared static state, not from the result intent.
        if (requestCode == this.requestCode && DocumentScanActivity.scanType == ScanType.ID_CARD_TWO_SIDED) {
            finish()
        }
        if (requestCode == this.requestCode && DocumentScanActivity.scanType == ScanType.ID_CARD_ONE_SIDED) {
            finish()
        }
        if (requestCode == this.requestCode && DocumentScanActivity.scanType == ScanType.PASSPORT) {
            finish()
        }
        if (requestCode == this.requestCode && DocumentScanActivity.scanType == ScanType.TEXT) {
            finish()
        }
    }

    override fun onDestroy() {
        // Replaces the shared recycledBitmaps value with an empty list before the activity is torn
        // down.
        ImageEffects.recycledBitmaps.value = ArrayList<Any>()
        super.onDestroy()
    }
}
