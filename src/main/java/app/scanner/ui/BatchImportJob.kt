/*
 * Imports gallery images into the document scanner behind a loading dialog that cannot be
 * cancelled. One URI is decoded and then either split into two book pages or sent on to the rotate
 * and crop screen, after which this screen closes. With several URIs, each one is decoded, placed
 * into ImageEffects as the processed bitmap and passed to loadGalleryImage, and a progress line is
 * updated for each image. The static DocumentScanActivity.scanType decides which path runs.
 * ImageEffects carries each bitmap to the load call that follows it, so every set must come right
 * before its own load.
 */
package app.scanner.ui

import android.app.ActivityOptions
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.data.db.AppHelpers
import androidx.appcompat.app.AlertDialog
import app.imagefilter.ImageEffects
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity
import com.ixnetro.signaturemakerpros.R
import android.view.View
import android.app.Activity

/**
 * One URI opens that image alone. Several URIs import them all. A null or empty list dismisses
 * the loading dialog and returns.
 */
suspend internal fun batchImportJob(activity: DocumentScanActivity, list: List<Uri?>?) {
    val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null as ViewGroup?)
    val loadingDialog = AlertDialog.Builder(activity)
    loadingDialog.setView(inflate)
    loadingDialog.setCancelable(false)
    val showLoadingDialog = loadingDialog.show()
    // Colour value 0 is fully transparent, so only the dialog layout shows, sized by the two
    // dimension resources.
    showLoadingDialog.window?.setBackgroundDrawable(ColorDrawable(0))
    val dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen._180sdp)
    val dimensionPixelSize2 = activity.getResources().getDimensionPixelSize(R.dimen._140sdp)
    showLoadingDialog.window?.setLayout(dimensionPixelSize, dimensionPixelSize2)
    val textView = inflate.findViewById<TextView>(R.id.tv_title)
    // This text stays as it is for a single URI; the batch loop overwrites it for each image.
    textView.text = "Processed 0 of 1"
    // Only a list of exactly one URI takes the else branch; null, empty and larger lists come here
    // first.
    if (list == null || list.size != 1) {
        if (list == null || list.isEmpty()) {
            showLoadingDialog.dismiss()
            return
        }
        // Several images turn a single-page scan into a batch; BOOK and any other type are left
        // unchanged.
        if (DocumentScanActivity.scanType == ScanType.SINGLE) {
            DocumentScanActivity.scanType = ScanType.BATCH
        }
        val database = AppHelpers.getDatabase(activity)
        if (activity.isNewDocument) {
            database.getDocumentDao().findPagesByType(activity.documentId, DocumentScanActivity.scanType)
        }
        if (DocumentScanActivity.scanType == ScanType.BOOK) {
            DocumentScanActivity.Companion.showOnlyTab(activity.binding.tabLayout, "Book")
        }
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            // A null element fails here with a NullPointerException.
            val next = iterator.next()!!
            // The count is zero-based and shown before the image loads: for three URIs the dialog
            // reads Processed 0 of 3, then 1 of 3, then 2 of 3. A repeated URI reports the index
            // of its first occurrence.
            val indexOf = list.indexOf(next)
            val size = list.size
            val sb = StringBuilder()
            sb.append("Processed ")
            sb.append(indexOf)
            sb.append(" of ")
            sb.append(size)
            textView.text = sb.toString()
            val cr = activity.getContentResolver()
            val bitmap = MediaStore.Images.Media.getBitmap(cr, next)
            ImageEffects.setProcessedBitmap(bitmap)
            if (DocumentScanActivity.scanType == ScanType.BOOK) {
                // Book mode stores the left and right halves as separate pages
                val width = ImageEffects.getProcessedBitmap().getWidth() / 2
                val processedBitmap = ImageEffects.getProcessedBitmap()
                val createBitmap = Bitmap.createBitmap(processedBitmap, 0, 0, width, ImageEffects.getProcessedBitmap().getHeight())
                val processedBitmap2 = ImageEffects.getProcessedBitmap()
                val createBitmap2 = Bitmap.createBitmap(processedBitmap2, width, 0, width, ImageEffects.getProcessedBitmap().getHeight())
                // The left half is set and loaded first, then the right, so a 1000-pixel-wide
                // image gives two 500-pixel pages starting at x 0 and x 500, both loaded with the
                // same URI.
                ImageEffects.setProcessedBitmap(createBitmap)
                activity.loadGalleryImage(next)
                ImageEffects.setProcessedBitmap(createBitmap2)
                activity.loadGalleryImage(next)
            } else {
                activity.loadGalleryImage(next)
            }
        }
        showLoadingDialog.dismiss()
        // In book mode the activity stays open; otherwise it reports RESULT_OK and closes.
        if (DocumentScanActivity.scanType != ScanType.BOOK) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    } else {
        // The single-image path decodes through RoomDatabaseUtil rather than MediaStore.
        ImageEffects.setProcessedBitmap(RoomDatabaseUtil.decodeBitmapFromUri(activity, list.get(0)!!))
        if (DocumentScanActivity.scanType == ScanType.BOOK) {
            val pageTabs = activity.binding.tabLayout
            DocumentScanActivity.Companion.showOnlyTab(pageTabs, "Book")
            val width = ImageEffects.getProcessedBitmap().getWidth() / 2
            val processedBitmap = ImageEffects.getProcessedBitmap()
            val createBitmap = Bitmap.createBitmap(processedBitmap, 0, 0, width, ImageEffects.getProcessedBitmap().getHeight())
            val processedBitmap2 = ImageEffects.getProcessedBitmap()
            val createBitmap2 = Bitmap.createBitmap(processedBitmap2, width, 0, width, ImageEffects.getProcessedBitmap().getHeight())
            ImageEffects.setProcessedBitmap(createBitmap)
            activity.loadGalleryImage(list.get(0)!!)
            ImageEffects.setProcessedBitmap(createBitmap2)
            activity.loadGalleryImage(list.get(0)!!)
            showLoadingDialog.dismiss()
        } else {
            val closeScanner = DocumentScanActivity.Companion.openRotateCropFromUri(activity, list.get(0)!!)
            activity.binding.progressLayout.setVisibility(View.GONE)
            showLoadingDialog.dismiss()
            // The preview image is the shared element named filter, so the next screen animates
            // from it; the result is set before this activity finishes after the transition.
            val filter = ActivityOptions.makeSceneTransitionAnimation(activity, activity.binding.previewImage, "filter").toBundle()
            activity.setResult(Activity.RESULT_OK)
            activity.startActivity(closeScanner, filter)
            activity.finishAfterTransition()
        }
    }
}
