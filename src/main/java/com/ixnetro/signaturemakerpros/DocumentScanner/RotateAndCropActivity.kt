/*
 * Shows a bitmap in a CropImageView for cropping. With an edit_document extra, it starts
 * rotateCropImageLoadCoroutine on a Main-dispatcher scope and keeps the Job so onDestroy can
 * cancel it. Otherwise it crops the bitmap already held in ImageEffects.processedBitmap, and shows
 * the discard dialog when there is none. The toolbar and four controls each get their own
 * RotateAndCropClickListener. The companion's saveBitmapToFile writes a bitmap to a path through
 * three sequential IO-dispatcher steps: open the stream, hand bitmap and stream to
 * BitmapJpegSaver, then close.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner

import app.listeners.DialogButtonListener
import app.listeners.GenericDialogClickListener
import app.image.DateFormats as InsetsHelper
import views.ViewFinder
import app.ui.binding.RotateCropBinding
import app.imagefilter.ImageEffects
import androidx.appcompat.app.AlertDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import app.scanner.ui.BitmapJpegSaver
import app.scanner.ui.FileOutputOpener
import app.scanner.ui.RotateAndCropClickListener
import app.scanner.ui.rotateCropImageLoadCoroutine
import app.scanner.ui.StreamCloser
import com.airbnb.lottie.LottieAnimationView
import com.ixnetro.signaturemakerpros.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import androidx.activity.enableEdgeToEdge
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pqpo.smartcropperlib.view.CropImageView

class RotateAndCropActivity : AppCompatActivity() {

    /**
     * Defaults of 1 are overwritten in onCreate from the intent, where a missing extra also yields
     * 1.
     */
    @JvmField var documentId = 1
    /**
     * True only when the launching intent carried an edit_document extra; its presence counts, not
     * its value.
     */
    @JvmField var isEditMode: Boolean = false
    @JvmField var pageId = 1
    lateinit var binding: RotateCropBinding
    /**
     * CoroutineScope(Dispatchers.Main) is not tied to the activity lifecycle, so without the
     * cancel in onDestroy the load could keep running after the activity is gone.
     */
    private var loadJob: Job? = null

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }


    override fun onBackPressed() {
        showDiscardDialog()
    }

    /**
     * The positive button goes to GenericDialogClickListener with this activity and the negative
     * one to DialogButtonListener; the dialog keeps the default cancelable behaviour.
     */
    fun showDiscardDialog() {
        AlertDialog.Builder(this).apply {
            setIcon(R.drawable.ic_dialog_warning)
            setTitle(R.string.dialog_title_discard_capture)
            setMessage(R.string.dialog_message_discard_capture)
            setPositiveButton(getString(R.string.txt_exit), GenericDialogClickListener(this@RotateAndCropActivity, 1))
            setNegativeButton(getString(R.string.cancel), DialogButtonListener(2))
            create().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        enableEdgeToEdge()

        // Bind the layout's views; a missing one is reported by its resource name
        val rootView = layoutInflater.inflate(2131558496, null, false)
        var missingId = 0
        val inflated = run bind@{
            missingId = 2131362061
            // Lookups whose results are discarded are still required: any null aborts the binding,
            // and the throw below names that id.
            ViewFinder.findChildViewById(rootView, missingId) as AppBarLayout? ?: return@bind null
            missingId = 2131362390
            ViewFinder.findChildViewById(rootView, missingId) as ConstraintLayout? ?: return@bind null
            missingId = 2131362420
            val layout = ViewFinder.findChildViewById(rootView, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131362423
            val layout1 = ViewFinder.findChildViewById(rootView, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131362424
            val layout2 = ViewFinder.findChildViewById(rootView, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131362425
            val layout3 = ViewFinder.findChildViewById(rootView, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131362474
            val cropImageView = ViewFinder.findChildViewById(rootView, missingId) as CropImageView? ?: return@bind null
            missingId = 2131363008
            ViewFinder.findChildViewById(rootView, missingId) as ImageView? ?: return@bind null
            missingId = 2131363017
            ViewFinder.findChildViewById(rootView, missingId) as ImageView? ?: return@bind null
            missingId = 2131363018
            ViewFinder.findChildViewById(rootView, missingId) as ImageView? ?: return@bind null
            missingId = 2131363019
            ViewFinder.findChildViewById(rootView, missingId) as ImageView? ?: return@bind null
            missingId = 2131363453
            val animationView = ViewFinder.findChildViewById(rootView, missingId) as LottieAnimationView? ?: return@bind null
            missingId = 2131364551
            ViewFinder.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = 2131364558
            ViewFinder.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = 2131364559
            ViewFinder.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = 2131364562
            ViewFinder.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = 2131364706
            val toolbar = ViewFinder.findChildViewById(rootView, missingId) as MaterialToolbar? ?: return@bind null
            RotateCropBinding(
                rootView as ConstraintLayout, layout, layout1, layout2, layout3,
                cropImageView, animationView, toolbar
            )
        }
        binding = inflated
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        setContentView(binding.leftView)
        InsetsHelper.applyWindowInsets(binding.leftView, window)


        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val showTutorial = prefs.getBoolean("KEY_DISPLAY_TUTORIAL", true)
        // The preference defaults to true, so rightView stays visible unless KEY_DISPLAY_TUTORIAL
        // was explicitly set to false.
        if (showTutorial) {
            binding.rightView.visibility = View.VISIBLE
        } else {
            binding.rightView.visibility = View.GONE
        }

        pageId = intent.getIntExtra("key_page_id", 1)
        documentId = intent.getIntExtra("key_document_id", 1)

        // Each control gets its own RotateAndCropClickListener holding this activity and a
        // distinct integer from 0 to 4.
        binding.paint.setNavigationOnClickListener(RotateAndCropClickListener(this, 0))


        binding.topView.setOnClickListener(RotateAndCropClickListener(this, 1))

        binding.startView.setOnClickListener(RotateAndCropClickListener(this, 2))

        binding.endView.setOnClickListener(RotateAndCropClickListener(this, 3))



        intent.getStringExtra("path")

        binding.bottomView.setOnClickListener(RotateAndCropClickListener(this, 4))


        if (intent.extras?.containsKey("edit_document") == true) {
            // Edit mode
            isEditMode = true
            // Runs only in edit mode, and the coroutine receives the activity itself as its
            // argument.
            loadJob = CoroutineScope(Dispatchers.Main).launch { rotateCropImageLoadCoroutine(this@RotateAndCropActivity) }
        } else {
            isEditMode = false
            if (ImageEffects.processedBitmap != null) {
                binding.cropImage.setImageToCrop(ImageEffects.processedBitmap)

            } else {
                // In capture mode with no bitmap to crop, the user goes straight to the discard
                // prompt.
                showDiscardDialog()
            }
        }
    }


    companion object {
        const val REQUEST_NONE = 0
        /**
         * Deletes any existing file first and ignores the delete result. Each step runs in its own
         * withContext(Dispatchers.IO) call and suspends until done, so the save cannot start
         * before the stream is open and the close cannot run before the save. Each step is cast to
         * a suspend CoroutineScope lambda returning Any; only the opener's result is kept, cast to
         * a nullable FileOutputStream.
         */
        suspend fun saveBitmapToFile(activity: RotateAndCropActivity, path: String, bitmap: Bitmap) {
            val file = File(path)
            if (file.exists()) file.delete()

            var stream: FileOutputStream? = null
            stream = withContext(
                Dispatchers.IO,
                FileOutputOpener(file, null) as suspend CoroutineScope.() -> Any
            ) as FileOutputStream?
            withContext(Dispatchers.IO, BitmapJpegSaver(bitmap, stream, null) as suspend CoroutineScope.() -> Any)
            withContext(Dispatchers.IO, StreamCloser(stream, null) as suspend CoroutineScope.() -> Any)

        }

    }
}
