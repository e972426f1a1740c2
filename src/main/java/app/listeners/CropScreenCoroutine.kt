/*
 * Loads the chosen page of selectedUri, flattens it onto a white bitmap of the same size and
 * stores the result in the shared ImageEffects.processedBitmap. It then starts
 * CropSignatureActivity and finishes this activity.
 */
package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CropSignatureActivity

suspend fun CameraActivity.executeCropScreenCoroutine(page: Int) {
    val scaledBitmap = CameraActivity.loadBitmapFromUri(this@executeCropScreenCoroutine, selectedUri, page)
            // This is stored before the null check, so a failed load leaves processedBitmap null
            // and nothing else happens.
            ImageEffects.processedBitmap = scaledBitmap

            if (scaledBitmap != null) {
                val whiteBackgroundBitmap = Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(whiteBackgroundBitmap)
                // Filling with white before drawing makes the loaded bitmap's transparent pixels
                // come out white.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
                ImageEffects.processedBitmap = whiteBackgroundBitmap

                val intent = Intent(this@executeCropScreenCoroutine, CropSignatureActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                startActivity(intent)

                finishAfterTransition()
            }
}
