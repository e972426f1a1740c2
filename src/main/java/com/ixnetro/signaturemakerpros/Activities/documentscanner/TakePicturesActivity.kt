/*
 * Runs a camera screen that gathers images into a per-project folder whose path comes from
 * projectUuid, and reports back to its caller through result intents. onCreate resolves or creates
 * the UUID, binds views and click listeners, and asks for camera permission. It then picks a 4:3
 * or 16:9 ratio, hands the camera provider future to a dispatcher and creates the folders the
 * session uses. listCapturedImages scans the folder for .jpg files and feeds refreshThumbnail,
 * which sets the count badge and which controls are visible. Back presses and returning child
 * screens decide whether to finish with closeActivity or addNewImage, or to ask before discarding
 * images; projectUuid survives recreation through saved instance state.
 */
package com.ixnetro.signaturemakerpros.Activities.documentscanner

import app.ui.actions.ActionClickListener
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.enableEdgeToEdge
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.android.material.elevation.SurfaceColors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.permissionx.guolindev.PermissionX
import app.ConfigurableCallback
import com.ixnetro.signaturemakerpros.R
import app.image.DateFormats
import app.imaging.ImageFileUtils
import app.listeners.DialogActionListener
import app.listeners.DialogDismissListener
import app.runner.TaskDispatcher
import app.scanner.OpenSelectedPicturesListener
import app.scanner.PictureDeleteListener
import app.scanner.ProgressDialogListener
import app.scanner.TakePicturesCallbacks
import app.scanner.PickImagesClickListener
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class TakePicturesActivity : AppCompatActivity(){

    // ── Layout fields ────────────────────────────────────────────────────────
    @JvmField var overlayIcon: ImageView? = null
    @JvmField var previewContainer: RelativeLayout? = null
    @JvmField var topBar: RelativeLayout? = null
    @JvmField var backButton: ImageView? = null
    @JvmField var thumbnailView: ImageView? = null
    @JvmField var imageCountText: TextView? = null
    @JvmField var galleryLayout: LinearLayout? = null
    @JvmField var galleryButton: ImageView? = null
    @JvmField var captureLayout: RelativeLayout? = null
    @JvmField var addImageButton: ImageView? = null
    @JvmField var thumbnailContainer: LinearLayout? = null
    lateinit var progressBar: ProgressBar
    @JvmField var previewView: PreviewView? = null

    // ── Core fields ──────────────────────────────────────────────────────────
    @JvmField var imageCount: Int = 0
    /** Captures taken in this session, and their file paths (CaptureSavedCallback). */
    @JvmField var captureCount: Int = 0
    @JvmField val capturedImages = ArrayList<String>()
    /**
     * Non-null only when onCreate reopened a project that already held images; refreshThumbnail
     * and showDiscardDialog treat null as a new session and compare counts against this list.
     */
    @JvmField var imageFiles: ArrayList<File>? = null
    @JvmField var cameraProvider: Camera? = null
    private val ratio4to3 = 4.0 / 3.0
    private val ratio16to9 = 16.0 / 9.0
    /**
     * Single background thread, shut down in onDestroy.
     */
    @JvmField val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; picked media goes to a TakePicturesCallbacks bound to this
     * activity.
     */
    @JvmField val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), TakePicturesCallbacks(this))
    /**
     * Holds the non-cancelable dialog built from dialog_progress in onCreate; onDestroy dismisses
     * it and clears the field.
     */
    @JvmField var errorDialog: AlertDialog? = null

    /**
     * Set in onCreate to a capture_images folder directly under the external cache directory.
     */
    lateinit var captureImagesPath: String

    @JvmField var editMode = false
    @JvmField var addNewImage = false
    @JvmField var captureMode = 0

    /**
     * Thumbnail subfolder of the project folder, rebuilt in onRestoreInstanceState because it
     * derives from projectUuid.
     */
    lateinit var thumbnailPath: String
    /**
     * When set, a cancelled result for request code 9092 finishes the activity with closeActivity.
     */
    @JvmField var openGalleryOnStart = false
    @JvmField var projectUuid: String? = null
    @JvmField var projectDirPath: String? = null

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Shows the camera error alert only while the activity is not finishing, since a dialog window
     * cannot be attached to a finishing activity; any exception from show() is sent to Crashlytics
     * instead of crashing.
     */
    fun showErrorDialog() {

        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.error))
        builder.setMessage(getString(R.string.camera_error))
        builder.setCancelable(true)
        val btn_positive =
            builder.setPositiveButton(getString(R.string.ok), DialogActionListener(this, 2))
        try {
            if (!this.isFinishing) builder.show()
            else return
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The message depends on whether this session reopened earlier images (imageFiles non-null);
     * needResult is passed unchanged to the discard listener.
     */
    fun showDiscardDialog(needResult: Boolean) {
        val cancelListener = DialogDismissListener(7)
        val discardListener = PictureDeleteListener(this, needResult)
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.delete))
        val message = if (imageFiles == null) {
            R.string.confirm_discard_all
        } else {
            R.string.confirm_discard_all_without_saving
        }
        builder.setMessage(getString(message))
        builder.setCancelable(true)
        builder.setPositiveButton(getString(R.string.discard), discardListener)
        builder.setNegativeButton(getString(R.string.cancel), cancelListener)
        builder.show()
    }

    /**
     * Lists the project folder in name order and keeps regular files whose name contains .jpg;
     * imageCount is updated as a side effect, and an absent folder yields an empty list with a
     * count of 0.
     */
    fun listCapturedImages(): ArrayList<File> {
        val cameraResults = ArrayList<File>()
        val projectDir = File(ImageFileUtils.getCacheFilePath(this, projectUuid))
        if (projectDir.exists()) {
            val files = projectDir.listFiles()
            ImageFileUtils.sortFilesByName(files)
            files.forEach { file: File ->
                if (file.isFile && file.name.contains(".jpg")) {
                    cameraResults.add(file)
                }
            }
        }
        imageCount = cameraResults.size
        return cameraResults
    }

    /**
     * With a null argument it falls back to the last file in name order, and returns early without
     * touching any view when the folder has no images.
     */
    fun refreshThumbnail(f: File?) {
        val files = listCapturedImages()
        var file = f
        if (file == null) {
            if (files.isEmpty()) {
                return
            }
            file = files[files.size - 1]
        }
        imageCount = files.size
        imageCountText!!.text = files.size.toString()

        // A local copy lets the compiler smart-cast the mutable field.
        val imageFiles = imageFiles
        // Both controls show when images exist and either no earlier set was loaded or the count
        // has grown past it; e.g. reopened with 3 and now 4 shows both, while still 3 keeps the
        // thumbnail but hides the gallery button.
        if (files.size > 0 && !(imageFiles != null && files.size <= imageFiles.size)) {
            thumbnailContainer!!.visibility = View.VISIBLE
            galleryButton!!.visibility = View.VISIBLE
        } else {
            if (imageFiles != null) {
                thumbnailContainer!!.visibility = View.VISIBLE
                galleryButton!!.visibility = View.INVISIBLE
            } else {
                thumbnailContainer!!.visibility = View.INVISIBLE
                galleryButton!!.visibility = View.INVISIBLE
            }
        }
        if (file != null) {
            ImageFileUtils.loadImageInto(this, file, thumbnailView)
        }
    }

    /**
     * Results are handled in priority order: an OK result carrying addNewImage only records the
     * flag for onBackPressed, then OK results for 9091 and 9092, then 20009 whatever the result,
     * and last a cancelled 9092 while openGalleryOnStart is set.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val intent: Intent?
        if (resultCode == RESULT_OK) {
            val extras = data!!.extras
            if (extras != null) {
                if (extras.getBoolean("addNewImage")) {
                    addNewImage = true
                    return
                }
            }

            // For 9091 only an explicit closeActivity flag ends this screen, and the returned
            // result also carries projectUuid.
            if (requestCode == 9091) {
                val extras2 = data.extras
                if (extras2 == null || !extras2.getBoolean("closeActivity")) {
                    return
                }
                intent = Intent()
                intent.putExtra("projectUuid", projectUuid)
                intent.putExtra("closeActivity", true)
                setResult(RESULT_OK, intent)
                finish()
                return
            } else if (requestCode == 9092) {
                return
            }
        }

        // Reached for 20009 whether or not the result was OK; passing null rescans the folder and
        // shows its last image.
        if (requestCode == 20009) {
            refreshThumbnail(null)
            return
        }

        // A cancelled pick after an automatic gallery launch closes the screen instead of leaving
        // an empty camera view.
        if (resultCode == RESULT_CANCELED && requestCode == 9092) {
            if (openGalleryOnStart) {
                intent = Intent()
                intent.putExtra("closeActivity", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Order matters: editMode closes at once, then a pending addNewImage is handed back, and only
     * otherwise does the folder decide between asking before discarding and closing directly.
     */
    public override fun onBackPressed() {
        if (editMode) {
            val intent = Intent()
            intent.putExtra("closeActivity", true)
            setResult(RESULT_OK, intent)
            finish()
            return
        }
        if (addNewImage) {
            val intent2 = Intent()
            intent2.putExtra("addNewImage", addNewImage)
            setResult(RESULT_OK, intent2)
            finish()
            return
        }

        val projectDir = File(ImageFileUtils.getCacheFilePath(this, projectUuid))
        if (projectDir.exists()) {
            val sub = projectDir.listFiles()
            ImageFileUtils.sortFilesByName(sub)
            var exist = false
            // Stops at the first name containing .jpg; subfolders such as thumbnail are skipped.
            for (file in sub) {
                if (file.isDirectory) continue
                if (file.name.contains(".jpg")) {
                    exist = true
                    break
                }
            }
            if (exist) {
                showDiscardDialog(true)
            } else {
                val i = Intent()
                i.putExtra("closeActivity", true)
                setResult(RESULT_OK, i)
                finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(R.layout.activity_take_pictures)

        val relativeLayout = findViewById<ConstraintLayout>(R.id.mainLayout)
        DateFormats.applyWindowInsets(relativeLayout, window)

        val window: Window = window

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The light navigation bar flag is set only on API 27 and up; older versions get just the
        // light status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Status bar, navigation bar and the navigation_bar_area view all get the same SURFACE_2
        // color.
        val color = SurfaceColors.SURFACE_2.getColor(this)
        window.statusBarColor = color
        window.navigationBarColor = color

        val wrapper = findViewById<View>( R.id.navigation_bar_area)
        wrapper.setBackgroundColor(color)

        val extras = intent.extras

        previewView = findViewById(R.id.previewView)
        backButton = findViewById(R.id.backButton)
        thumbnailView = findViewById(R.id.thumbnailView)
        imageCountText = findViewById(R.id.itemCountText)
        galleryLayout = findViewById(R.id.galleryLayout)
        galleryButton = findViewById(R.id.galleryButton)
        captureLayout = findViewById(R.id.captureLayout)
        addImageButton = findViewById(R.id.addImageButton)
        thumbnailContainer = findViewById(R.id.thumbnailContainer)
        progressBar = findViewById(R.id.progressBar)
        previewContainer = findViewById(R.id.previewContainerLayout)
        topBar = findViewById(R.id.topBar)
        overlayIcon = findViewById(R.id.scan_effect_icon)

        if (extras != null) {
            if (extras.getBoolean("editMode")) {
                editMode = true
            }
        }

        val intent = intent
        if (intent.extras != null) {
            projectUuid = intent.extras!!.getString("projectUuid")
        }
        // TextUtils.isEmpty covers both a missing extra and an empty string; a random UUID starts
        // a new folder, while an existing one is scanned so its last image and count appear and
        // imageFiles keeps that earlier set.
        if (TextUtils.isEmpty(projectUuid)) {
            projectUuid = UUID.randomUUID().toString()
        } else {
            val files = listCapturedImages()
            if (files.isNotEmpty()) {
                ImageFileUtils.loadImageInto(this, files[files.size - 1], thumbnailView)
                imageCountText!!.text = files.size.toString()
                thumbnailContainer!!.visibility = View.VISIBLE
                imageFiles = files
            }
        }

        galleryButton!!.setOnClickListener(ActionClickListener(this,11))
        captureLayout!!.setOnClickListener(OpenSelectedPicturesListener(this))
        addImageButton!!.setOnClickListener(PickImagesClickListener(this))
        galleryLayout!!.setOnClickListener(ProgressDialogListener(this))


        val dialogBuilder =  AlertDialog.Builder(this)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(R.layout.dialog_progress)
        errorDialog = dialogBuilder.create()

        // Called after the UUID is settled, so the folders match the final projectUuid.
        ImageFileUtils.createImageDirs(this, projectUuid)

        // The camera permission goes through PermissionX; both the rationale prompt and the
        // go-to-settings prompt use a TakePicturesCallbacks bound to this activity.
        val permissionsManager = PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)

        permissionsManager.explainReasonCallback = TakePicturesCallbacks(this)
        permissionsManager.forwardToSettingsCallback = TakePicturesCallbacks(this)

        permissionsManager.request(ConfigurableCallback(22))

        // The view has not been laid out yet in onCreate, so width and height are normally 0 and
        // the 500 by 800 fallback applies.
        val widthView = previewView!!.width
        val heightView = previewView!!.height
        val imageCaptureWidth = if (widthView == 0) 500 else widthView
        val imageCaptureHeight = if (heightView == 0) 800 else heightView
        // Long side over short side, then the nearer ratio wins; e.g. 800/500 = 1.6 is 0.18 from
        // 1.78 but 0.27 from 1.33, so RATIO_16_9 is chosen, and a tie favors 4:3.
        val aspectRatio =
            max(imageCaptureWidth, imageCaptureHeight).toDouble() / min(
                imageCaptureWidth,
                imageCaptureHeight
            )
        val preferredRatio =
            if (abs(aspectRatio - ratio4to3) <= abs(aspectRatio - ratio16to9)) {
                AspectRatio.RATIO_4_3
            } else AspectRatio.RATIO_16_9

        val resolution = Size(imageCaptureWidth, imageCaptureHeight)

        // The shared camera provider is created only once and reused afterwards
        val cameraInitFuture = ProcessCameraProvider.getInstance(this)

        // The dispatcher runs on the main thread once the provider future completes, receiving the
        // future and the chosen ratio.
        cameraInitFuture.addListener(
            TaskDispatcher(this, cameraInitFuture, preferredRatio, 1),
            ContextCompat.getMainExecutor(this)
        )

        if (extras != null) {
            if (extras.getBoolean("saveMode")) {
            }
        }

        val cacheDir = externalCacheDir
        captureImagesPath = cacheDir.toString() + File.separator + "capture_images"

        val file2 = File(captureImagesPath)
        if (!file2.exists()) {
            file2.mkdir()
        }

        // The project folder and its thumbnail subfolder both derive from projectUuid; mkdirs also
        // creates any missing parents of the project folder.
        projectDirPath = ImageFileUtils.getCacheFilePath(this, projectUuid)
        thumbnailPath = projectDirPath + File.separator + "thumbnail"

        val thumbDir = File(thumbnailPath)
        if (!thumbDir.exists()) {
            thumbDir.mkdir()
        }


        val projectDir = File(projectDirPath)

        if (!projectDir.exists()) {
            projectDir.mkdirs()
        }

        // Runs last, so every path and folder above is set before the add-image click handler
        // fires.
        if (extras != null) {
            if (extras.getBoolean("openGalleryOnStart")) {
                openGalleryOnStart = true
                addImageButton!!.callOnClick()
            }
        }


    }

    /**
     * Shuts down the camera executor and dismisses the dialog so it does not outlive the activity
     * window; errors during dismissal are ignored.
     */
    public override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        try {
            if (errorDialog != null && errorDialog!!.isShowing) {
                errorDialog!!.dismiss()
                errorDialog = null
            }
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * Called after onCreate, so the saved projectUuid replaces the one onCreate resolved, and the
     * paths derived from it are rebuilt; captureImagesPath does not depend on it and stays as set.
     */
    public override fun onRestoreInstanceState(savedInstanceStat: Bundle) {
        super.onRestoreInstanceState(savedInstanceStat)
        projectUuid = savedInstanceStat.getString("projectUuid")
        projectDirPath = ImageFileUtils.getCacheFilePath(this, projectUuid)
        thumbnailPath = projectDirPath + File.separator + "thumbnail"
    }

    /**
     * Only projectUuid is added to the saved state; the rest is rebuilt from it and from the
     * folder contents.
     */
    public override fun onSaveInstanceState(savedInstanceStat: Bundle) {
        savedInstanceStat.putString("projectUuid", projectUuid)
        super.onSaveInstanceState(savedInstanceStat)
    }
}
