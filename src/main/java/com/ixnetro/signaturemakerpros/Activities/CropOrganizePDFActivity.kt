/*
 * Opens a PDF, either from a file path passed in the "path_image" extra or from a document the
 * user picks, and counts its pages with PdfReader. When the reader rejects the password, it asks
 * for one in a dialog and retries. Once the count succeeds, refreshActivity hides the toolbar
 * items and starts BackgroundTask in mode 4 with the source Uri. Page selection in pageAdapter
 * drives updateToolbar, which sets toolbarMode before invalidating the menu so that
 * onCreateOptionsMenu can show or hide the option item. Files under the cache "tmp" directory are
 * deleted when the activity is destroyed.
 */
package com.ixnetro.signaturemakerpros.Activities

import app.ads.InterstitialManager
import app.image.DateFormats
import app.image.MultiPurposeHolder
import app.media.cache.BackgroundTask
import app.recycler.adapters.DocumentListAdapter
import app.home.CropMenuListener
import app.home.CropOptionsClickListener
import app.theme.ThemeUtils
import app.ui.binding.CropScreenBinding
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.pdf.PdfReader

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputType
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.ixnetro.signaturemakerpros.R
import com.i2hammad.admanagekit.admob.NativeBannerSmall

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

@Suppress("DEPRECATION")
open class CropOrganizePDFActivity : AppCompatActivity() {

    /**
     * Set by loadPdfDocument only after PdfReader has opened the document with it, so it holds the
     * last password that worked, or null if the file opened without one.
     */
    @JvmField var password: String? = null
    @JvmField val items = ArrayList<Any>()
    lateinit var binding: CropScreenBinding
    /**
     * Read with !! in deleteSelectedPages, so that method must not run before this adapter has
     * been assigned.
     */
    @JvmField var pageAdapter: DocumentListAdapter? = null

    /**
     * The grid's pages (the adapter's list), reordered by drag (scanner's ReorderCallback, mode 1), and the adapter
     * told of each move. BackgroundTask sets pageAdapter and then rebuilds the menu: onCreateOptionsMenu takes
     * both up from pageAdapter.
     */
    @JvmField var pages: ArrayList<Any>? = null
    @JvmField var pagesAdapter: RecyclerView.Adapter<*>? = null
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var progressMain: RelativeLayout
    lateinit var rLayInfoTapMoreOptions: RelativeLayout
    lateinit var ivCloseTips: ImageView
    lateinit var preferences: SharedPreferences
    @JvmField var tempDir: String? = null
    /**
     * onCreateOptionsMenu reads this; any value other than 1 or 2 shows the option item, the same
     * as crop mode.
     */
    @JvmField var toolbarMode: Int = 1 // 1=Crop, 2=Done
    @JvmField var activeInstance: CropOrganizePDFActivity? = null
    /**
     * Read from preferences in onCreate (default true); refreshActivity uses it to show or hide
     * the tap-for-more-options tip.
     */
    var organizePages = false
    @JvmField var sourceUri: Uri? = null
    private val modeCrop = 1
    private val modeDone = 2
    /** The toolbar mode once a new page grid shows (nothing selected yet: done mode). */
    @JvmField val reorderToolbarMode = modeDone

    /**
     * Registered while the activity is being constructed, since result launchers must be
     * registered before it starts. The picked Uri, or null on cancel, goes to
     * CropMenuListener.onImagePicked.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        androidx.activity.result.ActivityResultCallback<Uri?> { CropMenuListener(this).onImagePicked(it) }
    )


    /**
     * Removes the selected pages in runs of consecutive positions, one notify call per run.
     * Example: selected {2,3,4,7} sorts to [7,4,3,2]; 7 has no neighbour, so it is removed alone;
     * then 4,3,2 form a run of 3, removed at position 2 with notifyItemRangeRemoved(2, 3).
     */
    fun deleteSelectedPages() {
        val adapter = pageAdapter!!
        val pages = adapter.pageList
        // This list is sorted and emptied in place by the loop below.
        val selected = pageAdapter!!.getSelectedPositions() as ArrayList<Int>
        // Highest positions first, so earlier removals don't shift later ones
        selected.sortWith(compareByDescending { it })
        while (selected.isNotEmpty()) {
            // With one position left there is no run to measure, so it is removed directly.
            if (selected.size == 1) {
                val position = selected[0]
                pages.removeAt(position)
                adapter.notifyItemRemoved(position)
                selected.removeAt(0)
                continue
            }
            // Length of the run of consecutive positions
            var count = 1
            // The run grows while each next position is exactly one below the previous one.
            while (selected.size > count && selected[count] == selected[count - 1] - 1) {
                count++
            }
            if (count == 1) {
                val position = selected[0]
                pages.removeAt(position)
                adapter.notifyItemRemoved(position)
            } else {
                // The last entry of a descending run is its lowest position. Removing at that
                // index count times deletes the whole run, because each removal shifts the next
                // page down into the same index.
                val position = selected[count - 1]
                for (i in 0 until count) {
                    pages.removeAt(position)
                }
                adapter.notifyItemRangeRemoved(position, count)
            }
            // Drops the handled run from the front, so the loop continues with the next lower
            // positions.
            for (i in 0 until count) {
                selected.removeAt(0)
            }
        }
        // With the selection cleared, updateToolbar receives 0 and switches to done mode.
        adapter.selectedItems.clear()
        updateToolbar(pageAdapter!!.selectedItems.size())
    }


    /**
     * With zero selected it shows the summary icon, wires listener action 3, enters done mode
     * (option item hidden) and shows the save subtitle. Otherwise it shows the cancel icon, action
     * 4 and crop mode, with the count in the subtitle.
     */
    fun updateToolbar(selectedCount: Int) {
        val attrs = intArrayOf(R.attr.colorOnPrimaryContainer)
        val ta: TypedArray = theme.obtainStyledAttributes(attrs)
        ta.getColor(0, Color.TRANSPARENT)
        ta.recycle()

        if (selectedCount == 0) {
            binding.paint.setNavigationIcon(R.drawable.summary)
            binding.paint.setNavigationOnClickListener(CropOptionsClickListener(this, 3))
            // Set before invalidateOptionsMenu, because the rebuilt menu reads toolbarMode to
            // decide the option item's visibility.
            toolbarMode = modeDone
            invalidateOptionsMenu()
            supportActionBar?.subtitle = getString(R.string.save_pdf)
        } else {
            binding.paint.setNavigationIcon(R.drawable.ic_cancel)
            binding.paint.setNavigationOnClickListener(CropOptionsClickListener(this, 4))
            toolbarMode = modeCrop
            invalidateOptionsMenu()
            supportActionBar?.subtitle = String.format(
                getString(R.string.pages_selected_count),
                selectedCount.toString()
            )
        }
    }

    /**
     * The binding is inflated and set as the content view before the toolbar, ads and views are
     * wired, because all of them are looked up from that layout.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = CropScreenBinding.inflate(layoutInflater)
        DateFormats.applyInsets(binding.leftView, window)
        setContentView(binding.leftView)
        binding.paint.title = getString(R.string.signature_view_active_desc)
        adaptFitsSystemWindows(window.decorView)

        // Get statusBarColor directly from resources
        resources.getColor(R.color.grey)
        if (ThemeUtils.isDarkMode()) {
            val attrs = intArrayOf(
                R.attr.colorOnPrimaryContainer,
                R.attr.backgroundColor,
                R.attr.drawableColor,
                R.attr.colorOnSurfaceVariant
            )
            val typedArray: TypedArray = theme.obtainStyledAttributes(attrs)
            typedArray.getColor(0, Color.TRANSPARENT)
            typedArray.recycle()
        } else {
            resources.getColor(R.color.grey)
        }


        // Set up toolbar
        setSupportActionBar(binding.paint)
        binding.paint.setOnMenuItemClickListener { CropMenuListener(this).onMenuItemClick(it) }

        val adNativeBanner = findViewById<NativeBannerSmall>(R.id.ad_native_banner_small)
        adNativeBanner.b(this, "ca-app-pub-0000000000000000/0000000000", false)

        // The interstitial is loaded only when none is ready, so repeated openings don't request
        // another one.
        if (!InterstitialManager.getInstance().isReady()) {
            InterstitialManager.getInstance()
                .loadInterstitialAd(this, "ca-app-pub-0000000000000000/1111111111")
        }

        progressMain = binding.topView.secondary
        recyclerView = binding.rightView
        progressBar = binding.startView
        rLayInfoTapMoreOptions = binding.endView
        ivCloseTips = binding.bottomView
        val infoTapDetails = findViewById<LinearLayout>(R.id.infoTapDetails)
        infoTapDetails.visibility = View.GONE

        // Dark status bar icons on a drawn system bar background
        val window: Window = window
        val contentView = findViewById<View>(android.R.id.content)
        contentView.systemUiVisibility =
            contentView.systemUiVisibility or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The cancel button inside the progress overlay routes to listener action 0.
        progressMain.findViewById<View>(R.id.action_cancel)
            .setOnClickListener(CropOptionsClickListener(this, 0))
        // A working directory under the app cache with a trailing slash; onDestroy deletes its
        // contents.
        tempDir = cacheDir.absolutePath + "/tmp/"
        applicationContext.getExternalFilesDir("")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.paint.setNavigationOnClickListener(CropOptionsClickListener(this, 1))
        activeInstance = this

        // Initialize preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        organizePages = preferences.getBoolean("prefs_organize_pages", true)

        ivCloseTips.setOnClickListener(CropOptionsClickListener(this, 2))

        // Handle source Uri
        val uriString = intent.getStringExtra("path_image")
        if (!uriString.isNullOrEmpty()) {
            val uri = Uri.fromFile(File(uriString))
            if (uri != null) {
                sourceUri = uri
                // Runs on the main thread in lifecycleScope, so the password dialog can show while
                // the coroutine waits. The grid is refreshed only when the count is not -1, which
                // marks a load failure or a cancelled password.
                lifecycleScope.launch(Dispatchers.Main) {
                    val pageCount = loadPdfDocument(sourceUri, password)
                    if (pageCount != -1) {
                        refreshActivity(this@CropOrganizePDFActivity)
                    }
                }
            }
        } else {
            resultLauncher.launch(getString(R.string.pdf_mime))
        }
    }



    /**
     * Clears fitsSystemWindows on the view and its direct children only (grandchildren are
     * untouched), so those views stop turning system-window insets into padding.
     */
    open fun adaptFitsSystemWindows(view: View?) {
        if (view != null) {
            view.fitsSystemWindows = false
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    view.getChildAt(i).fitsSystemWindows = false
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    final override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_option, menu)
        // Caches the adapter's page list and the adapter itself on each rebuild; both are null
        // until pageAdapter is set.
        pages = pageAdapter?.pageList
        pagesAdapter = pageAdapter
        menu?.let { menu ->
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i) ?: throw IndexOutOfBoundsException()
                if (item.itemId == R.id.action_option) {
                    item.isVisible = when (toolbarMode) {
                        modeCrop -> true
                        modeDone -> false
                        else -> true
                    }
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The shell "find" with -mindepth 1 -delete removes everything inside tempDir but keeps the
     * directory itself, and -xdev keeps it on one filesystem. exec starts the process without
     * waiting for it to finish.
     */
    final override fun onDestroy() {
        super.onDestroy()
        val tmp = File(tempDir)
        if (tmp.exists() && tmp.isDirectory) {
            val cmd = StringBuilder("find ").apply {
                append(tempDir)
                append(" -xdev -mindepth 1 -delete")
            }
            try {
                Runtime.getRuntime().exec(cmd.toString())
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the page count, or -1 after logging and showing a toast. Only content and file
     * schemes are opened. On a bad password it asks again and calls itself with the entered text,
     * so wrong entries keep prompting until the user cancels.
     */
    suspend fun loadPdfDocument(pdfUri: Uri?, password: String?): Int {
        if (pdfUri == null) {
            Log.e("PDFError", "Uri is null")
            Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            return -1
        }

        // Open an InputStream from the Uri
        val inputStream = try {
            when (pdfUri.scheme) {
                "content" -> contentResolver.openInputStream(pdfUri)
                "file" -> FileInputStream(File(pdfUri.path!!))
                else -> null
            }
        } catch (e: FileNotFoundException) {
            Log.e("PDFError", "File not found: ${pdfUri.path}")
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
            return -1
        } catch (e: Exception) {
            Log.e("PDFError", "Error opening InputStream: ${e.localizedMessage}")
            Toast.makeText(this, "Error opening file", Toast.LENGTH_SHORT).show()
            return -1
        } ?: run {
            Log.e("PDFError", "InputStream is null")
            Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            return -1
        }

        // use closes the stream on every path. A retry after a bad password opens a fresh stream
        // from the Uri, since this one has already been partly read.
        return inputStream.use { stream ->
            try {
                val doc = if (password != null) {
                    // Kotlin's toByteArray encodes the password as UTF-8.
                    PdfReader(stream, password.toByteArray())
                } else {
                    PdfReader(stream)
                }
                val numberOfPages = doc.numberOfPages
                doc.close() // Close the document
                // Stored only after the reader accepted the document.
                this.password = password
                numberOfPages
            } catch (e: BadPasswordException) {
                Log.e("PDFError", "Bad Password: ${e.localizedMessage}")
                val enteredPassword = askPassword()
                if (enteredPassword != null) {
                    loadPdfDocument(pdfUri, enteredPassword)
                } else {
                    -1
                }
            } catch (e: Exception) {
                Log.e("PDFError", "Failed to load PDF: ${e.localizedMessage}")
                Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
                -1
            }
        }
    }


    /**
     * Shows a password dialog and suspends until the user answers. OK sends the typed text, which
     * may be an empty string and is then tried as a password; Cancel or dismissing sends null. The
     * channel is a rendezvous channel, so only the first value sent while receive is waiting is
     * delivered, and later trySend calls fail.
     */
    suspend fun askPassword(): String? {
        val channel = Channel<String?>()
        val inputLayout = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        MultiPurposeHolder(this).apply {
            setTitle("PDF Password")
            setMessage("Please enter the password for this PDF:")
            setView(inputLayout)
            setPositiveButton("OK") { _, _ ->
                channel.trySend(inputLayout.text.toString())
            }
            setNegativeButton("Cancel") { _, _ ->
                channel.trySend(null)
            }
            setOnCancelListener {
                channel.trySend(null)
            }
            show()
        }
        return channel.receive()
    }

    /**
     * Always finishes with RESULT_OK and an empty intent, without calling super.
     */
    final override fun onBackPressed() {
        val resultIntent = Intent()
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }


    companion object {
        /** The toolbar mode the screen opens in: crop (1). */
        const val defaultMode = 1


        /**
         * Hides every toolbar menu item until the pages are loaded again, shows the tip according
         * to organizePages, and starts BackgroundTask mode 4 with the activity's sourceUri. Call
         * it only after onCreate has set up the binding and views.
         */
        @JvmStatic
        fun refreshActivity(instance: CropOrganizePDFActivity) {
            // Hide all toolbar menu items
            val menu = instance.binding.paint.menu
            for (index in 0 until menu.size()) {
                val item = menu.getItem(index) ?: throw IndexOutOfBoundsException()
                item.isVisible = false
            }

            // Update visibility of tips if organizePages is true
            if (instance.organizePages) {
                instance.rLayInfoTapMoreOptions.visibility = View.VISIBLE
            } else {
                instance.rLayInfoTapMoreOptions.visibility = View.GONE
            }

            // Reload the pages
            val uris: Array<Uri?> = arrayOf(instance.sourceUri) // case 4 reads a Uri[]; a plain vararg hands the raw task an Object[]
            BackgroundTask(
                instance,
                4
            ).execute(
                *uris
            )
        }
    }
}
