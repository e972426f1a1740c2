package app.scanner.ui

import android.view.View
import app.adapter.MultiTypeHandler
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun capturedImageSaveCoroutine(activity: DocumentScanActivity, cameraXImageProxyHandler: MultiTypeHandler) {
    // The millisecond timestamp keeps each capture's file name distinct. The trailing 1 is part of
    // the name.
    val pair = File(activity.getExternalCacheDir(), "${System.currentTimeMillis()}1.jpg")
    val fileOutputStream = withContext(Dispatchers.IO) {
        FileOutputStream(pair)
    }
    // The bytes are written and the stream is closed on the IO dispatcher before the file is
    // loaded.
    withContext(Dispatchers.IO) {
        fileOutputStream.use { it.write(cameraXImageProxyHandler.data as ByteArray) }
    }
    val bArr = cameraXImageProxyHandler.data as ByteArray
    activity.loadCapturedBitmap(pair, bArr)
    activity.binding.progressLayout.setVisibility(View.GONE)
    // Scans whatever ImageEffects.processedBitmap holds after loadCapturedBitmap returns.
    activity.scanBarcode(BitmapConverter.fromBitmap(ImageEffects.processedBitmap))
}
