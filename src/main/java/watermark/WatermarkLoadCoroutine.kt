/*
 * Runs applyFinalWatermark as a suspend call, adding nothing else.
 */
package watermark

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity

suspend fun WatermarkActivity.watermarkLoadCoroutine() {
    applyFinalWatermark()
}
