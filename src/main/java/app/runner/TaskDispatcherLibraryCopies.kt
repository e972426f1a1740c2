/*
 * Library internals that the decompiler merged into app.runner.TaskDispatcher (left out of the build: the app uses
 * the real libraries). Kinds: 0 Guava/CameraX Futures.allAsList's per-future completion; 2 material
 * BottomSheetBehavior's settle runnable; 3 a TextView setTypeface runnable (appcompat); 4 a custom-tabs/intent
 * callback runnable; 5 WorkManager SystemForegroundService's notify runnable; 6 CameraX TextureView preview
 * transform; 7 and the default: androidx.core / custom-tabs callback runnables. Kind 1 (TakePicturesActivity's
 * camera setup) stays in TaskDispatcher on the real CameraX API.
 */
package app.runner.librarycopies

import android.app.Notification
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Bundle
import android.util.Rational
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.work.impl.foreground.SystemForegroundService
import app.scanner.CaptureClickListener
import app.scanner.FlashToggleListener
import app.scanner.PreviewTouchListener
import C.f_2
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.x_2
import D.T_2
import D.r_2
import F.V_2
import F.W_2
import F.Z_2
import F.j0_2
import F.k0_2
import I.b_2
import I.j
import I.n_2
import ma.k_2
import w7.m_2
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

// Runs one of several posted tasks; kind selects which one.
class TaskDispatcher(val target: Any?, val value: Int, val payload: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // value is the index of this future's slot in values.
            0 -> {
                // Stores the result of one finished future in the combined list
                val combinedFuture = target as n_2
                val future = payload as x_2
                val allMustSucceed = combinedFuture.c
                val remaining = combinedFuture.i
                val values = combinedFuture.b
                if (!combinedFuture.isDone && values != null) {
                    try {
                        m_2.i("Tried to set value from future which is not done", future.isDone)
                        values.set(value, j.b(future))
                    } catch (e: CancellationException) {
                        // Cancellation and ordinary failures are passed on only when
                        // allMustSucceed; otherwise the slot keeps its earlier content.
                        if (allMustSucceed) {
                            combinedFuture.cancel(false)
                        }
                    } catch (e: ExecutionException) {
                        if (allMustSucceed) {
                            combinedFuture.q.b(e.cause)
                        }
                    } catch (e: RuntimeException) {
                        if (allMustSucceed) {
                            combinedFuture.q.b(e)
                        }
                    } catch (e: Error) {
                        // An Error is passed on even when allMustSucceed is false.
                        combinedFuture.q.b(e)
                    } finally {
                        // This runs on success and on every failure, so each future lowers the
                        // count once and the last one to finish hands on the results.
                        val left = remaining.decrementAndGet()
                        m_2.i("Less than 0 remaining futures", left >= 0)
                        if (left == 0) {
                            val currentValues = combinedFuture.b
                            if (currentValues != null) {
                                // A copy is handed on, so later writes to values do not change the
                                // delivered list.
                                combinedFuture.q.a(ArrayList(currentValues))
                            } else {
                                m_2.i(null, combinedFuture.isDone)
                            }
                        }
                    }
                } else {
                    // Arriving after completion or after values was cleared is accepted only when
                    // allMustSucceed is true or the combined future was cancelled.
                    m_2.i(
                        "Future was done before all dependencies completed",
                        allMustSucceed || combinedFuture.isCancelled
                    )
                }
            }
            1 -> {
                // Sets up preview and capture once the camera provider is ready
                val takePictureActivity = payload as TakePicturesActivity
                val future = target as b_2
                try {
                    val processCameraProvider: ProcessCameraProvider =
                        future.get() as ProcessCameraProvider
                    val imageCaptureBuilder =
                        T_2()
                    imageCaptureBuilder.b.e(
                        W_2.p,
                        if (value == -1) 0 else value
                    )
                    val captureConfig = k0_2(j0_2.a(imageCaptureBuilder.b))
                    V_2.a(captureConfig)
                    val imageCapture =
                        D.W_2(captureConfig)
                    imageCapture.p = D.W_2.w

                    val viewPortBuilder =
                        f_2(1)
                    val mutableConfig = viewPortBuilder.b
                    mutableConfig.e(
                        F.T_2.b,
                        1
                    )
                    mutableConfig.e(F.T_2.c, 0)
                    mutableConfig.e(W_2.s, 0)
                    val viewPort = viewPortBuilder.c()
                    viewPort
                        .s = Rational(3, 4)
                    val lensFilters = LinkedHashSet<Z_2>()
                    lensFilters.add(Z_2(1))
                    val cameraSelector =
                        r_2(lensFilters)
                    processCameraProvider.f()
                    try {
                        takePictureActivity.cameraProvider =
                            processCameraProvider.c(
                                takePictureActivity,
                                cameraSelector,
                                imageCapture,
                                viewPort
                            )
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        // After a failed bind the listeners below are still attached; previewView,
                        // topBar and backButton must be non-null here or this throws.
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
                            viewPort
                        )
                    )
                    imageCapture.B(takePictureActivity.previewView!!.surfaceProvider)
                    takePictureActivity.backButton!!.setOnClickListener(
                        CaptureClickListener(
                            takePictureActivity,
                            viewPort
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
            // Built by the three-argument constructor, which fixes kind to 2.
            2 -> (target as BottomSheetBehavior<*>).R(
                value,
                payload as View?,
                false
            )
            // value is the typeface style, e.g. Typeface.BOLD.
            3 -> (payload as TextView).setTypeface(
                target as Typeface?,
                value
            )
            4 -> (payload as e2.i_2).a(
                value,
                target as Intent?
            )
            // value is the notification id, so posting again with the same id replaces that
            // notification.
            5 -> (target as SystemForegroundService).n.notify(
                value,
                payload as Notification
            )
            6 -> {
                // Rotates the preview by the given degrees around its centre
                val matrix = Matrix()
                val previewFrame = target as k_2
                val width: Float = previewFrame.d.toFloat()
                val centerX = width / 2.0f
                val height: Float =
                    previewFrame.e.toFloat()
                val centerY = height / 2.0f
                // For 90 or 270 degrees (and -90) the frame is first stretched; e.g. 1080x1920
                // gives scale 1.778, x scaled by 1.778 and y by 0.5625 about (540, 960), then
                // rotated.
                if (value % 180 != 0) {
                    val scale = height / width
                    matrix.postScale(
                        scale,
                        1.0f / scale,
                        centerX,
                        centerY
                    )
                }
                matrix.postRotate(value.toFloat(), centerX, centerY)
                (previewFrame.b as TextureView).setTransform(
                    matrix
                )
                (payload as TaskCompletionSource<Any?>).setResult(null)
            }
            7 -> (target as s.m_2).m(value, payload as CharSequence?)
            else -> (target as t.f_2).b_4.onNavigationEvent(value, payload as Bundle?)
        }
    }

    /**
     * payload comes before target here; both are Any?, so swapping them at a call site still
     * compiles.
     */
    constructor(payload: Any?, target: Any?, value: Int, kind: Int) : this(target, value, payload, kind)

    constructor(behavior: BottomSheetBehavior<*>, view: View, value: Int) : this(behavior, value, view, 2)
}
