package com.ixnetro.signaturemakerpros.Activities.PDFTOOL

import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.files.handlers.MultiTaskCallback
import app.listeners.EditTextConfirmListener
import app.listeners.NullCancelListener
import app.listeners.NullConfirmListener
import app.media.cache.BackgroundTask
import app.pages.PageItem
import app.pdf.tools.OrganizeClickListener
import app.recycler.adapters.DocumentListAdapter
import app.ui.binding.CropScreenBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnetro.signaturemakerpros.R
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.pdf.PdfReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream

/**
 * Organize PDF: shows every page of a PDF in a grid, lets the user select, delete and reorder
 * pages, and writes the remaining pages in grid order to a new PDF in the tools' output folder
 * (OrganizePdfTask), which then opens in the viewer.
 *
 * The document comes from the "path_image" extra (a file path) or, without it, from the picker.
 */
class OrganizePDFActivity : AppCompatActivity() {

    /** This screen, for the helpers that take their context from the activity. */
    @JvmField var context: OrganizePDFActivity? = null
    lateinit var binding: CropScreenBinding

    /** The grid's pages (PageItem: rendered picture and page number), in output order. */
    @JvmField val pages = ArrayList<Any>()
    /** The same list as pages, under the name the organize dialog reads. */
    @JvmField val pageList: ArrayList<PageItem> = pages as ArrayList<PageItem>
    @JvmField var pageAdapter: DocumentListAdapter? = null
    /** The same adapter as pageAdapter, under the name the toolbar menu reads. */
    val adapter: DocumentListAdapter?
        get() = pageAdapter
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var rLayInfoTapMoreOptions: RelativeLayout? = null

    /** Where the page pictures are rendered (emptied when the screen closes). */
    @JvmField var tempDir: String? = null
    @JvmField var mOutputDir: File? = null
    @JvmField var sourceUri: Uri? = null
    @JvmField var selectedUri: Uri? = null
    @JvmField var pdfUri: Uri? = null
    @JvmField var password: String? = null

    /** The progress panel of the export and its views (filled in by OrganizePdfTask). */
    @JvmField var progressMain: RelativeLayout? = null
    @JvmField var mProgressView: RelativeLayout? = null
    @JvmField var tvCurrentProgress: TextView? = null
    @JvmField var tvCurrentAction: TextView? = null
    @JvmField var tvExportInfo: TextView? = null
    @JvmField var tvStatus: TextView? = null
    @JvmField var ivExportIcon: ImageView? = null
    @JvmField var btnOpenPdfFile: Button? = null
    @JvmField var btnCancel: Button? = null
    @JvmField var resultImage: ImageView? = null
    @JvmField var resultLayout: View? = null
    @JvmField var progressLayout: View? = null
    @JvmField var progressText: TextView? = null
    @JvmField var statusText: TextView? = null

    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) {
            finish()
        } else {
            openDocument(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = CropScreenBinding.inflate(layoutInflater)
        setContentView(binding.leftView)
        setSupportActionBar(binding.paint)
        binding.paint.title = getString(R.string.organize_pdf_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.paint.setNavigationOnClickListener(OrganizeClickListener(this, 0))
        binding.paint.setOnMenuItemClickListener(MultiTaskCallback(this, 0))

        recyclerView = binding.rightView
        progressBar = binding.startView
        rLayInfoTapMoreOptions = binding.endView
        binding.bottomView.setOnClickListener(OrganizeClickListener(this, 2))

        val panel = LayoutInflater.from(this).inflate(R.layout.organize_progress_view, binding.leftView, false) as RelativeLayout
        binding.leftView.addView(panel)
        progressMain = panel
        resultImage = panel.findViewById(R.id.result_image)
        resultLayout = panel.findViewById(R.id.result_layout)
        progressLayout = panel
        progressText = panel.findViewById(R.id.tv_curr_progress)
        statusText = panel.findViewById(R.id.status_text)

        tempDir = cacheDir.absolutePath + "/organize/"
        mOutputDir = File(app.storage.AppFolders.savedFolder())

        val path = intent.getStringExtra("path_image")
        if (!path.isNullOrEmpty()) {
            openDocument(Uri.fromFile(File(path)))
        } else {
            pickerLauncher.launch(getString(R.string.pdf_mime))
        }
    }

    /** Counts the pages (asking for a password when needed), then renders the grid. */
    private fun openDocument(uri: Uri) {
        sourceUri = uri
        selectedUri = uri
        pdfUri = uri
        CoroutineScope(Dispatchers.Main).launch {
            if (getPageCount(sourceUri, password) != -1) {
                showPages()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_option, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /** Renders every page into tempDir in the background and fills the grid when done. */
    fun showPages() {
        File(tempDir!!).listFiles()?.forEach { it.delete() }
        pages.clear()
        progressBar?.visibility = View.VISIBLE
        // The task's organize case reads its params as a Uri array; a vararg on the raw task would hand it an Object[]
        val uris: Array<Uri?> = arrayOf(sourceUri)
        BackgroundTask(this, 5).execute(*uris)
    }

    /** The same as getPageCount; the name the resumed coroutine frame calls. */
    suspend fun loadDocument(uri: Uri?, password: String?): Int = getPageCount(uri, password)

    /**
     * The number of pages, or -1 when the document cannot be read. A missing or wrong password
     * (a wrong one with a toast) asks for the password again; cancelling the prompt gives -1.
     */
    suspend fun getPageCount(uri: Uri?, password: String?): Int {
        if (uri == null) {
            return -1
        }
        return try {
            val count = withContext(Dispatchers.IO) {
                val stream = if (uri.scheme == "file") FileInputStream(File(uri.path!!)) else contentResolver.openInputStream(uri)
                stream.use {
                    val reader = if (password != null) PdfReader(it, password.toByteArray()) else PdfReader(it)
                    val pageCount = reader.numberOfPages
                    reader.close()
                    pageCount
                }
            }
            this.password = password
            count
        } catch (e: BadPasswordException) {
            if (password != null) Toast.makeText(this, R.string.incorrect_password, Toast.LENGTH_SHORT).show()
            askPassword()?.let { getPageCount(uri, it) } ?: -1
        } catch (e: Exception) {
            Log.e("OrganizePDF", "cannot read the document", e)
            Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            -1
        }
    }

    /** Asks for the document's password (the shared prompt's option 7); null when the user cancels. */
    suspend fun askPassword(): String? {
        val channel = Channel<String?>()
        val passwordInput = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        MaterialAlertDialogBuilder(this).setTitle("PDF Password")
            .setMessage("Please enter the password for this PDF:")
            .setView(passwordInput).setPositiveButton("OK", EditTextConfirmListener(passwordInput, channel, 7))
            .setNegativeButton("Cancel", NullConfirmListener(channel, 7))
            .setOnCancelListener(NullCancelListener(channel, 7))
            .show()
        return channel.receive()
    }

    /** Shows how many pages are selected in the toolbar's subtitle (none: the screen's title alone). */
    fun updateToolbar(selectedCount: Int) {
        supportActionBar?.subtitle = if (selectedCount == 0) null else
            String.format(getString(R.string.pages_selected_count), selectedCount.toString())
        invalidateOptionsMenu()
    }

    /** The same as updateToolbar. */
    fun updateSelectionCount(selectedCount: Int) {
        updateToolbar(selectedCount)
    }

    override fun onDestroy() {
        super.onDestroy()
        File(tempDir ?: return).listFiles()?.forEach { it.delete() }
    }

    companion object {
        /** The request code of the screens that pick a PDF for organizing. */
        const val REQUEST_CODE = 1
        /** The screen's tag in the shared password prompt (app.listeners' confirm/cancel listeners, option 7). */
        const val INITIAL_VALUE = 0
    }
}
