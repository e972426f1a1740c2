package com.bumptech.glide


import android.content.ContentUris
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast


import com.garvatro.android.pdfreader.pdfium.PdfDocument
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import com.garvatro.android.pdfreader.pdfium.util.Size
import com.garvatro.android.pdfreader.pdfium.util.SizeF
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity

import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.regex.Pattern

import kotlin.math.floor

/**
 * Holds the app's shared static helpers (file paths and names, page sizes, the organize-PDF
 * preview). The sticker mask helper g waits with the stamp editor widget it serves, in
 * c_2OrphanCases.kt. The library helpers once merged in here are used from their libraries.
 */
abstract class c_2 {

    companion object {

        /** Returns the file name of [s] without directory and extension, or null on failure. */
        @JvmStatic
        fun P(s: String): String? {
           return try {
                var s = s
                val separator = Objects.requireNonNull(
                    System.getProperty("file.separator")
                )
                // "/a/b/report.pdf" gives "report", "x.tar.gz" gives "x.tar", a name without a dot
                // is returned whole, and ".hidden" gives an empty string.
                var index = s.lastIndexOf(separator)
                if (index != -1) {
                    s = s.substring(index + 1)
                }
                index = s.lastIndexOf(".")
                if (index == -1)
                    s
                else
                    s.substring(0, index)
            } catch (ex: Exception) {
                // Any failure, including a missing file.separator property, yields null instead of
                // throwing.
                null
            }
        }


        /**
         * Returns the first index in [startIndex, endIndex) whose delimiter state differs from
         * [stopAtControlCharacter], or [endIndex] when there is none.
         */
        @JvmStatic
        fun h(startIndex: Int, endIndex: Int, input: String, stopAtControlCharacter: Boolean): Int {
            var i = startIndex
            while (i < endIndex) {
                val charAt: Char = input[i]
                // Control characters other than tab and anything from DEL upward count as token
                // characters, as do digits, letters and ':'. Everything else is a delimiter.
                val ctrlOrNonAscii = (charAt < ' ' && charAt != '\t') || charAt >= '\u007f'
                val digit = '0' <= charAt && charAt < ':'
                val letter = ('a' <= charAt && charAt < '{') || ('A' <= charAt && charAt < '[')
                val separator = charAt == ':'
                val boundary = ctrlOrNonAscii || digit || letter || separator

                // With stopAtControlCharacter false this returns the first token character; with
                // true, the first delimiter after it. For " 12:30 x", false from 0 gives 1, and
                // true from 2 gives 6.
                if (boundary == !stopAtControlCharacter) {
                    return i
                }
                i++
            }
            return endIndex
        }

        /** Fits the page size into the given width and height, keeping its aspect ratio. */
        @JvmStatic
        fun k(size: Size, widthConstraint: Float, heightConstraint: Float): SizeF {
            var widthConstraint = widthConstraint
            var heightConstraint = heightConstraint
            // With a = 800 and b = 600 the ratio is 0.75; a width limit of 300 predicts floor(300
            // / 0.75) = 400.
            val pdfAspectRatio = size.height.toFloat() / size.width
            val predictedHeight = floor((widthConstraint / pdfAspectRatio).toDouble()).toFloat()
            // If that overshoots the height limit, the height limit wins and the width shrinks: a
            // limit of 320 gives floor(0.75 * 320) = 240, so 240 x 320. Flooring keeps both sides
            // within the limits.
            if (predictedHeight > heightConstraint) {
                widthConstraint = floor((pdfAspectRatio * heightConstraint).toDouble()).toFloat()
            } else {
                heightConstraint = predictedHeight
            }
            return SizeF(widthConstraint, heightConstraint)
        }

        /** Scales the page size to the given height. */
        @JvmStatic
        fun l(size: Size, heightConstraint: Float): SizeF {
            // With a = 600, b = 300 and height 400, a / b is 2, so the width is 200.
            val predictedWidth = floor(
                (heightConstraint / (size.width / size.height.toFloat())).toDouble()
            ).toFloat()
            return SizeF(predictedWidth, heightConstraint)
        }

        /** Scales the page size to the given width. */
        @JvmStatic
        fun m(size: Size, widthConstraint: Float): SizeF {
            val pdfAspectRatio = size.height.toFloat() / size.width
            // With a = 300 and b = 600 the ratio is 2, so a width of 400 gives a height of 200.
            val predictedHeight = floor(
                (widthConstraint / pdfAspectRatio).toDouble()
            ).toFloat()
            return SizeF(widthConstraint, predictedHeight)
        }

        /** Renders the first page of the PDF at [s] as a JPEG into the cache's Thumbnails folder. */
        @JvmStatic
        fun n(activity: OrganizePDFActivity, s: String) {
            val pdfiumCore: PdfiumCore = PdfiumCore(activity)

            val fl = File(s)
            val fileName = fl.name
            try {
                val pdfDocument: PdfDocument =
                    pdfiumCore.openDocument(
                        activity.contentResolver.openFileDescriptor(
                            Uri.fromFile(fl),
                            "r"
                        ),
                        null
                    )
                // Thumbnails live under the app cache directory and are named after the PDF
                // without its extension; an existing file of that name is overwritten.
                val thumbnailDir = activity.cacheDir.toString() + "/Thumbnails/"
                val dir = File(thumbnailDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                val output =
                    FileOutputStream(thumbnailDir + P(fileName) + ".jpg")
                pdfiumCore.loadPage(pdfDocument, 0)

                // Half the size reported for page 0, with integer division: 1275 becomes 637.
                val thumbnail_width: Int =
                    pdfiumCore.getPageWidthPixel(pdfDocument) / 2
                val thumbnail_height: Int =
                    pdfiumCore.getPageHeightPixel(pdfDocument) / 2
                run render@{
                    try {
                        // RGB_565 takes two bytes per pixel, half of ARGB_8888, and has no alpha
                        // channel.
                        val bp =
                            Bitmap.createBitmap(
                                thumbnail_width,
                                thumbnail_height,
                                Bitmap.Config.RGB_565
                            )
                        try {
                            pdfiumCore.renderPageBitmap(
                                pdfDocument,
                                bp,
                                0,
                                0,
                                0,
                                thumbnail_width,
                                thumbnail_height, true
                            )
                        } catch (e: OutOfMemoryError) {
                            // 2132017684: string resource of the error message
                            Toast.makeText(
                                activity,
                                2132017684,
                                Toast.LENGTH_LONG
                            ).show()
                            e.printStackTrace()
                            pdfiumCore.closeDocument(pdfDocument)
                            return@render
                        }

                        try {
                            // Quality 50 trades detail for a smaller file; an out-of-memory error
                            // while encoding is ignored.
                            bp.compress(Bitmap.CompressFormat.JPEG, 50, output)
                        } catch (_: OutOfMemoryError) {
                        }
                    } catch (e: OutOfMemoryError) {
                        Toast.makeText(
                            activity,
                            2132017684,
                            Toast.LENGTH_LONG
                        ).show()
                        e.printStackTrace()
                        pdfiumCore.closeDocument(pdfDocument)
                        return@render
                    }
                }

                pdfiumCore.closeDocument(pdfDocument)
            } catch (ex: Exception) {
                // Any other failure is printed and swallowed.
                ex.printStackTrace()
            }
        }

        /** Formats a color as "#RRGGBB", or "#AARRGGBB" when [alpha] is set. */
        @JvmStatic
        fun q(colorValue: Int, alpha: Boolean): String {
            val format =  if (alpha) "#%08X" else "#%06X"
            // Without alpha only the low 24 bits are printed, so 0x80FF0000 gives "#FF0000"; with
            // alpha it gives "#80FF0000". -0x1 keeps all 32 bits, and %X prints a negative int as
            // its unsigned hex form.
            return  java.lang.String.format(
                format,
                colorValue and if (alpha) -0x1 else 0xFFFFFF
            ).uppercase()
        }

        /** Resolves a content, document or file uri to a file system path, or null. */
        @JvmStatic
        fun s(context: Context, uri: Uri): String? {
            var contentUri: Uri = uri
            var selection: String? = null
            var selectionArgs: Array<String>? = null
            if (DocumentsContract.isDocumentUri(context.applicationContext, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // The document id has the form "volume:relative/path". Only the part after the
                    // colon is appended to the external storage directory, whatever the volume.
                    val split = Pattern.compile(":").split(docId)
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
                if ("com.android.providers.downloads.documents" == uri.authority) {
                    val id = DocumentsContract.getDocumentId(uri)
                    // The document id must parse as a Long; it becomes the row id under the public
                    // downloads uri.
                    contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(
                            id
                        )
                    )
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = Pattern.compile(":").split(docId)
                    // The prefix before the colon picks the media table and the rest becomes the
                    // _id argument. An unknown prefix keeps the document uri but still applies the
                    // selection.
                    val type = split[0]

                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    selectionArgs = arrayOf(
                        split[1]
                    )
                    selection = "_id=?"
                }
            }

            // Content uris are resolved through the _data column; a query failure or an empty
            // result gives null.
            if ("content".equals(contentUri.scheme, ignoreCase = true)) {
                val column = "_data"
                val projection = arrayOf(
                    column
                )
                var cursor: Cursor? = null
                try {
                    cursor = context.contentResolver.query(contentUri, projection, selection, selectionArgs, null)
                    val index = cursor!!.getColumnIndexOrThrow(column)
                    if (cursor.moveToFirst()) {
                        return cursor.getString(index)
                    }
                } catch (ex: Exception) {
                } finally {
                    // Closed in every case, including when the query throws.
                    cursor?.close()
                }
            } else if ("file".equals(contentUri.scheme, ignoreCase = true)) {
                // File uris already carry the path.
                return contentUri.path
            }

            return null
        }

        /** Waits for [future] ignoring interrupts, restoring the interrupt flag afterwards. */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun u(future: Future<*>): Any? {
            var interrupted = false
            try {
                // An interrupt does not end the wait: get() is retried until the future completes.
                // ExecutionException and cancellation still propagate to the caller.
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // The interrupt flag is restored on every exit, including a thrown exception, so
                // callers further up still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

    }

}
