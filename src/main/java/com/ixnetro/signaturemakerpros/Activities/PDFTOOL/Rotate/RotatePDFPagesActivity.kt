/*
 * Rotates the pages of a PDF and saves the result as a new file. onCreate builds the layout by
 * hand, hooks the view model to a StateObserver, and starts OpenPathCoroutine when a "path_image"
 * extra is given; without one it shows the first layout. openPDF counts pages and keeps the
 * password that worked, asking for one through a dialog whose answer arrives on a channel.
 * setupViews switches to the options layout, binds the radio groups, prepares the output folder
 * and renders a thumbnail; startRotation runs rotatePages on IO. The worker reads rotationAngle,
 * useCustomPages, pgNoList, isCancelled, password and outputDir from the activity.
 */
package com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate

import app.ads.InterstitialManager
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.binding.OptionsBinding
import com.bumptech.glide.Glide
import com.daimajia.numberprogressbar.NumberProgressBar
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.i2hammad.admanagekit.admob.NativeBannerSmall
import display.UriDisplayUtils
import androidx.documentfile.provider.DocumentFile
import com.lowagie.text.pdf.PdfStamper
import files.FileNameUtils
import app.files.handlers.MultiTaskCallback
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.EditTextConfirmListener
import app.listeners.NullCancelListener
import app.listeners.NullConfirmListener
import com.lowagie.text.exceptions.BadPasswordException
import observers.StateObserver
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfNumber
import com.lowagie.text.pdf.PdfReader
import app.rotate.CloseActivityListener
import rotate.OpenPathCoroutine
import app.rotate.ProgressMaxCoroutine
import app.rotate.ProgressUpdateCoroutine
import app.rotate.RotateActionListener
import app.rotate.ShowResultCoroutine
import app.rotate.RotateRadioListener
import app.rotate.RotateTransformation
import app.rotate.RotationViewModel
import app.rotate.WatchAdClickListener
import com.ixnetro.signaturemakerpros.R
import com.google.android.material.elevation.SurfaceColors
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class RotatePDFPagesActivity : AppCompatActivity() {

    @JvmField val toolName = "Rotate"
    @JvmField
    var progressBar: NumberProgressBar? = null
    /**
     * Degrees added to each selected page's existing /Rotate value in rotatePages, taken modulo
     * 360.
     */
    @JvmField
    var rotationAngle = 90
    /**
     * rotatePages checks this after each page. startRotation sets it back to false, so a stop from
     * an earlier run does not end a new one.
     */
    @JvmField var isCancelled = false
    /**
     * When true, rotatePages changes only the pages listed in pgNoList; otherwise it changes every
     * page from 1 to the page count.
     */
    @JvmField
    var useCustomPages = false
    /**
     * openPDF sets this only after a PdfReader accepts it. rotatePages and the thumbnail render
     * use it again, and they treat null or empty as no password.
     */
    var password: String? = null
    var thumbnail: Bitmap? = null
    @JvmField
    var fileName: String? = null
    @JvmField
    var outputDir: File? = null
    @JvmField
    var pdfUri: Uri? = null
    /**
     * Only startRotation fills this, and only when useCustomPages is true; reading it earlier
     * throws UninitializedPropertyAccessException. rotatePages calls toInt on every entry, so an
     * entry like "3-5" throws NumberFormatException, which ends up as a null result.
     */
    lateinit var pgNoList: Array<String>

    @JvmField
    var progressDialog: ProgressDialog? = null
    @JvmField
    var binding: OptionsBinding? = null
    private var toolbar: MaterialToolbar? = null
    @JvmField var allPagesRadio: RadioButton? = null
    @JvmField var rotate270Radio: RadioButton? = null
    @JvmField var rotate90Radio: RadioButton? = null
    @JvmField var rotate180Radio: RadioButton? = null
    @JvmField var rotate0Radio: RadioButton? = null
    @JvmField var customPagesRadio: RadioButton? = null
    @JvmField var previewLayout: RelativeLayout? = null
    var contentLayout: ConstraintLayout? = null
    @JvmField var pageRangeInput: EditText? = null
    private var pageRangeGroup: RadioGroup? = null
    private var angleGroup: RadioGroup? = null
    private var previewImage: ImageView? = null

    @JvmField
    var viewModel: RotationViewModel? = null

    /**
     * Registered while the activity is constructed, because activity-result launchers must exist
     * before the activity starts; picked content goes to MultiTaskCallback.
     */
    @JvmField val pdfPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), MultiTaskCallback(this, 25) as androidx.activity.result.ActivityResultCallback<Uri?>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the lookups below find every child the binding needs and stop
        // with the missing view's resource name.
        val inflate: View = layoutInflater.inflate(2131558497, null as ViewGroup?, false)
        val rootLayout = inflate as RelativeLayout

        // Looks up a required view of the layout and fails with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(inflate, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(id)
                )

        // Lookups whose result is not kept still check that the view exists.
        requireView<AppBarLayout>(2131362069)
        val frameLayout = requireView<FrameLayout>(2131362120)
        val nativeBanner = requireView<NativeBannerSmall>(2131362116)
        requireView<CardView>(2131362229)
        requireView<CardView>(2131362232)
        val firstConstraintLayout = requireView<ConstraintLayout>(2131362237)
        requireView<TextView>(2131362386)
        val secondConstraintLayout = requireView<ConstraintLayout>(2131362391)
        val firstRadioButton = requireView<RadioButton>(2131362513)
        val secondRadioButton = requireView<RadioButton>(2131362514)
        val thirdRadioButton = requireView<RadioButton>(2131362515)
        val fourthRadioButton = requireView<RadioButton>(2131362516)
        val innerView = requireView<View>(2131362581)
        requireView<TextView>(2131362928)
        requireView<LinearLayout>(2131363349)
        val firstRelativeLayout = requireView<RelativeLayout>(2131363355)
        val coordinatorLayout = requireView<CoordinatorLayout>(2131363528)
        requireView<RelativeLayout>(2131363529)
        val editText = requireView<EditText>(2131363816)
        val secondRelativeLayout = requireView<RelativeLayout>(2131363817)
        requireView<TextView>(2131363818)
        requireView<RelativeLayout>(2131363973)
        val firstRadioGroup = requireView<RadioGroup>(2131363976)
        requireView<TextView>(2131363977)
        val fifthRadioButton = requireView<RadioButton>(2131363989)
        val sixthRadioButton = requireView<RadioButton>(2131363990)
        val linearLayout = requireView<LinearLayout>(2131364122)
        requireView<TextView>(2131364133)
        val secondRadioGroup = requireView<RadioGroup>(2131364134)
        requireView<TextView>(2131364520)
        val materialToolbar = requireView<MaterialToolbar>(2131364717)

        // The constructor takes the found views in this fixed order, so the order of these
        // arguments must match its parameters.
        binding = OptionsBinding(
            rootLayout, frameLayout, nativeBanner, firstConstraintLayout,
            secondConstraintLayout, firstRadioButton, secondRadioButton, thirdRadioButton,
            fourthRadioButton, innerView, firstRelativeLayout, coordinatorLayout, editText,
            secondRelativeLayout, firstRadioGroup, fifthRadioButton, sixthRadioButton,
            linearLayout, secondRadioGroup, materialToolbar
        )
        this.setContentView(rootLayout)
        toolbar = binding!!.listTwo as MaterialToolbar
        previewImage = this.findViewById<ImageView>(2131363054)
        viewModel = ViewModelProvider(this)[RotationViewModel::class.java]
        // Uses a different set of system UI flags from API 27 (O_MR1) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            rootLayout.systemUiVisibility = -2147475440
        } else {
            rootLayout.systemUiVisibility = -2147475456
        }

        // One elevation-tinted surface color is shared by the toolbar, the status bar and the
        // navigation bar so the three match.
        val defaultColor: Int = SurfaceColors.SURFACE_2.getColor(this)
        (binding!!.listTwo as MaterialToolbar).setBackgroundColor(defaultColor)
        this.window.statusBarColor = defaultColor
        this.window.navigationBarColor = defaultColor
        val adManager: InterstitialManager.Companion = InterstitialManager.companion
        // Requests an interstitial only when none is loaded yet, so creating the activity again
        // does not start a second request.
        if (!InterstitialManager.getInstance().isLoaded()) {
            InterstitialManager.getInstance().loadAd(this, "ca-app-pub-0000000000000000/0000000000")
        }
        viewModel!!.rotationLive.observe(this, StateObserver(this, 3))

        val path: String? = this.intent.getStringExtra("path_image")
        if (path != null && path.length != 0) {
            val uri = Uri.fromFile(File(path))
            if (uri != null) {
                this.pdfUri = uri
                // Runs on Main under lifecycleScope, so the work is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch(Dispatchers.Main,
                    block = OpenPathCoroutine(this@RotatePDFPagesActivity)
                )
            }
        } else {
            // Without a path, the first layout stays visible and the options stay hidden until a
            // file is chosen.
            this.binding!!.rootLayout.visibility = View.VISIBLE
            this.binding!!.optionsLayout.visibility = View.GONE
        }

        binding!!.contentLayout.setOnClickListener(RotateActionListener(this, 0))
        (binding!!.checkOne as NativeBannerSmall).visibility = View.GONE
    }

    /**
     * Returns the page count, or -1 on any failure. Only "content" and "file" schemes open; any
     * other scheme gives a null stream and returns -1. A BadPasswordException suspends on
     * askPassword and calls itself again with the answer, so each wrong password prompts again
     * until the user gives null. Example: a 12-page file unlocked on the second try returns 12 and
     * leaves that password in the field. The toasts mean it must be called on the main thread.
     */
    suspend fun openPDF(pdfUri: Uri?, password: String?): Int? {
        if (pdfUri == null) {
            Log.e("PDFError", "Uri is null")
            Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
            return -1
        } else {
            // FileNotFoundException is caught before the general Exception because it is the more
            // specific type.
            val inputStream: InputStream? = try {
                when (pdfUri.scheme) {
                    "content" -> this.contentResolver.openInputStream(pdfUri)
                    "file"  -> FileInputStream(File(pdfUri.path))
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
            } else {
                inputStream.use {
                    try {
                        val pdfReader = if (password != null) PdfReader(inputStream, password.toByteArray()) else PdfReader(inputStream)
                        val totalPages = pdfReader.numberOfPages
                        // Only the count is needed here, so the reader is closed at once;
                        // rotatePages opens the file again.
                        pdfReader.close()
                        this.password = password
                        return totalPages
                    } catch (e: BadPasswordException) {
                        Log.e("PDFError", "Bad Password: ${e.localizedMessage}")
                        val enteredPassword = askPassword()
                        if (enteredPassword != null) {
                            return openPDF(pdfUri, enteredPassword)
                        }
                    } catch (e: Exception) {
                        Log.e("PDFError", "Failed to load PDF: ${e.localizedMessage}")
                        Toast.makeText(this, "Failed to load PDF", Toast.LENGTH_SHORT).show()
                    }
                }
                // Reached after the password prompt is given up or a non-password error happened.
                return -1
            }
        }
    }

    /**
     * The channel has no buffer, so receive suspends until one of the dialog's listeners sends a
     * value; openPDF treats null as giving up.
     */
    suspend fun askPassword(): String? {
        val channel = Channel<String?>()
        val passwordInput = EditText(this).apply {
            // The password variation only masks input when it is combined with the text class.
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }

        MaterialAlertDialogBuilder(this).setTitle("PDF Password")
            .setMessage("Please enter the password for this PDF:")
            .setView(passwordInput).setPositiveButton("OK",  EditTextConfirmListener(passwordInput, channel, 8))
            .setNegativeButton("Cancel",  NullConfirmListener(channel, 8))
            .setOnCancelListener(NullCancelListener(channel, 8))
            .show()
        return channel.receive()
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0

            @JvmStatic
            suspend fun rotatePages(activity: RotatePDFPagesActivity): String? {
                return try {
                    var str = FileNameUtils.getFileName(activity, activity.pdfUri)
                    activity.fileName = str
                    if (str == null || str.length == 0) {
                        val pageHelper = DocumentFile.fromSingleUri(
                            activity,
                            activity.pdfUri!!
                        )
                        str = pageHelper?.name
                        if (str == null) {
                            str = "document.pdf"
                        }
                        activity.fileName = str
                    }

                    val outputFileName =
                        "Rot_${activity.fileName}.pdf"
                    val outputFileName2 = File(
                        activity.outputDir,
                        outputFileName
                    )
                    // An old output with the same name is deleted first, so running again replaces
                    // it.
                    if (outputFileName2.exists()) {
                        outputFileName2.delete()
                    }

                    val openInputStream =
                        activity.contentResolver.openInputStream(
                            activity.pdfUri!!
                        )
                    // An empty stored password is treated like none. The stream is closed in
                    // finally whether or not the reader opens.
                    val pdfReader = try {
                        activity.password?.takeIf { it.isNotEmpty() }
                            ?.let { PdfReader(openInputStream, it.toByteArray()) }
                            ?: PdfReader(openInputStream)
                    } finally {
                        openInputStream?.close()
                    }

                    val totalPages = pdfReader.numberOfPages

                    // The progress maximum is set on the main thread before any page counter is
                    // posted.
                    withContext(
                        Dispatchers.Main,
                        ProgressMaxCoroutine(activity, totalPages, null) as suspend CoroutineScope.() -> Unit
                    )

                    // With custom pages, " 2, 5" in the input becomes [2, 5]; numbers outside
                    // 1..totalPages never match a page, so they change nothing.
                    val pkgsWhereToAdd = if (!activity.useCustomPages) (1..totalPages).toList() else activity.pgNoList.map { it.toInt() }

                    // Walks every page from 1 and posts the counter on Main for each one, but
                    // changes only the selected pages. The loop ends after the last page or after
                    // a cancel.
                    if (totalPages >= 1 && !activity.isCancelled) {
                        var currentPage = 1
                        while (true) {
                            withContext(
                                Dispatchers.Main,
                                ProgressUpdateCoroutine(activity, currentPage.toString(), null) as suspend CoroutineScope.() -> Unit
                            )
                            if (pkgsWhereToAdd.contains(currentPage)) {
                                val page = pdfReader.getPageN(currentPage)

                                val rotateObj = page.getAsNumber(PdfName.ROTATE)
                                val currentRotation = rotateObj?.intValue() ?: 0
                                // A page with no /Rotate counts as 0. Example: a stored 270 plus
                                // an angle of 180 gives 450 % 360 = 90.
                                val newRotation = (currentRotation + activity.rotationAngle) % 360
                                page.put(
                                    PdfName.ROTATE,
                                    PdfNumber(newRotation)
                                )
                            } else if (currentPage > totalPages) {
                                return "notfound"
                            }
                            // A cancel ends the loop, but the code below still writes the pages
                            // changed so far and returns "Successful".
                            if (currentPage == totalPages || activity.isCancelled) break
                            currentPage++
                        }
                    }


                    // Nothing is added to the pages; closing the stamper writes the reader's
                    // changed page dictionaries into the output file.
                    val stampper = PdfStamper(pdfReader, FileOutputStream(outputFileName2))
                    stampper.close()
                    pdfReader.close()
                    "Successful"
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

        /**
         * Runs the rotation once the credit dialog lets it: a progress dialog (page counter and bar), the page
         * numbers taken from pageRangeInput when custom pages are chosen, rotatePages off the main thread, then
         * ShowResultCoroutine with its result.
         */
        @JvmStatic
        fun startRotation(activity: RotatePDFPagesActivity) {
            // The dialog cannot be dismissed by tapping outside or by the back key, so the cancel
            // button is the only way to stop.
            val dialog = ProgressDialog(activity)
            dialog.setCancelable(false)
            dialog.show()
            // The custom layout is set after show() so that it replaces the dialog's own view; the
            // findViewById calls below look inside it.
            dialog.setContentView(R.layout.custom_progress_dialog)
            activity.progressDialog = dialog
            activity.progressBar = dialog.findViewById(R.id.number_progress_bar)
            dialog.findViewById<View>(R.id.cancel)?.setOnClickListener(RotateActionListener(activity, 1))
            activity.isCancelled = false
            if (activity.useCustomPages) {
                // Splits on commas, trims and drops blanks: " 1, 3,,7 " becomes ["1", "3", "7"].
                activity.pgNoList = activity.pageRangeInput!!.text.toString().split(",")
                    .map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()
            }
            // This scope is new and not tied to the activity's lifecycle, so the job is not
            // cancelled when the activity goes away; the result goes back to Main for
            // ShowResultCoroutine.
            CoroutineScope(Dispatchers.Main).launch {
                val result = withContext(Dispatchers.IO) { rotatePages(activity) }
                withContext(Dispatchers.Main, ShowResultCoroutine(activity, result, null) as suspend CoroutineScope.() -> Unit)
            }
        }

        /**
         * Switches to the options layout and sets up the toolbar and the file label. It binds the
         * page-range and angle radio groups to RotateRadioListener, makes the PdfTools output
         * folder, and puts a preview of the first page into previewImage.
         */
        fun setupViews(activity: RotatePDFPagesActivity) {
            activity.binding!!.rootLayout.visibility = View.GONE
            activity.binding!!.optionsLayout.visibility = View.VISIBLE
            val typedArray = activity.theme.obtainStyledAttributes(
                intArrayOf(R.attr.colorSecondary)
            )
            typedArray.getColor(0, 0)
            typedArray.recycle()
            activity.toolbar!!.setNavigationIcon(
                2131231317
            )
            activity.toolbar!!.setNavigationOnClickListener(
                CloseActivityListener(activity)
            )

            activity.toolbar!!.setTitle(2132018331)
            val fileInfoText: TextView = activity.findViewById<TextView>(2131364804)!!
            val hiddenText: TextView = activity.findViewById<TextView>(2131364812)!!
            hiddenText.visibility = View.GONE
            fileInfoText.text = UriDisplayUtils.getDisplayText(activity, activity.pdfUri)
            // Any failure in the binding casts or in the folder setup is only printed, which
            // leaves the later fields unset.
            try {
                val localBinding = activity.binding!!

                // Assignments of the binding
                activity.pageRangeInput = localBinding.pageRangeView as EditText
                activity.pageRangeGroup = localBinding.radioGroup as RadioGroup
                activity.allPagesRadio = localBinding.scrollContainer as RadioButton
                activity.customPagesRadio = localBinding.confirmButton as RadioButton
                activity.contentLayout = localBinding.footerLayout as ConstraintLayout
                activity.previewLayout = localBinding.headerLayout as RelativeLayout
                activity.angleGroup = localBinding.listOne as RadioGroup
                activity.rotate90Radio = localBinding.checkTwo as RadioButton
                activity.rotate270Radio = localBinding.labelThree as RadioButton
                activity.rotate180Radio = localBinding.labelOne as RadioButton
                activity.rotate0Radio = localBinding.labelTwo as RadioButton

                // Setting listeners for radio button groups
                activity.pageRangeGroup!!.setOnCheckedChangeListener(RotateRadioListener(activity, 0))
                activity.angleGroup!!.setOnCheckedChangeListener(RotateRadioListener(activity, 1))

                // Directory setup
                val externalFileDir = activity.getExternalFilesDir("PdfTools")
                activity.outputDir = externalFileDir
                if (!externalFileDir!!.exists()) {
                    activity.outputDir!!.mkdir()
                }

                // Click listener of the content layout
                activity.contentLayout!!.setOnClickListener(WatchAdClickListener(activity))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Generate and display a thumbnail of the PDF's first page
            val pdfUri: Uri? = activity.pdfUri
            var bitmap: Bitmap? = null
            if (pdfUri != null) {
                val password: String? = activity.password
                val pdfiumCore = PdfiumCore(activity)
                try {
                    val fileDescriptor = activity.contentResolver.openFileDescriptor(pdfUri, "r")
                    val pdfDocument = if (!password.isNullOrEmpty()) pdfiumCore.openDocument(fileDescriptor, password) else pdfiumCore.openDocument(fileDescriptor, null)
                    // The page must be loaded before its pixel size can be read or rendered.
                    pdfiumCore.loadPage(pdfDocument, DEFAULT_PAGE_INDEX)
                    val width = pdfiumCore.getPageWidthPixel(pdfDocument)
                    val height = pdfiumCore.getPageHeightPixel(pdfDocument)
                    // The bitmap is the page's full pixel size, so a large page makes a large
                    // bitmap before Glide scales it down.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    pdfiumCore.renderPageBitmap(pdfDocument, bitmap, DEFAULT_PAGE_INDEX, 0, 0, width, height, false)
                    pdfiumCore.closeDocument(pdfDocument)
                } catch (e: IOException) {
                    // On either caught error the bitmap stays null, and the preview below gets a
                    // null model.
                    Log.e("TAG", "Error opening PDF file", e)
                } catch (illegalArgException: IllegalArgumentException) {
                    Log.e("TAG", "Password protected PDF or invalid password", illegalArgException)
                }
            }
            activity.thumbnail = bitmap


            // The preview is always turned by a fixed 90 degrees, whatever rotationAngle is, and
            // is sized to 300 by 300.
            Glide.with(activity)
                .load(activity.thumbnail)
                .transform(RotateTransformation(90f))
                .override(300, 300)
                .into(activity.previewImage!!)
        }
    }
}
