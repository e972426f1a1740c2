/*
 * Runs one task picked by kind, as a Runnable posted to set up TakePicturesActivity's camera when
 * kind is 1; other kinds do nothing. For kind 1, target must be the camera provider future,
 * payload the activity and value the preview aspect ratio. It reads the provider from the future
 * and builds a back-camera preview plus a 4:3, low-latency, auto-flash capture use case. It binds
 * both to the activity's lifecycle, then attaches touch, flash and capture listeners to the
 * activity's views. Failures to get the provider or to bind end in the activity's error dialog.
 */
package app.runner

import android.util.Rational
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.scanner.CaptureClickListener
import app.scanner.FlashToggleListener
import app.scanner.PreviewTouchListener
import com.google.common.util.concurrent.ListenableFuture
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity
import java.util.concurrent.ExecutionException

// Runs one of several posted tasks; kind selects which one. Kind 1 sets up TakePicturesActivity's camera; the
// library internals once merged here are in TaskDispatcherLibraryCopies.kt.
class TaskDispatcher(val target: Any?, val value: Int, val payload: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                // Sets up preview and capture once the camera provider is ready
                val takePictureActivity = payload as TakePicturesActivity
                // The casts sit outside the try, so a wrong payload or target type throws
                // ClassCastException instead of showing the error dialog.
                val future = target as ListenableFuture<*>
                try {
                    // get() rethrows a provider failure as ExecutionException and an interrupted
                    // wait as InterruptedException, and both are caught at the end.
                    val processCameraProvider: ProcessCameraProvider =
                        future.get() as ProcessCameraProvider
                    val previewBuilder = Preview.Builder()
                    // -1 is mapped to 0, which is AspectRatio.RATIO_4_3, so value -1 gives a 4:3
                    // preview that matches the capture use case. Other values, such as 1, pass
                    // through unchanged.
                    previewBuilder.setTargetAspectRatio(if (value == -1) 0 else value)
                    val preview = previewBuilder.build()

                    val captureBuilder = ImageCapture.Builder()
                    captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    captureBuilder.setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                    captureBuilder.setTargetAspectRatio(AspectRatio.RATIO_4_3)
                    val imageCapture = captureBuilder.build()
                    // Rational(3, 4) is the portrait form of 4:3, so the crop matches the capture
                    // ratio when the device is upright.
                    imageCapture.setCropAspectRatio(Rational(3, 4))
                    val cameraSelector = CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()
                    // Clears any earlier bindings so that each run starts from a fresh state, even
                    // if the task is posted more than once.
                    processCameraProvider.unbindAll()
                    try {
                        takePictureActivity.cameraProvider =
                            processCameraProvider.bindToLifecycle(
                                takePictureActivity,
                                cameraSelector,
                                preview,
                                imageCapture
                            )
                    } catch (e: IllegalArgumentException) {
                        // bindToLifecycle throws IllegalArgumentException when no camera matches
                        // the selector or the use-case combination is unsupported. The listeners
                        // below are still attached afterwards.
                        e.printStackTrace()
                        takePictureActivity.showErrorDialog()
                    }
                    takePictureActivity.previewView!!.setOnTouchListener(
                        PreviewTouchListener(
                            takePictureActivity,
                            0
                        )
                    )
                    takePictureActivity.topBar!!.setOnClickListener(
                        FlashToggleListener(
                            takePictureActivity,
                            imageCapture
                        )
                    )
                    // Connects the preview use case to previewView's surface so that camera frames
                    // render on screen.
                    preview.setSurfaceProvider(takePictureActivity.previewView!!.surfaceProvider)
                    takePictureActivity.backButton!!.setOnClickListener(
                        CaptureClickListener(
                            takePictureActivity,
                            imageCapture
                        )
                    )
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    takePictureActivity.showErrorDialog()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    takePictureActivity.showErrorDialog()
                }
            }
        }
    }

    /**
     * Secondary constructor that takes payload first and forwards to the primary constructor with
     * the arguments reordered.
     */
    constructor(payload: Any?, target: Any?, value: Int, kind: Int) : this(target, value, payload, kind)
}
