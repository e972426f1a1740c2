/*
 * Builds a watermark bitmap from the held config on the default dispatcher and merges it with the
 * given bitmap on the IO dispatcher. It caches both bitmaps, stores the merged one on the activity
 * and shows it on the main dispatcher.
 */
package watermark

import android.graphics.Bitmap
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import watermarking.WatermarkConfig
import watermarking.WatermarkRenderer
import kotlin.jvm.internal.Ref

suspend fun loadWatermarkJob(
    activity: WatermarkActivity,
    configHandler: WatermarkRenderer,
    watermarkConfigHolder: Ref.ObjectRef<Any?>,
    bitmap: Bitmap
) {
    // This cast throws if the holder is empty or holds any other type.
    val config = watermarkConfigHolder.element as WatermarkConfig

    val resultFlow = flow<Bitmap> {
        watermarkPreviewJob(configHandler, config)

    }.flowOn(Dispatchers.Default)

    val watermarkBitmap = resultFlow.first()

    // The order of the two arguments passed to merge is reversed when applyToAllPages is set.
    val finalBitmap: Bitmap = if (!activity.applyToAllPages) {
        withContext(Dispatchers.IO) {
            MergeBitmapsTask.merge(watermarkBitmap, bitmap)
        }
    } else {
        withContext(Dispatchers.IO) {
            MergeBitmapsTask.merge(bitmap, watermarkBitmap)
        }
    }

    val cache = activity.bitmapCacheManager
    cache.addBitmap("watermark_bitmap", watermarkBitmap)
    // Action 0 of WatermarkClickListener reads this key back to build its full-screen preview.
    cache.addBitmap("preview_bitmap", finalBitmap)


    activity.watermarkBitmap = finalBitmap


    withContext(Dispatchers.Main) {
        SetImageBitmapTask.show(activity, finalBitmap)
    }
}
