package stamp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stamputil.StampLiveData

/**
 * Loads a stamp bitmap from the app assets and hands it to StampMakerActivity on the main thread.
 */
class StampBitmapLoader(
    private val activity: StampMakerActivity,
    private val stamp: StampAsset
) {

    /**
     * Decodes the stamp asset (SVG or PNG) and passes the result to the activity.
     */
    suspend fun load() {
        val category = stamp.category
        val filePath = stamp.filePath
        // Any failure opening or decoding leaves the bitmap null instead of throwing.
        val bitmap = run {
            var bm: Bitmap? = null
            try {
                val assets = activity.assets
                // Other extensions leave bm null, and the suffix check is case-sensitive.
                when {
                    filePath.endsWith(".svg") -> {
                        val inputStream = assets.open("stamps/$category/$filePath")
                        // SVGs are rendered at a fixed 1024 by 1024 request.
                        inputStream.use { bm = StampLiveData.decodeSvg(it, 1024, 1024) }
                    }
                    filePath.endsWith(".png") -> {
                        val inputStream = assets.open("stamps/$category/$filePath")
                        bm = BitmapFactory.decodeStream(inputStream)
                        inputStream.close()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                bm = null
            }
            bm
        }

        // Decoding ran on the caller's dispatcher, and only this hand-off moves to Main, even when
        // bitmap is null.
        withContext(Dispatchers.Main) {
            activity.startAirBrushTool(bitmap)
        }
    }
}
