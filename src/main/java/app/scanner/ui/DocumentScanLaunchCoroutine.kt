/*
 * Builds an intent from the picture bytes with openRotateCropFromBytes and hides progress. It
 * marks this screen's result OK, starts that intent with a shared-element transition from the
 * camera view named "filter", and then finishes after the transition.
 */
package app.scanner.ui

import android.app.ActivityOptions
import android.view.View
import com.otaliastudios.cameraview.PictureResult
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import android.app.Activity

suspend fun documentScanLaunchCoroutine(activity: DocumentScanActivity, cameraXImageProxyHandler: PictureResult) {
    val openRotateCropFromBytes = DocumentScanActivity.openRotateCropFromBytes(activity, cameraXImageProxyHandler)
    activity.binding.progressLayout.setVisibility(View.GONE)
    val activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(activity, activity.binding.cameraView, "filter")
    activity.setResult(Activity.RESULT_OK)
    activity.startActivity(openRotateCropFromBytes, activityOptionsCompat.toBundle())
    activity.finishAfterTransition()
}
