/*
 * Ends the camera flow by building the result intent and hiding the progress overlay. It then
 * either shows a toast that no signature was selected or starts the intent, sets RESULT_OK and
 * finishes.
 */
package app.listeners

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity
import com.ixnetro.signaturemakerpros.R
import com.otaliastudios.cameraview.PictureResult

suspend fun CameraActivity.returnSignatureCoroutine(pictureResult: PictureResult) {

        val intent = CameraActivity.createResultIntent(this, pictureResult)

        // The overlay is hidden before the check, so it goes away on both paths.
        getBinding().progressOverlay.visibility = View.GONE

        if (ImageEffects.processedBitmap == null) return Toast.makeText(
            this@returnSignatureCoroutine,
            getString(R.string.no_signature_selected),
            Toast.LENGTH_SHORT
        ).show()

        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()

}
