/*
 * Decodes the page's original image file into the shared processed bitmap and shows it in the crop
 * view. A failed decode opens the discard dialog, and a missing page does nothing.
 */
package app.scanner.ui

import android.net.Uri
import app.data.db.AppHelpers
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity
import java.io.File
import me.pqpo.smartcropperlib.view.CropImageView

suspend fun rotateCropImageLoadCoroutine(activity: RotateAndCropActivity) {
    val page = AppHelpers.getDatabase(activity).getPageDao().fetchPageById(activity.pageId, activity.documentId)
    if (page != null) {
        // originalImageUri is treated as a file path and wrapped with Uri.fromFile.
        ImageEffects.processedBitmap = RoomDatabaseUtil.decodeBitmapFromUri(activity, Uri.fromFile(File(page.originalImageUri)))
        if (ImageEffects.processedBitmap != null) {
            (activity.binding.cropImage as CropImageView).setImageToCrop(ImageEffects.processedBitmap)
        } else {
            activity.showDiscardDialog()
        }
    }
}
