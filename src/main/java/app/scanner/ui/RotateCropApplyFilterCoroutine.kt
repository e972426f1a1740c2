/*
 * Saves the shared processed bitmap over the page's cropped image, then opens ApplyFilterActivity
 * for that page with a shared-element transition on the crop view and finishes this screen. Unlike
 * the plain filter launch, it also passes edit_document=true.
 */
package app.scanner.ui

import android.app.ActivityOptions
import android.content.Intent
import app.data.db.AppHelpers
import app.data.repo.Page
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity
import com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity
import me.pqpo.smartcropperlib.view.CropImageView
import android.app.Activity

suspend fun rotateCropApplyFilterCoroutine(activity: RotateAndCropActivity) {
    val pageDao = AppHelpers.getDatabase(activity).getPageDao()
    val pageId = activity.pageId
    val documentId = activity.documentId
    var page: Page? = pageDao.fetchPageById(pageId, documentId)
    // The bitmap is written only when a page exists and has a cropped image path.
    if (page?.croppedImageUri != null) {
        val bitmap = ImageEffects.processedBitmap
        RotateAndCropActivity.Companion.saveBitmapToFile(activity, page.croppedImageUri, bitmap)
    }
    val activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(activity, activity.binding.cropImage as CropImageView, "filter")
    val intent = Intent(activity, ApplyFilterActivity::class.java)
    intent.putExtra("edit_document", true)
    intent.putExtra("path", page!!.croppedImageUri)
    intent.putExtra("key_document_id", activity.documentId)
    intent.putExtra("key_page_id", activity.pageId)
    // Pass the result on to the started activity
    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
    activity.setResult(Activity.RESULT_OK)
    // The transition bundle animates the crop view into the view that shares the "filter" name.
    activity.startActivity(intent, activityOptionsCompat.toBundle())
    activity.finishAfterTransition()
}
