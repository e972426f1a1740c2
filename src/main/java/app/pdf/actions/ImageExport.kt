package app.pdf.actions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.pdf.export.ImageExporter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The page images' export as the share jobs call it (exporter.exportImages(context, bitmaps)): the
 * exporter's suspend function, whose steps and frame (CoroutineState) are in ImageExporter.loadItems.
 */
suspend fun ImageExporter.exportImages(context: Context, bitmaps: List<Bitmap>): List<Uri> =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        ImageExporter.loadItems(this, context, bitmaps, continuation)
    }
