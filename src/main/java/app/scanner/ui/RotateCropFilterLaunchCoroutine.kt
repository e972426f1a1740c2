/*
 * Overwrites the page's cropped image with the shared processed bitmap, then starts
 * ApplyFilterActivity for that page with a shared-element transition and finishes this screen.
 * Unlike the edit variant, it sends no edit_document extra and always saves.
 */
package app.scanner.ui

import android.app.ActivityOptions
import android.content.Intent
import app.data.db.AppHelpers
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity
import me.pqpo.smartcropperlib.view.CropImageView
import android.app.Activity

suspend fun rotateCropFilterLaunchCoroutine(activity: RotateAndCropActivity) {
    val page = AppHelpers.getDatabase(activity).getPageDao().fetchPageById(activity.pageId, activity.documentId)
    // The page is asserted non-null, so a missing page throws before anything is saved.
    val uri = page!!.croppedImageUri
    val bitmap = ImageEffects.processedBitmap
    RotateAndCropActivity.Companion.saveBitmapToFile(activity, uri, bitmap)
    val activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(activity, activity.binding.cropImage as CropImageView, "filter")
    val intent = Intent(activity, ApplyFilterActivity::class.java)
    intent.putExtra("path", page.croppedImageUri)
    intent.putExtra("key_document_id", activity.documentId)
    intent.putExtra("key_page_id", activity.pageId)
    // Pass the result on to the started activity
    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
    // With the forward-result flag, the started activity's result goes to whoever started this
    // one.
    activity.setResult(Activity.RESULT_OK)
    activity.startActivity(intent, activityOptionsCompat.toBundle())
    activity.finishAfterTransition()
}
