/*
 * Shows a scanned page and lets the user apply a preset filter from a horizontal list, or adjust
 * brightness, contrast and saturation with a single slider. onCreate inflates the layout, reads
 * the page and document ids from the intent, builds the filter list and its adapter, and starts
 * the filter at list index 3. applyFilter replaces any running filter task with a new RxJava task:
 * ImageFilterCallable runs on an io thread, and BitmapResultCallback receives its result on the
 * main thread. Opening the adjust panel snapshots originalBitmap, so that pressing back can
 * restore it. All tracked tasks are disposed in onDestroy.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner

import adapter.FilterState
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import android.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AnimatorCallback
import com.ixnetro.signaturemakerpros.R
import databinding.FilterBinding
import androidx.activity.enableEdgeToEdge
import app.imagefilter.ImageEffects
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.image.DateFormats
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.scanner.ui.ApplyFilterClickListener
import app.scanner.ui.BitmapResultCallback
import app.scanner.ui.FilterType
import app.scanner.ui.ImageFilterCallable
import app.scanner.ui.ScanType
import app.scanner.ui.SliderListener
import app.scanner.ui.TextCode
import slider.SliderLabelFormatter
import storage.FileSaver
import android.view.View

class ApplyFilterActivity : AppCompatActivity() {
    val animationDuration: Int = 2000
    lateinit var binding: FilterBinding
    /**
     * Starts as an empty disposable, so the first applyFilter call has something harmless to
     * remove before it assigns a real task.
     */
    @JvmField var pendingTask: Disposable = Disposables.empty()
    /**
     * Chooses which stored value the slider edits: ordinal 0 is brightness, 1 is contrast and 2 is
     * saturation, as mapped in updateFilterControls.
     */
    @JvmField var currentFilter = FilterType.BRIGHTNESS
    @JvmField var pageId = 1
    @JvmField var documentId = 1
    @JvmField val selectedItems: ArrayList<Any>
    /**
     * The three adjustment values share the slider's 0..100 scale; formatSliderLabel shows the
     * midpoint 50 as "0".
     */
    @JvmField var brightnessValue = 50
    @JvmField var contrastValue = 50
    @JvmField var saturationValue = 50
    val disposables = CompositeDisposable()
    @JvmField var originalBitmap: Bitmap? = null
    @JvmField var hasChanges = false
    @JvmField var previewBitmap: Bitmap? = null
    var sourceBitmap: Bitmap? = null
    @JvmField var fileSaver: FileSaver? = null
    @JvmField var savedFileTitle: String? = null
    @JvmField var fileCounter: Int? = null
    val subscriptions = ArrayList<Any?>()
    val filterItems = ArrayList<TextCode>()
    var filterAdapter: FilterState? = null
    /**
     * Assigned only when the adjust panel is shown, so onBackPressed checks isInitialized before
     * reading it.
     */
    lateinit var bitmapTempCopy: Bitmap
    @JvmField var tempFileName: String? = null

    init {
        // Loads OpenCV while the activity is being constructed; any exception is swallowed so
        // construction still completes.
        try {
            org.opencv.android.OpenCVLoader.initDebug()
        } catch (unused: Exception) {
        }
        selectedItems = ArrayList()
    }

    /**
     * Resets all three options to txt_color, then loads the current option's stored value into the
     * slider and label and tints that option brown. For example, contrast with contrastValue 70
     * gives slider 70 and label "20".
     */
    fun updateFilterControls() {
        val color = resources.getColor(R.color.brown)
        val color2 = resources.getColor(R.color.txt_color)
        binding.contrastIcon.imageTintList = ColorStateList.valueOf(color2)
        binding.contrastText.setTextColor(color2)
        binding.brightnessIcon.imageTintList = ColorStateList.valueOf(color2)
        binding.brightnessText.setTextColor(color2)
        binding.saturationIcon.imageTintList = ColorStateList.valueOf(color2)
        binding.saturationText.setTextColor(color2)
        val ordinal = currentFilter.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal past 2 has no matching control and throws.
                    throw NoWhenBranchMatchedException()
                }
                binding.adjustSlider.value = saturationValue.toFloat()
                binding.sliderValueText.text = formatSliderLabel(saturationValue.toFloat())
                binding.saturationIcon.imageTintList = ColorStateList.valueOf(color)
                binding.saturationText.setTextColor(color)
                return
            }
            binding.adjustSlider.value = contrastValue.toFloat()
            binding.sliderValueText.text = formatSliderLabel(contrastValue.toFloat())
            binding.contrastIcon.imageTintList = ColorStateList.valueOf(color)
            binding.contrastText.setTextColor(color)
            return
        }
        binding.adjustSlider.value = brightnessValue.toFloat()
        binding.sliderValueText.text = formatSliderLabel(brightnessValue.toFloat())
        binding.brightnessIcon.imageTintList = ColorStateList.valueOf(color)
        binding.brightnessText.setTextColor(color)
    }

    /**
     * Showing the panel requires a non-null originalBitmap, because the !! throws otherwise. The
     * copy keeps the bitmap's mutability and falls back to ARGB_8888 when config is null. The
     * filter views are hidden as INVISIBLE, which keeps their layout space; closing the panel
     * hides it with GONE.
     */
    fun setPreviewVisible(visible: Boolean) {
        if (visible) {
            val bitmap = originalBitmap!!
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            bitmapTempCopy = bitmap.copy(config, bitmap.isMutable)
            binding.adjustPanel.visibility = View.VISIBLE
            binding.filterLayout.visibility = View.INVISIBLE
            binding.filterRecycler.visibility = View.INVISIBLE
            return
        }
        binding.adjustPanel.visibility = View.GONE
        binding.filterLayout.visibility = View.VISIBLE
        binding.filterRecycler.visibility = View.VISIBLE
    }

    /**
     * filterIndex is a position in filterItems, not a filter code; for example, index 3 maps to
     * code 6. originalBitmap is reset to the shared processedBitmap before each run.
     */
    fun applyFilter(filterIndex: Int) {
        originalBitmap = ImageEffects.processedBitmap
        val code = filterItems[filterIndex].code
        subscriptions.remove(pendingTask)
        // CompositeDisposable.remove also disposes the task, so a slower earlier filter cannot
        // deliver its bitmap after a newer one.
        disposables.remove(pendingTask)
        // Filter runs in the background, the result is delivered on the main thread
        pendingTask =
            Observable.fromCallable(ImageFilterCallable(this, code, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BitmapResultCallback(this, 0))
        disposables.add(pendingTask)
    }

    /**
     * While adjusting, back restores the snapshot and closes the panel instead of leaving the
     * screen. A fresh copy is made, so the snapshot itself stays unchanged for later restores.
     */
    override fun onBackPressed() {
        if (binding.adjustPanel.visibility == View.VISIBLE) {
            if (this::bitmapTempCopy.isInitialized) {
                originalBitmap = copyBitmap(bitmapTempCopy)
                binding.photoView.setImageBitmap(originalBitmap)
            }
            setPreviewVisible(false)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Disposes every tracked filter task, so no callback reaches the views after destruction.
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge()
        binding = FilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DateFormats.applyWindowInsets(binding.root, window)

        pageId = intent.getIntExtra("key_page_id", 1)
        documentId = intent.getIntExtra("key_document_id", 1)
        // Stores KEY_DISPLAY_TUTORIAL as false in the default shared preferences.
        getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(this),
            0
        ).edit()
            .putBoolean("KEY_DISPLAY_TUTORIAL", false).apply()
        // This runs after binding is set and before the slider listener is attached at the
        // addOnChangeListener call, so setting the slider value here does not reach
        // SliderListener.
        updateFilterControls()
        val extras = intent.extras
        if (extras != null) {
            extras.containsKey("edit_document")
        }
        fileSaver = FileSaver()
        // In batch scanning the add-page and retake options are hidden.
        if (DocumentScanActivity.scanType == ScanType.BATCH) {
            binding.addPageLayout.visibility = View.GONE
            binding.retakeLayout.visibility = View.GONE
        }
        binding.loadingView.speed = 2.0f

        binding.placeholderImage.setImageBitmap(ImageEffects.processedBitmap)

        binding.toolbar.setNavigationOnClickListener(ApplyFilterClickListener(this, 0))
        binding.adjustSlider.addOnChangeListener(SliderListener(this, 0))
        binding.adjustSlider.setLabelFormatter(SliderLabelFormatter(this))
        // List order is display order, and the second argument is the code passed to
        // ImageFilterCallable. Positions and codes differ; for example, position 0 carries code 7.
        filterItems.add(TextCode(getString(R.string.filter_type_30), 7))
        filterItems.add(TextCode(getString(R.string.filter_type_50), 0))
        filterItems.add(TextCode(getString(R.string.filter_type_1), 1))
        filterItems.add(TextCode(getString(R.string.filter_type_3), 6))
        filterItems.add(TextCode(getString(R.string.filter_type_31), 8))
        filterItems.add(TextCode(getString(R.string.filter_type_4), 2))
        filterItems.add(TextCode(getString(R.string.filter_type_5), 9))
        filterItems.add(TextCode(getString(R.string.filter_type_6), 3))
        filterItems.add(TextCode(getString(R.string.filter_type_17), 5))
        filterItems.add(TextCode(getString(R.string.filter_type_18), 4))
        val loadAnimation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in_smooth_slow)
        val animationSet = AnimationSet(true)
        animationSet.setInterpolator(AccelerateInterpolator())
        animationSet.addAnimation(loadAnimation)
        // Cross-fades over animationDuration, 2000 ms: the photo view fades in from 0 while the
        // placeholder fades out.
        binding.photoView.alpha = 0.0f
        binding.photoView.visibility = View.VISIBLE
        binding.photoView.animate().alpha(1.0f).setDuration(animationDuration.toLong())
            .setListener(null)
        binding.placeholderImage.animate().alpha(0.0f).setDuration(animationDuration.toLong())
            .setListener(AnimatorCallback(this, 5))
        sourceBitmap = ImageEffects.processedBitmap
        binding.filterRecycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val bitmap = sourceBitmap
        filterAdapter = FilterState()
        filterAdapter!!.type = 3
        filterAdapter!!.context = this
        filterAdapter!!.items = filterItems
        filterAdapter!!.activity = this
        filterAdapter!!.bitmap = bitmap
        binding.filterRecycler.adapter = filterAdapter
        // Starts with position 3, which holds filter_type_3 and code 6.
        applyFilter(3)
        binding.retakeLayout.setOnClickListener(ApplyFilterClickListener(this, 3))

        // Falls back to 1 when no counter is stored; the counter is formatted into the saved
        // file's title.
        fileCounter = getSharedPreferences("Prefs", 0).getInt(
            "fileSavedCounter",
            1
        )
        savedFileTitle = getString(R.string.number_file_name, fileCounter)
        binding.adjustLayout.setOnClickListener(ApplyFilterClickListener(this, 4))
        binding.rotateLayout.setOnClickListener(ApplyFilterClickListener(this, 5))
        binding.addPageLayout.setOnClickListener(ApplyFilterClickListener(this, 6))
        binding.doneButton.setOnClickListener(ApplyFilterClickListener(this, 7))
        binding.cancelAdjustButton.setOnClickListener(ApplyFilterClickListener(this, 8))
        binding.brightnessOption.setOnClickListener(ApplyFilterClickListener(this, 9))
        binding.contrastOption.setOnClickListener(ApplyFilterClickListener(this, 1))
        binding.saturationOption.setOnClickListener(ApplyFilterClickListener(this, 2))
    }

    companion object {
        @JvmField
        val defaultFilterIndex: Int = 0

        @JvmStatic
    suspend fun saveBitmap(
        activity: ApplyFilterActivity,
        file: String,
        bitmap: Bitmap
    ) {
        // Any existing file at the path is deleted first. The stream is then opened, written as
        // JPEG at quality 100 and closed, each step on the IO dispatcher.
        val file2 = File(file)
        if (file2.exists()) {
            file2.delete()
        }
        val invoke = withContext(Dispatchers.IO) {
            FileOutputStream(file2)
        }
        withContext(Dispatchers.IO) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, invoke)
        }
        withContext(Dispatchers.IO) {
            invoke.close()
        }
    }

        @JvmStatic
    fun copyBitmap(bitmap: Bitmap): Bitmap {
        // The copy is always mutable and falls back to ARGB_8888 when the source reports no
        // config.
        return bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
    }

    // Maps the 0..100 slider position to a signed label around the midpoint 50
        @JvmStatic
    fun formatSliderLabel(value: Float): String {
        // Truncates to an int to choose the range but subtracts from the float. For example, 30
        // gives 30 - 51 = -21, 0 gives -51, 50 gives "0", 51 gives 1 and 100 gives 50. A value of
        // 49.5 gives -1.5, shown as -1. Values below 0 or at 101 and above give "0".
        val i = value.toInt()
        return (if (0 <= i && i < 50) value - 51 else if (51 <= i && i < 101) value - 50 else 0f).toInt().toString()
    }
    }
}
