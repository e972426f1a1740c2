/*
 * Handles a click on one tool in the editor's toolbar list. It looks up the clicked item in the
 * adapter's items by the stored position, maps the item's type to an ordinal and opens the
 * matching panel, picker or dialog on the adapter's DocumentEditor_Activity. Most branches slide
 * up or show a panel and hide the tool menu and bottom bar, while branches 3 and 6 leave those two
 * views alone. The listener keeps no state of its own, and branches 0, 6, 7 and 8 build a new
 * adapter or dialog on every click.
 */
package app.editor

import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.util.Pair
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.recycler.adapters.DocumentListAdapter
import enums.EnumOrdinals
import app.image.FilterPresets
import listeners.CancelClickListener
import listeners.DoneClickListener
import listeners.FieldClickListener
import tools.EditorTool as ToolItem
import app.util.ViewInflater

import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity
import com.nguyenhoanglam.imagepicker.model.Config
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity

class ToolbarClickListener(
    val config: EditorItemAdapter,
    val option: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val activity: DocumentEditor_Activity = config.activity
        // option is the position this listener was bound to, and the entry there must be a
        // ToolItem or the cast throws ClassCastException.
        val item = config.items[option] as ToolItem
        val labelText = item.type

        // dispatch on the ordinal of the item's tool type
        when (EnumOrdinals.ordinal(labelText)) {

            // Document list: a fresh LinearLayoutManager with orientation 0 (horizontal) and a new
            // DocumentListAdapter over the activity's documentItems replace whatever the recycler
            // had before.
            0 -> {
                activity.documentRecycler.setLayoutManager(
                    LinearLayoutManager(activity, 0, false)
                )

                val adapter = DocumentListAdapter(activity, activity.documentItems)
                activity.documentAdapter = adapter
                activity.documentRecycler.setAdapter(adapter)
                activity.documentAdapter.notifyDataSetChanged()

                activity.slideUpAnimation(activity.documentPanel)
                // INVISIBLE rather than GONE keeps the space the menu and bar take up, so the rest
                // of the layout does not shift while the panel is open.
                activity.toolMenu.setVisibility(View.INVISIBLE)
                activity.bottomBar.setVisibility(View.INVISIBLE)
            }

            // Stamp panel: slides the stamp layout up and hides the menu and bar, with no adapter
            // set.
            1 -> {
                activity.slideUpAnimation(activity.stampLayout)
                activity.toolMenu.setVisibility(View.INVISIBLE)
                activity.bottomBar.setVisibility(View.INVISIBLE)
            }

            2 -> { // shape drawing mode
                // Brush drawing is switched on first, then the drawing view's current shape
                // builder is tinted with brushColor. If drawingView or its shape builder is null,
                // the colour step is skipped but the panel still opens.
                activity.photoEditor.setBrushDrawingMode(true)
                val cls = activity.brushColor
                val pageHelper = activity.drawingView as ja.burhanrashid52.photoeditor.DrawingView?
                if (pageHelper != null) {
                    val cv = pageHelper.currentShapeBuilder
                    if (cv != null) cv.withShapeColor(cls)
                }

                // Shows the shape options, hides the brush options and swaps both tab icons. The
                // shape tab gets one colour resource, while the brush and eraser tabs share a
                // different one.
                activity.shapeOptions.setVisibility(View.VISIBLE)
                activity.brushOptions.setVisibility(View.GONE)
                activity.shapeIcon.setImageResource(2131231057)
                activity.sizeIcon.setImageResource(2131231055)
                ViewInflater.applyTextColor(
                    activity, 2131099693, activity.shapeTabLabel
                )
                ViewInflater.applyTextColor(
                    activity, 2131099827, activity.brushTabLabel
                )
                ViewInflater.applyTextColor(
                    activity, 2131099827, activity.eraserTabLabel
                )
                activity.slideUpAnimation(activity.drawPanel)
                activity.toolMenu.setVisibility(View.INVISIBLE)
                activity.bottomBar.setVisibility(View.INVISIBLE)
            }

            3 -> { // image picker
                // The picker Config is filled in two passes, and the second pass below overrides
                // several fields set here.
                val config = Config()
                val resources = activity.resources

                config.a = "#212121"
                config.b = "#000000"
                config.c = "#FFFFFF"
                config.i = "#FFFFFF"
                config.n = "#4CAF50"
                config.q = "#424242"
                config.r = "#1976D2"
                config.x = false
                config.y = true
                config.X = true
                config.Y = false
                config.Z = true
                config.o0 = Int.MAX_VALUE

                config.p0 = resources.getString(2132017828)
                config.q0 = resources.getString(2132017838)
                config.r0 = resources.getString(2132017839)
                config.t0 = Config.y0

                val packageManager = activity.packageManager
                var applicationInfo: ApplicationInfo? = null

                // If the package cannot be found, applicationInfo stays null and the label falls
                // back to "Camera".
                applicationInfo = try {
                    val packageName =
                        activity.applicationContext.packageName
                            ?: ""
                    packageManager.getApplicationInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }

                val applicationName =
                    if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) as String else "Camera"
                config.u0 = applicationName

                config.v0 = false
                config.w0 = ArrayList()

                // These run after the assignments above, so for a, b, q, X, y, Y, Z, q0, v0 and o0
                // the picker receives these values. o0 goes from Int.MAX_VALUE to 1, matching the
                // s0 message about one image.
                config.b = "#4AC3FA"
                config.a = "#4AC3FA"
                config.q = "#ffffff"
                config.X = true
                config.q0 = "Gallery"
                config.y = true
                config.Y = true
                config.v0 = true
                config.o0 = 1
                config.Z = false
                config.s0 = "You can select up to 1 images"
                // x0 becomes the request code passed to startActivityForResult, so the result of
                // this picker comes back with code 100.
                config.x0 = 100
                val imagePickerTrueIntent: Intent

                // config.x picks the target: false launches ImagePickerActivity, and true launches
                // CameraActivity with the no-animation flag. Both carry the config under the
                // "ImagePickerConfig" extra.
                if (!config.x) {
                    imagePickerTrueIntent =
                        Intent(activity, ImagePickerActivity::class.java)
                    imagePickerTrueIntent.putExtra(
                        "ImagePickerConfig", config
                    )
                } else {
                    imagePickerTrueIntent = Intent(
                        activity,
                        CameraActivity::class.java
                    )
                    imagePickerTrueIntent.putExtra(
                        "ImagePickerConfig", config
                    )
                    imagePickerTrueIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }

                var requestTrueCode = config.x0
                if (requestTrueCode == 100) {
                    requestTrueCode = 100
                }

                // x was set false above and not changed, so the first branch runs. The camera
                // branch also calls overridePendingTransition(0, 0) before starting.
                if (!config.x) {
                    activity.startActivityForResult(
                        imagePickerTrueIntent,
                        requestTrueCode
                    )
                } else {
                    activity.overridePendingTransition(0, 0)
                    activity.startActivityForResult(
                        imagePickerTrueIntent,
                        requestTrueCode
                    )
                }
            }

            // Marker mode: sets the marker tab icons and colours, hides the menu and bar, shows
            // the marker panel and actions with the options hidden, and starts markerTool last.
            4 -> {
                activity.markerIcon.setImageResource(2131231424)
                activity.markerSizeIcon.setImageResource(2131231684)
                ViewInflater.applyTextColor(
                    activity, 2131099693, activity.markerTabLabel
                )
                ViewInflater.applyTextColor(
                    activity, 2131099925, activity.markerSizeTabLabel
                )
                activity.toolMenu.setVisibility(View.INVISIBLE)
                activity.bottomBar.setVisibility(View.INVISIBLE)
                activity.markerPanel.setVisibility(View.VISIBLE)
                activity.markerActions.setVisibility(View.VISIBLE)
                activity.markerOptions.setVisibility(View.GONE)
                activity.markerTool.start()
            }

            5 -> {
                // The field is cleared before the keyboard is raised, so each click starts from an
                // empty input.
                activity.textInput.setText("")
                activity.showSoftKeyboard(activity.textInput)
                activity.toolMenu.setVisibility(View.INVISIBLE)
                activity.bottomBar.setVisibility(View.INVISIBLE)
                activity.textInputPanel.setVisibility(View.VISIBLE)
            }

            6 -> {
                // Link dialog: feature 1 is Window.FEATURE_NO_TITLE, ColorDrawable(0) makes the
                // window background transparent, and setLayout(-1, -2) gives full width with
                // wrap-content height. With both cancel settings false, back presses and outside
                // touches do not dismiss it.
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(1)
                dialog.setContentView(2131558732)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.window!!.setLayout(-1, -2)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)

                // These ids must exist in the dialog's layout, or the calls on the returned views
                // below fail with a NullPointerException.
                val linkEdittext = dialog.findViewById<EditText>(2131362720)
                val dialogLinkDone = dialog.findViewById<TextView>(2131364766)
                val dialogCancel = dialog.findViewById<TextView>(2131364769)

                // toggleSoftInput(2, 1) passes SHOW_FORCED and HIDE_IMPLICIT_ONLY, raising the
                // keyboard as the dialog opens, and the ?. call skips this when no input service
                // is returned.
                val inputMethodManager =
                    activity.getSystemService("input_method") as InputMethodManager?
                inputMethodManager?.toggleSoftInput(2, 1)

                linkEdittext.requestFocus()
                linkEdittext.typeface = activity.editorTypeface
                linkEdittext.setText("")
                // Puts the cursor at the end of the field's current text.
                linkEdittext.setSelection(linkEdittext.text.length)

                linkEdittext.setOnClickListener(FieldClickListener(linkEdittext))
                // Cancel and Done listeners each receive the same four objects: the dialog, the
                // input manager (possibly null), the field and the activity.
                dialogCancel.setOnClickListener(CancelClickListener(
                    dialog,
                    inputMethodManager,
                    linkEdittext,
                    activity
                ))
                dialogLinkDone.setOnClickListener(
                    DoneClickListener(
                        dialog,
                        inputMethodManager,
                        linkEdittext,
                        activity
                    ))

                dialog.show()
            }

            7 -> { // overlay list
                activity.overlayRecycler.setLayoutManager(
                    LinearLayoutManager(activity, 0, false)
                )
                // The items list is handed to the adapter before it is filled, and because it is
                // the same list object, the entries added below are what the adapter shows.
                val adapter = EditorItemAdapter(3)
                val overlayList = ArrayList<Pair<String, String>>()
                adapter.items = overlayList
                adapter.activity = activity

                // Each Pair holds an asset path and its display label, with the None entry placed
                // before the ten overlays.
                overlayList.add(Pair("overlay/ic_none.png", "None"))
                overlayList.add(Pair("overlay/overlay_1.jpg", "Overlay 1"))
                overlayList.add(Pair("overlay/overlay_2.jpg", "Overlay 2"))
                overlayList.add(Pair("overlay/overlay_3.jpg", "Overlay 3"))
                overlayList.add(Pair("overlay/overlay_4.jpg", "Overlay 4"))
                overlayList.add(Pair("overlay/overlay_5.jpg", "Overlay 5"))
                overlayList.add(Pair("overlay/overlay_6.jpg", "Overlay 6"))
                overlayList.add(Pair("overlay/overlay_7.jpg", "Overlay 7"))
                overlayList.add(Pair("overlay/overlay_8.jpg", "Overlay 8"))
                overlayList.add(Pair("overlay/overlay_9.jpg", "Overlay 9"))
                overlayList.add(Pair("overlay/overlay_10.jpg", "Overlay 10"))

                // The adapter is stored on the activity before being attached, so
                // activity.overlayAdapter refers to the one now shown.
                activity.overlayAdapter = adapter
                activity.overlayRecycler.setAdapter(adapter)
                activity.overlayAdapter.notifyDataSetChanged()
                activity.slideUpAnimation(activity.overlayPanel)
                activity.toolMenu.setVisibility(View.INVISIBLE)
                activity.bottomBar.setVisibility(View.INVISIBLE)
            }

            8 -> { // color filters
                activity.filterRecycler.setLayoutManager(
                    LinearLayoutManager(activity, 0, false)
                )
                // Follows the same pattern as the overlay list, using 0 as the adapter argument.
                val adapter = EditorItemAdapter(0)
                val list = ArrayList<Pair<String, ColorMatrixColorFilter>>()
                // FILTERS must hold at least five entries, since indexes 0 to 4 are read below and
                // a shorter collection throws an index exception.
                val filters = FilterPresets.FILTERS
                adapter.items = list
                adapter.activity = activity

                // Each Pair couples a label with its ColorMatrixColorFilter, and "None" takes
                // filters[0].
                list.add(Pair("None", filters[0]))
                list.add(Pair("Color 1", filters[1]))
                list.add(Pair("Color 2", filters[2]))
                list.add(Pair("Color 3", filters[3]))
                list.add(Pair("Color 4", filters[4]))

                activity.filterAdapter = adapter
                activity.filterRecycler.setAdapter(adapter)
                activity.filterAdapter.notifyDataSetChanged()
                activity.slideUpAnimation(activity.filterPanel)
                activity.toolMenu.setVisibility(View.INVISIBLE)
                activity.bottomBar.setVisibility(View.INVISIBLE)
            }

            else -> {}
        }
    }
}
