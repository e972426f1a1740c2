package watermark

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity

/**
 * This only delegates to saveWatermarkedImage, on whatever dispatcher the calling coroutine uses.
 */
suspend fun initWatermarkJob(activity: WatermarkActivity): Unit {
    activity.saveWatermarkedImage()
}
