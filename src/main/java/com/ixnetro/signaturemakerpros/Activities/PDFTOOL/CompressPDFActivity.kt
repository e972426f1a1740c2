/*
 * Lets the user pick a compression quality for one PDF and shows a preview of it. onCreate builds
 * the view binding by hand, loads ads, then gets the PDF in one of two ways: from the "path_image"
 * intent extra as a file Uri, or from the system content picker. Both ways store the Uri in
 * inputUri and call countPages. countPages opens the document with PdfReader; on a password error
 * it suspends on showPasswordDialog and retries with the entered text. Only a positive page count
 * leads to setupViews, which wires the toolbar, the three quality radio buttons and the compress
 * click, and loads the preview with the password that countPages saved.
 */
package com.ixnetro.signaturemakerpros.Activities.PDFTOOL

import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.InterstitialManager
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView
import com.google.android.gms.common.util.Strings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.radiobutton.MaterialRadioButton
import com.i2hammad.admanagekit.admob.NativeBannerSmall
import databinding.ActivityCompressPdfBinding
import androidx.activity.enableEdgeToEdge
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.lifecycleScope
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.pdf.PdfReader
import app.items.AppSettings
import app.image.DateFormats
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util.FileHelpers
import app.pdf.tools.CompressClickListener
import views.ViewFinder

/**
 * Holds the state the compress click handler reads: inputUri, quality and the accepted password.
 */
class CompressPDFActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other method touches it; setupViews and the click listener
     * reach every view through it.
     */
    lateinit var binding: ActivityCompressPdfBinding

    /**
     * Starts at 50 to match the second radio button. setupViews checks that button before any
     * listener exists, so no listener runs to set this value.
     */
    @JvmField var quality = defaultValue
    @JvmField var inputUri: Uri? = null
    /**
     * Null until countPages opens the PDF. It then holds the password that worked, or stays null
     * for an unprotected file, and the preview passes it to PDFView.
     */
    var password : String? = null
    var pendingPath: String? = null


    /**
     * GetContent hands back null when the user backs out of the picker; then nothing is stored and
     * the screen is never set up.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            val uri = result as? Uri
            if (uri != null) {
                inputUri = uri
                lifecycleScope.launch(Dispatchers.Main) {
                    // Uses the password field as it stands, which is null on first open;
                    // countPages asks for a password itself if the file needs one.
                    if (countPages(uri, password) > 0) {
                        setupViews(this@CompressPDFActivity)
                    }
                }
            }
        }



    /**
     * The binding must exist before setContentView, and before setupViews can run from either
     * launch path below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val rootView = layoutInflater.inflate(2131558437, null, false)
        val root = rootView as RelativeLayout

        // Look up every required view; the id of the first missing one is reported
        var missingId = 2131361958
        // Each lookup overwrites missingId before searching. When a lookup returns null, the run
        // block yields null and missingId still names the view that was not found. Views without a
        // binding field are only checked for presence.
        val inflated: ActivityCompressPdfBinding? = run {
            val adFrame = ViewFinder.findChildViewById<FrameLayout>(rootView, missingId) ?: return@run null
            missingId = 2131362069
            ViewFinder.findChildViewById<AppBarLayout>(rootView, missingId) ?: return@run null
            missingId = 2131362120
            val bannerFrame = ViewFinder.findChildViewById<FrameLayout>(rootView, missingId) ?: return@run null
            missingId = R.id.native_banner
            ViewFinder.findChildViewById<NativeBannerSmall>(rootView, missingId) ?: return@run null
            missingId = 2131362391
            val contentLayout = ViewFinder.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run null
            missingId = 2131362733
            val firstRadio = ViewFinder.findChildViewById<MaterialRadioButton>(rootView, missingId) ?: return@run null
            missingId = 2131362734
            ViewFinder.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run null
            missingId = 2131362735
            ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = 2131362736
            ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = 2131362929
            val optionsLayout = ViewFinder.findChildViewById<LinearLayout>(rootView, missingId) ?: return@run null
            missingId = 2131363454
            val secondRadio = ViewFinder.findChildViewById<MaterialRadioButton>(rootView, missingId) ?: return@run null
            missingId = 2131363455
            ViewFinder.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run null
            missingId = 2131363456
            ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = 2131363457
            ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = 2131363858
            val pdfView = ViewFinder.findChildViewById<PDFView>(rootView, missingId) ?: return@run null
            missingId = 2131363997
            val thirdRadio = ViewFinder.findChildViewById<MaterialRadioButton>(rootView, missingId) ?: return@run null
            missingId = 2131363998
            ViewFinder.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run null
            missingId = 2131363999
            ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = 2131364000
            ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = 2131364520
            ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = 2131364717
            val toolbar = ViewFinder.findChildViewById<MaterialToolbar>(rootView, missingId) ?: return@run null
            missingId = 2131364824
            val fileNameText = ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            // Argument order must match the binding constructor: root first, then the kept views
            // in the order they were found.
            ActivityCompressPdfBinding(
                root, adFrame, bannerFrame, contentLayout, firstRadio, optionsLayout,
                secondRadio, pdfView, thirdRadio, toolbar, fileNameText
            )
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // says which view the layout lacks.
        if (inflated == null) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        binding = inflated
        DateFormats.setupWindow(binding.root, window)
        setContentView(binding.root)

        // The light status bar flag makes the bar draw dark icons. The window flags let the app
        // draw the bar background itself instead of a translucent one.
        findViewById<View>(android.R.id.content).systemUiVisibility =
            findViewById<View>(android.R.id.content).systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val banner = findViewById<NativeBannerSmall>(R.id.native_banner)
        banner.b(this, "ca-app-pub-0000000000000000/0000000000", false)

        // Check if ads are disabled
        val isAdDisable = AppSettings.getInstance().adsDisabled
        // No interstitial is requested when ads are turned off in AppSettings or when
        // DateFormats.shouldHideBanner returns true.
        if (!isAdDisable && !DateFormats.shouldHideBanner(this)) {
            InterstitialManager.getInstance().loadAd(this, "ca-app-pub-0000000000000000/1111111111")
        }
        // Get the file path from intent
        val pdfPath = intent.getStringExtra("path_image")

        // Requests an interstitial whenever ads are on and the manager reports no ad loaded,
        // without the banner check used above.
        if (!isAdDisable && !InterstitialManager.getInstance().isAdLoaded()) {
            InterstitialManager.getInstance()
                .loadAd(this@CompressPDFActivity, "ca-app-pub-0000000000000000/1111111111")
        }

        // A non-empty path is treated as a local file path; an absent or empty extra falls back to
        // the picker.
        if (pdfPath != null && pdfPath.isNotEmpty()) {
            // Convert the file path to Uri
            val uri = Uri.fromFile(File(pdfPath))
            uri?.let {
                inputUri = it
                lifecycleScope.launch(Dispatchers.Main) {
                    val totalPages = countPages(it, password)
                    if (totalPages > 0) {
                        setupViews(this@CompressPDFActivity)
                    }
                }
            }
        } else {
            // The MIME filter limits the picker to PDFs; the result arrives in filePickerLauncher.
            filePickerLauncher.launch("application/pdf")
        }


    }

    /**
     * Returns the page count, or -1 in any of these cases: the Uri is null, its scheme is neither
     * content nor file, the stream fails to open, the PDF cannot be parsed, or the user cancels
     * the password prompt. A wrong password brings up the prompt again, each try on a new stream,
     * until the file opens or the user cancels.
     */
    suspend fun countPages(uri: Uri?, password: String?): Int {

        if (uri == null) {

            Log.e("PDFError", "Uri is null")
            return -1
        }

        // Content Uris come from the picker and go through the ContentResolver; file Uris come
        // from the intent extra and are opened directly.
        val inputStream: InputStream? = try {
            if (uri.scheme == "content") {
                contentResolver.openInputStream(uri)
            } else if (uri.scheme == "file") {
                FileInputStream(File(uri.path))
            } else {
                null // this is invalid
            }
        } catch (e: Exception) {
            Log.e("PDFError", "Error opening InputStream: ${e.localizedMessage}")
            Toast.makeText(this, "Error opening file", Toast.LENGTH_SHORT).show()
            return -1
        }

        // Ensure the inputStream is valid before proceeding
        if (inputStream == null) {
            Log.e("PDFError", "InputStream is null")
            return -1
        }
        // use closes the stream on every exit, including the returns inside the block and the
        // return from the recursive retry.
        inputStream.use { stream ->
            try {
                // Attempt to open the PDF
                val reader = if (password != null) {
                    // The password string is turned into UTF-8 bytes. PdfReader throws
                    // BadPasswordException when it does not match.
                    PdfReader(stream, password.toByteArray())
                } else {
                    PdfReader(stream)
                }
                val page: Int = reader.numberOfPages

                // Release the reader once the page count is known
                reader.close()
                // Saved only after a successful open, so the preview in setupViews uses a password
                // known to open this file.
                this.password = password
                return page // Return the total page count

            } catch (e: BadPasswordException) {
                // Log the exception
                Log.e("PDFError", "Bad Password: ${e.localizedMessage}")
                // Suspends here until a dialog button or a cancel sends a value; the local name
                // shadows the parameter.
                val password = showPasswordDialog()
                if (password != null) {
                    // Retries on a fresh stream, because the failed PdfReader has already read
                    // from the current one. A null from the dialog skips this, and the method
                    // returns -1.
                    return countPages(uri, password)
                }
            } catch (e: Exception) {
                // Log the exception
                Log.e("PDFError", "Failed to load PDF: ${e.localizedMessage}")
                Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            }
        }
        // Reached after any caught error that did not return, for example a cancelled password
        // prompt or a parse failure.
        return -1
    }

    companion object {
        /** The medium quality, the option checked when the screen opens. */
        const val defaultValue = 50

        /** Request code under which callers ask for the PDF to compress. */
        const val REQUEST_CODE = 1


        /**
         * Called only after countPages has found at least one page, so inputUri is set and
         * password holds whatever opened the file.
         */
        @JvmStatic
        fun setupViews(activityRef: CompressPDFActivity) {
            val activity = activityRef

            activity.binding.toolbar.setNavigationOnClickListener {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            // The compress action: credit dialog, ad, then the compression of inputUri at quality.
            activity.binding.contentLayout.setOnClickListener(CompressClickListener(activity, 1))

            activity.binding.toolbar.setTitle(R.string.compressOption)
            // Checked before any listener is attached, so quality stays at its default of 50
            // without a callback.
            activity.binding.secondRadio.isChecked = true

            // The options sit in separate layouts, so checking one clears the others
            activity.binding.firstRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Unchecking the other two buttons fires their listeners with isChecked false,
                    // and those do nothing, so the three handlers never call each other in a loop.
                    // For example, tapping the first button sets quality to 100 and clears the
                    // second and third.
                    activity.quality = 100
                    activity.binding.secondRadio.isChecked = false
                    activity.binding.thirdRadio.isChecked = false
                }
            }

            activity.binding.secondRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Medium quality, the same value as defaultValue.
                    activity.quality = 50
                    activity.binding.firstRadio.isChecked = false
                    activity.binding.thirdRadio.isChecked = false
                }
            }

            activity.binding.thirdRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Lowest of the three qualities; the compress action reads activity.quality
                    // when it runs.
                    activity.quality = 25
                    activity.binding.firstRadio.isChecked = false
                    activity.binding.secondRadio.isChecked = false
                }
            }

            // Launch coroutine to show file preview
            CoroutineScope(Dispatchers.Main).launch {
                // The viewer gets the same password that countPages accepted, so a protected file
                // renders without a second prompt.
                activity.inputUri?.let { uri ->
                    activity.binding.pdfView.fromUri(uri).password(activity.password).load()
                }
            }

            // Handle filename text
            activity.inputUri?.let { uri ->
                try {
                    // The filename text keeps its layout value when the name is blank or the
                    // lookup throws.
                    val filename = FileHelpers.getFileName(activity, uri)
                    if (!Strings.isEmptyOrWhitespace(filename)) {
                        activity.binding.fileNameText.text = filename
                    }
                } catch (ignored: Exception) {
                }
            }

        }

    }

    /**
     * Shows a password prompt and suspends until the user answers. Returns the trimmed text on OK,
     * and null on Cancel or when the dialog is cancelled by the back key or an outside tap.
     */
    suspend fun showPasswordDialog(): String? {
        // Channel that hands the user's input back to the waiting caller
        val passwordChannel = Channel<String?>()

        // Create an EditText for the password input
        val passwordEditText = EditText(this)
        // The password variation hides the typed characters.
        passwordEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Show the AlertDialog
        MaterialAlertDialogBuilder(this).apply {
            setTitle("PDF Password")
            setMessage("Please enter the password for this PDF:")
            setView(passwordEditText) // Add the EditText to the AlertDialog
            // The channel has no buffer. trySend still succeeds because button clicks run on the
            // main thread only after the caller has suspended in receive.
            setPositiveButton("OK") { dialog, _ ->
                // Get the entered password
                val password = passwordEditText.text.toString().trim()
                // Send the password to the waiting caller
                passwordChannel.trySend(password)
                // Dismiss the dialog
                dialog.dismiss()
            }
            setNegativeButton("Cancel") { dialog, _ ->
                // Send null to indicate cancellation
                passwordChannel.trySend(null)
                dialog.dismiss()
            }
            // Handles the back key and outside taps. The buttons close the dialog with dismiss,
            // which does not trigger this listener, so each answer sends exactly one value.
            setOnCancelListener {
                // Handle dialog cancellation
                passwordChannel.trySend(null)
            }
            show()
        }

        // Wait for the user's input and return the result
        return passwordChannel.receive() as String?
    }




}
