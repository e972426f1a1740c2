/*
 * Groups static helpers used across the app: turning file paths and content uris into names and
 * paths, fitting a page size into bounds, rendering a half-size JPEG thumbnail of a PDF's first
 * page into the cache, formatting colors, waiting on a Future without losing interrupts, and
 * masking a sticker with a vector outline. The helpers are @JvmStatic companion functions with no
 * fields, so no state is shared and calls need no particular order. saveThumbnail builds the
 * thumbnail file name with baseName. maskSticker reads an SVG-style path string from the current
 * sticker's string resources and parses it into command records. It replays them onto an
 * android.graphics.Path, scales that path over the sticker's placeholder image, clips the image to
 * it and hands the result back to the StickerView.
 */
package app.util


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
import app.recycler.adapters.BaseSticker
import app.recycler.adapters.PathArcs
import app.recycler.adapters.Sticker
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView

/**
 * Holds the app's shared static helpers (file paths and names, page sizes, the organize-PDF
 * preview) and the sticker mask helper maskSticker of the ImranEditor stamp editor. The library helpers once
 * merged in here are used from their libraries.
 */
abstract class SharedUtils {

    companion object {

        /** Returns the file name of [s] without directory and extension, or null on failure. */
        @JvmStatic
        fun baseName(s: String): String? {
           // Any exception, such as the separator property being absent so requireNonNull throws,
           // yields null instead of propagating.
           return try {
                var s = s
                // The platform separator is used, which on Android is "/", so the name is split
                // only on that character.
                val separator = Objects.requireNonNull(
                    System.getProperty("file.separator")
                )
                // Drops everything up to and including the last separator, e.g.
                // "/sdcard/docs/report.v2.pdf" becomes "report.v2.pdf".
                var index = s.lastIndexOf(separator)
                if (index != -1) {
                    s = s.substring(index + 1)
                }
                // Only the last dot counts as the extension start, so "report.v2.pdf" gives
                // "report.v2"; a name with no dot comes back unchanged and ".nomedia" gives an
                // empty string.
                index = s.lastIndexOf(".")
                if (index == -1)
                    s
                else
                    s.substring(0, index)
            } catch (ex: Exception) {
                null
            }
        }


        /**
         * Returns the first index in [startIndex, endIndex) whose delimiter state differs from
         * [stopAtControlCharacter], or [endIndex] when there is none.
         */
        @JvmStatic
        fun delimiterOffset(startIndex: Int, endIndex: Int, input: String, stopAtControlCharacter: Boolean): Int {
            // Scans left to right from startIndex; endIndex is exclusive and must not exceed
            // input.length, or indexing throws.
            var i = startIndex
            while (i < endIndex) {
                val charAt: Char = input[i]
                // Control characters other than tab, plus DEL and everything above ASCII, count as
                // boundary characters; a tab is treated like ordinary punctuation.
                val ctrlOrNonAscii = (charAt < ' ' && charAt != '\t') || charAt >= '\u007f'
                // The upper bounds are the next characters in ASCII: ':' follows '9', '{' follows
                // 'z' and '[' follows 'Z', so these tests cover 0-9, a-z and A-Z.
                val digit = '0' <= charAt && charAt < ':'
                val letter = ('a' <= charAt && charAt < '{') || ('A' <= charAt && charAt < '[')
                val separator = charAt == ':'
                val boundary = ctrlOrNonAscii || digit || letter || separator

                // With stopAtControlCharacter true the scan stops at the first character outside
                // the boundary set; with false it stops at the first one inside it. Example:
                // "ab-c" from 0 returns 2 (the '-') when true and 0 when false.
                if (boundary == !stopAtControlCharacter) {
                    return i
                }
                i++
            }
            // No match, or an empty range where startIndex is not below endIndex, returns
            // endIndex.
            return endIndex
        }

        /** Fits the page size into the given width and height, keeping its aspect ratio. */
        @JvmStatic
        fun fitBoth(size: Size, widthConstraint: Float, heightConstraint: Float): SizeF {
            var widthConstraint = widthConstraint
            var heightConstraint = heightConstraint
            val pdfAspectRatio = size.height.toFloat() / size.width
            // floor truncates the derived side to a whole number while the other side keeps the
            // constraint as given.
            val predictedHeight = floor((widthConstraint / pdfAspectRatio).toDouble()).toFloat()
            // When the side derived from the width bound would exceed the height bound, the height
            // bound is kept and the width is recomputed from it; otherwise the width bound is
            // kept.
            if (predictedHeight > heightConstraint) {
                widthConstraint = floor((pdfAspectRatio * heightConstraint).toDouble()).toFloat()
            } else {
                heightConstraint = predictedHeight
            }
            return SizeF(widthConstraint, heightConstraint)
        }

        /** Scales the page size to the given height. */
        @JvmStatic
        fun fitHeight(size: Size, heightConstraint: Float): SizeF {
            // The derived width is floored to a whole number; the height is returned exactly as
            // passed.
            val predictedWidth = floor(
                (heightConstraint / (size.width / size.height.toFloat())).toDouble()
            ).toFloat()
            return SizeF(predictedWidth, heightConstraint)
        }

        /** Scales the page size to the given width. */
        @JvmStatic
        fun fitWidth(size: Size, widthConstraint: Float): SizeF {
            val pdfAspectRatio = size.height.toFloat() / size.width
            // The derived height is floored to a whole number; the width is returned exactly as
            // passed.
            val predictedHeight = floor(
                (widthConstraint / pdfAspectRatio).toDouble()
            ).toFloat()
            return SizeF(widthConstraint, predictedHeight)
        }

        /** Renders the first page of the PDF at [s] as a JPEG into the cache's Thumbnails folder. */
        @JvmStatic
        fun saveThumbnail(activity: OrganizePDFActivity, s: String) {
            // A new PdfiumCore is created on every call; the document it opens is closed in the
            // outer finally.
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
                try {
                // Thumbnails live in the app cache, which the system may clear; mkdirs creates the
                // folder on first use.
                val thumbnailDir = activity.cacheDir.toString() + "/Thumbnails/"
                val dir = File(thumbnailDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                // The output name is the PDF's base name plus ".jpg", e.g. "/x/report.pdf" gives
                // "Thumbnails/report.jpg"; FileOutputStream truncates any existing file of that
                // name.
                val output =
                    FileOutputStream(thumbnailDir + baseName(fileName) + ".jpg")
                try {
                // Page 0 has to be loaded before its pixel size can be read or the page rendered.
                pdfiumCore.loadPage(pdfDocument, 0)

                // The thumbnail is half the page's pixel size on each side, with integer division
                // rounding down, e.g. a 1240x1754 page gives 620x877.
                val thumbnail_width: Int =
                    pdfiumCore.getPageWidthPixel(pdfDocument) / 2
                val thumbnail_height: Int =
                    pdfiumCore.getPageHeightPixel(pdfDocument) / 2
                // The labeled run block lets the OutOfMemoryError handlers leave rendering early
                // with return@render and still pass through the finally blocks that close the
                // stream and the document.
                run render@{
                    try {
                        // RGB_565 uses two bytes per pixel, half of ARGB_8888, and carries no
                        // alpha, which JPEG cannot store anyway.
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
                            // After the message the bitmap is not compressed, and the finally
                            // below still closes the output stream.
                            e.printStackTrace()
                            return@render
                        }

                        try {
                            // Quality 50 of 100 keeps the cache file small. An OutOfMemoryError
                            // here is swallowed silently, unlike the ones raised while creating or
                            // rendering the bitmap.
                            bp.compress(Bitmap.CompressFormat.JPEG, 50, output)
                        } catch (_: OutOfMemoryError) {
                        }
                    } catch (e: OutOfMemoryError) {
                        // Reached when createBitmap itself runs out of memory; the same message is
                        // shown as for a failed render.
                        Toast.makeText(
                            activity,
                            2132017684,
                            Toast.LENGTH_LONG
                        ).show()
                        e.printStackTrace()
                        return@render
                    }
                }

                } finally {
                    // Closing in finally releases the file handle even when rendering stops early
                    // or throws.
                    output.close()
                }
                } finally {
                    // A separate finally closes the native document even if creating the output
                    // file failed.
                    pdfiumCore.closeDocument(pdfDocument)
                }
            } catch (ex: Exception) {
                // Any Exception from opening, creating the folder or writing is only printed; the
                // caller gets no signal that the thumbnail is missing.
                ex.printStackTrace()
            }
        }

        /** Formats a color as "#RRGGBB", or "#AARRGGBB" when [alpha] is set. */
        @JvmStatic
        fun colorToHex(colorValue: Int, alpha: Boolean): String {
            // Eight hex digits include the alpha byte; six leave it out.
            val format =  if (alpha) "#%08X" else "#%06X"
            // Masking with 0xFFFFFF clears the alpha byte; -0x1 keeps all 32 bits. Example: a
            // color with bits 80FF0000 gives "#FF0000" without alpha and "#80FF0000" with it,
            // since %X prints a negative Int as its unsigned bit pattern.
            return  java.lang.String.format(
                format,
                colorValue and if (alpha) -0x1 else 0xFFFFFF
            ).uppercase()
        }

        /** Resolves a content, document or file uri to a file system path, or null. */
        @JvmStatic
        fun getPathFromUri(context: Context, uri: Uri): String? {
            // contentUri and the selection may be replaced by the document branches below; a plain
            // content or file uri falls through with no selection.
            var contentUri: Uri = uri
            var selection: String? = null
            var selectionArgs: Array<String>? = null
            // Document uris from the Storage Access Framework get special handling for three
            // provider authorities; other document uris go straight to the scheme checks.
            if (DocumentsContract.isDocumentUri(context.applicationContext, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    // External storage ids have the form volume:relative/path, e.g.
                    // "primary:Documents/a.pdf" gives the external storage root +
                    // "/Documents/a.pdf"; the volume part is not used, and an id with no ':'
                    // throws ArrayIndexOutOfBoundsException, as this runs outside the try.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = Pattern.compile(":").split(docId)
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
                if ("com.android.providers.downloads.documents" == uri.authority) {
                    // The downloads document id is parsed as a Long and appended to the public
                    // downloads uri; a non-numeric id throws NumberFormatException to the caller.
                    val id = DocumentsContract.getDocumentId(uri)
                    contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(
                            id
                        )
                    )
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    // Media ids look like "image:42": the prefix picks the MediaStore table and
                    // the number becomes the _id selection argument.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = Pattern.compile(":").split(docId)
                    val type = split[0]

                    // For a prefix other than image, video or audio, contentUri stays the document
                    // uri while the _id selection is still applied to it.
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

            // Content uris are resolved by reading the _data column, which holds the file path for
            // MediaStore rows.
            if ("content".equals(contentUri.scheme, ignoreCase = true)) {
                val column = "_data"
                val projection = arrayOf(
                    column
                )
                var cursor: Cursor? = null
                try {
                    // A null cursor makes the !! throw; that, like a missing _data column, is
                    // caught below and ends in null.
                    cursor = context.contentResolver.query(contentUri, projection, selection, selectionArgs, null)
                    val index = cursor!!.getColumnIndexOrThrow(column)
                    // Only the first row is read; an empty result falls through to return null.
                    if (cursor.moveToFirst()) {
                        return cursor.getString(index)
                    }
                } catch (ex: Exception) {
                } finally {
                    // Runs on every path, including the early return of the found path.
                    cursor?.close()
                }
            } else if ("file".equals(contentUri.scheme, ignoreCase = true)) {
                // A file uri already carries its path.
                return contentUri.path
            }

            // Returned for other schemes and for any lookup that failed or found no row.
            return null
        }

        /** Waits for [future] ignoring interrupts, restoring the interrupt flag afterwards. */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: Future<*>): Any? {
            // Remembers that an interrupt arrived so it can be restored rather than lost.
            var interrupted = false
            try {
                // get() is retried after each interrupt, so the call ends only with the result, an
                // ExecutionException, or an unchecked exception such as CancellationException.
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // Setting the flag again in finally lets callers higher up still see the
                // interrupt, whether get() returned or threw.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

            /** Masks the current sticker's placeholder with the path string resource at [i]. */
        @JvmStatic
        fun maskSticker(view: StickerView, i: Int) {
            // Only BaseSticker carries the style ids and placeholder used here; any other sticker,
            // or no selection, leaves the view untouched and does not invalidate it.
            val currentSticker: Sticker? = view.currentSticker
            if (currentSticker is BaseSticker) {
                val sr = currentSticker
                // i must be a valid index into styleResIds or the lookup throws; the string
                // resource at that index holds an SVG path string.
                val pathIds = sr.styleResIds
                // Logs the requested index and the number of available paths at error level.
                Log.e("Drawable Sticker", "$i-${pathIds.size}")
                val context = sr.context
                val path = context.getString(pathIds[i])
                // An empty path string restores a fresh mutated copy of the placeholder, so later
                // changes to the sticker's drawable do not reach the placeholder's shared constant
                // state.
                if (path.isEmpty()) {
                    sr.drawable = sr.placeholder.constantState!!.newDrawable().mutate()
                } else {
                    if (path.isEmpty()) {
                        sr.drawable = sr.placeholder.constantState!!.newDrawable().mutate()
                    } else {
                        // A mutated copy is drawn so the bounds set below do not alter the
                        // placeholder itself.
                        val drawable: Drawable? =
                            sr.placeholder.constantState!!.newDrawable().mutate()
                        val mask: Bitmap?
                        if (drawable == null) {
                            mask = null
                        } else {
                            // The mask bitmap takes the placeholder's intrinsic size, so the
                            // placeholder needs a positive intrinsic width and height for
                            // createBitmap to succeed.
                            mask = Bitmap.createBitmap(
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                            )
                            val maskCanvas = Canvas(mask)
                            drawable.setBounds(0, 0, mask.width, mask.height)
                            // After this the mask bitmap holds the placeholder image, which later
                            // becomes the source pixels cut by the path.
                            drawable.draw(maskCanvas)
                        }
                        if (mask != null) {
                            val resources: Resources = context.resources
                            // The parsed outline is scaled into this rectangle, which covers the
                            // whole mask bitmap.
                            val maskRect = RectF(
                                0F,
                                0F, mask.width.toFloat(), mask.height.toFloat()
                            )
                            // The outline is built in the path string's own coordinates and only
                            // fitted to the mask afterwards.
                            val borderPath = Path()
                            val pathArcsList: MutableList<PathArcs> = ArrayList()
                            // start marks where the current command begins and i2 scans for the
                            // next command letter; i2 begins at 1 because index 0 is taken to hold
                            // the first letter.
                            var start = 0
                            var i2 = 1
                            while (i2 < path.length) {
                                // advance to the next command letter
                                while (i2 < path.length) {
                                    val c: Char = path[i2]
                                    // (c-'Z')*(c-'A') <= 0 holds exactly when c lies in 'A'..'Z',
                                    // since the two differences then have opposite signs or one is
                                    // zero; the next test does the same for 'a'..'z'. Any letter,
                                    // including an exponent 'e', ends the current command.
                                    if ((c - 'Z') * (c - 'A') <= 0) {
                                        break
                                    }

                                    if ((c - 'z') * (c - 'a') <= 0) {
                                        break
                                    }

                                    i2++
                                }

                                // Yields one command letter with its numbers, with surrounding
                                // whitespace and control characters trimmed, e.g. "M10,20 L30-5"
                                // gives "M10,20" and then "L30-5".
                                val substring: String = path.substring(start, i2).trim { it <= ' ' }
                                if (substring.isNotEmpty()) {
                                    val cmdType: Char = substring[0]
                                    val fLarray: FloatArray

                                    // Z and z take no numbers, so they get an empty array.
                                    if (substring[0] != 'z' && substring[0] != 'Z') {
                                        try {
                                            // Sized by the substring length, which bounds the
                                            // count because every number needs at least one
                                            // character.
                                            val fLarray2 = FloatArray(substring.length)
                                            val length = substring.length
                                            // start moves to the next command letter before
                                            // parsing, so the outer loop resumes from there.
                                            start = i2
                                            var i3 = 0
                                            // Numbers begin at index 1, just after the command
                                            // letter.
                                            var start2 = 1
                                            var end: Int

                                            while (start2 < length) {
                                                var separatorSeen = false
                                                var endOfSubString = false

                                                end = start2
                                                // A number ends at a space or comma, or where a
                                                // minus sign starts the next one.
                                                while (end < substring.length) {
                                                    // A space or comma ends the number and is skipped; a
                                                    // '-' that is not the number's first character ends
                                                    // it without being skipped, so it becomes the sign
                                                    // of the next one.
                                                    val err = substring[end]
                                                    if (err == ' ' || err == ',') {
                                                        separatorSeen = true
                                                    } else if (err == '-' && end != start2) {
                                                        separatorSeen = true
                                                        endOfSubString = true
                                                    }
                                                    if (separatorSeen) {
                                                        break
                                                    }
                                                    end++
                                                }

                                                // Empty tokens from doubled separators such as ", "
                                                // are skipped. Trace for "L30-5": "30" is read up to
                                                // the '-', start2 stops on the '-', then "-5" is
                                                // read, giving [30, -5].
                                                if (start2 < end) {
                                                    fLarray2[i3] =
                                                        substring.substring(start2, end).toFloat()
                                                    i3++
                                                }

                                                // Steps over the space or comma; after a '-'
                                                // boundary the position stays on the sign.
                                                if (!endOfSubString) {
                                                    end++
                                                }

                                                start2 = end
                                            }

                                            // Trims the buffer to the count actually parsed.
                                            fLarray = Arrays.copyOf(fLarray2, i3)
                                        } catch (err: NumberFormatException) {
                                            Log.e("d", "error in parsing \"$substring\"")
                                            // Logs the whole command text and rethrows, so one
                                            // malformed number fails the entire call.
                                            throw err
                                        }
                                    } else {
                                        start = i2
                                        fLarray = FloatArray(0)
                                    }
                                    // Each parsed command becomes a PathArcs record holding its
                                    // letter and numbers.
                                    val d = PathArcs()
                                    d.command = cmdType
                                    d.points = fLarray
                                    pathArcsList.add(d)
                                } else {
                                    // Segments that are only whitespace produce no command.
                                    start = i2
                                }

                                // The next search starts one past the command letter at start.
                                i2 = start + 1
                            }

                            // The loop leaves start below the length only when the string ends in
                            // a lone command letter. Example "M0 0z": after "M0 0" is parsed,
                            // start is 4 and i2 is 5, so the trailing 'z' is added here with no
                            // numbers.
                            if (i2 - start == 1 && start < path.length) {
                                val lastCmd = path[start]
                                val fLarray3 = FloatArray(0)
                                val last = PathArcs()
                                last.command = lastCmd
                                last.points = fLarray3
                                pathArcsList.add(last)
                            }

                            val node = pathArcsList.toTypedArray()

                            // Starting as 'm' means a leading S, s, T or t finds no preceding
                            // curve to reflect.
                            var previousCmd = 'm'
                            // Holds between commands the pen position (x, y) and the last control
                            // point used for smooth-curve reflection; all four start at 0.
                            val current = FloatArray(4)
                            for (i3 in node.indices) {
                                val d: PathArcs = node[i3]

                                val cmd = d.command
                                val arcParams: FloatArray =
                                    d.points

                                var currentX = current[0]
                                var currentY = current[1]
                                var ctrlPointX = current[2]
                                var ctrlPointY = current[3]
                                if (cmd == 'Z' || cmd == 'z') {
                                    borderPath.close()
                                } else {
                                    // A command with no numbers draws nothing but still becomes
                                    // previousCmd, which decides whether a following S or T
                                    // reflects.
                                    if (arcParams.isNotEmpty()) {
                                        // Each branch reads only the leading numbers its command
                                        // needs, so further coordinate groups after the same
                                        // letter are ignored and too few numbers throw
                                        // ArrayIndexOutOfBoundsException.
                                        when (cmd) {
                                            'A' -> {
                                                // Arc numbers follow SVG order: rx, ry, x-axis
                                                // rotation, large-arc flag, sweep flag, end x, end
                                                // y; any nonzero flag counts as true.
                                                PathArcs.addSvgArc(
                                                    borderPath,
                                                    currentX,
                                                    currentY,
                                                    arcParams[5],
                                                    arcParams[6],
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3] != 0f,
                                                    arcParams[4] != 0f
                                                )
                                                currentX = arcParams[5]
                                                currentY = arcParams[6]
                                            }

                                            'C' -> {
                                                borderPath.cubicTo(
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3],
                                                    arcParams[4],
                                                    arcParams[5]
                                                )
                                                currentX = arcParams[4]
                                                currentY = arcParams[5]
                                                // The second control point is kept so a following S
                                                // can mirror it through the end point.
                                                ctrlPointX = arcParams[2]
                                                ctrlPointY = arcParams[3]
                                            }

                                            'H' -> {
                                                // Horizontal line: only x changes, y stays at the
                                                // tracked current y.
                                                borderPath.lineTo(arcParams[0], currentY)
                                                currentX = arcParams[0]
                                            }

                                            'L' -> {
                                                borderPath.lineTo(arcParams[0], arcParams[1])
                                                currentX = arcParams[0]
                                                currentY = arcParams[1]
                                            }

                                            'M' -> {
                                                // An absolute move also resets the tracked position
                                                // that later relative commands build on.
                                                borderPath.moveTo(arcParams[0], arcParams[1])
                                                currentX = arcParams[0]
                                                currentY = arcParams[1]
                                            }

                                            'Q' -> {
                                                borderPath.quadTo(
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3]
                                                )
                                                ctrlPointX = arcParams[0]
                                                ctrlPointY = arcParams[1]
                                                currentX = arcParams[2]
                                                currentY = arcParams[3]
                                            }

                                            'S' -> {
                                                val reflectiveCtrlPointX: Float
                                                // After a cubic command S mirrors the previous
                                                // second control point through the current point;
                                                // otherwise the first control point is the current
                                                // point itself. currentY temporarily holds the
                                                // control point's y and is replaced by the end point
                                                // below.
                                                if (previousCmd != 'c' && previousCmd != 's' && previousCmd != 'C' && previousCmd != 'S') {
                                                    reflectiveCtrlPointX = currentX
                                                } else {
                                                    // Example: current point (10,10) and previous
                                                    // control point (6,8) give the first control point
                                                    // (14,12).
                                                    reflectiveCtrlPointX = currentX * 2.0f - ctrlPointX
                                                    currentY = currentY * 2.0f - ctrlPointY
                                                }

                                                borderPath.cubicTo(
                                                    reflectiveCtrlPointX,
                                                    currentY,
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3]
                                                )
                                                ctrlPointX = arcParams[0]
                                                ctrlPointY = arcParams[1]
                                                currentX = arcParams[2]
                                                currentY = arcParams[3]
                                            }

                                            'T' -> {
                                                // After Q, q, T or t the last quadratic control
                                                // point is mirrored; otherwise the control point is
                                                // the current point.
                                                var reflectiveCtrlPointX = currentX
                                                if (previousCmd == 'q'
                                                    || previousCmd == 't' || previousCmd == 'Q' || previousCmd == 'T'
                                                ) {
                                                    reflectiveCtrlPointX = reflectiveCtrlPointX * 2.0f - ctrlPointX
                                                    currentY = currentY * 2.0f - ctrlPointY
                                                }

                                                borderPath.quadTo(
                                                    reflectiveCtrlPointX,
                                                    currentY,
                                                    arcParams[0],
                                                    arcParams[1]
                                                )
                                                currentX = arcParams[0]
                                                val nextY = arcParams[1]
                                                // The control point actually used is stored so a run
                                                // of T commands keeps chaining the reflection.
                                                ctrlPointX = reflectiveCtrlPointX
                                                ctrlPointY = currentY
                                                currentY = nextY
                                            }

                                            'V' -> {
                                                // Vertical line: only y changes, x stays at the
                                                // tracked current x.
                                                borderPath.lineTo(currentX, arcParams[0])
                                                currentY = arcParams[0]
                                            }

                                            'Z', 'z' -> {
                                                borderPath.close()
                                            }

                                            'a' -> {
                                                // convert relative coordinates to absolute
                                                // coordinates
                                                val arcEndX = arcParams[5] + currentX
                                                val arcEndY = arcParams[6] + currentY
                                                PathArcs.addSvgArc(
                                                    borderPath,
                                                    currentX,
                                                    currentY,
                                                    arcEndX,
                                                    arcEndY,
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3] != 0f,
                                                    arcParams[4] != 0f
                                                )
                                                currentX = arcEndX
                                                currentY = arcEndY
                                            }

                                            'c' -> {
                                                // Relative commands pass offsets to the r* Path
                                                // methods, while the tracked position and control
                                                // point are kept as absolute values.
                                                borderPath.rCubicTo(
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3],
                                                    arcParams[4],
                                                    arcParams[5]
                                                )
                                                ctrlPointX = currentX + arcParams[2]
                                                ctrlPointY = currentY + arcParams[3]
                                                currentX += arcParams[4]
                                                currentY += arcParams[5]
                                            }

                                            'h' -> {
                                                // Relative horizontal line: the offset moves only x.
                                                borderPath.rLineTo(arcParams[0], 0f)
                                                currentX += arcParams[0]
                                            }

                                            'l' -> {
                                                borderPath.rLineTo(arcParams[0], arcParams[1])
                                                currentX += arcParams[0]
                                                currentY += arcParams[1]
                                            }

                                            'm' -> {
                                                borderPath.rMoveTo(arcParams[0], arcParams[1])
                                                currentX += arcParams[0]
                                                currentY += arcParams[1]
                                            }

                                            'q' -> {
                                                borderPath.rQuadTo(
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3]
                                                )
                                                currentX += arcParams[2]
                                            }

                                            's' -> {
                                                val reflectiveCtrlPointX: Float
                                                val reflectiveCtrlPointY: Float
                                                if (previousCmd != 'c' && previousCmd != 's' && previousCmd != 'C' && previousCmd != 'S') {
                                                    // With no preceding cubic, a zero offset puts the
                                                    // first control point on the current point.
                                                    reflectiveCtrlPointX = 0.0f
                                                    reflectiveCtrlPointY = 0.0f
                                                } else {
                                                    // Reflection written as an offset: current point
                                                    // minus last control point, e.g. current (10,10) and
                                                    // control (6,8) give (4,2).
                                                    reflectiveCtrlPointX = currentX - ctrlPointX
                                                    reflectiveCtrlPointY = currentY - ctrlPointY
                                                }

                                                borderPath.rCubicTo(
                                                    reflectiveCtrlPointX,
                                                    reflectiveCtrlPointY,
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3]
                                                )
                                                ctrlPointX = currentX + arcParams[0]
                                                ctrlPointY = currentY + arcParams[1]
                                                currentX += arcParams[2]
                                                currentY += arcParams[3]
                                            }

                                            't' -> {
                                                val reflectiveCtrlPointX: Float
                                                val reflectiveCtrlPointY: Float
                                                if (previousCmd != 'q' && previousCmd != 't' && previousCmd != 'Q' && previousCmd != 'T') {
                                                    reflectiveCtrlPointX = 0.0f
                                                    reflectiveCtrlPointY = 0.0f
                                                } else {
                                                    reflectiveCtrlPointX = currentX - ctrlPointX
                                                    reflectiveCtrlPointY = currentY - ctrlPointY
                                                }

                                                borderPath.rQuadTo(
                                                    reflectiveCtrlPointX,
                                                    reflectiveCtrlPointY,
                                                    arcParams[0],
                                                    arcParams[1]
                                                )
                                                // Stored as absolute coordinates so the next t can
                                                // reflect them again.
                                                ctrlPointX = reflectiveCtrlPointX + currentX
                                                ctrlPointY = reflectiveCtrlPointY + currentY
                                                currentX += arcParams[0]
                                                currentY += arcParams[1]
                                            }

                                            'v' -> {
                                                borderPath.rLineTo(0f, arcParams[0])
                                                currentY += arcParams[0]
                                            }

                                            else -> {
                                            }
                                        }
                                    }

                                    // State is written back only for drawing commands; Z leaves
                                    // the stored position as it was.
                                    current[0] = currentX
                                    current[1] = currentY
                                    current[2] = ctrlPointX
                                    current[3] = ctrlPointY
                                }
                                // Recorded for every command, including Z and commands without
                                // numbers.
                                previousCmd = node[i3].command
                            }

                            // The copy is transformed so borderPath keeps its parsed coordinates.
                            val maskPath = Path(borderPath)
                            val bounds = RectF()
                            // With exact set to true the bounds follow the curves themselves
                            // instead of also enclosing their control points.
                            maskPath.computeBounds(bounds, true)
                            val scaleMatrix = Matrix()
                            // CENTER scales uniformly until the outline fits inside the mask and
                            // centers it. Example: 50x100 bounds in a 200x200 mask scale by 2 to
                            // 100x200, placed from x=50 to x=150.
                            scaleMatrix.setRectToRect(
                                bounds,
                                maskRect,
                                Matrix.ScaleToFit.CENTER
                            )
                            maskPath.transform(scaleMatrix)

                            val maskedBitmap =
                                Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(maskedBitmap)
                            // The path is filled opaque black; only its coverage matters, because
                            // the colour is replaced by the next draw.
                            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                            paint.color = Color.BLACK
                            canvas.drawPath(maskPath, paint)
                            // SRC_IN keeps the placeholder's pixels only where the path was
                            // filled, weighted by the path's coverage, so the result is the
                            // placeholder cut to the outline with transparent surroundings.
                            paint.xfermode =
                                PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                            canvas.drawBitmap(mask, 0f, 0f, paint)
                            val bitmapDrawable: Drawable =
                                BitmapDrawable(resources, maskedBitmap)
                            // Carries the sticker's current alpha over to the new drawable.
                            bitmapDrawable.alpha = sr.alpha
                            sr.drawable = bitmapDrawable
                        } else {
                            sr.drawable = sr.placeholder.constantState!!.newDrawable().mutate()
                        }
                    }
                }
                // Reached for every BaseSticker, including the placeholder fallbacks, so the view
                // picks up the replaced drawable and redraws.
                view.updateSticker(currentSticker)
                view.invalidate()
            }
        }
}

}
