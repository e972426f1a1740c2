/*
 * Writes the captured picture's bytes to a JPEG file in the external cache and hands the file and
 * bytes to the activity. It then hides the progress layout and runs barcode scanning on the shared
 * processed bitmap, which is read only after loadCapturedBitmap returns.
 */
package app.scanner.ui

import android.view.View
import com.google.mlkit.vision.common.InputImage
import com.otaliastudios.cameraview.PictureResult
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun capturedImageSaveCoroutine(activity: DocumentScanActivity, cameraXImageProxyHandler: PictureResult) {
    // The name is the current millis plus "1.jpg", so millis 42 gives "421.jpg".
    val pair = File(activity.getExternalCacheDir(), "${System.currentTimeMillis()}1.jpg")
    val fileOutputStream = withContext(Dispatchers.IO) {
        FileOutputStream(pair)
    }
    withContext(Dispatchers.IO) {
        fileOutputStream.use { it.write(cameraXImageProxyHandler.data) }
    }
    val bArr = cameraXImageProxyHandler.data
    activity.loadCapturedBitmap(pair, bArr)
    activity.binding.progressLayout.setVisibility(View.GONE)
    activity.scanBarcode(InputImage.fromBitmap(ImageEffects.processedBitmap, 0))
}
