package app.scanner.ui

import android.view.View
import app.adapter.MultiTypeHandler
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity

suspend fun documentScanFinishCoroutine(activity: DocumentScanActivity, cameraXImageProxyHandler: MultiTypeHandler) {
    activity.processCapturedImages(cameraXImageProxyHandler)
    activity.binding.progressLayout.setVisibility(View.GONE)
    // Only edit mode closes the activity once the captured images are processed.
    if (activity.isEditMode) {
        activity.finish()
    }
}
