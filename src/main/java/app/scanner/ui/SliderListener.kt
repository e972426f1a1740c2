/*
 * Routes slider changes to one of three screens chosen by the integer type: 0 adjusts brightness,
 * contrast or saturation on ApplyFilterActivity, 1 sets the stroke width of the selected stamp
 * text, and any other value reprocesses the pending signature on ScanManualSignatureActivity. The
 * target is cast on every change, so it must match its type.
 */
package app.scanner.ui

import android.graphics.Bitmap
import coil.Coil
import coil.request.ImageRequest
import app.callbacks.TaggedWrapper
import app.ui.sheet.StampTextSizeFragment
import app.viewmodel.PolygonViewModel
import app.util.ColorAdjustments
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity
import com.google.android.material.slider.Slider
import stamp.StampText

class SliderListener(@JvmField val target: Any, @JvmField val type: Int) : Slider.OnChangeListener {

    /**
     * fromUser is ignored, so values set from code are applied the same way as drags.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        onValueChanged(slider, value)
    }

    /**
     * The slider argument is unused, so callers can pass null to replay a value.
     */
    fun onValueChanged(slider: Slider?, value: Float) {
        val bitmap: Bitmap?
        when (type) {
            0 -> {
                val activity = target as ApplyFilterActivity
                val i = ApplyFilterActivity.defaultFilterIndex
                activity.binding.sliderValueText.setText(ApplyFilterActivity.formatSliderLabel(value))
                // Only ordinals 0 to 2 are handled; any other filter throws
                // NoWhenBranchMatchedException.
                bitmap = when (activity.currentFilter.ordinal) {
                    0 -> {
                        activity.brightnessValue = value.toInt()
                        // Each branch stores its value and then recomputes from the unchanged
                        // original with all three values, so adjustments combine without stacking:
                        // brightness 20 followed by contrast 10 gives adjustBitmap(original,
                        // saturation, 10, 20).
                        activity.originalBitmap?.let {
                            ColorAdjustments.adjustBitmap(it, activity.saturationValue, activity.contrastValue, activity.brightnessValue)
                        }
                    }
                    1 -> {
                        activity.contrastValue = value.toInt()
                        activity.originalBitmap?.let {
                            ColorAdjustments.adjustBitmap(it, activity.saturationValue, activity.contrastValue, activity.brightnessValue)
                        }
                    }
                    2 -> {
                        // Saturation is stored only when an original bitmap exists.
                        activity.originalBitmap?.let {
                            activity.saturationValue = value.toInt()
                            ColorAdjustments.adjustBitmap(it, activity.saturationValue, activity.contrastValue, activity.brightnessValue)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // This cast needs a bitmap, so originalBitmap must be set before the slider moves.
                activity.previewBitmap = ApplyFilterActivity.copyBitmap(bitmap as Bitmap)
                activity.binding.photoView.setImageBitmap(bitmap)
            }
            1 -> {
                val liveData = ((target as StampTextSizeFragment).viewModel.value as PolygonViewModel).selectedText
                val stampText = liveData.value as StampText?
                if (stampText != null) {
                    stampText.setStrokeWidth(value)
                    // Assigning the changed object back to the LiveData notifies its observers,
                    // which changing the object in place would not do.
                    liveData.value = stampText
                }
            }
            else -> {
                val activity = target as ScanManualSignatureActivity
                val i = ScanManualSignatureActivity.DEFAULT_CODE
                val sliderValue = value.toInt()
                try {
                    val bitmap2 = activity.pendingBitmap
                    // Without a pending bitmap or a loaded OpenCV, the slider has no effect.
                    if (bitmap2 != null && activity.isOpenCvLoaded) {
                        val processSignatureBitmap = activity.processSignatureBitmap(bitmap2, sliderValue)
                        val builder = ImageRequest.Builder(activity)
                        builder.data(processSignatureBitmap)
                        builder.target(TaggedWrapper(activity, 8))
                        val request = builder.build()
                        // Coil loads the processed bitmap into the wrapper target asynchronously.
                        Coil.imageLoader(activity).enqueue(request)
                    }
                } catch (e: OutOfMemoryError) {
                    // The preview is skipped when there is not enough memory
                }
            }
        }
    }
}
