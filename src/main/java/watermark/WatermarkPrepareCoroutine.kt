/*
 * Runs applyFinalWatermark as a suspend call, same as watermarkLoadCoroutine.
 */
package watermark

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity

suspend fun WatermarkActivity.watermarkPrepareCoroutine() {
    applyFinalWatermark()
}
