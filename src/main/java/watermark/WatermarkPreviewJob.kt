/*
 * Creates one watermark bitmap from the config through the renderer and emits it as the
 * collector's only value.
 */
package watermark

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector
import watermarking.WatermarkConfig
import watermarking.WatermarkRenderer

suspend fun FlowCollector<Bitmap>.watermarkPreviewJob(
    configHandler: WatermarkRenderer,
    config: WatermarkConfig
): Unit {
    val result = configHandler.createWatermarkBitmap(config)
    emit(result)
}
