package app.scanner.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Database and image helpers of the scanner's coroutine steps. */
object RoomDatabaseUtil {
    /** Runs the query block on a connection of [database] (a Room database) and returns its result. */
    @JvmStatic
    fun <T> runInTransaction(database: Any?, readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> T): T =
        performBlocking(database as RoomDatabase, readOnly, inTransaction, block)

    /** Decodes the image at [uri], or null when it cannot be read. */
    @JvmStatic
    fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap? =
        try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
}
