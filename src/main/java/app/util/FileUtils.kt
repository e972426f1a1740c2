/*
 * Resolves content and file URIs to filesystem paths, sets the status bar icon contrast, packs and
 * unpacks 32-bit integers in either byte order, and applies texture-space transforms to OpenGL 4x4
 * matrices, along with a few small text and theme helpers. All helpers live in the companion
 * object as static functions and keep no state between calls. getFilePath chooses a strategy by
 * URI authority and scheme, and several of its branches hand the final lookup to getDataColumn.
 * The enclosing abstract class is a Runnable whose subclasses supply run().
 */
package app.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.opengl.Matrix
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import app.tasks.LightStatusBar
import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonViewScreen
import java.io.CharConversionException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import kotlin.math.min

/**
 * Instances carry no fields, so a subclass only has to provide run(), and o() simply calls it.
 */
abstract class FileUtils : Runnable {
    /** Runs this callback; the ad managers call it once the ad has closed or failed. */
    fun o() {
        run()
    }

    companion object {

        /**
         * Returns a path string for uri, or null when no strategy applies. Document URIs are
         * sorted by authority: external storage ids are mapped onto storage paths, and downloads
         * are tried by display name, then raw path, then numeric id. Media ids are looked up
         * through MediaStore, and the docs storage authorities are copied into the cache
         * directory. Other content URIs use the _data column, and file URIs return their path.
         */
        @JvmStatic
        fun getFilePath(context: PolygonViewScreen, uri: Uri): String? {
            val isKitKat: Boolean = DocumentsContract.isDocumentUri(context, uri)

            // The flag is true for any URI from a documents provider; a document URI whose
            // authority matches no branch below falls through to the final null.
            if (isKitKat) {
                if ("com.android.externalstorage.documents" == uri.getAuthority()) {
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    val split: Array<String> = docId.split(":").toTypedArray()
                    val type = split[0]

                    // Example: docId "primary:Pictures/a.jpg" splits into "primary" and
                    // "Pictures/a.jpg" and returns the external storage root plus
                    // "/Pictures/a.jpg"; a bare "primary" returns the root with a trailing slash.
                    if (type.equals("primary", ignoreCase = true)) {
                        if (split.size > 1) {
                            return Environment.getExternalStorageDirectory()
                                .toString() + "/" + split[1]
                        } else {
                            return Environment.getExternalStorageDirectory()
                                .toString() + "/"
                        }
                        // This is for checking SD Card
                    } else {
                        // A non-primary volume id such as "ABCD-1234:DCIM/x.jpg" becomes
                        // "/storage/ABCD-1234/DCIM/x.jpg".
                        return "/storage/" + docId.replace(":", "/")
                    }
                } else if ("com.android.providers.downloads.documents" == uri.getAuthority()) {
                    var fileName: String? = null
                    var cursor: Cursor? = null
                    try {
                        // Only the display name column is requested, and the path built from it
                        // assumes the file sits directly in the public Download folder under that
                        // name.
                        cursor = context.getContentResolver()
                            .query(uri, arrayOf("_display_name"), null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                        }
                    } finally {
                        if (cursor != null) cursor.close()
                    }
                    // When a name is found the path is returned without checking that the file
                    // exists; the id-based lookups below run only when the query yields no name.
                    if (fileName != null) {
                        return (Environment.getExternalStorageDirectory()
                            .toString() + "/Download/") + fileName
                    }
                    var id: String = DocumentsContract.getDocumentId(uri)
                    // Example: id "raw:/storage/emulated/0/Download/a.pdf" becomes
                    // "/storage/emulated/0/Download/a.pdf" and is returned if that file exists;
                    // otherwise the stripped id goes on to the numeric lookup.
                    if (id.startsWith("raw:")) {
                        id = id.replaceFirst("raw:".toRegex(), "")
                        val file: File = File(id)
                        if (file.exists()) return id
                    }

                    // An id that is not numeric gives null.
                    val contentUri: Uri? = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null
                    )

                    return getDataColumn(context, contentUri, null, null)
                } else if ("com.android.providers.media.documents" == uri.getAuthority()) {
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    val split: Array<String> = docId.split(":").toTypedArray()
                    val type = split[0]

                    var contentUri: Uri? = null

                    // Example: docId "image:42" selects the Images collection and queries the row
                    // whose _id is "42".
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    var selection: String? = "_id=?"
                    var selectionArgs: Array<String?>? =
                        if (contentUri != null) arrayOf<String?>(split[1]) else null

                    // For any other type, such as "document:42", the Files collection is queried
                    // with the same _id.
                    if (contentUri == null) {
                        contentUri = MediaStore.Files.getContentUri("external")

                        selectionArgs = arrayOf<String?>(
                            split[1]
                        )
                    }

                    return getDataColumn(context, contentUri, selection, selectionArgs)
                } else if ("com.google.android.apps.docs.storage" == uri.getAuthority() || "com.google.android.apps.docs.storage.legacy" == uri.getAuthority()) {
                    // The toast is shown on every pass through this branch, before any copying
                    // starts.
                    Toast.makeText(context, "From Google Drive", Toast.LENGTH_SHORT).show()

                    val cursor: Cursor? =
                        context.getContentResolver().query(uri, null, null, null, null)

                    val nameIndex: Int = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                    cursor.moveToFirst()
                    val name: String = cursor.getString(nameIndex)
                    val size: String = java.lang.Long.toString(cursor.getLong(sizeIndex))
                    // File(name).name keeps only the last path component, so a display name
                    // "dir/b.pdf" is written as "b.pdf" in the cache directory, and an existing
                    // cache file with that name is overwritten.
                    val file: File = File(context.getCacheDir(), File(name).name)
                    var inputStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    try {
                        inputStream = context.getContentResolver().openInputStream(
                            uri
                        )
                        outputStream = FileOutputStream(file)
                        var read: Int
                        var maxBufferSize: Int = 1 * 1024 * 1024
                        val bytesAvailable: Int = inputStream!!.available()

                        // The buffer is sized from available() and capped at 1 * 1024 * 1024 =
                        // 1048576 bytes; the loop below reads until the stream reports end of
                        // data.
                        val bufferSize: Int = min(bytesAvailable, maxBufferSize)

                        val buffers: ByteArray = ByteArray(bufferSize)
                        while ((inputStream.read(buffers).also { read = it }) != -1) {
                            outputStream.write(buffers, 0, read)
                        }
                        Log.e("File Size", "Size " + file.length())
                        inputStream.close()
                        outputStream.close()
                        Log.e("File Path", "Path " + file.path)
                        Log.e("File Size", "Size " + file.length())
                    } catch (e: Exception) {
                        Log.e("Exception", e.toString())
                        // Any failure while opening, copying or closing returns null instead of
                        // the path of a partly written file.
                        return null
                    } finally {
                        // The streams may already be closed by the try block, so each close here
                        // has its IOException ignored.
                        try { inputStream?.close() } catch (ignored: IOException) {}
                        try { outputStream?.close() } catch (ignored: IOException) {}
                    }
                    return file.path
                }
            } else if ("content".equals(uri.getScheme(), ignoreCase = true)) {
                // For this authority the last path segment of the URI is returned as is, without
                // any query.
                return if ("com.google.android.apps.photos.content" == uri.getAuthority()) uri.lastPathSegment
                else getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.getScheme(), ignoreCase = true)) {
                return uri.path
            }

            return null
        }

        /**
         * Reads the _data column from the first row that matches selection. Returns null when uri
         * is null, when the query gives no cursor or when it gives no rows. getColumnIndexOrThrow
         * throws IllegalArgumentException if the provider has no _data column. The cursor is
         * closed in finally on every path.
         */
        @JvmStatic
        fun getDataColumn(
            context: PolygonViewScreen,
            uri: Uri?, selection: String?,
            selectionArgs: Array<String?>?
        ): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf<String>(column)

            try {
                if (uri == null) return null

                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)
                Objects.toString(cursor)

                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndexOrThrow(column)
                    Objects.toString(index)

                    val out = cursor.getString(index)
                    out?.javaClass

                    return cursor.getString(index)
                }
            } finally {
                if (cursor != null) cursor.close()
            }

            return null
        }

        /**
         * window must be non-null on every API level, since each branch dereferences it with !!.
         * Passing true asks for dark icons on a light status bar, and false clears that request.
         * API 30 and newer delegate to LightStatusBar per level; older versions edit the decor
         * view's system UI flags.
         */
        @JvmStatic
        fun setLightStatusBar(window: Window?, lightStatusBar: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                LightStatusBar.applyOnApi35(
                    window!!,
                    lightStatusBar
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                LightStatusBar.applyOnApi30(
                    window!!,
                    lightStatusBar
                )
            } else {
                val view = window!!.decorView
                var flags: Int = view.systemUiVisibility
                // The light-status-bar flag switches the status bar icons to a dark colour.
                flags =
                    if (lightStatusBar) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                view.systemUiVisibility = flags
            }
        }

        /**
         * Writes the four bytes of value starting at index, least significant first; index through
         * index + 3 must lie inside output. Example: 0x12345678 at index 0 gives 0x78, 0x56, 0x34,
         * 0x12.
         */
        @JvmStatic
        fun writeIntLittleEndian(value: Int, index: Int, output: ByteArray) {
            output[index] = value.toByte()
            output[index + 1] = (value shr 8).toByte()
            output[index + 2] = (value shr 16).toByte()
            output[index + 3] = (value shr 24).toByte()
        }

        /**
         * Writes the bytes most significant first, so 0x12345678 gives 0x12, 0x34, 0x56, 0x78.
         */
        @JvmStatic
        fun writeIntBigEndian(value: Int, index: Int, output: ByteArray) {
            output[index] = (value shr 24).toByte()
            output[index + 1] = (value shr 16).toByte()
            output[index + 2] = (value shr 8).toByte()
            output[index + 3] = value.toByte()
        }

        /**
         * Returns a new array of the same length, so later in-place Matrix calls on the copy leave
         * the input unchanged.
         */
        @JvmStatic
        fun copyMatrix(matrix: FloatArray): FloatArray {
            return matrix.copyOf()
        }

        /**
         * Matrix.translateM and rotateM multiply on the right, so a point is first shifted by
         * (-0.5, -0.5), then rotated about the z axis, then shifted back. This turns the matrix
         * about the centre (0.5, 0.5) of the unit texture square. The angle goes to rotateM
         * unchanged.
         */
        @JvmStatic
        fun rotateAroundCenter(mat: FloatArray, rotationRad: Float) {
            val half: Float = 1 / 2f
            Matrix.translateM(mat, 0, half, half, 0f)
            Matrix.rotateM(
                mat,
                0,
                rotationRad,
                0f,
                0f,
                1f
            )
            Matrix.translateM(mat, 0, -half, -half, 0f)
        }

        /**
         * With the same right-multiplication order, y maps to (y - 0.5) * -1 + 0.5 = 1 - y while x
         * is unchanged. For example y = 0.2 becomes 0.8, and applying the flip twice restores the
         * original mapping.
         */
        @JvmStatic
        fun flipVertically(mat: FloatArray) {
            val half: Float = 1 / 2f
            Matrix.translateM(mat, 0, 0f, half, 0f)
            Matrix.scaleM(mat, 0, 1f, -1f, 1f)
            Matrix.translateM(mat, 0, -0f, -half, 0f)
        }

        /**
         * Returns a at interpolation 0 and b at 1. For a = 10, b = 20 and interpolation 0.25 the
         * result is 7.5 + 5 = 12.5. Values outside 0..1 are not clamped and extrapolate.
         */
        @JvmStatic
        fun lerp(a: Float, b: Float, interpolation: Float): Float {
            return (a * (1f - interpolation)) + (b * interpolation)
        }

        /**
         * Reads attrRes from the platform Animation_Activity style, not from the context's theme,
         * and returns -1 when that style does not set it. The TypedArray is recycled before
         * returning because it comes from a shared pool.
         */
        @JvmStatic
        fun getThemeResourceId(attrRes: Int, context: Context): Int {
            val tempSet = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(attrRes)
            )
            val resourceId = tempSet.getResourceId(0, -1)
            tempSet.recycle()
            return resourceId
        }

        /**
         * Never returns normally; every call throws CharConversionException with byteOrder in its
         * message.
         */
        @JvmStatic
        @Throws(CharConversionException::class)
        fun throwUnsupportedUcs4Endianness(byteOrder: String) {
            throw CharConversionException("Unsupported UCS-4 endianness ($byteOrder) detected")
        }

        /**
         * Reverses writeIntLittleEndian. The lower three bytes are masked with 0xFF to stop sign
         * extension, and the top byte needs no mask because shl 24 pushes its extended bits out.
         * Example: bytes 0x78, 0x56, 0x34, 0x12 give 0x12345678, and four 0xFF bytes give -1.
         */
        @JvmStatic
        fun readIntLittleEndian(offset: Int, data: ByteArray): Int {
            return (data[offset].toInt() and 0xFF) or ((data[offset + 1].toInt() and 0xFF) shl 8) or
                    ((data[offset + 2].toInt() and 0xFF) shl 16) or
                    (data[offset + 3].toInt() shl 24)
        }

        /**
         * Calls Throwable.addSuppressed through reflection and swallows any exception from the
         * lookup or the call. A null e makes invoke throw, and that exception is swallowed too, so
         * nothing is recorded.
         */
        @JvmStatic
        fun addSuppressedSafely(e: Throwable?, suppressed: Throwable) {
            try {
                val throwable = Throwable::class
                val method = throwable.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
                method.invoke(e, suppressed)
            } catch (ex: Exception) {
                // If retrieving or invoking the method fails, do nothing.
            }
        }

        /**
         * Matches the no-break space, the Ogham space mark, U+2000 through U+200B, the narrow
         * no-break space, the medium mathematical space and the ideographic space. ASCII space,
         * tab and newline return false.
         */
        @JvmStatic
        fun isUnicodeSpace(c: Char): Boolean {
            return c == '\u00a0' || c == '\u1680' || c in '\u2000'..'\u200b' || c == '\u202f' ||
                    c == '\u205f' || c == '\u3000'
        }

    }
}
