/*
 * Turns one click callback into many screen-specific actions. Each instance holds a target object
 * and an integer kind, and onClick casts the target to the class that kind expects before calling
 * into it. Most branches hand straight off to the target by taking a picture, finishing or
 * dismissing a screen, or launching an activity. A few do their own work: moving a filter
 * selection, reading a page count from the database, or checking storage access before asking for
 * it. Only the code that builds the listener ties each kind to its target type, and a mismatch
 * shows up as a ClassCastException on click.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.ui.BatchPageAdapter
import com.cpctech.digitalsignaturemaker.cardscanner.CardScannerActivity
import app.ui.BindingViewHolder
import app.media.cache.FileAdapter
import com.ixnetro.DocumentViewer.PermissionActivity
import com.ixnetro.PremiumNew.PremiumActivity
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity
import com.ixnetro.signaturemakerpros.Activities.ViewActivity
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1
import com.ixnetro.signaturemakerpros.Activities.documentscanner.SelectedPicturesActivity
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity
import com.ixnetro.signaturemakerpros.DocumentViewer.ZipActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.data.db.AppHelpers
import app.documents.ui.GalleryFileListAdapter
import app.gallery.ScannedDocumentsFragment
import app.listener.FileListAdapter
import app.scanner.ui.TextCode
import app.ui.sheet.StampEditFragment
import app.ui.sheet.StampTextSizeFragment
import app.signature.ui.MultiTypeAdapter
import app.core.watermark.ImageGalleryFragment
import app.core.watermark.ImageListFragment
import app.core.watermark.SeekBarFragment
import app.core.watermark.SpinnerFragment
import com.ixnetro.signaturemakerpros.Activities.PremimActivity
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity
import com.ixnetro.signaturemakerpros.Activities.SettingsActivity.SettingsFragment
import android.content.pm.PackageManager

/**
 * Click listener bound to one target object; [kind] selects which action runs on click.
 */
class ActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * Any kind not matched below, including 15 through 18 and anything above 28, falls to the
     * final branch and needs a Scanner_Activity target.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val captureHost = target as CardScannerActivity
                // Kind 0 asks the camera view held by the card scanner screen to capture a
                // picture.
                captureHost.cameraView.takePicture()
            }

            1 -> {
                val storage = target as FileAdapter
                // Runs the function stored in the adapter's scope field, so its behaviour is
                // whatever that adapter assigned.
                storage.scope.invoke()
            }

            2 -> {
                val automationHost = target as SeekBarFragment
                // The watermark setting fragments (kinds 2, 3, 5 and 7) share one rule: an
                // ImageWatermarkActivity host gets its label hidden, and every other host gets no
                // action. Here context is read as a nullable property, so a detached fragment
                // simply falls through with no action.
                if (automationHost.context !is PdfWatermarkActivity1) {
                    val automationToolHost = automationHost.context
                    if (automationToolHost is ImageWatermarkActivity) {
                        automationToolHost.hideLabel()
                        return
                    }
                    return
                }
            }

            3 -> {
                val automationHost = target as ImageListFragment
                // Unlike kind 2, requireContext throws IllegalStateException if the fragment is
                // not attached when the click arrives.
                if (automationHost.requireContext() !is PdfWatermarkActivity1) {
                    if (automationHost.requireContext() is ImageWatermarkActivity) {
                        (automationHost.requireContext() as ImageWatermarkActivity).hideLabel()
                        return
                    }
                    return
                }
            }

            4 -> {
                val automationHost = target as FileListAdapter
                // Notifies the adapter's selection listener so its owner can react to the change.
                // Kind 6 makes the same call.
                automationHost.selectionListener.onSelectionChanged()
            }

            5 -> {
                val automationHost = target as ImageGalleryFragment
                // Same host rule as kind 3, so it also throws if the gallery fragment is detached.
                if (automationHost.requireContext() !is PdfWatermarkActivity1) {
                    if (automationHost.requireContext() is ImageWatermarkActivity) {
                        (automationHost.requireContext() as ImageWatermarkActivity).hideLabel()
                        return
                    }
                    return
                }
            }

            6 -> {
                val automationHost = target as FileListAdapter
                automationHost.selectionListener.onSelectionChanged()
            }

            7 -> {
                val automationHost = target as SpinnerFragment
                // Same rule as the seek bar branch, read from the stored context rather than
                // requireContext.
                if (automationHost.context !is PdfWatermarkActivity1) {
                    val automationToolHost = automationHost.context
                    if (automationToolHost is ImageWatermarkActivity) {
                        automationToolHost.hideLabel()
                        return
                    }
                    return
                }
            }

            8 -> {
                val automationHost = target as Pdf2DocActivity
                // Opens the file picker on the conversion screen.
                automationHost.openFilePicker()
            }

            9 -> {
                val adapter = target as GalleryFileListAdapter
                val context = adapter.context
                // The path comes from the clicked view's tag, so the adapter must store a String
                // there when binding. A null tag passes on as a null extra, while a tag of another
                // type throws here.
                val filePath = v.getTag() as String?
                val isSignatureType = adapter.fileType == 3

                // Opens the viewer with the path and a flag that is true only when the adapter's
                // fileType equals 3.
                context.startActivity(
                    Intent(context, ViewActivity::class.java)
                        .putExtra("path", filePath)
                        .putExtra("signature_type", isSignatureType)
                )
            }

            10 -> {
                val automationHost = target as SelectedPicturesActivity
                automationHost.finish()
            }

            11 -> {
                val automationHost = target as TakePicturesActivity
                // Shows the discard prompt, passing false to showDiscardDialog.
                automationHost.showDiscardDialog(false)
            }

            12 -> {
                val onClickDelegate = target as DocumentEditor_Activity
                // Forwards the click to the editor activity's own onClick, which can branch on the
                // view it receives.
                onClickDelegate.onClick(v)
            }

            13 -> {
                val settingsFragment = target as SettingsFragment
                // Targets the system app-details settings screen for this package, built as a
                // "package" scheme URI with no fragment.
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts(
                        "package",
                        settingsFragment.requireActivity().packageName,
                        null
                    )
                )
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The new-task flag is set above, so the settings screen opens in its own task
                // rather than on this activity's stack.
                settingsFragment.startActivity(intent)
            }

            14 -> {
                val automationHost = target as PageSliderActivity
                // Leaves the page slider through its normal back handling.
                automationHost.onBackPressed()
            }

            19 -> {
                val viewHolder = target as BindingViewHolder
                // Kind 19 moves the filter selection. For example, with index 2 and a tap on row
                // 5, row 2 is refreshed, index becomes 5, filter 5 is applied and row 5 is
                // refreshed. Tapping the already selected row first shows the preview, then
                // repeats the same steps with both positions equal.
                val currentPosition = viewHolder.currentPosition()
                val adapter = viewHolder.callback
                val selectedPosition = adapter.index
                val list = adapter.items as ArrayList<*>
                val parent = adapter.activity as ApplyFilterActivity
                if (currentPosition == selectedPosition) {
                    parent.setPreviewVisible(true)
                }
                try {
                    // Fails early if the entry is missing or of the wrong type
                    list[adapter.index] as TextCode
                    adapter.updateSelection(adapter.index)
                    adapter.index = viewHolder.currentPosition()
                    list[viewHolder.currentPosition()] as TextCode
                    parent.applyFilter(viewHolder.currentPosition())
                    adapter.updateSelection(adapter.index)
                } catch (e: Exception) {
                    // A failure such as an out-of-range position, a non-TextCode entry or a
                    // failing applyFilter is printed and the rest of the click is skipped. If it
                    // happens after index was reassigned, index keeps the new position.
                    e.printStackTrace()
                }
            }

            20 -> {
                val adapter = target as BatchPageAdapter
                val context = adapter.activity
                // Kind 20 opens the scanner to add a page to an existing batch, and the page-count
                // query runs synchronously inside the click.
                val appDatabase = AppHelpers.getDatabase(context)
                val dao = appDatabase.documentDao
                // The adapter's batch id is narrowed with toInt before use as both the query key
                // and the document id extra.
                val id = adapter.batchId.toInt()
                var i = 1
                // The page number starts at 1 and is replaced by the stored count whenever the
                // query returns non-null. A batch with 3 stored pages therefore sends
                // key_page_number 3.
                val countDocumentPages = dao.countDocumentPages(id)
                if (countDocumentPages != null) {
                    i = countDocumentPages
                }
                val intent3 = Intent(context, DocumentScanActivity::class.java)
                intent3.putExtra("key_page_number", i).putExtra("key_document_id", id)
                // The "batch" extra is what tells the scanner it is working within a batch.
                intent3.putExtra("batch", "batch")
                context.startActivity(intent3)
            }

            21 -> {
                val automationHost = target as ZipActivity
                // Back handling goes through a static helper on ZipActivity that takes the
                // instance.
                ZipActivity.performBackPressed(automationHost)
            }

            22 -> {
                val dialogHost = target as StampEditFragment
                // Closes the stamp edit sheet without further action.
                dialogHost.dismiss()
            }

            23 -> {
                val dialogHost = target as StampTextSizeFragment
                // Closes the text size sheet the same way.
                dialogHost.dismiss()
            }

            24 -> {
                val permissionHost = target as PermissionActivity
                // Kind 24 finishes the screen when access already exists. On API 30 and above that
                // means all-files access. Below 30, either of the first two storagePermissionsAlt
                // entries being granted is enough, so that array needs at least two entries.
                val storagePermissions = permissionHost.storagePermissionsAlt
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        permissionHost.finish()
                        return
                    }
                } else {
                    val permissionStatus = ContextCompat.checkSelfPermission(
                        permissionHost,
                        storagePermissions[0]
                    )
                    // A status of 0 equals PackageManager.PERMISSION_GRANTED, so both operands
                    // make the same kind of check on different permissions.
                    if (permissionStatus == 0 || ContextCompat.checkSelfPermission(
                            permissionHost,
                            storagePermissions[1]
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionHost.finish()
                        return
                    }
                }
                // Without access, one request is made, whose result the host handles: the
                // all-files screen through permissionLauncher on API 30+, else request code 112.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        // The per-app all-files screen is tried first. If building or launching it
                        // throws, for example when no activity handles that action, the general
                        // all-files settings list is launched instead.
                        val intentManage2 = Intent(
                            "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
                        )
                        intentManage2.addCategory("android.intent.category.DEFAULT")
                        intentManage2.data = Uri.parse(
                            java.lang.String.format(
                                "package:%s",
                                permissionHost.applicationContext.packageName
                            )
                        )
                        permissionHost.permissionLauncher.launch(intentManage2)
                    } catch (e2: Exception) {
                        val intentLegacyManage2 = Intent()
                        intentLegacyManage2.action =
                            "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                        permissionHost.permissionLauncher.launch(intentLegacyManage2)
                    }
                    // Returning here keeps the runtime permission request below from also firing
                    // on API 30 and above.
                    return
                }
                // Below API 30 the request uses the storagePermissions array, not the
                // storagePermissionsAlt entries checked above. Its result reaches the host's
                // permission callback with code 112.
                ActivityCompat.requestPermissions(
                    permissionHost,
                    permissionHost.storagePermissions,
                    112
                )
            }

            25 -> {
                val tabHost = target as ScannedDocumentsFragment
                // Starts BatchDocActivity from the fragment, which must be attached to do so.
                tabHost.startActivity(Intent(tabHost.getContext(), BatchDocActivity::class.java))
            }

            26 -> {
                val adapter = target as MultiTypeAdapter
                // Kind 26 needs the adapter's items field to hold an Activity, and it finishes
                // that activity.
                val dialogHost = adapter.items as Activity
                dialogHost.finish()
            }

            27 -> {
                val finishHost = target as PremiumActivity
                finishHost.finish()
            }

            28 -> {
                val cleanupHost = target as PremimActivity
                // Requests a collection before finishing, though System.gc is only a hint the
                // runtime may ignore.
                System.gc()
                cleanupHost.finish()
            }

            else -> {
                // The fallback branch closes the scanner screen.
                val finishHost = target as Scanner_Activity
                finishHost.finish()
            }
        }
    }
}
