/*
 * Turns the bitmaps into URIs through the exporter and offers them all in a single multi-item
 * share chooser, letting the receiving app read those URIs.
 */
package app.pdf.actions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import app.pdf.export.ImageExporter

suspend fun shareImagesJob(exporter: ImageExporter, context: Context, bitmaps: ArrayList<Bitmap>) {
    val imageUris = exporter.exportImages(context, bitmaps)

    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        type = "image/*"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUris))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(shareIntent, "Share as Image"))
}
