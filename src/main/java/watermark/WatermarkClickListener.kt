/*
 * Handles clicks for the watermark screen, with one listener instance per integer action code.
 * onClick switches on that code and acts on WatermarkActivity: it can show a full-screen preview,
 * pick an image, list saved stamps, load the watermark in the background, switch apply-to-all
 * mode, step the page range, choose the watermark kind, or open the stamp maker. Any unlisted code
 * opens the picker dialog. The preview reads "preview_bitmap", which loadWatermarkJob caches, and
 * the stamp sheet's add button creates another listener with code 12.
 */
package watermark

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks.ActivityDialogCallback
import app.editor.LayoutClearListener
import app.imagefilter.ImageEffects
import app.media.cache.BitmapLruCache
import app.media.cache.FileAdapter
import com.ixnetro.signaturemakerpros.R
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity
import com.github.chrisbanes.photoview.PhotoView
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import stamp.StampPickerDialog
import watermark.model.WatermarkKind
import java.io.File

class WatermarkClickListener(
    val activity: WatermarkActivity, val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (action) {
            // Shows the blurred activity bitmap as the container background, with a zoomable
            // PhotoView filling it, inset 32 pixels at the start and the end.
            0 -> {

                val frameContainer = activity.binding.frameContainer
                    frameContainer.background = BitmapDrawable(activity.resources, activity.getBlurredBitmap())
                    val imageView = PhotoView(view.context, null)
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        this.marginStart = 32
                        this.marginEnd = 32
                    }
                    imageView.layoutParams = params
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER

                    // Checks the memory LRU cache first and falls back to disk. If both return
                    // null, the cast to Bitmap throws.
                    val sourceBitmap =
                        ((activity.bitmapCacheManager.memoryCache as BitmapLruCache).get("preview_bitmap")
                            ?: activity.bitmapCacheManager.getBitmapFromDisk("preview_bitmap")) as Bitmap
                    // A same-size ARGB_8888 copy filled with white, so transparent parts of the
                    // preview show white instead of the blur behind them.
                    val whiteBackgroundBitmap = Bitmap.createBitmap(
                        sourceBitmap.width,
                        sourceBitmap.height,
                        Bitmap.Config.ARGB_8888

                    )

                    val canvas = Canvas(whiteBackgroundBitmap)

                    val paint = Paint().apply {
                        color = Color.WHITE
                    }
                    canvas.drawRect(
                        0f,
                        0f,
                        canvas.width.toFloat(),
                        canvas.height.toFloat(),
                        paint
                    )

                    // This must come after the white fill, because drawing the rectangle later
                    // would cover the source.
                    canvas.drawBitmap(sourceBitmap, 0f, 0f, null)

                    imageView.setImageBitmap(whiteBackgroundBitmap)
                    imageView.setOnClickListener(LayoutClearListener(frameContainer, 1))
                    frameContainer.addView(imageView)
                    frameContainer.visibility = View.VISIBLE
                }


            1 -> {
                // Opens the system photo picker limited to images; the result goes to the callback
                // that pickImageLauncher was registered with.
                activity.pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }

            2 -> {
                // A bottom sheet shows saved stamp files in a three-column grid, and its add
                // button reuses this listener with code 12 to open StampMakerActivity.
                val dialog = BottomSheetDialog(activity)
                dialog.setContentView(R.layout.bottom_sheet_stamps)
                val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
                val addButton = dialog.findViewById<Button>(R.id.addButton)
                addButton?.setOnClickListener(WatermarkClickListener(activity, 12))
                val title = dialog.findViewById<TextView>(R.id.titleText)

                // The double-bang operator throws if the sheet layout has no recyclerView.
                recyclerView!!.layoutManager = GridLayoutManager(activity, 3)

                val adapter = FileAdapter(
                    activity,
                    FoldOperation(0),
                    StampLoader(activity, dialog, 0),
                    ActivityDialogCallback(1, activity, dialog)
                )
                recyclerView.adapter = adapter
                // The stamps are read from a folder named by ImageEffects.signatureFolderName
                // inside the app-specific external files directory.
                val stampsDir = File(activity.getExternalFilesDir(null), ImageEffects.signatureFolderName)
                if (stampsDir.exists() && stampsDir.isDirectory) {
                    // listFiles returns null on an I/O error, and in that case the adapter is left
                    // unchanged; a missing folder gives an empty list instead.
                    val files = stampsDir.listFiles()
                    if (files != null) {
                        adapter.updateFiles(files.toList())
                    }
                } else {
                    adapter.updateFiles(emptyList())
                }

                title!!.text = activity.getString(R.string.saved_stamps)
                dialog.show()
            }

            3 -> {
                // A new IO-dispatcher scope is created on every click, so watermarkLoadCoroutine
                // runs off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    activity.watermarkLoadCoroutine()
                }
            }


            4 -> {
                // Codes 4 and 5 set and clear applyToAllPages, which decides the merge order in
                // loadWatermarkJob. The clicked view must be a LinearLayout or the cast throws.
                activity.applyToAllPages = true
                val panel = view as LinearLayout
                activity.setPanelBackgrounds(panel)
                WatermarkActivity.updatePreview(activity)
            }

            5 -> {
                activity.applyToAllPages = false
                val panel = view as LinearLayout
                activity.setPanelBackgrounds(panel)
                WatermarkActivity.updatePreview(activity)
            }

            6 -> {
                // Goes through the dispatcher so that any registered back callbacks run before the
                // default handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            // Codes 7, 8, 9 and 11 step fromPage (shown in titleText) and toPage (shown in
            // captionThree). Their guards keep 1 ≤ fromPage ≤ toPage ≤ pageCount if the values
            // start in range. For example, with fromPage 3 and toPage 3, codes 7 and 11 do
            // nothing.
            7 -> if (activity.fromPage < activity.toPage) {
                activity.fromPage++
                activity.binding.titleText.text = activity.fromPage.toString()
            }

            8 -> if (activity.fromPage > 1) {
                activity.fromPage--
                activity.binding.titleText.text = activity.fromPage.toString()
            }

            9 -> if (activity.toPage < activity.pageCount) {
                activity.toPage++
                activity.binding.captionThree.text = activity.toPage.toString()
            }

            10 -> {
                // postValue delivers the kind later on the main thread, so observers see it after
                // the background and tint changes below. Code 10 selects Text, code 13 selects
                // Image and code 14 selects Stamp, each with its own icon.
                activity.viewModel.typeLive.postValue(WatermarkKind.Text)
                val panel = view as LinearLayout
                activity.setLayoutBackgrounds(panel)
                activity.setIconTints(activity.binding.iconFive)
            }

            11 -> if (activity.toPage > activity.fromPage) {
                activity.toPage--
                activity.binding.captionThree.text = activity.toPage.toString()
            }

            12 -> {
                val stampIntent = Intent(activity, StampMakerActivity::class.java)
                activity.startActivity(stampIntent)
            }

            13 -> {
                activity.viewModel.typeLive.postValue(WatermarkKind.Image)
                val panel = view as LinearLayout
                activity.setLayoutBackgrounds(panel)
                activity.setIconTints(activity.binding.iconThree)
            }

            14 -> {
                activity.viewModel.typeLive.postValue(WatermarkKind.Stamp)
                val panel = view as LinearLayout
                activity.setLayoutBackgrounds(panel)
                activity.setIconTints(activity.binding.iconFour)
            }

            else -> {
                // Every other code, including negative ones, shows StampPickerDialog under this
                // fragment tag.
                val tag = "colorPdfWatermark"
                val colorPickerDialog = StampPickerDialog.newInstance()
                colorPickerDialog.show(activity.supportFragmentManager, tag)
            }
        }
    }
}
