/*
 * Saves a captured photo and makes it the shared processed bitmap. The JPEG bytes are written on
 * the IO dispatcher to a timestamp-named file in the app's pictures directory. They are then
 * decoded with a cap of about 12 million pixels, passed through centerBitmap, rotated by the
 * file's EXIF orientation and stored in ImageEffects.processedBitmap. Finally the file's URI and
 * FLAG_ACTIVITY_FORWARD_RESULT are set on resultIntent.
 */
package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Log
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity
import com.otaliastudios.cameraview.PictureResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.FlagAndTimestampHelpers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.sqrt

suspend fun CameraActivity.executeSaveCapturedPhotoCoroutine(
pictureResult: PictureResult,
resultIntent: Intent,
): Any {
        val pictureData = pictureResult.data as ByteArray

        val photoFile = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            FlagAndTimestampHelpers.format(System.currentTimeMillis(), ".jpg")
        )

        return try {
            val stream = withContext(Dispatchers.IO) { FileOutputStream(photoFile) }
            try {
                withContext(Dispatchers.IO) { stream.write(pictureData) }
            } finally {
                // Closing in finally releases the stream even when the write throws.
                withContext(Dispatchers.IO) { stream.close() }
            }

            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(pictureData, 0, pictureData.size, options)
            val maxPixels = 12000000
            var scale = 1
            // scale grows until width × height / scale² is at most maxPixels. For example,
            // 6000×4000 = 24M drops to 6M at scale 2, so the loop stops at 2, while 4000×3000 =
            // 12M keeps scale at 1.
            while (options.outWidth * options.outHeight * (1 / Math.pow(scale.toDouble(), 2.0)) > maxPixels) {
                scale++
            }

            val originalBitmap = if (scale > 1) {
                val decodeOptions = BitmapFactory.Options().apply {
                    // inSampleSize is scale − 1, so scale 2 decodes at full size and the resize
                    // below enforces the cap.
                    inSampleSize = scale - 1
                }
                val bitmap = BitmapFactory.decodeByteArray(
                    pictureData, 0, pictureData.size, decodeOptions
                )
                val aspectRatio = bitmap.width.toDouble() / bitmap.height
                // Height and width are solved so that their product is about maxPixels at the
                // bitmap's aspect ratio. For 6000×4000 the aspect is 1.5, the height is √8M ≈ 2828
                // and the width is 4242.
                val adjustedHeight = sqrt(maxPixels / aspectRatio)
                val adjustedWidth = (adjustedHeight / bitmap.height * bitmap.width).toInt()
                Bitmap.createScaledBitmap(bitmap, adjustedWidth, adjustedHeight.toInt(), true).also {
                    bitmap.recycle()
                    System.gc()
                }
            } else {
                BitmapFactory.decodeByteArray(pictureData, 0, pictureData.size)
            }

            val width = originalBitmap!!.width
            val height = originalBitmap.height
            val centeredBitmap = CameraActivity.centerBitmap(originalBitmap, width / 2, height / 2)

            val matrix = Matrix().apply {
                val rotation = try {
                    // EXIF is read from the saved file, which is why the bytes are written first;
                    // any read error means no rotation.
                    val exif = ExifInterface(photoFile.absolutePath)
                    when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
                postRotate(rotation.toFloat(),)
            }

            ImageEffects.processedBitmap = Bitmap.createBitmap(
                centeredBitmap, 0, 0, centeredBitmap.width, centeredBitmap.height, matrix, true,
            )

      resultIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)

      val photoUri = Uri.fromFile(photoFile)

            Log.e("camera", "onPictureTaken, uri: ${photoUri}")
      resultIntent.data = photoUri
            // Success returns Unit, while an IOException returns the Int from Log.w, hence the Any
            // return type.
            Unit

    } catch (e: IOException) {
      Log.w(logTag, "Cannot write to $photoFile", e)
    }

}
