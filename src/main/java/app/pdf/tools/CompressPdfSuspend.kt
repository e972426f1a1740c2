/*
 * Recompresses every image stream in a PDF as JPEG at the given quality and saves the result in
 * the output directory as "<name>-Compressed.pdf". The source opens through the content resolver,
 * using the activity's password when one is set. Image XObjects in the reader's cross-reference
 * table are re-encoded in place, and unused objects are dropped. A stamper then writes the
 * document with full compression at PDF 1.5 or later. The saved size is compared with the source
 * size to build the returned percentage string, and an empty string signals failure; pendingPath
 * is set first and is what callers read to find the output.
 */
package app.pdf.tools

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.OpenableColumns
import app.storage.AppFolders
import android.text.format.Formatter
import app.data.db.AppHelpers
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity
import files.FileNameUtils as FileNames
import java.io.ByteArrayOutputStream
import java.io.File
import com.lowagie.text.pdf.PdfReader as DocumentReader
import com.lowagie.text.pdf.PdfNumber as NumberObject
import com.lowagie.text.pdf.PdfName as ResourceKey
import com.lowagie.text.pdf.PdfWriter as StampWriter
import com.lowagie.text.pdf.PRStream as StreamObject
import com.lowagie.text.pdf.parser.PdfImageObject as InkState
import com.lowagie.text.pdf.PdfStamper as DocumentWriter

suspend fun CompressPDFActivity.compressPdfSuspend(
    ctx: Context,
    uri: Uri,
    quality: Int,
): String {
    var newFileHolder = ""
    // Read up front; when true, a thumbnail of the saved output is created at the end.
    val gridChecker = PreferenceManager.getDefaultSharedPreferences(ctx)
        .getBoolean("GRID_VIEW_ENABLED", false)
    val pdfName = FileNames.getFileName(this, inputUri)
    // Get original file size
    val originalSize = getFileSizeFromUri(inputUri as Uri)
    val originalSizeFormatted = Formatter.formatShortFileSize(ctx, originalSize.toLong())
    val compressedDir = "${AppFolders.getOutputDirectory()}/"
    // pendingPath is set before any work, so it holds the target path even if compression later
    // fails; callers use it only when the returned string is non-empty.
    pendingPath =
        compressedDir + AppHelpers.stripPathAndExtension(pdfName!!) + "-Compressed.pdf"

    val fileWithPath = File(compressedDir)
    // If creating the folder fails, opening the output file fails later and lands in the outer
    // catch.
    if (!fileWithPath.exists()) {
        fileWithPath.mkdirs()
    }
    // If the resolver gives no stream, the whole block is skipped and the empty string is
    // returned, the same result as any exception below.
    try {

        // Step 2: Open the source PDF
        contentResolver.openInputStream(uri)?.use { pdfStream ->

            // Step 4: Open the PDF document for editing
            val pdfParser =
                if (password.isNullOrEmpty()) DocumentReader(pdfStream) else DocumentReader(
                    pdfStream,
                    password!!.toByteArray()
                )

            // Same reader object; the image edits made through it are what the stamper writes
            // later.
            val pdfBox = pdfParser

            // Step 5: Recompress images to reduce PDF size
            for (i in 0 until pdfBox.xrefSize) {
                // Indexes cover the whole cross-reference table; free entries give null and are
                // skipped, as are non-stream objects.
                val obj = pdfBox.getPdfObject(i) ?: continue
                if (!obj.isStream()) continue

                val xObject = obj as StreamObject
                val subtype = xObject.get(ResourceKey.SUBTYPE)

                // Subtypes are compared by string form, so only /Image XObjects are recompressed
                // and fonts and content streams stay untouched.
                if (subtype != null && subtype.toString() == ResourceKey.IMAGE.toString()) {
                    // Each image has its own try, so an image that cannot be decoded keeps its old
                    // data and the loop moves on.
                    try {
                        // These bytes still carry the stream's filters; PdfImageObject decodes
                        // them according to the dictionary's filter entries.
                        val rawData = DocumentReader.getStreamBytesRaw(xObject)
                        val imageInputStream = InkState(xObject, rawData, null)
                        val imageBytes = imageInputStream.imageAsBytes
                        // The bitmap may differ in size from the source image, so Width and Height
                        // below come from the bitmap, not from the old dictionary.
                        val bitmap = AppHelpers.decodeScaledBitmap(imageBytes)
                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                        val outputBytes = stream.toByteArray()
                        xObject.setData(outputBytes, false, 9)
                        xObject.put(ResourceKey.FILTER, ResourceKey.DCTDECODE)
                        // Update stream
                        xObject.clear()
                        // clear() emptied the dictionary, so the JPEG bytes are stored with no
                        // further compression and every key a viewer needs is written back; old
                        // keys such as masks or decode arrays are gone.
                        xObject.setData(outputBytes, false, 0)
                        xObject.put(ResourceKey.TYPE, ResourceKey.XOBJECT)
                        xObject.put(ResourceKey.SUBTYPE, ResourceKey.IMAGE)
                        xObject.put(ResourceKey.FILTER, ResourceKey.DCTDECODE)
                        xObject.put(ResourceKey.WIDTH, NumberObject(bitmap.width))
                        xObject.put(ResourceKey.HEIGHT, NumberObject(bitmap.height))
                        xObject.put(ResourceKey.BITSPERCOMPONENT, NumberObject(8))
                        // JPEG from Bitmap.compress is three-channel 8-bit colour, so DeviceRGB is
                        // set whatever the source colour space was.
                        xObject.put(ResourceKey.COLORSPACE, ResourceKey.DEVICERGB)
                        // Cleanup
                        if (!bitmap.isRecycled) bitmap.recycle()
                        stream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // continue to next image
                    }
                }
            }

            // Drops objects that nothing references any more before the document is written.
            pdfBox.removeUnusedObjects()

            // Step 7: Save the compressed PDF to file system
            val compressedFile = File(pendingPath)
            // Overwrites any earlier file at pendingPath; the stream closes only after the stamper
            // has finished.
            compressedFile.outputStream().use { compressedOutputStream ->


            val newDocument = DocumentWriter(pdfBox, compressedOutputStream)
            // Enable full compression and raise the PDF version to at least 1.5
            val stampWriter: StampWriter = newDocument.writer
            // Full compression packs objects into object streams, which need PDF 1.5, hence the
            // version raise below.
            newDocument.setFullCompression()
            val pdfVersion = stampWriter
            run {
                // The minor version is given as a char, so '5' means 1.5, and a source that is
                // already newer keeps its version.
                pdfVersion.setAtLeastPdfVersion('5')
            }
            // Closing the stamper writes the whole document, which must happen before the file
            // length is read below.
            newDocument.close()
            }

            // Step 8: Update file size to show compression percentage
            val compressedSize = File(pendingPath).length()
            val compressedSizeFormatted = Formatter.formatShortFileSize(ctx, compressedSize)
            // Example: 2,000,000 bytes reduced to 800,000 gives 100 - 40 = 60, shown as "60%".
            // An unknown source size (-1) gives 0, not a quotient of -1.
            val compressionPercent =
                if (originalSize > 0) 100 - (compressedSize * 100 / originalSize).toInt() else 0

            // Only the percentage goes back; an output larger than its source gives a negative
            // value, e.g. 1,000,000 to 1,200,000 bytes gives "-20%".
            newFileHolder = "$compressionPercent%"

            // Step 9: Notify media scanner
            MediaScannerConnection.scanFile(
                ctx,
                arrayOf(pendingPath),
                arrayOf("application/pdf"),
                null
            )
            // Uses the grid-view preference read at the start.
            if (gridChecker) {
                AppHelpers.createPdfThumbnail(ctx, pendingPath)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Also clears a percentage that was already set if a later step, such as the media scan,
        // throws.
        newFileHolder = ""
    }
    return newFileHolder
}


/**
 * Returns the byte length of uri from an asset file descriptor. If that length is -1 (unknown), it
 * falls back to the provider's SIZE column for content URIs, and it returns -1 when neither source
 * knows the size.
 */
private fun CompressPDFActivity.getFileSizeFromUri(uri: Uri): Long {
    var fileSize = -1L
    val assetFileDescriptor: AssetFileDescriptor? =
        this.contentResolver.openAssetFileDescriptor(uri, "r")
    // compressPdfSuspend calls this before its try, so an exception from openAssetFileDescriptor
    // propagates to its caller.
    if (assetFileDescriptor != null) {
        assetFileDescriptor.use {
            fileSize = it.length
        }
    }
    if (fileSize == -1L) {
        // The scheme check is case-sensitive; file URIs skip the query and keep -1.
        if (uri.scheme.equals("content", ignoreCase = false)) {
            val cursor = this.contentResolver.query(
                uri,
                arrayOf<String>(OpenableColumns.SIZE),
                null,
                null,
                null
            )
            cursor?.use {
                val nameColumnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameColumnIndex != -1) {
                    // Only the first row is read; with no rows, getLong throws, the catch below
                    // handles it, and -1 remains.
                    cursor.moveToFirst()
                    try {
                        fileSize = cursor.getLong(nameColumnIndex)
                    } catch (t: Throwable) {
                        fileSize = -1L
                    }
                }
            }
        }
    }
    return fileSize
}
