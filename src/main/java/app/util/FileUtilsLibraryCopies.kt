package app.util

// Left out of the build: the library code that was merged into FileUtils (a storage FileSource base, Room's
// readTableInfo, DataStore's migration runner, CameraX future helpers, an Element-to-bytes writer). FileUtils keeps
// the app's helpers and is the ad-closed callback base.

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
import android.support.v4.media.session.a_2
import android.util.Log
import android.view.Window
import android.widget.Toast
import app.binding.ActivityWatermarkBinding
import app.builders.ListBuilders
import app.collections.ColumnMap
import app.collections.ListBuilder
import app.concurrent.CancellableFuture
import app.content.Element
import app.content.ElementList
import app.content.ElementUtils
import app.content.SingleElement
import app.content.WrappedElement
import app.dispatch.DispatchChain
import app.dispatch.DispatchTask
import app.future.ChooserClickListener
import app.future.FutureUtils
import app.migration.MigrationInitializer
import app.migration.MigrationStep
import app.model.PolygonElement
import app.runner.FutureResolver
import app.schema.ColumnInfo
import app.schema.ForeignKey
import app.schema.IndexInfo
import app.schema.TableInfo
import app.session.CameraSession
import app.session.CancelSignal
import app.sql.SqlConnection
import app.storage.FileSource
import app.surface.DeferrableSurface
import app.tasks.LightStatusBar
import app.view.ViewFinder
import com.bumptech.glide.c_2
import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonViewScreen
import com.google.android.play.core.appupdate.b_2
import java.io.ByteArrayOutputStream
import java.io.CharConversionException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import kotlin.math.min

abstract class FileUtilsLibraryCopies : FileSource {
    /**
     * Keeps the order of getPaths() and leaves out any path that is missing, unreadable or refused
     * by the security manager. An empty path list gives an empty result.
     */
    override fun getReadableFiles(): ArrayList<File> {
        val paths = getPaths()
        val files: ArrayList<File> = ArrayList<File>()
        var i = 0
        val length = paths.size
        while (i < length) {
            val file = File(paths[i])

            try {
                if (file.exists() && file.canRead()) {
                    files.add(file)
                }
            } catch (e: SecurityException) {
                // Paths that may not be checked are skipped.
            }

            ++i
        }

        return files
    }

    abstract fun filterPaths(path: String?, files: MutableList<File>?): MutableList<File>

    abstract fun getPaths(): Array<String>

    abstract fun reset()

    companion object {
        // Every collected step runs, even after one has failed. The first failure is thrown once
        // all steps are done, and each later failure is passed to b_2.a together with it. An empty
        // list returns normally.
        @JvmStatic
        suspend fun invokeEachSuspending(
            items: List<Any?>,
            initializer: MigrationInitializer
        ) {
            var firstEx: Throwable? = null
            val pending: ArrayList<suspend () -> Unit> = ArrayList()
            // The pending list is only filled by this call, so it has to run before the loop.
            initializer.updateData(MigrationStep(items, pending, null))
            // Run every collected step in order, keeping the first failure.
            for (op: suspend () -> Unit in pending) {
                try {
                    op()
                } catch (t: Throwable) {
                    if (firstEx == null) {
                        firstEx = t
                    } else {
                        b_2.a(firstEx, t)
                    }
                }
            }
            if (firstEx != null) {
                throw firstEx
            }
        }

        @JvmStatic
        fun asFuture(element: PolygonElement): CancellableFuture {
            return a_2.w(FutureResolver(element, 21))
        }






        @JvmStatic
        fun combineFutures(
            futures: ArrayList<DeferrableSurface>,
            cancelSignal: CancelSignal,
            session: CameraSession
        ): CancellableFuture {
            val deferredFutures = ArrayList<CancellableFuture>()
            for (surface in futures) {
                deferredFutures.add(FutureUtils.wrap(surface.getSurface()))
            }
            val listFuture = ChooserClickListener(
                ArrayList(deferredFutures),
                false,
                c_2.i()
            )
            return a_2.w(DispatchChain(3, a_2.w(DispatchTask(listFuture, session, 5000L, 4)), cancelSignal, futures))
        }






        @JvmStatic
        fun readTableInfo(
            connection: SqlConnection,
            tableName: String
        ): TableInfo {
            val columns: Map<String, ColumnInfo>
            connection.prepare("PRAGMA table_info(`$tableName`)")
                .use { stmt ->
                    if (!stmt.step()) {
                        // No rows means the table has no columns or does not exist, and both give
                        // the shared empty map.
                        columns = ActivityWatermarkBinding.EMPTY
                    } else {
                        val nameIndex = FileHelpers.columnIndexOf(stmt, "name")
                        val typeIndex = FileHelpers.columnIndexOf(stmt, "type")
                        val notNullIndex = FileHelpers.columnIndexOf(stmt, "notnull")
                        val pkIndex = FileHelpers.columnIndexOf(stmt, "pk")
                        val defaultValueIndex = FileHelpers.columnIndexOf(stmt, "dflt_value")
                        val columnsMap = ColumnMap<String, ColumnInfo>()
                        do {
                            val name = stmt.getText(nameIndex)
                            val type = stmt.getText(typeIndex)
                            val notNull = stmt.getLong(notNullIndex) != 0L
                            // In table_info, pk is the 1-based position in the primary key, or 0
                            // for a column outside it.
                            val primaryKeyPosition = stmt.getLong(pkIndex).toInt()
                            val defaultValue = if (stmt.isNull(defaultValueIndex)) {
                                null
                            } else {
                                stmt.getText(defaultValueIndex)
                            }
                            columnsMap.put(
                                name,
                                ColumnInfo(
                                    primaryKeyPosition,
                                    name,
                                    type,
                                    defaultValue,
                                    notNull,
                                    2
                                )
                            )
                        } while (stmt.step())
                        columns = columnsMap.build()
                    }
                }

            val foreignKeys: Set<ForeignKey?>
            connection.prepare("PRAGMA foreign_key_list(`$tableName`)")
                .use { stmt ->
                    val idColumnIndex = FileHelpers.columnIndexOf(stmt, "id")
                    val seqColumnIndex = FileHelpers.columnIndexOf(stmt, "seq")
                    val tableIndex = FileHelpers.columnIndexOf(stmt, "table")
                    val onDeleteIndex = FileHelpers.columnIndexOf(stmt, "on_delete")
                    val onUpdateIndex = FileHelpers.columnIndexOf(stmt, "on_update")

                    // This reads all rows first to collect the column pairs. reset() then rewinds
                    // the statement for the second pass.
                    val foreignKeyColumns = ViewFinder.readForeignKeyColumns(stmt)

                    stmt.reset()
                    val foreignKeysSet: ListBuilder<ForeignKey?> = ListBuilder<ForeignKey?>()
                    while (stmt.step()) {
                        // foreign_key_list has one row per column of a key. Only the seq 0 row
                        // creates a ForeignKey, and its columns are gathered by matching id.
                        if (stmt.getLong(seqColumnIndex) != 0L) {
                            continue  // Reading the foreign key description at the first column only.
                        }
                        val id = stmt.getLong(idColumnIndex).toInt()
                        val myColumns: MutableList<String?> = ArrayList()
                        val refColumns: MutableList<String?> = ArrayList()
                        for (foreignKeyColumn in foreignKeyColumns) {
                            if (foreignKeyColumn.id == id) {
                                myColumns.add(foreignKeyColumn.from)
                                refColumns.add(foreignKeyColumn.to)
                            }
                        }
                        val onDelete = stmt.getText(onDeleteIndex)
                        val onUpdate = stmt.getText(onUpdateIndex)
                        val referenceTable = stmt.getText(tableIndex)
                        foreignKeysSet.add(
                            ForeignKey(
                                referenceTable,
                                onDelete,
                                onUpdate,
                                myColumns,
                                refColumns
                            )
                        )
                    }
                    foreignKeys = ListBuilders.build(foreignKeysSet)
                }

            val indices = connection.prepare("PRAGMA index_list(`" + tableName + "`)")
                .use { indexList ->
                    val nameIdx = FileHelpers.columnIndexOf(indexList, "name")
                    val originIdx = FileHelpers.columnIndexOf(indexList, "origin")
                    val uniqueIdx = FileHelpers.columnIndexOf(indexList, "unique")
                    // If any expected column is missing, indices becomes null rather than an empty
                    // list.
                    if (nameIdx == -1 || originIdx == -1 || uniqueIdx == -1) {
                        return@use null
                    }

                    val indexes = ListBuilder<IndexInfo>()
                    val success = run {
                        while (indexList.step()) {
                            val origin = indexList.getText(originIdx)
                            // Origin "c" marks indexes made by CREATE INDEX. Indexes that come
                            // from UNIQUE or PRIMARY KEY constraints are left out.
                            if (origin != "c") {
                                // Skip auto created indexes.
                                continue
                            }
                            val indexName = indexList.getText(nameIdx)
                            val unique = indexList.getLong(uniqueIdx) == 1L
                            // One unreadable index makes the whole result null, so a partial list
                            // is never returned.
                            val indexInfo = ViewFinder.readIndex(connection, indexName, unique)
                                ?: return@run false
                            indexes.add(indexInfo)
                        }
                        true
                    }
                    if (success) ListBuilders.build(indexes) else null
                }

            return TableInfo(tableName, columns, foreignKeys, indices)
        }





        @JvmStatic
        @Throws(IOException::class)
        fun toBytes(content: Element): ByteArray {
            // Content kinds: 5 = list, 7 = single, 10 = wrapped.
            when (content.kind) {
                5 -> {
                    // Each item is followed by a space, the last one included. For example, items
                    // "a" and "b" give "a b ".
                    val outputStream = ByteArrayOutputStream()
                    for (element in (content as ElementList).items) {
                        outputStream.write(toBytes(element))
                        outputStream.write(32) // space
                    }
                    return outputStream.toByteArray()
                }

                7 -> {
                    return ElementUtils.unwrapSingle(ElementUtils.unwrap(content) as SingleElement)
                }

                10 -> {
                    return toBytes(ElementUtils.unwrap(content as WrappedElement))
                }

                else -> throw IllegalStateException("Unable to handle Content of type " + content.javaClass.toString())
            }
        }
    }
}
