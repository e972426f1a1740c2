package com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.listeners.CameraControlClickListener
import app.listeners.CameraResultHandler
import app.listeners.executeSaveCapturedPhotoCoroutine
import cameralisteners.SignatureCameraListener
import com.ixnetro.signaturemakerpros.R
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.permissionx.guolindev.PermissionX
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import crop.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Takes the picture of a signature: a photo from the screen's camera (CameraView; SignatureCameraListener hands the
 * picture to returnSignatureCoroutine), or an image from the gallery. The picture's file is also recorded as "path"
 * in the "BVH" preferences; the image goes on to CropSignatureActivity, whose result is forwarded to the screen that
 * opened this one.
 */
class CameraActivity : BaseActivity(), app.pdf.tools.OnPageSelectedListener {

    /** The screen's views; transitionView carries the shared-element move into the crop screen. */
    class Binding(private val rootView: View) : ViewBinding {
        @JvmField val transitionView: ImageView = rootView.findViewById(R.id.camera_transition_view)
        @JvmField val captureButton: TextView = rootView.findViewById(R.id.camera_capture_button)
        @JvmField val galleryButton: TextView = rootView.findViewById(R.id.camera_gallery_button)
        @JvmField val cameraView: CameraView = rootView.findViewById(R.id.camera_view)
        @JvmField val flashButton: ImageView = rootView.findViewById(R.id.camera_flash_button)
        /** Covers the screen while a taken picture is saved. */
        @JvmField val progressOverlay: View = rootView.findViewById(R.id.camera_progress_overlay)

        override fun getRoot(): View = rootView
    }

    private lateinit var binding: Binding

    /** The tag of this screen's log lines. */
    val logTag = "CameraActivity"

    private val resultHandler = CameraResultHandler(this)

    /** The gallery picker (CameraControlClickListener kind 0); the picked image goes the way of a photo. */
    @JvmField
    val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> onImagePicked(uri) }

    /** The flash setting shown: index into flashModes (0 off, 1 on, else auto) and flashIcons, as the quick scanner's. */
    @JvmField var flashIndex = 0
    @JvmField val flashModes = intArrayOf(2, 0, 1)
    @JvmField val flashIcons = intArrayOf(R.drawable.scanner_flash_auto, R.drawable.scanner_flash_off, R.drawable.scanner_flash_on)

    /** The PDF whose page the page picker (PdfPageSelectDialog) offers; its chosen page becomes the picture to crop. */
    @JvmField var selectedUri: Uri? = null

    fun getBinding(): Binding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_camera)
        binding = Binding(findViewById(R.id.camera_root))
        binding.transitionView.transitionName = "scan"
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(SignatureCameraListener(this, 0))
        binding.flashButton.setImageResource(flashIcons[flashIndex])
        binding.flashButton.setOnClickListener(CameraControlClickListener(this, 1))
        binding.galleryButton.setOnClickListener(CameraControlClickListener(this, 0))
        binding.captureButton.setOnClickListener {
            PermissionX.init(this).permissions("android.permission.CAMERA")
                .onExplainRequestReason(resultHandler)
                .onForwardToSettings(resultHandler)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        binding.progressOverlay.visibility = View.VISIBLE
                        binding.cameraView.takePicture()
                    }
                }
        }
    }

    private fun onImagePicked(uri: Uri?) {
        if (uri == null) {
            return
        }
        // The picked image is copied into the cache, so the "BVH" path names a readable file.
        val copy = File(File(cacheDir, "camera"), "picked_" + System.currentTimeMillis())
        copy.parentFile!!.mkdirs()
        try {
            contentResolver.openInputStream(uri)!!.use { input -> FileOutputStream(copy).use { input.copyTo(it) } }
        } catch (e: Exception) {
            Log.e(logTag, "could not read $uri", e)
            return
        }
        rememberPath(copy)
        resultHandler.onActivityResult(Uri.fromFile(copy))
    }

    private fun rememberPath(file: File) {
        getSharedPreferences("BVH", 0).edit().putString("path", file.absolutePath).apply()
    }

    /** The image at the address, decoded off the main thread with the given options; null when it cannot be read. */
    suspend fun loadImageFromUri(uri: Uri, options: BitmapFactory.Options?): Bitmap? = withContext(Dispatchers.IO) {
        try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            Log.e(logTag, "could not decode $uri", e)
            null
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val DEFAULT_INDEX = 0

        /** The most pixels a picture is read with, as a taken photo is saved. */
        private const val MAX_PIXELS = 12000000L

        /** The image at the address, or null when it cannot be read. */
        @JvmStatic
        fun loadBitmap(context: Context, uri: Uri): Bitmap? = try {
            context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.e("CameraActivity", "could not decode $uri", e)
            null
        }

        /** The image at the address read at most MAX_PIXELS large: its size first, then the image at 1/2^n. */
        @JvmStatic
        suspend fun processUri(activity: CameraActivity, uri: Uri): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            activity.loadImageFromUri(uri, bounds)
            var sampleSize = 1
            while (bounds.outWidth.toLong() * bounds.outHeight / (sampleSize.toLong() * sampleSize) > MAX_PIXELS) {
                sampleSize *= 2
            }
            val input = withContext(Dispatchers.IO) {
                try {
                    activity.contentResolver.openInputStream(uri)
                } catch (e: Exception) {
                    Log.e(activity.logTag, "could not read $uri", e)
                    null
                }
            } ?: return null
            return processStream(activity, input, sampleSize)
        }

        /** The image in the stream read at 1/sampleSize of its size, off the main thread; the stream is closed. */
        @JvmStatic
        suspend fun processStream(activity: CameraActivity, input: InputStream, sampleSize: Int): Bitmap? =
            withContext(Dispatchers.IO) {
                input.use {
                    BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                }
            }

        /**
         * The crop screen's intent for a picture the camera took: the picture is saved (executeSaveCapturedPhotoCoroutine
         * puts it in ImageEffects.processedBitmap and its file in the intent's data) and its file recorded as the
         * "BVH" path.
         */
        @JvmStatic
        suspend fun createResultIntent(activity: CameraActivity, pictureResult: PictureResult): Intent {
            val intent = Intent(activity, CropSignatureActivity::class.java)
            activity.executeSaveCapturedPhotoCoroutine(pictureResult, intent)
            intent.data?.path?.let { activity.rememberPath(File(it)) }
            return intent
        }

        /** The part of the bitmap centred on (centerX, centerY), as large as fits in it. */
        @JvmStatic
        fun centerBitmap(bitmap: Bitmap, centerX: Int, centerY: Int): Bitmap {
            val halfWidth = minOf(centerX, bitmap.width - centerX)
            val halfHeight = minOf(centerY, bitmap.height - centerY)
            return Bitmap.createBitmap(bitmap, centerX - halfWidth, centerY - halfHeight, 2 * halfWidth, 2 * halfHeight)
        }

        /** The number of pages of the PDF at the address, or -1 when it cannot be read. */
        @JvmStatic
        fun getPdfPageCount(context: Context, uri: Uri?): Int {
            PDFBoxResourceLoader.init(context.applicationContext)
            return try {
                context.contentResolver.openInputStream(uri!!).use { input ->
                    PDDocument.load(input).use { it.numberOfPages }
                }
            } catch (e: Exception) {
                Log.e("CameraActivity", "could not read $uri", e)
                -1
            }
        }

        /** The page (0-based) of the PDF at the address drawn at 2 pixels a point, or null when it cannot be drawn. */
        @JvmStatic
        fun loadBitmapFromUri(context: Context, uri: Uri?, page: Int): Bitmap? {
            PDFBoxResourceLoader.init(context.applicationContext)
            return try {
                context.contentResolver.openInputStream(uri!!).use { input ->
                    PDDocument.load(input).use { document ->
                        if (page < 0 || page >= document.numberOfPages) null else PDFRenderer(document).renderImage(page, 2f)
                    }
                }
            } catch (e: Exception) {
                Log.e("CameraActivity", "could not draw page $page of $uri", e)
                null
            }
        }
    }
}
