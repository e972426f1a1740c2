/*
 * Runs a camera document-scanning screen. It builds its view binding by hand, picks a scan mode
 * (book, single, batch, ID card, text or QR) from intent extras, a static index and tab
 * selections, and configures a CameraView from saved preferences. A book capture goes through
 * loadCapturedBitmap, which leaves a reduced and rotated bitmap in ImageEffects.processedBitmap,
 * and then through applyFilter, which picks a filter by the stored "key_applied_filter" id. The
 * results are written as JPEGs into the external cache and recorded as Page rows. The static
 * scanType and ImageEffects.processedBitmap are shared state, so loadCapturedBitmap must run
 * before anything crops or filters that bitmap, and in edit mode existing page files are
 * overwritten instead of new rows being inserted.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner

import app.signature.ui.MultiTypeAdapter
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import android.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.ActivityResultCallback
import cameralisteners.CameraEventListener
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase
import com.ixnetro.signaturemakerpros.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.bumptech.glide.SharedHelpers
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import app.scanner.ui.saveDocument
import app.scanner.ui.DocumentImportJob
import com.otaliastudios.cameraview.controls.WhiteBalance
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker
import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelectors
import com.permissionx.guolindev.PermissionX
import app.ui.binding.HomeScreenBinding
import app.data.db.AppHelpers
import app.imagefilter.ImageEffects
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adapters.PictureSizeAdapter
import app.scanner.PreviewTouchListener
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc
import receivers.AppBroadcastReceiver
import scanner.BarcodeResultHandler
import app.scanner.ui.FilterItem
import app.scanner.ui.ScanControlListener
import app.scanner.ui.DocumentScanCallback
import app.scanner.ui.ScanType
import app.scanner.ui.TabSelectionHandler
import app.data.repo.Page
import ui.EdgeToEdgeHelper
import filters.FilterProcessor

/**
 * Holds per-screen state: the page and document ids from the intent, the edit and new-document
 * flags, the selected filter position and the camera binding. The static scanType lives in the
 * companion so listener classes can reach it.
 */
class DocumentScanActivity : AppCompatActivity() {

    companion object {
        /**
         * Static, so the value outlives this activity and is shared by every instance. onCreate
         * reads it before and after it may be reassigned.
         */
        @JvmField
        var scanType: ScanType = ScanType.SINGLE

        /**
         * Maps a tab title to a scan mode, the visibility of the crop, flash and mode buttons, and
         * CreditUtils.savedCount. A null tab or any title not listed, including "Batch", falls
         * into the else branch and selects BATCH.
         */
        @JvmStatic
        fun onTabSelected(activity: DocumentScanActivity, tab: TabLayout.Tab?) {
            // The match is on the tab's visible text, so renaming a tab title moves it into the
            // else branch.
            when (tab?.text) {
                "Qr Scan" -> {
                    activity.binding.flashButton.visibility = View.INVISIBLE
                    activity.binding.modeButton.visibility = View.VISIBLE
                    scanType = ScanType.QRCODE
                    activity.showIdCardOptions(View.GONE)
                    // Each branch sets its own savedCount value, such as 31 here. The "To Text"
                    // branch sets none, so it keeps whatever value the previous tab left.
                    CreditUtils.savedCount = 31
                }

                "Book" -> {
                    activity.binding.flashButton.visibility = View.VISIBLE
                    scanType = ScanType.BOOK
                    activity.showIdCardOptions(View.GONE)
                    CreditUtils.savedCount = 26
                }

                "Single" -> {
                    // The Single branch hides the crop button, while the else branch (Batch) shows
                    // it.
                    scanType = ScanType.SINGLE
                    activity.binding.cropButton.visibility = View.GONE
                    activity.binding.flashButton.visibility = View.GONE
                    activity.binding.modeButton.visibility = View.GONE
                    activity.showIdCardOptions(View.GONE)
                    CreditUtils.savedCount = 27
                }

                "To Text" -> {
                    activity.binding.cropButton.visibility = View.GONE
                    scanType = ScanType.TEXT
                    activity.binding.flashButton.visibility = View.GONE
                    activity.binding.modeButton.visibility = View.GONE
                    activity.showIdCardOptions(View.GONE)
                }

                "ID Card" -> {
                    activity.binding.cropButton.visibility = View.GONE
                    scanType = ScanType.ID_CARD_TWO_SIDED
                    activity.binding.modeButton.visibility = View.GONE
                    activity.binding.flashButton.visibility = View.GONE
                    activity.showIdCardOptions(View.VISIBLE)
                    CreditUtils.savedCount = 29
                }

                else -> {
                    scanType = ScanType.BATCH
                    activity.binding.cropButton.visibility = View.VISIBLE
                    activity.binding.flashButton.visibility = View.GONE
                    activity.binding.modeButton.visibility = View.GONE
                    CreditUtils.savedCount = 28
                    activity.showIdCardOptions(View.GONE)
                }
            }
        }

        /**
         * Suspends until every coroutine launched inside saveDocument's scope has finished, so the
         * caller receives the intent only when it is fully filled.
         */
        @JvmStatic
        suspend fun openRotateCropFromBytes(activity: DocumentScanActivity, result: PictureResult): Intent {
            // The intent carries the new page (saveDocument); it is returned only after the
            // page files and its database row are written.
            val intent = Intent(activity, RotateAndCropActivity::class.java)
            coroutineScope {
                activity.saveDocument(result, intent)
            }
            return intent
        }

        /**
         * Builds a RotateAndCropActivity intent and hands it to a DocumentImportJob for the picked
         * URI. The same intent object is returned afterwards.
         */
        @JvmStatic
        suspend fun openRotateCropFromUri(activity: DocumentScanActivity, uri: Uri): Intent {
            val intent = Intent(activity, RotateAndCropActivity::class.java)
            coroutineScope {
                DocumentImportJob(activity, uri, intent)
            }
            return intent
        }

        // Shows only the tab with the given title and selects it
        @JvmStatic
        fun showOnlyTab(layout: TabLayout, title: String) {
            // If no tab matches the title, every tab view is hidden and none is selected. If two
            // tabs match, both stay visible and the last one is selected.
            for (index in 0 until layout.tabCount) {
                val tab = layout.getTabAt(index)
                // The tab views are taken from the TabLayout's first child, indexed in step with
                // getTabAt. The cast fails if that first child is not a ViewGroup.
                val tabView = (layout.getChildAt(0) as ViewGroup).getChildAt(index)
                if (tab?.text == title) {
                    tabView.visibility = View.VISIBLE
                    tab?.select()
                } else {
                    tabView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Set in onCreate to a capture_images folder under the external cache directory. Reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var captureImagesPath: String
    /**
     * Comes from the "key_new_document" extra and chooses whether onCreate maps
     * ImageEffects.selectedIndex to a scan mode.
     */
    var isNewDocument = false
    /**
     * Comes from the "batch" extra. Only the exact string "batch" locks the tab bar to the Batch
     * tab.
     */
    var batch: String? = null
    var pageCounter = 0
    lateinit var binding: HomeScreenBinding
    lateinit var layoutAdapter: PictureSizeAdapter
    /**
     * A position in the filter list built in onCreate, not a filter id. It is -1 when the saved id
     * matches no list item.
     */
    @JvmField var selectedFilterIndex = 0
    /**
     * True whenever the launching intent has an "edit_document" extra, whatever its value. Saving
     * then overwrites the files of the page given by pageId and documentId.
     */
    @JvmField var isEditMode = false

    /**
     * Created on first access. Only the edit-mode lookups use it; the other database calls fetch
     * the database again through AppHelpers.getDatabase.
     */
    val database: AppDatabase by lazy { AppHelpers.getDatabase(this) }

    val iconResIds = intArrayOf(R.drawable.ic_scan, R.drawable.ic_book, R.drawable.ic_scan2)
    val tabIndexOrder = intArrayOf(2, 0, 1)

    /**
     * Loads OpenCV while the activity object is constructed, before onCreate, so the Mat work in
     * applyFilter can run. Any exception is swallowed.
     */
    init {
        try {
            org.opencv.android.OpenCVLoader.initDebug()
        } catch (e: Exception) {
        }
    }

    /**
     * Replaced with a fresh instance in onCreate and again on every applyFilter call.
     */
    var filterProcessor = FilterProcessor()
    var pageNumber = 1
    /**
     * Both ids default to 1 when the intent lacks "key_page_id" or "key_document_id".
     */
    @JvmField var pageId = 1
    @JvmField var documentId = 1

    /**
     * Registered in onResume and unregistered in onPause. That pairing keeps unregisterReceiver
     * from being called for a receiver that was never registered.
     */
    val configReceiver = AppBroadcastReceiver(this, 2)

    /**
     * Registered while the activity is constructed, because registerForActivityResult must be
     * called before the activity is started. The callback is cast to the list type that the
     * multiple-media picker returns.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), DocumentScanCallback(this, 0) as ActivityResultCallback<List<Uri>>)

    /**
     * The single-item picker delivers a nullable Uri, hence the Uri? callback type.
     */
    val pickDocumentLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), DocumentScanCallback(this, 1) as ActivityResultCallback<Uri?>)

    /**
     * Sets the gallery icon and status text for a known mode title. An unknown title changes
     * neither, but the two views are still shown and then hidden.
     */
    fun showModeIndicator(mode: String) {
        when (mode) {
            "Qr Scan" -> {
                binding.galleryButton.setImageResource(R.drawable.qr_code_black)
                binding.statusText.text = mode
            }

            "ID Card" -> {
                binding.galleryButton.setImageResource(R.drawable.ic_dialog_file_close)
                binding.statusText.text = mode
            }

            "Single" -> {
                binding.galleryButton.setImageResource(R.drawable.task_progress)
                binding.statusText.text = mode
            }

            "Book" -> {
                binding.galleryButton.setImageResource(R.drawable.ic_invasion_book_op)
                binding.statusText.text = mode
            }

            "Batch" -> {
                binding.galleryButton.setImageResource(R.drawable.icon_flipboard)
                binding.statusText.text = mode
            }

            "To Text" -> {
                binding.galleryButton.setImageResource(R.drawable.ic_text2)
                binding.statusText.text = mode
            }
        }
        binding.galleryButton.visibility = View.VISIBLE
        binding.statusText.visibility = View.VISIBLE
        // The delay is 0 ms, so the views are hidden on the next main-looper pass, right after the
        // messages already queued.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.statusText.visibility = View.GONE
            binding.galleryButton.visibility = View.GONE
        }, 0L)
    }

    // Decodes the captured picture, limits it to about 12 megapixels and applies the EXIF rotation
    fun loadCapturedBitmap(file: File, data: ByteArray) {
        // The first decode only fills outWidth and outHeight, so the byte array is measured
        // without allocating pixels.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var rotation = 0
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        var sampleSize = 1
        // Example: a 6000x4000 picture is 24,000,000 pixels. At sampleSize 1 that exceeds the
        // limit, at 2 it gives 6,000,000, so the loop stops at 2.
        val maxPixels = 12000000.0
        // Finds the smallest integer s for which width*height/s² is at most 12,000,000. A picture
        // already at or below the limit leaves s at 1.
        while (1 / Math.pow(sampleSize.toDouble(), 2.0) * (options.outWidth * options.outHeight).toDouble() > maxPixels) {
            sampleSize++
        }
        val bitmap: Bitmap?
        if (sampleSize > 1) {
            sampleSize--
            val sampledOptions = BitmapFactory.Options()
            sampledOptions.inSampleSize = sampleSize
            val sampled = BitmapFactory.decodeByteArray(data, 0, data.size, sampledOptions)
            val width = sampled.width.toDouble()
            val height = sampled.height.toDouble()
            // Solves height² × aspect = 12,000,000. For 6000x4000 the aspect is 1.5 and
            // targetHeight is √8,000,000 ≈ 2828, so the width is 2828/4000×6000 ≈ 4242.
            val targetHeight = Math.sqrt(maxPixels / (width / height))
            // Both sides are truncated to Int, so the area ends slightly under 12,000,000, here
            // 4242x2828.
            bitmap = Bitmap.createScaledBitmap(sampled, (targetHeight / height * width).toInt(), targetHeight.toInt(), true)
            sampled.recycle()
            System.gc()
        } else {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        }
        bitmap!!.width
        bitmap.height
        // Passes half of each side, so the 4242x2828 example asks fitBitmap for 2121x1414.
        val resized: Bitmap? = Scanner_Activity.fitBitmap(bitmap, bitmap.width / 2, bitmap.height / 2)
        // Book captures outside edit mode skip the EXIF lookup and use a 0° matrix, so the bitmap
        // is stored as decoded.
        if (scanType == ScanType.BOOK && !isEditMode) {
            val matrix = Matrix()
            matrix.postRotate(0.0f)
            ImageEffects.processedBitmap = resized?.let {
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }
            return
        }
        try {
            // Reads the EXIF orientation tag of the file just written. The well-known values 3, 6
            // and 8 map to 180°, 90° and 270°. Any other value, or a read failure, leaves the
            // rotation at 0.
            val orientation = ExifInterface(File(file.path).absolutePath).getAttributeInt("Orientation", 1)
            if (orientation == 3) {
                rotation = 180
            } else if (orientation == 6) {
                rotation = 90
            } else if (orientation == 8) {
                rotation = 270
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Rotating with createBitmap swaps the width and height for 90° and 270°, so
        // ImageEffects.processedBitmap can end up portrait even when the decode was landscape.
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        ImageEffects.processedBitmap = resized?.let {
            Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }
    }

    // Applies the filter stored under "key_applied_filter"
    fun applyFilter(bitmap: Bitmap): Bitmap {
        // The filter id is read from preferences on every call, not from selectedFilterIndex, so a
        // change saved elsewhere applies to the next save.
        filterProcessor = FilterProcessor()
        var result: Bitmap = bitmap
        // Mode 0 is the same private mode that onCreate passes as MODE_PRIVATE.
        val preferences = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), 0)
        // result starts as the input bitmap, so any branch that does not assign it hands back the
        // same object it was given.
        when (preferences?.getInt("key_applied_filter", 0) ?: 0) {
            // The ids here are the same filterId values as the FilterItem list in onCreate. An id
            // outside 0–9 also returns the input.
            0 -> return bitmap
            // result is whatever the callback delivers. If the callback has not run by the time
            // the method returns, the input bitmap is returned.
            1 -> filterProcessor.applyBlackAndWhite(bitmap) { filtered -> result = filtered }
            2 -> result = ImageEffects.applyContrastFilter(bitmap)
            3 -> result = ImageEffects.applySketchFilter(bitmap)
            4 -> result = ImageEffects.applyThresholdFilter(bitmap)
            5 -> result = ImageEffects.applyEdgeFilter(bitmap)
            // Converts to HSV, scales channel 1 by 1.3, builds a mask from the inverted channel 2
            // and keeps the pixels of rgb under that mask. Any exception returns the input bitmap,
            // and the finally block releases the Mats created at the top.
            6 -> {
                val source = Mat()
                val rgb = Mat()
                val hsv = Mat()
                val extraMat1 = Mat()
                val extraMat2 = Mat()
                val extraMat3 = Mat()
                try {
                    Utils.bitmapToMat(bitmap, source, false)
                    // Utils.bitmapToMat is called with false, so the alpha is not unpremultiplied.
                    // The two cvtColor calls then reach the HSV matrix that is split below.
                    Imgproc.cvtColor(source, rgb, 1)
                    Imgproc.cvtColor(rgb, hsv, 41)
                    val channels = ArrayList<Mat>()
                    Core.split(hsv, channels)
                    // Scales channel 1 in place with factor 1.3 and offset 0. convertTo with -1
                    // keeps the depth, so values saturate at 255.
                    channels[1].convertTo(channels[1], -1, 1.3, 0.0)
                    Core.merge(channels, hsv)
                    Imgproc.cvtColor(hsv, rgb, 55)
                    // channels[2] still holds the channel from the split, and bitwise_not
                    // overwrites it in place, so the mask is built from the inverted copy.
                    val value = channels[2]
                    Core.bitwise_not(value, value)
                    val mask = Mat()
                    // Thresholds at 150 with a maximum of 255. The mask decides which pixels of
                    // rgb copyTo carries into output, and the others stay at the initial 0.
                    Imgproc.threshold(value, mask, 150.0, 255.0, 1)
                    val type = CvType.CV_8U
                    val output = Mat(rgb.size(), type, Scalar(0.0))
                    rgb.copyTo(output, mask)
                    val blurred = Mat()
                    Imgproc.Laplacian(output, blurred, type)
                    Core.addWeighted(output, 1.5, blurred, -0.5, 0.0, rgb)
                    // The bitmap is built from output after this step, which scales each value by
                    // 1.3 and adds 10, saturating at 255. Example: 100 becomes 140 and 200 becomes
                    // 255.
                    output.convertTo(output, -1, 1.3, 10.0)
                    val processed = Bitmap.createBitmap(output.cols(), output.rows(), Bitmap.Config.ARGB_8888)
                    Utils.matToBitmap(output, processed, false)
                    result = processed
                } catch (e: Exception) {
                    e.printStackTrace()
                    result = bitmap
                } finally {
                    source.release()
                    rgb.release()
                    hsv.release()
                    extraMat1.release()
                    extraMat2.release()
                    extraMat3.release()
                }
            }
            // The same mask pipeline as id 6 without the channel-1 scaling, so rgb here keeps its
            // pre-HSV colors. There is no try block, so an OpenCV exception reaches the caller.
            7 -> {
                val source = Mat()
                Utils.bitmapToMat(bitmap, source, false)
                val rgb = Mat()
                Imgproc.cvtColor(source, rgb, 1)
                val hsv = Mat()
                Imgproc.cvtColor(rgb, hsv, 41)
                val channels = ArrayList<Mat>()
                Core.split(hsv, channels)
                val value = channels[2]
                Core.bitwise_not(value, value)
                val mask = Mat()
                Imgproc.threshold(value, mask, 150.0, 255.0, 1)
                val type = CvType.CV_8U
                val output = Mat(rgb.size(), type, Scalar(0.0))
                rgb.copyTo(output, mask)
                val blurred = Mat()
                Imgproc.Laplacian(output, blurred, type)
                Core.addWeighted(output, 1.5, blurred, -0.5, 0.0, rgb)
                // Same scaling as in id 6: value × 1.3 + 10, capped at 255.
                output.convertTo(output, -1, 1.3, 10.0)
                val processed = Bitmap.createBitmap(output.cols(), output.rows(), Bitmap.Config.ARGB_8888)
                Utils.matToBitmap(output, processed, false)
                source.release()
                rgb.release()
                hsv.release()
                value.release()
                mask.release()
                output.release()
                blurred.release()
                result = processed
            }
            // Ids 8 and 9 are listed as "Magic Color 2" and "Brightness 2" in onCreate's filter
            // list.
            8 -> result = ImageEffects.applyDarkenFilter(bitmap)
            9 -> filterProcessor.applyBrightness(bitmap) { filtered -> result = filtered }
        }
        return result
    }

    /**
     * Only the first Size of the pair is read. The picture size must be at least that width and
     * height, and the same size caps the snapshot dimensions.
     */
    fun applyPictureSize(sizes: Pair<Size, Size>) {
        val size = sizes.first
        val selector = SizeSelectors.and(SizeSelectors.minWidth(size.width), SizeSelectors.minHeight(size.height))
        binding.cameraView.setPictureSize(selector)
        binding.cameraView.setSnapshotMaxHeight(size.height)
        binding.cameraView.setSnapshotMaxWidth(size.width)
    }

    // Saves a book capture as two pages: the full image plus the left and right halves
    suspend fun saveCapturedPicture(result: PictureResult) {
        // The raw JPEG bytes from the camera are written unchanged as the original of both pages.
        val data = result.data
        val cacheDir = externalCacheDir
        // Each name is the current time in milliseconds plus a suffix digit 1 to 6. The digit
        // keeps the six names apart even when the clock returns the same value.
        var firstFile = File(cacheDir, "${System.currentTimeMillis()}1.jpg")
        var secondFile = File(cacheDir, "${System.currentTimeMillis()}2.jpg")
        var thirdFile = File(cacheDir, "${System.currentTimeMillis()}3.jpg")
        val fourthFile = File(cacheDir, "${System.currentTimeMillis()}4.jpg")
        val fifthFile = File(cacheDir, "${System.currentTimeMillis()}5.jpg")
        val sixthFile = File(cacheDir, "${System.currentTimeMillis()}6.jpg")
        // Every stream opened is added here, so the catch block can close the ones still open when
        // a step fails.
        val openStreams = ArrayList<FileOutputStream>()
        try {
            // In edit mode the first three files become the existing page's original, cropped and
            // filtered paths. If no page is found, the new cache names are used and nothing is
            // inserted.
            if (isEditMode) {
                val page = database.pageDao.fetchPageById(pageId, documentId)
                if (page != null) {
                    firstFile = File(page.originalImageUri)
                    secondFile = File(page.croppedImageUri)
                    thirdFile = File(page.filteredImageUri)
                }
            }
            // Opening an existing file with FileOutputStream truncates it, so in edit mode the old
            // original is replaced by the new bytes.
            val firstStream = withContext(Dispatchers.IO) { FileOutputStream(firstFile).also { openStreams.add(it) } }
            val fourthStream = withContext(Dispatchers.IO) { FileOutputStream(fourthFile).also { openStreams.add(it) } }
            withContext(Dispatchers.IO) { firstStream.write(data) }
            // Sets ImageEffects.processedBitmap, which every later step in this method crops,
            // filters or compresses.
            loadCapturedBitmap(firstFile, data)
            // In edit mode the streams for the fourth to sixth files are still opened and closed,
            // which leaves those cache files empty.
            val secondStream = withContext(Dispatchers.IO) { FileOutputStream(secondFile).also { openStreams.add(it) } }
            val fifthStream = withContext(Dispatchers.IO) { FileOutputStream(fifthFile).also { openStreams.add(it) } }
            val thirdStream = withContext(Dispatchers.IO) { FileOutputStream(thirdFile).also { openStreams.add(it) } }
            val sixthStream = withContext(Dispatchers.IO) { FileOutputStream(sixthFile).also { openStreams.add(it) } }
            // Edit mode writes the whole processed bitmap, without the book split, to the cropped
            // and filtered files and returns before any database call.
            if (isEditMode) {
                withContext(Dispatchers.IO) {
                    ImageEffects.processedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, secondStream)
                    applyFilter(ImageEffects.processedBitmap).compress(Bitmap.CompressFormat.JPEG, 100, thirdStream)
                }
                withContext(Dispatchers.IO) {
                    firstStream.close()
                    secondStream.close()
                    thirdStream.close()
                    fourthStream.close()
                    fifthStream.close()
                    sixthStream.close()
                }
                return
            }
            // Integer division: for a 2121-pixel width, halfWidth is 1060. The left page covers
            // columns 0–1059 and the right page 1060–2119, so an odd width loses the last column.
            val halfWidth = ImageEffects.processedBitmap.width / 2
            val fullBitmap = ImageEffects.processedBitmap
            // Both halves are cut from ImageEffects.processedBitmap, which loadCapturedBitmap set
            // above.
            val leftPage = Bitmap.createBitmap(fullBitmap, 0, 0, halfWidth, fullBitmap.height)
            val rightSource = ImageEffects.processedBitmap
            val rightPage = Bitmap.createBitmap(rightSource, halfWidth, 0, halfWidth, rightSource.height)
            withContext(Dispatchers.IO) {
                leftPage.compress(Bitmap.CompressFormat.JPEG, 100, secondStream)
                applyFilter(leftPage).compress(Bitmap.CompressFormat.JPEG, 100, thirdStream)
            }
            // The fourth file gets the same raw bytes as the first, so both pages point to the
            // full capture as their original.
            withContext(Dispatchers.IO) {
                fourthStream.write(data)
                rightPage.compress(Bitmap.CompressFormat.JPEG, 100, fifthStream)
                applyFilter(rightPage).compress(Bitmap.CompressFormat.JPEG, 100, sixthStream)
            }
            // The streams are closed explicitly here on the normal path. Only the catch block
            // closes them after a failure.
            withContext(Dispatchers.IO) {
                firstStream.close()
                secondStream.close()
                thirdStream.close()
                fourthStream.close()
                fifthStream.close()
                sixthStream.close()
            }
            // The pages are inserted only after all six files are closed, so a failure while
            // writing leaves no row behind.
            val appDatabase = AppHelpers.getDatabase(this)
            if (isNewDocument) {
                appDatabase.documentDao.findPagesByType(documentId, scanType)
            }
            // A missing page number counts as 0, and any value n gives n + 1, e.g. 3 gives 4.
            val lastPage = appDatabase.documentDao.countDocumentPages(documentId) ?: 0
            val firstPageNumber = lastPage + 1
            appDatabase.pageDao.insertPage(
                Page(0, firstFile.absolutePath, secondFile.absolutePath, thirdFile.absolutePath, documentId, firstPageNumber)
            )
            // Counts again after the first insert, so the right-hand page numbers one higher than
            // the left. With 3 existing pages the left gets 4 and the right gets 5.
            val lastPageAfterInsert = appDatabase.documentDao.countDocumentPages(documentId) ?: 0
            val secondPageNumber = lastPageAfterInsert + 1
            appDatabase.pageDao.insertPage(
                Page(0, fourthFile.absolutePath, fifthFile.absolutePath, sixthFile.absolutePath, documentId, secondPageNumber)
            )
        } catch (e: Exception) {
            // The exception is printed and swallowed: the suspend call returns normally, and rows
            // inserted before the failure stay in place.
            e.printStackTrace()
            // Closes each stream opened before the failure, including ones already closed above. A
            // close error is printed and the loop continues.
            for (stream in openStreams) {
                try {
                    stream.close()
                } catch (closeError: Exception) {
                    closeError.printStackTrace()
                }
            }
        }
    }

    /**
     * ML Kit processes the image asynchronously. The barcode list goes to BarcodeResultHandler
     * when the task succeeds, and the failure goes to DocumentScanCallback with index 4.
     */
    fun scanBarcode(image: InputImage) {
        val scanner = BarcodeScanning.getClient()
        val resultHandler = BarcodeResultHandler(this, 0)
        // Returns right away. The results arrive later through the listeners attached to the task.
        scanner.process(image)
            .addOnSuccessListener { barcodes -> resultHandler(barcodes) }
            .addOnFailureListener(DocumentScanCallback(this, 4))
    }

    // Copies the picked image into the cache and stores it as a page
    @Throws(FileNotFoundException::class)
    suspend fun loadGalleryImage(uri: Uri) {
        // The filtered file is produced from ImageEffects.processedBitmap, not from the picked URI.
        // Only the original file holds the picked bytes.
        val filtered = applyFilter(ImageEffects.processedBitmap)
        // ContentResolver.openInputStream throws FileNotFoundException when the URI cannot be
        // opened, which is what the @Throws declaration passes on. The finally block covers only
        // the code after this line.
        val inputStream = contentResolver.openInputStream(uri)
        try {
            val cacheDir = externalCacheDir
            // The suffixes 0 and 1 keep the two names apart when both are built in the same
            // millisecond.
            var originalFile = File(cacheDir, "${System.currentTimeMillis()}0.jpg")
            var filteredFile = File(cacheDir, "${System.currentTimeMillis()}1.jpg")

            // In edit mode the original and filtered files are replaced by the existing page's
            // paths, so both are overwritten in place.
            if (isEditMode) {
                val page = database.pageDao.fetchPageById(pageId, documentId)
                if (page != null) {
                    originalFile = File(page.originalImageUri)
                    filteredFile = File(page.croppedImageUri)
                    // This second assignment replaces the first, so in edit mode the filtered
                    // output goes to the page's filteredImageUri and the cropped file is not
                    // written.
                    filteredFile = File(page.filteredImageUri)
                }
            }

            // Written first, from the bitmap filtered at the top of the method, before any picked
            // bytes are copied.
            withContext(Dispatchers.IO) {
                FileOutputStream(filteredFile).use { filtered.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            }
            // A null stream skips the copy but not the insert, so the page row can point to an
            // original file that was never written.
            if (inputStream != null) {
                val target = originalFile
                withContext(Dispatchers.IO) {
                    FileOutputStream(target).use { inputStream.copyTo(it) }
                }
            }

            // The page number follows the same count-plus-one rule as in saveCapturedPicture. It
            // is computed in edit mode as well, but only used when a new row is inserted.
            val appDatabase = AppHelpers.getDatabase(this)
            val lastPage = appDatabase.documentDao.countDocumentPages(documentId) ?: 0
            val newPageNumber = lastPage + 1
            // The new row stores the filtered file for both its cropped and filtered paths.
            if (!isEditMode) {
                appDatabase.pageDao.insertPage(
                    Page(0, originalFile.path, filteredFile.absolutePath, filteredFile.absolutePath, documentId, newPageNumber)
                )
            }
        } finally {
            // Runs even when a write or a database call throws, so the picked URI's stream is
            // closed on every path.
            inputStream?.close()
        }
    }

    /**
     * Passing View.VISIBLE shows the ID-card top bar and hides the capture button and preview
     * image; any other value shows them again. INVISIBLE keeps their layout space.
     */
    fun showIdCardOptions(visibility: Int) {
        // The top-bar visibility is set to the argument, so View.GONE and View.INVISIBLE each hide
        // it in their own way.
        if (visibility == View.VISIBLE) {
            binding.captureButton.visibility = View.INVISIBLE
            binding.previewImage.visibility = View.INVISIBLE
        } else {
            binding.captureButton.visibility = View.VISIBLE
            binding.previewImage.visibility = View.VISIBLE
        }
        // On every call the preview image and tab backgrounds are reset, so the two-sided tab is
        // always the highlighted one afterwards.
        binding.idModePreview.setImageResource(R.drawable.ic_invasion_uninstall)
        binding.topBar.visibility = visibility
        binding.oneSidedTab.background = ColorDrawable(0)
        binding.twoSidedTab.setBackgroundResource(R.drawable.ic_invasion_toast)
        binding.passportTab.background = ColorDrawable(0)
        // The click listeners are replaced on every call. ScanControlListener indexes 10 to 13 are
        // tied to the action button and the three tabs.
        binding.actionButton.setOnClickListener(ScanControlListener(this, 10))
        binding.oneSidedTab.setOnClickListener(ScanControlListener(this, 11))
        binding.twoSidedTab.setOnClickListener(ScanControlListener(this, 12))
        binding.passportTab.setOnClickListener(ScanControlListener(this, 13))
    }

    /**
     * Resets all four cards to one color and then gives the card passed in the purple color. A
     * card outside these four is colored without resetting it.
     */
    fun highlightCard(card: CardView) {
        // The same color resource id that onCreate uses for the navigation bar and bottom bar.
        binding.cardOne.setCardBackgroundColor(resources.getColor(2131099833))
        binding.cardTwo.setCardBackgroundColor(resources.getColor(2131099833))
        binding.cardThree.setCardBackgroundColor(resources.getColor(2131099833))
        binding.cardFour.setCardBackgroundColor(resources.getColor(2131099833))
        card.setCardBackgroundColor(resources.getColor(R.color.purple_01))
    }

    /**
     * Builds the binding, reads the intent extras, decides the scan mode and tab, then sets up the
     * camera, the listeners, the permission request and the filter grid, in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout is inflated with no parent, and the binding below is built from views looked
        // up by id instead of from a generated inflate call.
        val root = layoutInflater.inflate(R.layout.toolbar, null, false)

        // Fails fast with the resource name of the first missing id, so a layout change that drops
        // a view stops onCreate at this point.
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val backButton: ImageView = requireView(R.id.auto_focus_button)
        val cropButton: ImageView = requireView(R.id.close_button)
        val rotateButton: ImageView = requireView(R.id.done_button)
        val flipButton: ImageView = requireView(R.id.edit_text_hint)
        val zoomButton: ImageView = requireView(R.id.edittext)
        val closeButton: ImageView = requireView(R.id.ic_progress)
        val titleText: TextView = requireView(R.id.text)
        val subtitleText: TextView = requireView(R.id.text_input_end_icon)
        val helpIcon: ImageView = requireView(R.id.txt)
        // The result is discarded. These calls only require the view to exist in the layout.
        requireView<AppBarLayout>(2131362062)
        val bottomBar: LinearLayout = requireView(R.id.actionButton)
        requireView<RelativeLayout>(2131362247)
        val cameraPreview: CameraView = requireView(R.id.autoFitTextureView)
        val captureButton: ImageView = requireView(R.id.backSideText)
        requireView<RelativeLayout>(2131362262)
        requireView<MaterialCardView>(2131362265)
        val hintText: TextView = requireView(R.id.btn_birthday)
        val focusIcon: ImageView = requireView(R.id.button_cancel)
        val toolsLayout: LinearLayout = requireView(R.id.button_done)
        val galleryButton: ImageView = requireView(R.id.cancel)
        val switchButton: ImageView = requireView(R.id.done_btn)
        val topBar: RelativeLayout = requireView(R.id.editHolder)
        val gridButton: ImageView = requireView(R.id.icon_arrow)
        val timerButton: ImageView = requireView(R.id.icon_flipboard)
        val settingsButton: ImageView = requireView(R.id.mTempFront)
        val effectButton: ImageView = requireView(R.id.mid_container)
        val modeButton: ImageView = requireView(R.id.mode)
        requireView<ImageView>(2131363094)
        requireView<LinearLayout>(2131363302)
        requireView<LinearLayout>(2131363342)
        val countText: TextView = requireView(R.id.next_arrow)
        requireView<LinearLayout>(2131363393)
        val actionButton: Button = requireView(R.id.nextButton)
        requireView<MaterialCardView>(2131363550)
        requireView<TextView>(2131363679)
        requireView<ImageView>(2131363726)
        requireView<LinearLayout>(2131363727)
        requireView<LinearLayout>(2131363735)
        val overlayView: View = requireView(R.id.noShadow)
        val previewImage: ImageView = requireView(R.id.parent_layout)
        val gridRecycler: RecyclerView = requireView(R.id.photoView)
        val filterRecycler: RecyclerView = requireView(R.id.recycler)
        val cardOne: CardView = requireView(R.id.seek_bar)
        val cardOneLayout: LinearLayout = requireView(R.id.seekBar)
        val cardTwo: CardView = requireView(R.id.seekBar2)
        val cardTwoLayout: LinearLayout = requireView(R.id.seekBar3)
        val cardThree: CardView = requireView(R.id.seekBar4)
        val cardThreeLayout: LinearLayout = requireView(R.id.seekBar5)
        val cardFour: CardView = requireView(R.id.seekBar6)
        requireView<LinearLayout>(2131364072)
        val cardOneText: TextView = requireView(R.id.signatureBottomMenu)
        val cardTwoText: TextView = requireView(R.id.signature_color_sheet_btn)
        val cardThreeText: TextView = requireView(R.id.signature_size_sheet_btn)
        val cardFourText: TextView = requireView(R.id.signature_style_sheet_btn)
        val infoText: TextView = requireView(R.id.surface_container_foreground)
        val flashButton: RelativeLayout = requireView(R.id.textHolder)
        val bottomLayout: LinearLayout = requireView(R.id.top_bar)
        requireView<ImageView>(2131364260)
        val tickIcon: ImageView = requireView(R.id.txt_address)
        val previewFrame: FrameLayout = requireView(R.id.img_gallery)
        val pageText: TextView = requireView(R.id.txt_career)
        val backSideText: TextView = requireView(R.id.txt_status)
        val optionTextOne: TextView = requireView(R.id.txt_upload_documents)
        val optionTextTwo: TextView = requireView(R.id.txt_username)
        val optionTextThree: TextView = requireView(R.id.verticalSeekBar)
        val optionTextFour: TextView = requireView(R.id.verticalSeekBar2)
        val tabLayout: TabLayout = requireView(R.id.tabLayout)
        val progressBar: ProgressBar = requireView(R.id.textProgress)
        val statusText: TextView = requireView(R.id.textShowProgress)
        requireView<TextView>(2131364584)
        requireView<RelativeLayout>(2131364703)
        val doneButton: ImageView = requireView(R.id.tvTemp)

        // The arguments are positional, so their order must match HomeScreenBinding's constructor
        // exactly; swapping two views of the same type would still compile.
        binding = HomeScreenBinding(
            root as ConstraintLayout, backButton, cropButton, rotateButton, flipButton, zoomButton,
            closeButton, titleText, subtitleText, helpIcon, bottomBar, cameraPreview, captureButton,
            hintText, focusIcon, toolsLayout, galleryButton, switchButton, topBar, gridButton,
            timerButton, settingsButton, effectButton, modeButton, countText, actionButton, overlayView,
            previewImage, gridRecycler, filterRecycler, cardOne, cardOneLayout, cardTwo, cardTwoLayout,
            cardThree, cardThreeLayout, cardFour, cardOneText, cardTwoText, cardThreeText, cardFourText,
            infoText, flashButton, bottomLayout, tickIcon, previewFrame, pageText, backSideText,
            optionTextOne, optionTextTwo, optionTextThree, optionTextFour, tabLayout, progressBar,
            statusText, doneButton
        )
        // setContentView runs before any binding view is changed below, and insets are applied to
        // the same root view.
        setContentView(binding.rootLayout)
        EdgeToEdgeHelper.applyInsets(binding.rootLayout, window)

        filterProcessor = FilterProcessor()
        // Every id and the page number default to 1 when the extra is missing, so a plain launch
        // acts on document 1.
        pageId = intent.getIntExtra("key_page_id", 1)
        pageNumber = intent.getIntExtra("key_page_number", 1)
        documentId = intent.getIntExtra("key_document_id", 1)
        isNewDocument = intent.getBooleanExtra("key_new_document", false)
        supportActionBar?.hide()
        binding.gridRecycler.layoutManager = LinearLayoutManager(this)
        layoutAdapter = PictureSizeAdapter(this)
        binding.gridRecycler.adapter = layoutAdapter

        batch = intent.getStringExtra("batch")
        val extras = intent.extras
        // Only the presence of the key counts. A false or null value under "edit_document" still
        // turns edit mode on.
        isEditMode = extras != null && extras.containsKey("edit_document")
        // The tab listener is attached before the selections below, so the selectTab calls that
        // follow reach it.
        binding.tabLayout.setOnTabSelectedListener(TabSelectionHandler(this, 0))

        // The coroutine is posted to Dispatchers.Main, so the Batch-only tab bar appears after
        // onCreate has returned.
        if (batch == "batch") {
            CoroutineScope(Dispatchers.Main).launch {
                scanType = ScanType.BATCH
                showOnlyTab(binding.tabLayout, "Batch")
            }
        } else {
            // A new document starts from BATCH and is then replaced by the mode
            // ImageEffects.selectedIndex names, 1 to 6. Any other index, including the -1 set by
            // onDestroy, keeps BATCH.
            if (isNewDocument) {
                scanType = ScanType.BATCH

                // Same index mapping as the else branch below, but without setting
                // CreditUtils.savedCount.
                when (ImageEffects.selectedIndex) {
                    1 -> scanType = ScanType.BOOK
                    2 -> scanType = ScanType.SINGLE
                    3 -> scanType = ScanType.BATCH
                    4 -> {
                        scanType = ScanType.ID_CARD_ONE_SIDED
                        binding.cropButton.visibility = View.GONE
                        binding.modeButton.visibility = View.GONE
                        binding.flashButton.visibility = View.GONE
                        showIdCardOptions(View.VISIBLE)
                    }
                    5 -> scanType = ScanType.TEXT
                    6 -> {
                        scanType = ScanType.QRCODE
                        Toast.makeText(this, "QR code ", Toast.LENGTH_SHORT).show()
                        binding.flashButton.visibility = View.INVISIBLE
                        binding.modeButton.visibility = View.VISIBLE
                        showIdCardOptions(View.GONE)
                    }
                }
            }

            // scanType is static, so outside the new-document branch this sees whatever
            // value an earlier tab selection or activity instance left. The branch above never
            // sets ID_CARD_TWO_SIDED.
            if (scanType == ScanType.ID_CARD_TWO_SIDED) {
                showOnlyTab(binding.tabLayout, "ID Card")
                binding.switchButton.visibility = View.VISIBLE
                binding.switchButton.setImageResource(R.drawable.ic_dialog_www)
                binding.backSideHint.visibility = View.VISIBLE
                binding.backSideHint.text = "Back Side"
            } else {
                // Selects tab 2 first; the switch below can then move the selection to scanType's
                // ordinal.
                binding.tabLayout.getTabAt(2)?.select()
                // An index outside 1–6 leaves scanType at its previous static value, so the tab
                // chosen below follows the last mode used.
                when (ImageEffects.selectedIndex) {
                    1 -> {
                        CreditUtils.savedCount = 26
                        scanType = ScanType.BOOK
                    }
                    2 -> {
                        CreditUtils.savedCount = 27
                        scanType = ScanType.SINGLE
                    }
                    3 -> {
                        CreditUtils.savedCount = 28
                        scanType = ScanType.BATCH
                    }
                    4 -> {
                        CreditUtils.savedCount = 29
                        scanType = ScanType.ID_CARD_ONE_SIDED
                        binding.cropButton.visibility = View.GONE
                        binding.modeButton.visibility = View.GONE
                        binding.flashButton.visibility = View.GONE
                        showIdCardOptions(View.VISIBLE)
                    }
                    5 -> {
                        CreditUtils.savedCount = 30
                        scanType = ScanType.TEXT
                    }
                    6 -> {
                        CreditUtils.savedCount = 31
                        scanType = ScanType.QRCODE
                        binding.flashButton.visibility = View.INVISIBLE
                        binding.modeButton.visibility = View.VISIBLE
                        showIdCardOptions(View.GONE)
                        Toast.makeText(this, "QR code ", Toast.LENGTH_SHORT).show()
                    }
                }
                // Relies on the tab positions lining up with ScanType's declaration order. A
                // missing tab at that ordinal is skipped.
                binding.tabLayout.getTabAt(scanType.ordinal)?.select()
            }
        }
        // Tying the CameraView to this activity's lifecycle lets it open and close the camera with
        // the activity.
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(CameraEventListener(this, 2))

        binding.cropButton.setOnClickListener(ScanControlListener(this, 0))
        // Posted to the main queue, so it reads the selected tab only after all the selections
        // made above.
        CoroutineScope(Dispatchers.Main).launch {
            val selectedTab = binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)
            showModeIndicator(selectedTab?.text.toString())
        }
        binding.captureButton.setOnClickListener(ScanControlListener(this, 16))
        binding.backButton.setOnClickListener(ScanControlListener(this, 17))
        binding.previewImage.setOnClickListener(ScanControlListener(this, 18))

        // externalCacheDir is read again on each use. mkdir creates only this last folder, not
        // missing parents.
        captureImagesPath = "$externalCacheDir${File.separator}capture_images"
        val captureDir = File(captureImagesPath)
        if (!captureDir.exists()) {
            captureDir.mkdir()
        }

        // Opens the multi-image picker restricted to images as soon as the screen is created, when
        // the intent asks for it.
        if (intent.getBooleanExtra("openGalleryOnStart", false)) {
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        binding.flashIcon.setOnClickListener(ScanControlListener(this, 19))
        binding.torchIcon.setOnClickListener(ScanControlListener(this, 1))
        binding.hdrIcon.setOnClickListener(ScanControlListener(this, 2))
        binding.gridIcon.setOnClickListener(ScanControlListener(this, 3))
        binding.titleText.setOnClickListener(ScanControlListener(this, 4))
        binding.subtitleText.setOnClickListener(ScanControlListener(this, 5))

        // Asks for the camera permission. The explanation and settings steps go to
        // DocumentScanCallback indexes 2 and 3, and the final result is ignored.
        val permissionBuilder = PermissionX.init(this).permissions("android.permission.CAMERA")
        permissionBuilder.onExplainRequestReason(DocumentScanCallback(this, 2))
        permissionBuilder.onForwardToSettings(DocumentScanCallback(this, 3))
        permissionBuilder.request { _, _, _ -> }

        // Runs after the mode switch above, so the ID-card layout set for index 4 is hidden again
        // here.
        showIdCardOptions(View.GONE)

        ImageEffects.setLightStatusBar(this)
        // The same color id that highlightCard uses as its unselected color.
        val backgroundColor = resources.getColor(2131099833)
        window.navigationBarColor = backgroundColor
        binding.bottomBar.setBackgroundColor(backgroundColor)

        binding.helpIcon.setOnClickListener(ScanControlListener(this, 14))
        binding.zoomButton.setOnClickListener(ScanControlListener(this, 15))

        // Each camera option is read from the default preferences and is off when its key is
        // missing.
        binding.cameraView.setPlaySounds(
            getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE)
                ?.getBoolean("key_play_audio", false) ?: false
        )
        binding.cameraView.setPictureMetering(
            getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE)
                ?.getBoolean("key_picture_metering", false) ?: false
        )
        binding.cameraView.setPictureSnapshotMetering(
            getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE)
                ?.getBoolean("key_snapshot_metering", false) ?: false
        )
        binding.cameraView.setUseDeviceOrientation(
            getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE)
                ?.getBoolean("use_device_orientation", false) ?: false
        )
        // A missing saved value falls back to "AUTO". A saved string that is not a WhiteBalance
        // name makes valueOf throw IllegalArgumentException.
        val whiteBalance = SharedHelpers.getSavedWhiteBalance(this)
        binding.cameraView.setWhiteBalance(WhiteBalance.valueOf(whiteBalance ?: "AUTO"))

        binding.cameraView.setAutoFocusMarker(DefaultAutoFocusMarker())
        binding.cameraView.setOnTouchListener(PreviewTouchListener(this, 3))

        // The second FilterItem argument is the filter id that applyFilter switches on, not a list
        // position.
        val filters = ArrayList<FilterItem>()
        filters.add(FilterItem(R.drawable.no_shadow, 7, "No Shadow", false))
        filters.add(FilterItem(R.drawable.original_pick, 0, "Original", true))
        filters.add(FilterItem(R.drawable.ic_pick_dark, 1, "B & W", false))
        filters.add(FilterItem(R.drawable.magic_pick, 6, "Magic Color 1", false))
        filters.add(FilterItem(R.drawable.magic2, 8, "Magic Color 2", false))
        filters.add(FilterItem(R.drawable.ic_pick_bright, 2, "Brightness 1", false))
        filters.add(FilterItem(R.drawable.ic_pick_bright_sec, 9, "Brightness 2", false))
        filters.add(FilterItem(R.drawable.ic_pick_color, 3, "Color", false))
        filters.add(FilterItem(R.drawable.ic_pick_sharp, 5, "Sharp Black", false))
        filters.add(FilterItem(R.drawable.ic_pick_gray, 4, "Gray Scale", false))

        // Read from the same key that applyFilter switches on, so the grid highlight and the saved
        // output use one value.
        val appliedFilter = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE)
            ?.getInt("key_applied_filter", 0) ?: 0

        // Looks up the item by filter id to turn the id into a list position. Example: id 6
        // ("Magic Color 1") gives position 3, and the default id 0 gives position 1.
        var appliedItem: FilterItem? = null
        for (item in filters) {
            if (item.filterId == appliedFilter) {
                appliedItem = item
                break
            }
        }
        // indexOf(null) returns -1, so an id missing from the list sets selectedFilterIndex to -1.
        selectedFilterIndex = filters.indexOf(appliedItem)

        // The grid has 4 columns, so the 10 filters take three rows.
        val filterAdapter = MultiTypeAdapter(this, filters, 4)
        binding.filterRecycler.layoutManager = GridLayoutManager(this, 4)
        binding.filterRecycler.adapter = filterAdapter
    }

    /**
     * Resets the static mode index, so a later launch that does not set it again takes the default
     * branches in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImageEffects.selectedIndex = -1
    }

    /**
     * Pairs with the registration in onResume. Unregistering a receiver that was not registered
     * throws IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(configReceiver)
    }

    /**
     * Registered on each resume for configuration-change broadcasts only, and released again in
     * onPause.
     */
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
        registerReceiver(configReceiver, filter)
    }
}
