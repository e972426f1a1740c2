package watermark

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector
import watermark.config.WatermarkConfig
import watermark.render.ErrorHandler

/**
 * This emits exactly one bitmap, so a collector using first() completes right after it.
 */
suspend fun FlowCollector<Bitmap>.watermarkPreviewJob(
    configHandler: ErrorHandler,
    config: WatermarkConfig
): Unit {
    val result = configHandler.createWatermarkBitmap(config)
    emit(result)
}
