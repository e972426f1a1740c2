/*
 * Loads signatureBitmap into the crop view with drag limits turned off, then sets default crop
 * points from the bitmap the view reports.
 */
package app.listeners

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CropSignatureActivity

suspend fun CropSignatureActivity.executeInitCropViewCoroutine() {
        val cropView = binding!!.cropView
        cropView.setDragLimit(false)
        cropView.setImageToCrop(signatureBitmap)

        try {
            signatureBitmap?.let { bitmap ->
                val currentDisplayingBitmap = binding!!.cropView.bitmap
                CropSignatureActivity.setDefaultCropPoints(
                    this@executeInitCropViewCoroutine, currentDisplayingBitmap
                )
            }
        } catch (e: Exception) {
            // Failures while handling the displayed bitmap are ignored
        }
}
