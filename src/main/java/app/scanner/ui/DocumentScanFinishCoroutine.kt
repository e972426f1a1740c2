/*
 * Saves the captured picture through the activity and hides the progress layout, and it closes the
 * screen only when the activity is in edit mode.
 */
package app.scanner.ui

import android.view.View
import com.otaliastudios.cameraview.PictureResult
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity

suspend fun documentScanFinishCoroutine(activity: DocumentScanActivity, cameraXImageProxyHandler: PictureResult) {
    activity.saveCapturedPicture(cameraXImageProxyHandler)
    activity.binding.progressLayout.setVisibility(View.GONE)
    if (activity.isEditMode) {
        activity.finish()
    }
}
