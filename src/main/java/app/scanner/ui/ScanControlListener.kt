/*
 * Handles clicks on a document-scanning camera screen. Each ScanControlListener is bound to one
 * view with a fixed action code, and onClick switches on that code to do one of several things:
 * change CameraView settings, show or hide parts of the activity's binding, save switch states,
 * launch an image picker, or end the activity. All state lives in the activity: its binding views,
 * the camera's flash, HDR and grid values, pageCounter for flash cycling, and the static
 * DocumentScanActivity.scanType. The ID-capture branches write scanType, and the picker and ID-UI
 * branches read it. The camera-settings branch builds a dialog whose switches get new instances of
 * this class, so their clicks come back through the toggle branches that save each setting.
 */
package app.scanner.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.DialogBindings
import android.preference.PreferenceManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.SharedHelpers
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.otaliastudios.cameraview.controls.Hdr
import kotlin.jvm.internal.Ref
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import com.ixnetro.signaturemakerpros.R
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Locale

/**
 * Each instance serves one view. The action passed in never changes, so giving a view another
 * behaviour means constructing a listener with another code. The activity reference is held for as
 * long as the listener lives.
 */
class ScanControlListener(
    val activity: DocumentScanActivity,
    val action: Int
) : View.OnClickListener {

    /**
     * Action codes for onClick. They are plain Ints, so any value not listed here, such as 21 or
     * -1, reaches the else branch, which finishes the activity without setting a result.
     */
    companion object {
        const val TOGGLE_FRAME_VISIBILITY = 0
        const val TOGGLE_FLASH_MODE = 1
        const val TOGGLE_HDR_MODE = 2
        const val TOGGLE_GRID_MODE = 3
        const val ENABLE_AUTO_CAPTURE = 4
        const val DISABLE_AUTO_CAPTURE = 5
        const val TOGGLE_PLAY_AUDIO = 6
        const val TOGGLE_PICTURE_METERING = 7
        const val TOGGLE_USE_DEVICE_ORIENTATION = 8
        const val TOGGLE_PICTURE_SNAPSHOT_METERING = 9
        const val SHOW_ID_CAPTURE_UI = 10
        const val SET_ID_CAPTURE_SINGLE_SIDE = 11
        const val SET_ID_CAPTURE_DOUBLE_SIDE = 12
        const val SET_PASSPORT_MODE = 13
        const val SHOW_CAMERA_SETTINGS = 14
        const val TOGGLE_GUILDLINE_VIEW = 15
        const val AUTO_FOCUS = 16
        const val SCAN_BACK = 17
        const val PICKDOCUMENT_launcher = 18
        const val SEQUENCE_FLASH_MODE = 19
        const val SCAN_DONE = 20
    }

    /**
     * v is read only by the four switch-toggle branches, where it is cast to SwitchMaterial; every
     * other branch ignores the clicked view.
     */
    override fun onClick(v: View) {
        when (action) {

            TOGGLE_FRAME_VISIBILITY -> {
                // Only GONE counts as hidden. A VISIBLE or INVISIBLE overlay both go to GONE, so a
                // click from INVISIBLE hides the overlay rather than showing it.
                if (activity.binding.frameOverlay.visibility == View.GONE) {
                    activity.binding.frameOverlay.visibility = View.VISIBLE
                } else {
                    activity.binding.frameOverlay.visibility = View.GONE
                }
            }

            TOGGLE_FLASH_MODE -> {
                // Two-state toggle on the camera's flash: TORCH goes to OFF, and any other mode,
                // including ON or AUTO set by SEQUENCE_FLASH_MODE, goes to TORCH. Mode and icon
                // are set together so torchIcon matches the camera.
                if (activity.binding.cameraView.flash == Flash.TORCH) {
                    activity.binding.cameraView.flash = Flash.OFF
                    activity.binding.torchIcon.setImageResource(R.drawable.ic_scan_flash_off)
                } else {
                    activity.binding.cameraView.flash = Flash.TORCH
                    activity.binding.torchIcon.setImageResource(R.drawable.ic_scan_flash_on)
                }
            }

            TOGGLE_HDR_MODE -> {
                // HDR ON switches to OFF, and any other value switches to ON, with hdrIcon updated
                // in the same step.
                if (activity.binding.cameraView.hdr == Hdr.ON) {
                    activity.binding.hdrIcon.setImageResource(R.drawable.ic_scan_hdroff)
                    activity.binding.cameraView.hdr = Hdr.OFF
                } else {
                    activity.binding.hdrIcon.setImageResource(R.drawable.ic_scan_hdric)
                    activity.binding.cameraView.hdr = Hdr.ON
                }
            }

            TOGGLE_GRID_MODE -> {
                // Cycles OFF, DRAW_3X3, DRAW_4X4, DRAW_PHI and back to OFF. DRAW_PHI, or any grid
                // value not matched by the first three checks, falls to else and resets to OFF
                // with the no-grid icon.
                if (activity.binding.cameraView.grid == Grid.OFF) {
                    activity.binding.cameraView.grid = Grid.DRAW_3X3
                    activity.binding.gridIcon.setImageResource(R.drawable.ic_scan_grid3)
                } else if (activity.binding.cameraView.grid == Grid.DRAW_3X3) {
                    activity.binding.cameraView.grid = Grid.DRAW_4X4
                    activity.binding.gridIcon.setImageResource(R.drawable.ic_scan_grid4)
                } else if (activity.binding.cameraView.grid == Grid.DRAW_4X4) {
                    activity.binding.cameraView.grid = Grid.DRAW_PHI
                    activity.binding.gridIcon.setImageResource(R.drawable.ic_scan_grid5)
                } else {
                    activity.binding.cameraView.grid = Grid.OFF
                    activity.binding.gridIcon.setImageResource(R.drawable.ic_scan_gridno)
                }
            }

            ENABLE_AUTO_CAPTURE -> {
                // Auto and manual capture are mutually exclusive here: the manual icon and panel
                // are hidden while the auto pair is shown, and DISABLE_AUTO_CAPTURE does the
                // reverse.
                activity.binding.manualCaptureIcon.visibility = View.GONE
                activity.binding.manualCapturePanel.visibility = View.GONE
                activity.binding.autoCaptureIcon.visibility = View.VISIBLE
                activity.binding.autoCapturePanel.visibility = View.VISIBLE
            }

            DISABLE_AUTO_CAPTURE -> {
                activity.binding.manualCaptureIcon.visibility = View.VISIBLE
                activity.binding.manualCapturePanel.visibility = View.VISIBLE
                activity.binding.autoCaptureIcon.visibility = View.GONE
                activity.binding.autoCapturePanel.visibility = View.GONE
            }

            TOGGLE_PLAY_AUDIO -> {
                // Precondition: this listener is attached to a SwitchMaterial, or the cast throws
                // ClassCastException. A CompoundButton toggles before it runs its click listener,
                // so isChecked already holds the new state.
                val isChecked = (v as SwitchMaterial).isChecked()
                activity.binding.cameraView.setPlaySounds(isChecked)
                // The same key string is read when SHOW_CAMERA_SETTINGS fills in the switch, so
                // the two must be renamed together.
                SharedHelpers.putBoolean(activity, "key_play_audio", isChecked)
            }

            TOGGLE_PICTURE_METERING -> {
                val isChecked = (v as SwitchMaterial).isChecked()
                activity.binding.cameraView.setPictureMetering(isChecked)
                SharedHelpers.putBoolean(activity, "key_picture_metering", isChecked)
            }

            TOGGLE_USE_DEVICE_ORIENTATION -> {
                val isChecked = (v as SwitchMaterial).isChecked()
                activity.binding.cameraView.setUseDeviceOrientation(isChecked)
                // Unlike the other three switch keys, this one has no key_ prefix, and the dialog
                // reads it under the same unprefixed name.
                SharedHelpers.putBoolean(activity, "use_device_orientation", isChecked)
            }

            TOGGLE_PICTURE_SNAPSHOT_METERING -> {
                val isChecked = (v as SwitchMaterial).isChecked()
                activity.binding.cameraView.setPictureSnapshotMetering(isChecked)
                SharedHelpers.putBoolean(activity, "key_snapshot_metering", isChecked)
            }

            SHOW_ID_CAPTURE_UI -> {
                // The mode tabs are hidden and the ID layout and controls are shown before the
                // guide image is chosen below.
                activity.binding.tabLayout.visibility = View.GONE
                activity.binding.idCaptureLayout.visibility = View.VISIBLE
                activity.binding.idCaptureControls.visibility = View.VISIBLE
                // Branches on the declaration order of the scan types
                when (DocumentScanActivity.scanType.ordinal) {
                    // Ordinals 3 and 4 both show the check guide image and differ only in
                    // backSideHint, which is shown for 4 and hidden for 3. Ordinal 5 uses the
                    // expand-more image without the hint. Any other ordinal leaves the guide image
                    // and hint as they were, so reordering the scan types changes what appears.
                    3 -> {
                        activity.binding.idGuideImage.setImageResource(R.drawable.ic_check)
                        activity.binding.idGuideImage.visibility = View.VISIBLE
                        activity.binding.backSideHint.visibility = View.GONE
                    }

                    4 -> {
                        activity.binding.idGuideImage.visibility = View.VISIBLE
                        activity.binding.idGuideImage.setImageResource(R.drawable.ic_check)
                        activity.binding.backSideHint.visibility = View.VISIBLE
                    }

                    5 -> {
                        activity.binding.idGuideImage.setImageResource(R.drawable.ic_baseline_expand_more_24)
                        activity.binding.idGuideImage.visibility = View.VISIBLE
                        activity.binding.backSideHint.visibility = View.GONE
                    }
                }
                DocumentScanActivity.showOnlyTab(activity.binding.tabLayout, "ID Card")
            }

            SET_ID_CAPTURE_SINGLE_SIDE -> {
                // All three tab backgrounds are cleared first, so only the tab chosen below shows
                // the selected background. setPadding comes after setBackgroundResource because
                // setting a background can replace the view's padding with the drawable's own.
                activity.binding.oneSidedTab.background = ColorDrawable(0)
                activity.binding.twoSidedTab.background = ColorDrawable(0)
                activity.binding.passportTab.background = ColorDrawable(0)
                activity.binding.oneSidedTab.setBackgroundResource(R.drawable.bg_scan_tab_selected)
                activity.binding.oneSidedTab.setPadding(6, 6, 6, 6)
                activity.binding.idModePreview.setImageResource(R.drawable.ic_scan_id_selected)
                // scanType is static on DocumentScanActivity. This choice persists beyond this
                // listener and is read by SHOW_ID_CAPTURE_UI's ordinal check and by
                // PICKDOCUMENT_launcher's choice of launcher.
                DocumentScanActivity.scanType = ScanType.ID_CARD_ONE_SIDED
            }

            SET_ID_CAPTURE_DOUBLE_SIDE -> {
                // Same steps as the single-side branch, applied to the two-sided tab and preview.
                // Setting the preview before clearing the tabs does not change the outcome, since
                // they are different views.
                activity.binding.idModePreview.setImageResource(R.drawable.ic_scan_id_back_selected)
                activity.binding.oneSidedTab.background = ColorDrawable(0)
                activity.binding.twoSidedTab.background = ColorDrawable(0)
                activity.binding.passportTab.background = ColorDrawable(0)
                activity.binding.twoSidedTab.setBackgroundResource(R.drawable.bg_scan_tab_selected)
                activity.binding.twoSidedTab.setPadding(6, 6, 6, 6)
                DocumentScanActivity.scanType = ScanType.ID_CARD_TWO_SIDED
            }

            SET_PASSPORT_MODE -> {
                // Passport mode follows the same pattern: clear every tab, mark passportTab, then
                // store ScanType.PASSPORT in the shared static.
                activity.binding.idModePreview.setImageResource(R.drawable.ic_scan_passport_selected)
                activity.binding.oneSidedTab.background = ColorDrawable(0)
                activity.binding.twoSidedTab.background = ColorDrawable(0)
                activity.binding.passportTab.background = ColorDrawable(0)
                activity.binding.passportTab.setBackgroundResource(R.drawable.bg_scan_tab_selected)
                activity.binding.passportTab.setPadding(6, 6, 6, 6)
                DocumentScanActivity.scanType = ScanType.PASSPORT
            }

            SHOW_CAMERA_SETTINGS -> {
                // A new Dialog and a freshly inflated view tree are made on every click, so
                // nothing carries over between openings except what is read from preferences and
                // the camera.
                val settingsDialog = Dialog(activity)
                settingsDialog.requestWindowFeature(1)
                // The CameraSettingsClickListener instances below receive this Ref itself rather
                // than the bindings. It already holds dialogViews by the time they are
                // constructed, because element is set right after all lookups succeed.
                val bindingRef = Ref.ObjectRef<DialogBindings>()
                val root = activity.getLayoutInflater().inflate(2131558619, null, false)
                // Look up the dialog's views; the first one missing is reported by its id
                var missingId = R.id.top_view
                run bindViews@{
                    // Lookups whose result is not kept only check that the view exists; a missing
                    // one still aborts the dialog before anything is shown.
                    val topView = ViewBindings.findChildViewById<View>(root, R.id.top_view) ?: return@bindViews
                    missingId = R.id.btn_close_sheet
                    ViewBindings.findChildViewById<ImageView>(root, R.id.btn_close_sheet) ?: return@bindViews
                    missingId = 2131363467
                    val facingRow = ViewBindings.findChildViewById<RelativeLayout>(root, 2131363467) ?: return@bindViews
                    missingId = 2131363476
                    ViewBindings.findChildViewById<RelativeLayout>(root, 2131363476) ?: return@bindViews
                    missingId = 2131363493
                    ViewBindings.findChildViewById<RelativeLayout>(root, 2131363493) ?: return@bindViews
                    missingId = 2131363494
                    ViewBindings.findChildViewById<RelativeLayout>(root, 2131363494) ?: return@bindViews
                    missingId = 2131363514
                    ViewBindings.findChildViewById<RelativeLayout>(root, 2131363514) ?: return@bindViews
                    missingId = 2131363518
                    val modeRow = ViewBindings.findChildViewById<RelativeLayout>(root, 2131363518) ?: return@bindViews
                    missingId = 2131364464
                    val deviceOrientationSwitch = ViewBindings.findChildViewById<SwitchMaterial>(root, 2131364464) ?: return@bindViews
                    missingId = 2131364466
                    val pictureMeteringSwitch = ViewBindings.findChildViewById<SwitchMaterial>(root, 2131364466) ?: return@bindViews
                    missingId = 2131364467
                    val playAudioSwitch = ViewBindings.findChildViewById<SwitchMaterial>(root, 2131364467) ?: return@bindViews
                    missingId = 2131364468
                    val snapshotMeteringSwitch = ViewBindings.findChildViewById<SwitchMaterial>(root, 2131364468) ?: return@bindViews
                    missingId = 2131364532
                    ViewBindings.findChildViewById<TextView>(root, 2131364532) ?: return@bindViews
                    missingId = 2131364600
                    ViewBindings.findChildViewById<TextView>(root, 2131364600) ?: return@bindViews
                    missingId = 2131364865
                    val facingText = ViewBindings.findChildViewById<TextView>(root, 2131364865) ?: return@bindViews
                    missingId = 2131364867
                    val modeText = ViewBindings.findChildViewById<TextView>(root, 2131364867) ?: return@bindViews

                    // Casting root to FrameLayout assumes the inflated root is one; otherwise this
                    // throws ClassCastException rather than the missing-view error.
                    val frame = root as FrameLayout
                    val dialogViews = DialogBindings(
                        frame, topView, facingRow, modeRow, deviceOrientationSwitch,
                        pictureMeteringSwitch, playAudioSwitch, snapshotMeteringSwitch, facingText, modeText
                    )
                    bindingRef.element = dialogViews
                    settingsDialog.setContentView(frame)
                    // If window is null, the background and layout calls are skipped and the
                    // dialog is still shown.
                    if (settingsDialog.window != null) {
                        settingsDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                        settingsDialog.window!!.setLayout(-1, -2)
                    }
                    // These lookups run after setContentView, since Dialog.findViewById searches
                    // the dialog's content; the !! throws NullPointerException if either id is
                    // absent, though both were already checked in the block.
                    settingsDialog.findViewById<View>(R.id.top_view)!!.setBackgroundResource(R.drawable.bg_scan_camera_sheet)
                    settingsDialog.findViewById<ImageView>(R.id.btn_close_sheet)!!.setOnClickListener(DialogDismissListener(settingsDialog, 0))
                    // Each switch gets its own ScanControlListener, so a tap runs the matching
                    // toggle branch, which applies the setting to the camera and saves it.
                    dialogViews.playAudioSwitch.setOnClickListener(ScanControlListener(activity, TOGGLE_PLAY_AUDIO))
                    dialogViews.pictureMeteringSwitch.setOnClickListener(ScanControlListener(activity, TOGGLE_PICTURE_METERING))
                    dialogViews.deviceOrientationSwitch.setOnClickListener(ScanControlListener(activity, TOGGLE_USE_DEVICE_ORIENTATION))
                    dialogViews.whiteBalanceRow.setOnClickListener(CameraSettingsClickListener(activity, bindingRef, 0))
                    dialogViews.snapshotMeteringSwitch.setOnClickListener(ScanControlListener(activity, TOGGLE_PICTURE_SNAPSHOT_METERING))
                    dialogViews.facingRow.setOnClickListener(CameraSettingsClickListener(activity, bindingRef, 1))
                    activity.binding.cameraView.filter

                    // Each preference defaults to false when its key has never been written. The
                    // key strings match those the toggle branches pass to
                    // SharedHelpers.putBoolean.
                    val sPlayAudio = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE)
                        ?.getBoolean("key_play_audio", false) ?: false
                    val sPictureMetering = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE)
                        ?.getBoolean("key_picture_metering", false) ?: false
                    val sUseDeviceOrientation = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE)
                        ?.getBoolean("use_device_orientation", false) ?: false
                    val sPictureSnapshotMetering = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE)
                        ?.getBoolean("key_snapshot_metering", false) ?: false

                    // A null saved value falls back to AUTO for display.
                    val androidFac = SharedHelpers.getSavedWhiteBalance(activity) ?: "AUTO"

                    // Locale.ROOT keeps lowercasing independent of the device locale, so an enum
                    // name such as BACK always shows as back.
                    dialogViews.facingText.setText(activity.binding.cameraView.facing.name.lowercase(Locale.ROOT))
                    dialogViews.whiteBalanceText.setText(androidFac.lowercase(Locale.ROOT))
                    // setChecked fires check-change listeners, not click listeners, so restoring
                    // the saved states here does not run the toggle branches or re-save anything.
                    dialogViews.playAudioSwitch.setChecked(sPlayAudio)
                    dialogViews.pictureMeteringSwitch.setChecked(sPictureMetering)
                    dialogViews.deviceOrientationSwitch.setChecked(sUseDeviceOrientation)
                    dialogViews.snapshotMeteringSwitch.setChecked(sPictureSnapshotMetering)
                    settingsDialog.show()
                    // This returns from onClick itself, not just from the run block, so the throw
                    // below is reached only when a failed lookup takes the labeled return.
                    return
                }
                // getResourceName turns the id into its package:type/name form for the message.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }

            TOGGLE_GUILDLINE_VIEW -> {
                // If either capture panel is showing, all four capture views are hidden. Otherwise
                // only the auto-capture pair is shown, so a second click brings back auto capture
                // even if manual capture was shown before.
                if (activity.binding.autoCapturePanel.visibility == View.VISIBLE || activity.binding.manualCapturePanel.visibility == View.VISIBLE) {
                    activity.binding.autoCapturePanel.visibility = View.GONE
                    activity.binding.autoCaptureIcon.visibility = View.GONE
                    activity.binding.manualCapturePanel.visibility = View.GONE
                    activity.binding.manualCaptureIcon.visibility = View.GONE
                } else {
                    activity.binding.autoCapturePanel.visibility = View.VISIBLE
                    activity.binding.autoCaptureIcon.visibility = View.VISIBLE
                }
            }

            AUTO_FOCUS -> {
                // focusIndicator is made visible before takePicture asks the camera for a capture.
                activity.binding.focusIndicator.visibility = View.VISIBLE
                activity.binding.cameraView.takePicture()
            }

            // Goes through the activity's own back handling, the same path as the system back
            // button.
            SCAN_BACK -> activity.onBackPressed()

            PICKDOCUMENT_launcher -> {
                // Chooses between two launchers, both limited to images. QRCODE, edit mode, ID
                // cards and passports use pickDocumentLauncher, and every other case uses
                // pickImageLauncher. For example, scanType PASSPORT with isEditMode false picks
                // pickDocumentLauncher.
                val currentScanType = DocumentScanActivity.scanType
                if (currentScanType == ScanType.QRCODE) {
                    activity.pickDocumentLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else {
                    val isSpecial = activity.isEditMode ||
                            currentScanType == ScanType.ID_CARD_ONE_SIDED ||
                            currentScanType == ScanType.ID_CARD_TWO_SIDED ||
                            currentScanType == ScanType.PASSPORT

                    if (isSpecial) {
                        activity.pickDocumentLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    } else {
                        activity.pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                }
            }

            SEQUENCE_FLASH_MODE -> {
                // Cycle to the next flash mode and show its icon
                activity.pageCounter = (activity.pageCounter + 1) % activity.tabIndexOrder.size
                activity.binding.flashIcon.setImageResource(activity.iconResIds[activity.pageCounter])
                // The entry at the new position, not the position itself, picks the mode: 0 is
                // OFF, 1 is ON and any other value is AUTO. This path never selects TORCH, and it
                // updates flashIcon, not the torchIcon used by TOGGLE_FLASH_MODE.
                when (activity.tabIndexOrder[activity.pageCounter]) {
                    0 -> activity.binding.cameraView.flash = Flash.OFF
                    1 -> activity.binding.cameraView.flash = Flash.ON
                    else -> activity.binding.cameraView.flash = Flash.AUTO
                }
            }

            SCAN_DONE -> {
                // setResult comes before finish so that RESULT_OK is what the calling activity
                // receives.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            else -> activity.finish()
        }
    }
}
