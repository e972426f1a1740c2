/*
 * Carries out one step of many document and signature features, picked by an integer code that
 * travels with a target object. `run()` switches on that code, casts the target (or a field of it)
 * to the activity or helper that step needs, and then works through that activity's own fields and
 * methods. Steps include saving a signature, building dialogs, saving PDF edits, checking whether
 * a file is unlocked, merging, protecting, splitting, compressing and organizing. Heavy work goes
 * to coroutines or WorkManager, while dialogs and activity changes run on the calling thread.
 * State is shared only through fields on the host activities, such as `fileDescriptor`,
 * `alertDialog`, `titleView`, `outputPath` and `outputName`, which this code reads and writes.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery
import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity
import app.settings.ExportMode as ExportFormat
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfTask
import app.solrimex.ExtractOption as SplitOutputMode
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity
import app.solrimex.SplitMode as SplitRangeMode
import app.solrimex.RangeType as SplitRangeType
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity
import com.ixnetro.signaturemakerpros.Activities.SplashActivity
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity
import com.ixnetro.signaturemakerpros.Utils.MyApplication
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.adapter.MultiTypeHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.editor.ApplyPdfWatermarkJob
import app.files.FileNameUtil
import app.gallery.CategoryObserver
import pdf.annotate.PdfChangeTracker
import app.home.SplashContinueClickListener
import app.image.DateFormats
import app.image.MultiPurposeHolder
import app.items.AppSettings
import app.pdf.bridge.DelegatingWrapper
import app.listener.ClickActionListener
import app.pdf.actions.DialogClickHandler
import app.pdf.actions.PdfViewRunnable
import app.pdf.tools.openCompressedPdfSuspend
import com.lowagie.text.pdf.PdfReader as PdfFileReader
import app.scanner.ui.BatchToPdfJob
import app.signature.ui.MultiTypeAdapter
import app.unlock.UnlockActionHolder
import app.util.FileUtils
import app.watermark.ui.PasswordPromptClickListener
import app.watermark.ui.PdfPasswordDialogListener
import app.imagefilter.ImageEffects
import app.pdftoimages.ConversionStarter
import app.pdftoimages.PdfImageExtractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.BufferedReader
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Runs the action selected by [setTask] against the object held in [activityTask1].
 */
class ActivityTask  constructor(val activityTask1: Any, val setTask: Int) : FileUtils(){

    /**
     * Fixes the code at 0, so `run()` treats the first argument as a `SignatureSaveTask` and takes
     * the save-signature branch; the `uri` parameter is not stored.
     */
    constructor(
        activityTask1: SignatureSaveTask, uri: Uri

    ) : this(activityTask1,0)
    /**
     * Each branch starts with an unchecked cast, so a code paired with an object of another type
     * throws `ClassCastException`. Codes 0 to 15 have their own branches, and any other value,
     * negative ones included, falls to the `else` branch, which expects an `OrganizePDFActivity`.
     */
    override fun run() {
     when(setTask){
         0 -> {
             val activityTask = activityTask1 as SignatureSaveTask
             // The task's `host` must be the `ScanSignActivity` that started the save, because its
             // `pendingMode` and its views are used below.
             val activityRef = activityTask.host as ScanSignActivity
             // Pending mode 3 (as in SignatureSaveTask) saves the signature as a PDF through savePdf instead of
             // opening the gallery.
             if (activityRef.pendingMode == 3) {
                ScanSignActivity.savePdf(activityRef, activityTask.baseName as String?)
             } else {
                 // A duration of -1 is `Snackbar.LENGTH_SHORT`, shown on the activity's content
                 // root.
                 Snackbar.make(
                    activityRef.findViewById(android.R.id.content), "Saved to \"SignatureMaker_Pro\" folder", -1
                 ).show()
                 // The gallery opens with `gallery_pos_key` set to 2, and the scan screen then
                 // finishes, so Back does not return to it.
                 val galleryIntent = android.content.Intent(activityRef, ActivityGallery::class.java)
                 galleryIntent.putExtra("gallery_pos_key", 2)
                 activityRef.startActivity(galleryIntent)
                 activityRef.finish()
             }

         }
         1 -> {
             // The listener's `source` is the `PasswordPromptClickListener` whose activity holds
             // the `cachedBitmap`. The local `activityTask1` declared next shadows the property
             // for the rest of this branch.
             val activityTask = activityTask1 as PdfPasswordDialogListener
             val activityTask1 = activityTask.source as PasswordPromptClickListener
             // Whether the text field is empty or not, a `SignatureSaveTask` in mode 1 runs on the
             // cached bitmap with the listener's `payload` as name; only the non-empty path
             // catches and prints an exception thrown while starting it.
             if ((activityTask.target as EditText).text.toString().isEmpty()) {
                 SignatureSaveTask(
                     activityTask1.activity, activityTask.payload as String?, 1
                 ).execute(
                     activityTask1.activity.cachedBitmap
                 )
             } else {
                 try {
                     SignatureSaveTask(
                         activityTask1.activity, activityTask.payload as String?, 1
                     ).execute(
                         activityTask1.activity.cachedBitmap
                     )
                 } catch (e: Exception) {
                     e.printStackTrace()
                 }
             }

         }
         2 -> {
             // The three labels are read from string resources after the array is created with
             // empty placeholders.
             val strings = arrayOf("", "", "")
             val activityTask = activityTask1 as ImageWatermarkActivity
             val defaultZero = ImageWatermarkActivity.DEFAULT_ZERO
             val builder = AlertDialogBuilder(activityTask)
             strings[0] = activityTask.getString(R.string.image)
             strings[1] = activityTask.getString(R.string.camera)
             strings[2] = activityTask.getString(R.string.cancel_small)
             val items = strings

             val layoutInflater = LayoutInflater.from(activityTask)
             // Inflating with a null parent drops the root's layout params; the view then becomes
             // the dialog's custom content.
             val layout = layoutInflater.inflate(R.layout.new_add_text_layout, null)

             // `ColorDrawable(0)` is fully transparent, so only the inflated layout's own
             // background shows.
             builder.setBackground(ColorDrawable(0))
             builder.setView(layout)

             val input = layout.findViewById<EditText>(R.id.et_inputTxt)
             // `show()` returns the dialog instance, which the button listeners below receive.
             val alertDialog = builder.show()

             layout.findViewById<View>(R.id.sug).setVisibility(View.GONE)
             val dateFormat = DateFormats.dateFormat
             // Every path here, whether premium, offline or online, leaves the `sug` view `GONE`,
             // the same as the unconditional call above.
             if (!AppSettings.getInstance().isPremium) {
                 val connectivityManager =
                     activityTask.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                 val networkInfo = connectivityManager.activeNetworkInfo
                 if (networkInfo == null || !networkInfo.isConnected) {
                     layout.findViewById<View>(R.id.sug).setVisibility(View.GONE)
                 }
             } else {
                 layout.findViewById<View>(R.id.sug).setVisibility(View.GONE)
             }
             val adapter = ArrayAdapter(
                 activityTask, android.R.layout.simple_spinner_item, items
             )
             adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
             val okButton = layout.findViewById<TextView>(R.id.btnDoneTextEditor)
             val cancelButton = layout.findViewById<TextView>(R.id.btnCancelTextEditor)

             // The done button gets a `ClickActionListener` with code 0 that holds the text field,
             // the dialog and the activity. The cancel button gets a `DialogDismissClickListener`
             // with code 2 that holds the dialog.
             okButton.setOnClickListener(
                 ClickActionListener(0, input, alertDialog, activityTask)
             )
             cancelButton.setOnClickListener(DialogDismissClickListener(alertDialog, 2))

             alertDialog.show()

         }
         3 -> {
             // The watermark job runs as the coroutine body on the IO dispatcher. The scope is
             // created here and not tied to the activity's lifecycle, so leaving the screen does
             // not cancel it.
             CoroutineScope(Dispatchers.IO).launch(block = ApplyPdfWatermarkJob(
                 activityTask1 as PdfWatermarkActivity1, null
             ))

         }
         4 -> {
             val activityTask= activityTask1 as SignDoc2PdfActivity
             // Writes the `R.string.log` text into the status label of the doc-to-PDF screen.
             activityTask.binding.statusText.setText(
                 activityTask.getString(R.string.log)
             )

         }
         5 -> {
             // The `MultiTypeHandler` only carries the `PDFViewActivity` as its `target`.
             val activityTask= (activityTask1 as MultiTypeHandler).target as PDFViewActivity
             // The safe call skips dismissal when no edit popup is open.
             activityTask.editPopup?.dismiss()
             activityTask.toolbarController.setNavigationEnabled(true)
             // A failed save still returns the tool, actions, state mode and edit state to the
             // same values as a successful one, but skips re-enabling outline links, the toolbar
             // and page refresh, and the worker, and shows a toast instead.
             try {
                 (activityTask.pdfView.tracker as PdfChangeTracker).saveChanges()
                 activityTask.selectTool(0)
                 activityTask.toolbarController.setActionsEnabled(true)
                 // State mode 0 and edit state -1 are the same pair the failure path restores.
                 activityTask.pdfView.setStateMode(0)
                 activityTask.pdfView.setEditState(-1)
                 activityTask.pdfView.setOutLinkEnability(true)
                 activityTask.refreshToolbar()
                 activityTask.refreshPages()
                 activityTask.scheduleWorker()
                 // The no-argument `Handler()` binds to the current thread's looper, so this must
                 // run on a thread that has one. `PdfViewRunnable` with code 1 runs about 2000 ms
                 // later.
                 Handler().postDelayed(PdfViewRunnable(activityTask, 1), 2000L)
             } catch (e: Exception) {
                 e.printStackTrace()
                 activityTask.selectTool(0)
                 activityTask.toolbarController.setActionsEnabled(true)
                 activityTask.pdfView.setStateMode(0)
                 activityTask.pdfView.setEditState(-1)
                 Toast.makeText(activityTask, "Unable to save changes", Toast.LENGTH_SHORT).show()
             }

         }
         6 -> {
             val activityTask= activityTask1 as BatchDocActivity
             val requestCode = BatchDocActivity.REQUEST_NONE
             // The counter stored as `fileSavedCounter` in the private `Prefs` file becomes the
             // activity's `savedFileCounter` plus one; `apply()` writes it in the background.
             val sharedPreferences =
                 activityTask.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
             val editor = sharedPreferences.edit()
             editor.putInt("fileSavedCounter", activityTask.savedFileCounter + 1)
             editor.apply()
             editor.clear()

             val inflate = LayoutInflater.from(activityTask)
                 .inflate(R.layout.bottom_progress_layout, null)
             // The bottom-sheet progress view is inflated first so the same view can go both into
             // the dialog and to the job.
             val bottomSheetDialog =
                 activityTask.createSizedDialog(activityTask, inflate)

             // `BatchToPdfJob` runs as a coroutine on the Main dispatcher and receives the
             // activity, the dialog and its inflated view.
             CoroutineScope(Dispatchers.Main).launch(
                 block = BatchToPdfJob(
                     activityTask, bottomSheetDialog, inflate, null
                 ) as suspend CoroutineScope.() -> Unit)

         }
         7 -> {
             val activityTask= activityTask1 as CropOrganizePDFActivity
             // Usage is counted with code 20 before any page is written, so it is counted even if
             // saving fails later.
             CreditUtils.incrementUsage(20, activityTask)

             val pageAdapter = activityTask.pageAdapter
             // A null adapter or page list leaves the document with no pages, while a null bitmap
             // inside the list throws at the `!!` below.
             val bitmaps: List<Bitmap?>? = pageAdapter?.pageList as List<Bitmap?>?
             val pdfDocument = PdfDocument()

             bitmaps?.let { arrayList ->
                 for (bitmap in arrayList) {
                     val bitmap = bitmap!!

                     // Each page takes the bitmap's pixel size, so a 1080 x 1920 bitmap becomes a
                     // 1080 x 1920 page; every page is given page number 1.
                     val pageInfo = PdfDocument.PageInfo.Builder(
                         bitmap.width, bitmap.height, 1
                     ).create()

                     val startPage = pdfDocument.startPage(pageInfo)
                     // The bitmap is drawn at the top-left corner without scaling and fills its
                     // page exactly.
                     startPage.canvas.drawBitmap(bitmap, 0.0f, 0.0f, Paint())
                     pdfDocument.finishPage(startPage)
                 }
             }

             try {
                 val myApplication = MyApplication.instance
                 // `mkdir()` creates only the last folder level. If a parent is missing it returns
                 // false, and `createNewFile()` then throws an `IOException` that the catch below
                 // handles.
                 val directory = File(app.storage.AppFolders.savedFolder() + "/")
                 if (!directory.exists()) {
                     directory.mkdir()
                 }

                 val pdfUri = activityTask.sourceUri
                 val context = activityTask
                 val strU = FileNameUtil.getBaseName(context, pdfUri)
                 // The output takes the source's base name plus `_crop.pdf`, for example `report`
                 // gives `report_crop.pdf`. `FileOutputStream` truncates an existing file, so an
                 // older crop with that name is overwritten.
                 val file = File(directory, "${strU}_crop.pdf")
                 if (!file.exists()) {
                     file.createNewFile()
                 }

                 val fileOutputStream = FileOutputStream(file)
                 pdfDocument.writeTo(fileOutputStream)
                 // The document is closed after `writeTo` has finished writing into the stream,
                 // and the stream is closed last.
                 pdfDocument.close()
                 fileOutputStream.close()

                 val intent = Intent(activityTask, PDFViewActivity::class.java)
                 intent.putExtra("external_document_request_uri", Uri.fromFile(file))
                 activityTask.startActivity(intent)
             } catch (e: IOException) {
                 e.printStackTrace()
                 // Only `IOException` is caught here; any other exception from this block
                 // propagates out of `run()`.
                 Toast.makeText(activityTask, "Unable to save the PDF", Toast.LENGTH_SHORT).show()
             }

         }
         8 -> {
             // Hands the listener's activity to the splash screen's static navigation.
             SplashActivity.startNextActivity((activityTask1 as SplashContinueClickListener).activity)

         }
         9 -> {
             (activityTask1 as SplashActivity).proceed()

         }
         10 -> {
             // The holder's `activity` must be the `UnlockPdfActivity` whose `isUnlocked`,
             // `fileUri` and `fileDescriptor` are used below.
             val activityTask= (activityTask1 as UnlockActionHolder).activity as UnlockPdfActivity
             if (activityTask.isUnlocked) {
                 EditText(activityTask)
                 val inflate = LayoutInflater.from(activityTask)
                     .inflate(R.layout.unlock_pdf_dialog_layout, null)

                 // `MultiPurposeHolder` is used here as the dialog builder, with a title, a
                 // message, the inflated unlock layout and two buttons.
                 val alertDialogBuilder = MultiPurposeHolder(activityTask)
                 alertDialogBuilder.setTitle(activityTask.getString(R.string.unlock_pdf_text))

                 alertDialogBuilder.setMessageRes(R.string.unprotectedLock)
                 alertDialogBuilder.setView(inflate)

                 // The save button gets a `DialogClickHandler` with code 4 that holds the activity
                 // and the inflated layout.
                 alertDialogBuilder.setPositiveButtonRes(
                     R.string.save, DialogClickHandler(
                         4, activityTask, inflate
                     )
                 )
                 // Cancel gets a `DialogDismissListener` with code 19.
                 alertDialogBuilder.setNegativeButton(
                     "Cancel", DialogDismissListener(
                         19
                     )
                 )
                 alertDialogBuilder.show()
             } else {
                 try {
                     val parcelFileDescriptor =
                         activityTask.contentResolver.openFileDescriptor(activityTask.fileUri, "r")

                     // The descriptor is kept on the activity so the renderer below can reuse it.
                     // If opening throws, the field is cleared.
                     activityTask.fileDescriptor = parcelFileDescriptor
                     // If `openFileDescriptor` returns null, the `!!` throws, and the catch then
                     // clears the field and shows the toast.
                     val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
                     val bufferedReader = BufferedReader(
                         InputStreamReader(
                             DataInputStream(
                                 FileInputStream(fileDescriptor)
                             )
                         )
                     )

                 } catch (e: Exception) {
                     activityTask.fileDescriptor = null
                     Toast.makeText(
                         activityTask, "Unable to open the selected file", Toast.LENGTH_SHORT
                     ).show()
                 }
                 // Skipped when opening failed, so the renderer check only runs on a real
                 // descriptor.
                 if (activityTask.fileDescriptor != null) {
                     try {
                         // Opening the renderer fails for a password-protected file
                         val pdfRenderer =
                             PdfRenderer(activityTask.fileDescriptor!!)
                         // Reading the page count touches the document once, and the renderer is
                         // closed at once because it is not needed further.
                         pdfRenderer.pageCount
                         pdfRenderer.close()
                         // Reaching this point means the file opened without any password.
                         Toast.makeText(
                             activityTask, "File is not Protected !", Toast.LENGTH_SHORT
                         ).show()
                         ImageEffects.hasPurchased = false
                         // Usage is counted with code 16, and the viewer then opens the original
                         // `fileUri` and this screen finishes.
                         CreditUtils.incrementUsage(16, activityTask)
                         val intent = Intent(activityTask, PDFViewActivity::class.java)
                         intent.putExtra(
                             "external_document_request_uri", activityTask.fileUri
                         )

                         activityTask.startActivity(intent)
                         activityTask.finish()
                     } catch (e: SecurityException) {
                         // `PdfRenderer` throws `SecurityException` for a password-protected file.
                         // That case and an `IOException` both show the password dialog for
                         // `sessionId` with the incorrect-password text.
                         activityTask.showPasswordDialog(
                             activityTask.sessionId,
                             activityTask.getString(R.string.incorrect_password)
                         )
                     } catch (e: IOException) {
                         activityTask.showPasswordDialog(
                             activityTask.sessionId,
                             activityTask.getString(R.string.incorrect_password)
                         )
                     }
                 }
             }

         }
         11 -> {

             // The cast is to `app.items.DelegatingHandler`, whose `target` must be the
             // `MergePdfActivity`.
             val delegatingWrapperTmp = activityTask1 as app.items.DelegatingHandler
             // Merging needs at least two files. With one or none selected, a toast with
             // `R.string.file_to_merge` appears over the merge button's context.
             if ((delegatingWrapperTmp.target as MergePdfActivity).files.size > 1) {
                 (delegatingWrapperTmp.target as MergePdfActivity).mergeFiles_api_30((delegatingWrapperTmp.target as MergePdfActivity).mergeButton)
             } else {
                 Toast.makeText(
                     (delegatingWrapperTmp.target as MergePdfActivity).mergeButton.context,
                     (delegatingWrapperTmp.target as MergePdfActivity).getString(R.string.file_to_merge),
                     Toast.LENGTH_SHORT
                 ).show()
             }

         }
         12 -> {
             val activityTask= activityTask1 as PdfToImagesActivity
             val requestCode = PdfToImagesActivity.DEFAULT_STATE
             val builder = MultiPurposeHolder(activityTask)
             val inflater = activityTask.layoutInflater
             val dialogLayout =
                 inflater.inflate(R.layout.dialog_conversion_new_progress, null)

             // The subtitle view and the built dialog are stored on the activity, where code
             // outside this branch can reach them.
             activityTask.titleView = dialogLayout.findViewById<TextView>(R.id.sub_title)
             dialogLayout.setBackground(ColorDrawable(0))
             builder.setView(dialogLayout)
             // The `!!` uses that follow require `buildDialog()` to return a dialog with a window.
             activityTask.alertDialog = builder.buildDialog()

             val window = activityTask.alertDialog!!.window
             window!!.setBackgroundDrawableResource(android.R.color.transparent)
             val alertDialog: Dialog = activityTask.alertDialog!!
             // A non-cancelable dialog cannot be closed with Back or a touch outside while the
             // conversion runs.
             alertDialog.setCancelable(false)
             val alertDialog1: Dialog = activityTask.alertDialog!!
             alertDialog1.show()


             // `selectedPages` is emptied before either job starts, so the job begins with no
             // leftover selection.
             activityTask.selectedPages.clear()
             // exportFormat must be set, otherwise !! throws. JPG starts ConversionStarter and PNG
             // starts PdfImageExtractor, both on the IO dispatcher.
             when (activityTask.exportFormat!!) {
                 ExportFormat.PAGE_TO_JPG -> {
                     CoroutineScope(Dispatchers.IO).launch(block = ConversionStarter(
                         activityTask, null
                     ))
                 }

                 ExportFormat.EXTRACT_IMAGES -> {
                     CoroutineScope(Dispatchers.IO).launch(block = PdfImageExtractor(
                         activityTask, null
                     ))
                 }
             }

         }
         13 -> {
             val activityTask= activityTask1 as ProtectPdfActivity
             // The user password goes into `outputPath` and the master password into `outputName`,
             // and both are passed to the worker below.
             activityTask.outputPath = activityTask.binding.passwordInput.text.toString()
             activityTask.outputName = activityTask.binding.masterPasswordInput.text.toString()
             // `MyApplication.instance` and `getExternalFilesDir` must both be non-null here, or
             // the `!!` throws. The `PdfTools` folder is created when missing.
             val outputDir = MyApplication.instance!!.getExternalFilesDir("PdfTools")
             if (outputDir!!.exists().not()) {
                 outputDir.mkdirs()
             }
             val outputAbsolutePath = outputDir.absolutePath + "/"
             val file1 = File(outputAbsolutePath)
             if (file1.exists().not()) {
                 file1.mkdirs()
             }
             var originalFileName: String

             // The output path is the folder, the name from `getFileName` and `.pdf`; for example,
             // a returned name of `report` gives `.../PdfTools/report.pdf`.
             originalFileName = FileNameUtil.getFileName(activityTask, activityTask.fileUri)
             val file = outputAbsolutePath + originalFileName + ".pdf"

             Log.e("TAG", "startProtecting: outputPath = $file")
             // The worker receives the save path, the input Uri as a string, both passwords and
             // `is_encrypted` set to true under these keys.
             val data = workDataOf(
                 "save_path" to file,
                 "input_uri" to activityTask.fileUri.toString(),
                 "password" to activityTask.outputPath,
                 "master_password" to activityTask.outputName,
                 "is_encrypted" to true
             )

             val workRequest = OneTimeWorkRequest.Builder(ProtectPdfTask::class.java)
                 .setInputData(data)
                 .build()
             val workId = workRequest.id


             // The request is enqueued and then observed by id. The activity is the
             // `LifecycleOwner`, so `LiveData` stops delivering updates to `CategoryObserver` once
             // the activity is destroyed.
             val workInfo = WorkManager.getInstance(activityTask)
             workInfo.enqueue(workRequest)
             workInfo.getWorkInfoByIdLiveData(workId).observe(
                 activityTask, CategoryObserver(activityTask, file)
             )

         }
         14 -> {
             val activityTask= activityTask1 as SplitPdfPagesActivity
             // `rangeMode` selects between range splitting and extraction. Within range splitting,
             // `rangeType` selects fixed or custom ranges; within extraction, `outputMode` selects
             // between all pages and selected pages.
             when (activityTask.rangeMode) {
                 SplitRangeMode.RangeMode -> when (activityTask.rangeType) {
                     SplitRangeType.FixedRange -> {
                         val allRanges = StringBuilder()
                         try {
                             val parcelFileDescriptor =
                                 activityTask.contentResolver.openFileDescriptor(
                                     activityTask.pdfUri!!, "r"
                                 )
                             // The reader is used only to count pages, and both it and the
                             // descriptor are closed before splitting starts.
                             val pdfReader = PdfFileReader(
                                 FileInputStream(parcelFileDescriptor!!.fileDescriptor)
                             )

                             val pageCount = pdfReader.numberOfPages
                             pdfReader.close()
                             parcelFileDescriptor.close()
                             // Lists every page, e.g. "1,2,3"
                             if (pageCount > 0) {
                                 allRanges.append("1")
                                 for (i in 1 until pageCount) {
                                     allRanges.append(",")
                                     allRanges.append(i + 1)
                                 }
                             }
                             // `activityHelper` must be set or the `!!` throws. The split receives
                             // the source Uri, the range string and the stored `password`, and
                             // returns the list of produced files.
                             val fileList = activityTask.activityHelper!!.splitPdfByConfig(
                                 activityTask.pdfUri, allRanges.toString(), activityTask.password
                             )
                             val size = fileList.size
                             // An empty result shows nothing and counts no usage.
                             if (size != 0) {
                                 val string = activityTask.getString(2132018522)
                                 val message = String.format(string, size)
                                 // Duration 0 is `Snackbar.LENGTH_LONG`. The message is the
                                 // resource string formatted with the number of produced files.
                                 Snackbar.make(activityTask.findViewById(android.R.id.content), message, 0).show()
                                 // The produced files are listed with adapter mode 9 in a vertical
                                 // list, and the `RecyclerView` is made visible.
                                 val adapter = MultiTypeAdapter(9, fileList, activityTask)
                                 val manager = LinearLayoutManager(activityTask, RecyclerView.VERTICAL, false)
                                 activityTask.binding.recyclerView.visibility = View.VISIBLE
                                 activityTask.binding.recyclerView.layoutManager = manager
                                 activityTask.binding.recyclerView.adapter = adapter
                                 // Usage code 11 is counted only after at least one file was
                                 // produced.
                                 CreditUtils.incrementUsage(11, activityTask)
                             }
                         } catch (e: Exception) {
                             e.printStackTrace()
                             Toast.makeText(activityTask, "Unable to split the PDF", Toast.LENGTH_SHORT).show()
                         }
                     }

                     SplitRangeType.CustomRange -> {
                         // Each entry becomes `start-end`, so ranges (1,3) and (5,5) give
                         // `1-3,5-5`. This branch has no try, so an exception from the split
                         // leaves `run()`.
                         val fileList = activityTask.activityHelper!!.splitPdfByConfig(
                             activityTask.pdfUri, activityTask.pageRanges.joinToString(",") { "${it.start}-${it.end}" }, // the custom rows (showPageRangeMode) fill pageRanges
                             activityTask.password
                         )
                         val size = fileList.size
                         if (size != 0) {
                             val string = activityTask.getString(2132018522)
                             val message = String.format(string, size)
                             Snackbar.make(activityTask.findViewById(android.R.id.content), message, 0).show()
                             val adapter = MultiTypeAdapter(9, fileList, activityTask)
                             val manager = LinearLayoutManager(activityTask, RecyclerView.VERTICAL, false)
                             activityTask.binding.recyclerView.visibility = View.VISIBLE
                             activityTask.binding.recyclerView.layoutManager = manager
                             activityTask.binding.recyclerView.adapter = adapter
                             CreditUtils.incrementUsage(11, activityTask)
                         }
                     }
                 }

                 SplitRangeMode.ExtractMode -> when (activityTask.outputMode) {
                     SplitOutputMode.ExtractAllPages -> {
                         val combinedPages = StringBuilder()
                         try {
                             // Builds the same `start-end` list as the custom range path from
                             // `pageRanges`, and any exception ends the branch with no message.
                             combinedPages.append(
                                 activityTask.pageRanges.map { "${it.start}-${it.end}" }
                                     .joinToString(separator = ",")
                             )
                             val fileList = activityTask.activityHelper!!.splitPdfByConfig(
                                 activityTask.pdfUri, combinedPages.toString(),
                                 activityTask.password
                             )
                             val size = fileList.size
                             if (size != 0) {
                                 val string = activityTask.getString(2132018522)
                                 val message = String.format(string, size)
                                 Snackbar.make(activityTask.findViewById(android.R.id.content), message, 0).show()
                                 val adapter = MultiTypeAdapter(9, fileList, activityTask)
                                 val manager = LinearLayoutManager(activityTask, RecyclerView.VERTICAL, false)
                                 activityTask.binding.recyclerView.visibility = View.VISIBLE
                                 activityTask.binding.recyclerView.layoutManager = manager
                                 activityTask.binding.recyclerView.adapter = adapter
                                 CreditUtils.incrementUsage(11, activityTask)
                             }
                         } catch (e: Exception) {
                         }
                     }

                     SplitOutputMode.SelectPages -> {
                         val multiFilePages = StringBuilder()
                         try {
                             // This builds the same string as the extract-all branch, and any
                             // exception also ends it with no message.
                             multiFilePages.append(
                                 activityTask.pageRanges.map { "${it.start}-${it.end}" }
                                     .joinToString(separator = ",")
                             )
                             val fileList = activityTask.activityHelper!!.splitPdfByConfig(
                                 activityTask.pdfUri, multiFilePages.toString(),
                                 activityTask.password
                             )
                             val size = fileList.size
                             if (size != 0) {
                                 val string = activityTask.getString(2132018522)
                                 val message = String.format(string, size)
                                 Snackbar.make(activityTask.findViewById(android.R.id.content), message, 0).show()
                                 val adapter = MultiTypeAdapter(9, fileList, activityTask)
                                 val manager = LinearLayoutManager(activityTask, RecyclerView.VERTICAL, false)
                                 activityTask.binding.recyclerView.visibility = View.VISIBLE
                                 activityTask.binding.recyclerView.layoutManager = manager
                                 activityTask.binding.recyclerView.adapter = adapter
                                 CreditUtils.incrementUsage(11, activityTask)
                             }
                         } catch (e: Exception) {
                         }
                     }
                 }
             }


         }
         15 -> {
             val activityTask= activityTask1 as CompressPDFActivity
             // Nothing happens while no input Uri is set.
             val pdfUri = activityTask.inputUri
             if (pdfUri != null) {
                 // The activity's `quality` value is passed as the third argument of the
                 // compression call.
                 val retryCount = activityTask.quality

                 // `lifecycleScope` cancels the compression when the activity is destroyed.
                 activityTask.lifecycleScope.launch {
                     activityTask.openCompressedPdfSuspend(
                         activityTask, pdfUri, retryCount
                     )}
             }

         }
         else -> {

             val activityTask= activityTask1 as OrganizePDFActivity
             // Usage is counted with code 18 before the dialog is built.
             CreditUtils.incrementUsage(18, activityTask)

             val organizePDFActivity = activityTask
             val requestCode = OrganizePDFActivity.REQUEST_CODE

             val dialogBuilder = MultiPurposeHolder(activityTask)
             val inflater = LayoutInflater.from(activityTask)
             // Inflating with a null root and `attachToRoot` false returns the layout's own root
             // view, which is cast to `ScrollView` below.
             val dialogView =
                 inflater.inflate(R.layout.file_name_dailog_new, null as ViewGroup?, false)

             // Checks that every view of the dialog layout is present
             var missingId = 2131362302
             if (ViewBindings.findChildViewById<CheckBox>(dialogView, 2131362302) != null) {
                 missingId = R.id.title
                 val titleView = ViewBindings.findChildViewById<TextView>(dialogView, R.id.title)
                 if (titleView != null) {
                     missingId = R.id.fileName
                     val inputView = ViewBindings.findChildViewById<TextInputEditText>(dialogView, R.id.fileName)
                     if (inputView != null) {
                         missingId = 2131362658
                         if (ViewBindings.findChildViewById<TextInputEditText>(dialogView, 2131362658) != null) {
                             missingId = R.id.folderTxt
                             val folderTxt = ViewBindings.findChildViewById<LinearLayout>(dialogView, R.id.folderTxt)
                             if (folderTxt != null) {
                                 missingId = 2131363834
                                 if (ViewBindings.findChildViewById<TextInputLayout>(dialogView, 2131363834) != null) {
                                     missingId = R.id.startImg
                                     val startImg = ViewBindings.findChildViewById<RelativeLayout>(dialogView, R.id.startImg)
                                     if (startImg != null) {
                                         missingId = R.id.tvClose
                                         val tvClose = ViewBindings.findChildViewById<RelativeLayout>(dialogView, R.id.tvClose)
                                         if (tvClose != null) {
                                             missingId = 2131364549
                                             if (ViewBindings.findChildViewById<TextView>(dialogView, 2131364549) != null) {
                                                 missingId = 2131364822
                                                 if (ViewBindings.findChildViewById<TextView>(dialogView, 2131364822) != null) {
                                                     // The root must be a `ScrollView`, or the cast
                                                     // throws `ClassCastException`.
                                                     val rootView = dialogView as ScrollView
                                                     dialogBuilder.setView(rootView)

                                                     // The folder row is hidden and the title is set for
                                                     // the organize flow.
                                                     folderTxt.visibility = View.GONE
                                                     titleView.text = "Organize pdf"

                                                     // The stamp joins the `ddMMyyyy` date and the
                                                     // `HHmmss` time with an underscore. A formatting
                                                     // failure leaves it empty, which gives the bare
                                                     // `Organised_PDF_` prefix.
                                                     val renameString = try {
                                                         val date = SimpleDateFormat(
                                                             "ddMMyyyy", Locale.getDefault()
                                                         ).format(Date())
                                                         val time = SimpleDateFormat("HHmmss", Locale.getDefault()).format(Date())
                                                         "${date}_${time}"
                                                     } catch (e: Exception) {
                                                         ""
                                                     }

                                                     inputView.setText("Organised_PDF_$renameString")

                                                     val dialog = dialogBuilder.buildDialog()

                                                     // The transparent window background leaves only the
                                                     // inflated layout visible, and the dialog can be
                                                     // dismissed with Back or a touch outside.
                                                     dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                                                     dialog.setCancelable(true)
                                                     dialog.setCanceledOnTouchOutside(true)
                                                     dialog.show()

                                                     // The close view gets a `DialogDismissClickListener`
                                                     // with code 12 that holds the dialog.
                                                     tvClose.setOnClickListener(
                                                         DialogDismissClickListener(
                                                             dialog, 12
                                                         )
                                                     )

                                                     // The start view gets a `ClickActionListener` that
                                                     // holds the name field, the activity and the dialog.
                                                     startImg.setOnClickListener(
                                                         ClickActionListener(
                                                             inputView, organizePDFActivity, dialog
                                                         )
                                                     )
                                                     // Returning here skips the exception below, which is
                                                     // reached only when a required view was not found.
                                                     return
                                                 }
                                             }
                                         }
                                     }
                                 }
                             }
                         }
                     }
                 }
             }
             // `getResourceName` turns the failing id into its resource name for the message.
             throw NullPointerException(
                 "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
             )

         }
     }

    }
}
