/*
 * Handles clicks for several screens through one View.OnClickListener, which picks a behaviour
 * from the integer actionId and casts the untyped data, owner and extra slots to the types that
 * branch expects. Whoever builds the listener must pair each id with objects of exactly those
 * types, or the cast fails with a ClassCastException when the view is clicked. The branches save a
 * watermark, pick a signature bitmap, open a file popup menu, toggle a stored preference, apply a
 * picture size, charge a credit and open PDFViewActivity, delete a document and its record, show
 * file details, or start reorganising a PDF. The two PDFViewActivity branches set the static
 * ImageEffects.cachedBitmap before starting that activity.
 */
package app.listener

import app.adapter.PictureSizePicker
import app.listeners.DialogButtonListener
import app.listeners.DialogDismissClickListener
import app.documents.ui.GalleryFileListAdapter
import app.documents.ui.FileMenuListener
import app.documents.ui.GalleryFileViewHolder
import app.data.DocumentHandler
import app.database.schema.SignatureModelWord
import app.image.MultiPurposeHolder
import app.imagefilter.ImageEffects
import app.pdf.tools.OrganizePdfTask
import app.ui.SelectablePageViewHolder
import com.otaliastudios.cameraview.size.Size
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import app.tasks.WordWriteTask
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity
import com.ixnetro.signaturemakerpros.CloudBackUp.Profile_CloudBack_Activity
import com.google.android.material.switchmaterial.SwitchMaterial
import android.content.SharedPreferences
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity
import com.ixnetro.signaturemakerpros.Activities.ViewActivity
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity
import com.google.android.material.textfield.TextInputEditText
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

// One click listener shared by several screens; actionId selects the behaviour.
class ClickActionListener(val actionId: Int, val data: Any?, val owner: Any?, val extra: Any?) : View.OnClickListener {

    /**
     * Builds the listener for the rename-and-organise step with actionId 9, which reaches the else
     * branch. The arguments are reordered: the text field goes into data, the dialog into owner
     * and the activity into extra.
     */
    constructor(
        editName: TextInputEditText,
        activity: OrganizePDFActivity,
        dialog: androidx.appcompat.app.AlertDialog
    ) : this(9, editName, dialog, activity)

    /**
     * Any actionId outside 0 to 8 falls to the else branch, which casts its slots for the
     * organise-PDF case.
     */
    override fun onClick(view: View) {
        when (actionId) {

            0 -> {
                val editName = data as EditText
                val dialog = owner as androidx.appcompat.app.AlertDialog
                val activity = extra as ImageWatermarkActivity

                editName.text.toString()
                // Dispatchers.Main queues the launch, so dialog.dismiss() below runs before
                // saveWaterMark and the name is read after the dialog is dismissed.
                CoroutineScope(Dispatchers.Main).launch {
                    SaveWatermarkLauncher.saveWaterMark(
                        activity,
                        editName.text.toString()
                    )
                }
                dialog.dismiss()
            }

            // Signature picker: the path is skipped when it equals "Empty" ignoring case, so
            // "EMPTY" and "empty" are both skipped; both sides are lowercased with the same
            // default locale.
            1 -> {
                val path = data as String
                val adapter = owner as FileListAdapter
                val dialog = extra as SignaturePickerSheet

                if (path.lowercase(Locale.getDefault()) != "Empty".lowercase(Locale.getDefault())) {
                    val bitmap = BitmapFactory.decodeFile(path)
                    // decodeFile returns null for a missing or unreadable image; the sheet then
                    // stays open and nothing is reported.
                    if (bitmap != null) {
                        adapter.selectionListener.onSignatureSelected(bitmap)
                        dialog.dismiss()
                    }
                }
            }

            // The popup is anchored to the clicked view, and the same view and file are passed on
            // to FileMenuListener to handle the chosen item.
            2 -> {
                val adapter = data as GalleryFileListAdapter
                val holder = owner as GalleryFileViewHolder
                val currentFile = extra as File

                val context = adapter.context
                val popupMenu = PopupMenu(context, view)
                popupMenu.menuInflater.inflate(R.menu.menu_doc_opt, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(FileMenuListener(adapter, holder, view, currentFile))
                popupMenu.show()
            }

            3 -> {
                val toggle1 = data as SwitchMaterial
                val sharedPref = owner as SharedPreferences
                val activity = extra as Profile_CloudBack_Activity

                // Flips the switch and stores its new state under the activity's newFileAddedKey;
                // for example, unchecked becomes checked and true is written. apply() saves the
                // change in the background without blocking the click.
                toggle1.isChecked = !toggle1.isChecked
                sharedPref.edit().putBoolean(
                    activity.newFileAddedKey,
                    toggle1.isChecked
                ).apply()
            }

            4 -> {
                val colorDotsAdapter = data as PictureSizePicker
                val holder = owner as SelectablePageViewHolder
                // This local data shadows the constructor property data within this branch.
                val data = extra as Pair<Size, Size>

                // The item view's tag must hold an Int, which becomes the adapter's selected
                // position; any other tag throws on this cast.
                val previouslySelectedDot =
                    holder.itemView.tag as Int

                colorDotsAdapter.selectedPosition =
                    previouslySelectedDot

                (colorDotsAdapter.host as DocumentScanActivity).applyPictureSize(
                    data
                )

                colorDotsAdapter.dismiss()
            }

            5 -> {
                val activity = data as ManualSignatureActivity
                val sheet = owner as com.google.android.material.bottomsheet.BottomSheetDialog
                val bitmap = extra as Bitmap

                // One usage credit is counted before the sheet closes and PDFViewActivity starts
                // with the bitmap left in ImageEffects.cachedBitmap.
                CreditUtils.incrementUsage(1, activity)
                sheet.dismiss()
                ImageEffects.cachedBitmap = bitmap
                val intent = Intent(activity, PDFViewActivity::class.java)
                activity.startActivity(intent)
            }

            6 -> {
                val activity = data as ScanManualSignatureActivity
                val sheet = owner as com.google.android.material.bottomsheet.BottomSheetDialog
                val bitmap = extra as Bitmap

                // Same steps as branch 5, but for the scanned-signature screen.
                CreditUtils.incrementUsage(1, activity)
                sheet.dismiss()
                ImageEffects.cachedBitmap = bitmap
                val intent = Intent(activity, PDFViewActivity::class.java)
                activity.startActivity(intent)
            }

            7 -> {
                val activity = data as ViewActivity
                val target = owner as File
                val textDetailsModel = extra as SignatureModelWord

                val documentHandler = DocumentHandler(activity)
                try {
                    // File.delete reports failure by returning false rather than throwing, and
                    // that result is not checked here.
                    target.delete()
                } catch (e: Exception) {
                    // a failed delete is ignored; the record is removed anyway
                }
                // Record removal runs as WordWriteTask id 10 on the database executor, off the
                // main thread, so it may finish after this activity has closed.
                WordRoomDatabase.databaseWriteExecutor.execute(
                    WordWriteTask(10, documentHandler, textDetailsModel)
                )
                Toast.makeText(activity, 2132017522, Toast.LENGTH_SHORT).show()
                activity.finish()
            }

            8 -> {
                val activity = data as ViewActivity
                val sheet = owner as com.google.android.material.bottomsheet.BottomSheetDialog
                val textDetailsModel = extra as SignatureModelWord

                sheet.dismiss()
                // For a missing file, length() and lastModified() both return 0, so the dialog
                // shows a zero size and the epoch time.
                val file = File(textDetailsModel.signaturePath)
                val fileName = file.name
                val length = file.length()
                val absolutePath = file.absolutePath
                val fileSize = Formatter.formatFileSize(activity, length)
                val lastModified = file.lastModified()
                // The date shows day, short month name and year, then 12-hour time with an AM/PM
                // marker, using the default locale.
                val modifiedDate = SimpleDateFormat("dd-MMM-yyyy h:mm a").format(lastModified)
                val multiPurposeHolder = MultiPurposeHolder(activity)
                // The labels are bolded through HTML tags and each value sits in its own paragraph
                // in the resulting styled text.
                val message = Html.fromHtml(
                    "<b>File Name :</b><p>" + fileName + "<br></p><b>File Size :</b><p>" + fileSize +
                        "</p><b>File Path :</b><p>" + absolutePath + "</p><b>File Last Modified :</b><p>" +
                        modifiedDate + "</p>"
                )
                // params is the same object as multiPurposeHolder, so the settings below and the
                // buttons all apply to one builder.
                val params = multiPurposeHolder
                params.setMessage(message)
                params.setTitle("File In Formation")
                params.setCancelable(false)
                multiPurposeHolder.setPositiveButton("Ok", DialogButtonListener(10))
                multiPurposeHolder.setNegativeButton("Cancel", DialogButtonListener(11))
                multiPurposeHolder.buildDialog().show()
            }

            else -> {
                val editName = data as TextInputEditText
                val activity = extra as OrganizePDFActivity
                val mCallback = owner as androidx.appcompat.app.AlertDialog

                val editTextName: String
                // An empty name shows a warning dialog and does not close the rename dialog.
                if (editName.length() == 0) {
                    val message = activity.getString(R.string.diag_text)
                    val multiPurposeHolder = MultiPurposeHolder(activity)
                    val contentView = LayoutInflater.from(activity).inflate(
                        R.layout.multi_diag_layout,
                        null,
                        false
                    )
                    // Every view of the layout must be present, otherwise the missing id is reported
                    var id = R.id.button_right
                    var viewById: RelativeLayout? = contentView.findViewById(id)
                    if (viewById != null) {
                        id = R.id.button_left
                        viewById = contentView.findViewById(id)
                        if (viewById != null) {
                            id = R.id.giant_ok
                            if (contentView.findViewById<TextView>(id) != null) {
                                id = R.id.msg
                                val textView =
                                    contentView.findViewById<TextView>(id)
                                if (textView != null) {
                                    id = R.id.title
                                    if (contentView.findViewById<TextView>(
                                            id
                                        ) != null
                                    ) {
                                        // The layout's root view must be a ScrollView, or this
                                        // cast throws.
                                        multiPurposeHolder.setView(
                                            contentView as ScrollView)
                                        textView.text = message
                                        val dialog = multiPurposeHolder
                                            .buildDialog()
                                        // Only the right button gets a listener here; it dismisses
                                        // the dialog using DialogDismissClickListener id 11.
                                        viewById.setOnClickListener(
                                            DialogDismissClickListener(
                                                dialog,
                                                11
                                            )
                                        )
                                        dialog.setCanceledOnTouchOutside(true)
                                        val window =
                                            dialog.window
                                        // A transparent window background lets the layout's own
                                        // background show; window is assumed non-null once the
                                        // dialog is built.
                                        window!!.setBackgroundDrawable(
                                            ColorDrawable(Color.TRANSPARENT)
                                        )
                                        dialog.show()
                                        // Returning here skips the throw below, which is reached
                                        // only when a required view is missing.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // id still holds the last id looked up, which is the missing one; for example,
                    // if button_left is absent the message names button_left.
                    val resourceName =
                        contentView.resources.getResourceName(
                            id
                        )
                    throw NullPointerException(
                        "Missing required view with ID: $resourceName"
                    )
                } else {
                    // The rename dialog is cancelled first, and then the name is read from the
                    // field.
                    mCallback.cancel()
                    editTextName = editName.text.toString()

                    val pagesSelected =
                        ArrayList<Int>()

                    // Page numbers are collected in the current order of pageList; for example,
                    // entries numbered 3, 1 and 2 give [3, 1, 2].
                    for (j in 0 until activity.pageList.size) {
                        val mValue =
                            activity.pageList[j].pageNumber
                        pagesSelected.add(mValue)
                    }

                    // The task gets the new name, the page numbers and the activity's progressMain
                    // view.
                    OrganizePdfTask(
                        activity,
                        editTextName,
                        pagesSelected,
                        activity.progressMain
                    ).execute()
                }
            }
        }
    }
}
