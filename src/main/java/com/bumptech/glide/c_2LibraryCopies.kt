package com.bumptech.glide

// Left out of the build: the library code that was merged into c_2 (androidx ActionBar and ViewDragHelper.Callback
// members, CameraX executors, Volley's newRequestQueue, the kotlinx serializer lookup, zip4j file attributes,
// WorkManager's content-uri check, Navigation's navigator name, an HTTP date parser). The app uses those libraries'
// own classes; c_2 keeps the app's helpers.

import actionmode.ActionModeHandle
import camerainit.CameraInitException
import camerainit.CameraUnavailableError
import continuation.EnqueueContinuation
import app.data.SharedDelegate
import data.WorkSpecStore
import dbutil.DbQueries
import delivery.ResultPoster
import dispatchers.CacheDispatcher
import dispatchers.NetworkDispatcher
import enums.CodedEntry
import errors.SerializerNotFoundException
import executors.DefaultExecutor
import executors.HandlerExecutor
import executors.MainExecutorHolder
import executors.SharedExecutor
import fileattrs.FileAttributes
import formatting.ItemFormatter
import httpdate.DatePatterns
import links.BaseLinkProcessor
import navigation.NavigatorName
import navigation.NavigatorNames
import netstack.Network2
import netstack.SharedConfig
import preview.CameraAccessFailure
import preview.PreviewClickListener
import protocol.Factory
import app.ui.binding.RequestQueue
import roomdb.Database
import roomdb.SqlQuery
import serialization.ContextualMarker
import serialization.ContextualSerializer
import serialization.SerializableWith
import serialization.Serializer
import serializers.BuiltinSerializers
import serializers.CompanionSerializers
import app.util.ViewInflater
import app.recycler.adapters.BaseSticker
import app.recycler.adapters.PathArcs
import stickers.Sticker
import camera.compat.TaggedHolder
import timezones.TimeZones
import zipmodel.CentralDirectoryEntry
import ziperrors.ZipException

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
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.work.D_2
import androidx.work.a_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import com.garvatro.android.pdfreader.pdfium.PdfDocument
import com.garvatro.android.pdfreader.pdfium.PdfiumCore
import com.garvatro.android.pdfreader.pdfium.util.Size
import com.garvatro.android.pdfreader.pdfium.util.SizeF
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView

import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Modifier
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.PriorityBlockingQueue
import java.util.regex.Pattern

import kotlin.math.floor
import kotlin.reflect.KClass

/**
 * Holds shared static helpers in the companion plus callbacks for subclasses. The open members
 * default to doing nothing or returning false, 0 or null.
 */
abstract class c_2LibraryCopies {


    companion object {
        /** Returns true on Robolectric or when the camera reports capability 0 (backward compatible). */
        @JvmStatic
        @Throws(CameraInitException::class)
        fun A(s: String, o: PreviewClickListener): Boolean {
            if ("robolectric" == Build.FINGERPRINT) {
                return true
            }
            val caps: IntArray?
            try {
                caps = o.getCameraCharacteristics(s)
                    .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
            } catch (e: CameraAccessFailure) {
                // Callers see access failures only as CameraInitException.
                throw CameraInitException(CameraUnavailableError(e))
            }
            // A device that reports no capability array counts as not compatible.
            if (caps != null) {
                for (capability in caps) {
                    if (capability == 0) {
                        return true
                    }
                }
            }
            return false
        }

        /** Lazily creates the executor bound to the main looper. */
        @JvmStatic
        fun B(): HandlerExecutor {
            // The unlocked check keeps the common path free of locking; the second check under the
            // lock stops two racing callers from both creating an instance.
            if (MainExecutorHolder.instance != null) {
                return MainExecutorHolder.instance!!
            }
            synchronized(MainExecutorHolder::class.java) {
                if (MainExecutorHolder.instance == null) {
                    MainExecutorHolder.instance = HandlerExecutor(Handler(Looper.getMainLooper()))
                }
            }
            return MainExecutorHolder.instance!!
        }

        /** Builds a request queue and starts its cache and network dispatcher threads. */
        @JvmStatic
        fun C(context: Context): RequestQueue {
            val protocol = Factory(21)
            val sharedConfig = SharedConfig()
            val network = SharedDelegate()
            network.factory = protocol
            network.config = sharedConfig
            val applicationContext = context.applicationContext
            val baseLinkProcessor = BaseLinkProcessor(applicationContext, 9)
            val cache = Network2(baseLinkProcessor)
            val requestQueue = RequestQueue(cache, network)
            // Dispatchers already held by the queue are stopped first: quit ends their loops, and
            // interrupt wakes a thread blocked on its queue.
            val oldCacheDispatcher = requestQueue.cacheDispatcher as CacheDispatcher?
            if (oldCacheDispatcher != null) {
                oldCacheDispatcher.quit = true
                oldCacheDispatcher.interrupt()
            }
            val oldDispatchers = requestQueue.networkDispatchers as Array<NetworkDispatcher?>
            for (dispatcher in oldDispatchers) {
                if (dispatcher != null) {
                    dispatcher.quit = true
                    dispatcher.interrupt()
                }
            }

            // One cache dispatcher is started, then one network dispatcher per slot. The slot
            // count is the length of the existing array, so it stays unchanged here.
            val cacheDispatcher = CacheDispatcher(
                requestQueue.cacheQueue as PriorityBlockingQueue<*>,
                requestQueue.networkQueue as PriorityBlockingQueue<*>,
                requestQueue.cache as Network2,
                requestQueue.delivery as ResultPoster
            )
            requestQueue.cacheDispatcher = cacheDispatcher
            cacheDispatcher.start()
            var i = 0
            while (i < (requestQueue.networkDispatchers as Array<NetworkDispatcher?>).size) {
                val t = NetworkDispatcher(
                    requestQueue.networkQueue as PriorityBlockingQueue<*>,
                    requestQueue.network as SharedDelegate,
                    requestQueue.cache as Network2,
                    requestQueue.delivery as ResultPoster
                )
                (requestQueue.networkDispatchers as Array<NetworkDispatcher?>)[i] = t
                t.start()
                i++
            }


            // All dispatcher threads are already running when the queue is returned.
            return requestQueue
        }

        /** Parses a date from the first [end] characters of [s] into UTC-style epoch millis. */
        @JvmStatic
        fun O(end: Int, s: String): Long {
            // Skips leading delimiters. Each pass then takes one token up to the next delimiter
            // and moves past the delimiters that follow it.
            var pos = h(0, end, s, false)
            val matcher = DatePatterns.timePattern.matcher(s)
            var year = -1
            var hour = -1
            var day = -1
            var month = -1
            var minute = -1
            var second = -1
            while (pos < end) {
                val tokenEnd = h(pos + 1, end, s, true)
                matcher.region(pos, tokenEnd)
                // Each field is filled from the first token that matches it. Later tokens of the
                // same kind are ignored, and a token that matches nothing is skipped.
                if (hour == -1 && matcher.usePattern(DatePatterns.timePattern).matches()) {
                    hour = matcher.group(1)!!.toInt()
                    minute = matcher.group(2)!!.toInt()
                    second = matcher.group(3)!!.toInt()
                } else if (day == -1 && matcher.usePattern(DatePatterns.dayOfMonthPattern).matches()) {
                    day = matcher.group(1)!!.toInt()
                } else if (month == -1 && matcher.usePattern(DatePatterns.monthPattern).matches()) {
                    val monthString = matcher.group(1)!!.lowercase(Locale.US)
                    // The month number comes from where the matched name sits inside the month
                    // pattern's own text, divided by four.
                    val idx = DatePatterns.monthPattern.pattern().indexOf(monthString)
                    month = idx / 4
                } else if (year == -1 && matcher.usePattern(DatePatterns.yearPattern).matches()) {
                    year = matcher.group(1)!!.toInt()
                }
                pos = h(tokenEnd + 1, end, s, false)
            }
            // Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000
            // to 2069, so 94 gives 1994 and 5 gives 2005.
            if (year in 70..99) {
                year += 1900
            }

            if (year in 0..<70) {
                year += 2_000
            }
            // Any missing or out-of-range field throws IllegalArgumentException; the -1 defaults
            // fail these checks.
            require(year >= 1601)
            require(month != -1)
            require(day in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)

            return GregorianCalendar(
                TimeZones.dateZone
            ).run {
                // Non-lenient mode rejects impossible combinations, such as day 31 in a 30-day
                // month, when timeInMillis is read instead of rolling them over.
                isLenient = false
                set(year, month - 1, day, hour, minute, second)
                set(Calendar.MILLISECOND, 0)
                timeInMillis
            }
        }


        /** Looks up the serializer of [d] through enums, companions, objects and annotations. */
        @JvmStatic
        fun Q(d: KClass<*>): Serializer<*> {
            val componentType = d.java
            val args = emptyArray<Serializer<*>>()
            var serializer: Serializer<*>?
            if (componentType.isEnum &&
                componentType.getAnnotation(SerializableWith::class.java) == null &&
                componentType.getAnnotation(ContextualMarker::class.java) == null
            ) {
                // Enums without SerializableWith or ContextualMarker get a serializer built from
                // their constants; annotated enums fall through to the lookups below.
                val enumConstants = componentType.enumConstants
                val canonicalName = componentType.canonicalName
                @Suppress("UNCHECKED_CAST")
                serializer = ContextualSerializer(canonicalName, enumConstants as Array<Enum<*>>)
            } else {
                // Serializer provided by the "Companion" object
                var companion: Any? = null
                // Reflection errors are swallowed so the search moves on to the next strategy.
                try {
                    val companionField = componentType.getDeclaredField("Companion")
                    companionField.isAccessible = true
                    companion = companionField.get(null)
                } catch (_: Throwable) {
                }
                serializer = if (companion == null) null else CompanionSerializers.fromCompanion(companion, *args)

                if (serializer == null) {
                    // Serializer of an object declaration with a single static INSTANCE field
                    val canonicalName = componentType.canonicalName
                    // Classes under java. and kotlin. are never searched for an INSTANCE field.
                    if (canonicalName != null && !canonicalName.startsWith("java.") &&
                        !canonicalName.startsWith("kotlin.")
                    ) {
                        // singleOrNull treats several matches the same as none.
                        val instanceField = componentType.declaredFields.singleOrNull {
                            it.name == "INSTANCE" && it.type == componentType && Modifier.isStatic(it.modifiers)
                        }
                        if (instanceField != null) {
                            val instance = instanceField.get(null)
                            val serializerMethod = componentType.methods.singleOrNull {
                                it.name == "serializer" && it.parameterTypes.isEmpty() &&
                                    it.returnType == Serializer::class.java
                            }
                            if (serializerMethod != null) {
                                val result = serializerMethod.invoke(instance)
                                // A result that is not a Serializer is ignored and the search
                                // continues.
                                if (result is Serializer<*>) {
                                    serializer = result
                                }
                            }
                        }
                    }

                    if (serializer == null) {
                        // Find Companion class via annotation
                        val companionClass = componentType.declaredClasses
                            .firstOrNull { it.getAnnotation(ViewInflater::class.java) != null }
                        val companionInstance: Any? = if (companionClass == null) {
                            null
                        } else {
                            try {
                                // The annotated nested class's instance is read from a field named
                                // after that class.
                                val companionField = componentType.getDeclaredField(companionClass.simpleName)
                                companionField.isAccessible = true
                                companionField.get(null)
                            } catch (_: Throwable) {
                                null
                            }
                        }
                        if (companionInstance != null) {
                            serializer = CompanionSerializers.fromCompanion(companionInstance, *args)
                        }

                        if (serializer == null) {
                            // A missing INSTANCE field gives null, and a value of another type is
                            // dropped by the safe cast.
                            serializer = try {
                                componentType.declaredClasses
                                    .singleOrNull { it.simpleName == "\$serializer" }
                                    ?.getField("INSTANCE")
                                    ?.get(null) as? Serializer<*>
                            } catch (_: NoSuchFieldException) {
                                null
                            }
                        }

                        if (serializer == null) {
                            // Classes marked contextual get a contextual serializer only after
                            // every other lookup has failed.
                            if (componentType.getAnnotation(ContextualMarker::class.java) != null ||
                                componentType.getAnnotation(SerializableWith::class.java)?.with == ContextualSerializer::class
                            ) {
                                serializer = ContextualSerializer(componentType.kotlin)
                            }
                        }
                    }
                }
            }

            if (serializer == null) {
                // Built-in serializers, keyed by KClass, are the last resort before failing.
                serializer = BuiltinSerializers.map[d] as Serializer<*>?
            }
            if (serializer == null) {
                // Local and anonymous classes have no simple name, so the message uses a
                // placeholder.
                val name = d.simpleName
                throw SerializerNotFoundException(
                    "Serializer for class '" + (name ?: "<local class name not available>") +
                        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
                )
            }
            return serializer
        }

        /** Applies the entry's DOS modification time and attribute byte to an extracted file. */
        @JvmStatic
        @Throws(ZipException::class)
        fun a(c: CentralDirectoryEntry, file: File) {
            // Fails early when the extracted file is absent.
            if (!file.exists()) throw ZipException("cannot set file properties: file doesnot exist")

            // A zero or negative time is treated as unset and leaves the modification time alone.
            if (c.lastModifiedTime > 0 && file.exists()) {
                val dosTime = c.lastModifiedTime
                // The packed time carries no zone, so it is read in the default time zone.
                val calendar = Calendar.getInstance()
                // DOS time packs, from the high bits down: years since 1980 (7 bits), month 1 to
                // 12 (4), day (5), hour (5), minute (6) and seconds halved (5). Calendar months
                // start at 0, hence the - 1, and seconds are doubled, so a field of 29 gives 58
                // seconds.
                calendar.set(
                    (dosTime shr 25 and 0x7f) + 1980,
                    (dosTime shr 21 and 0xf) - 1,
                    dosTime shr 16 and 0x1f,
                    dosTime shr 11 and 0x1f,
                    dosTime shr 5 and 0x3f,
                    (dosTime and 0x1f) * 2
                )
                // Cleared so no leftover milliseconds from getInstance() remain in the result.
                calendar.set(Calendar.MILLISECOND, 0)
                file.setLastModified(calendar.time.time)
            }

            val attributes = c.externalAttributes
            if (attributes != null) {
                // Only these first-byte values call applyAttributes; any other value leaves the
                // file's attributes as they are.
                when (attributes[0].toInt()) {
                    1, 3, 33, 35, 38 -> FileAttributes.applyAttributes(file)
                }
            }
        }

        /** Throws when enqueuing would exceed the limit of workers with content uri triggers. */
        @JvmStatic
        fun b(
            workDatabase: WorkDatabase,
            configuration: a_2,
            l: EnqueueContinuation
        ) {

            // The limit check applies only on Android N and newer; older releases return without
            // counting.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return

            var newWorksCount = 0
            val queue: MutableList<EnqueueContinuation> = mutableListOf(l)
            while (queue.isNotEmpty()) {
                val current = queue.removeAt(0)
                @Suppress("UNCHECKED_CAST")
                val works = current.work as Iterable<D_2>
                // Only the continuation passed in is visited, since nothing else is added to the
                // queue.
                newWorksCount += works.count { it.b.j.a() }
            }

            if (newWorksCount == 0) {
                // Nothing to check.
                return
            }
            var storedWorkCount = 0
            val workSpecStore: WorkSpecStore = workDatabase.A()
            val query = SqlQuery.acquire(
                0,
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
            )
            val database: Database = workSpecStore.database as WorkDatabase_Impl
            database.checkAccess()
            val cursor = DbQueries.query(database, query, false)
            try {
                // An empty cursor leaves the stored count at 0.
                if (cursor.moveToFirst()) {
                    storedWorkCount = cursor.getInt(0)
                }
            } finally {
                // Cursor and query are released even when reading fails.
                cursor.close()
                query.release()
            }
            val limit = configuration.i
            // Both counts together must fit the configured limit: with a limit of 8, 6 stored and
            // 3 new make 9 and throw IllegalArgumentException, while 6 and 2 pass.
            require(
                storedWorkCount + newWorksCount <= limit
            ) {
                "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + limit +
                    ";\nalready enqueued count: " + storedWorkCount +
                    ";\ncurrent enqueue operation count: " + newWorksCount +
                    ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
            }
        }




        /** Lazily creates the shared executor instance. */
        @JvmStatic
        fun i(): SharedExecutor {
            if (SharedExecutor.instance != null) {
                return SharedExecutor.instance!!
            }
            // As in B(), the check is repeated under the lock so racing callers share one
            // instance.
            synchronized(SharedExecutor::class.java) {
                if (SharedExecutor.instance == null) {
                    SharedExecutor.instance = SharedExecutor(0)
                }
            }
            return SharedExecutor.instance!!
        }






        /** Returns the entry whose code equals [value], or null. */
        @JvmStatic
        fun o(value: Int): CodedEntry? {
            // Scans every entry in order; with duplicate codes the first declared entry wins, and
            // an unknown code gives null.
            return CodedEntry.values().firstOrNull { it.code == value }
        }


        /** Returns the cached or annotated navigator name of [c1]. */
        @JvmStatic
        fun r(c1: Class<*>): String {
            val b = NavigatorNames.cache
            // Names are cached per class, so the annotation is read only once; a failed lookup
            // throws before anything is cached.
            var name = b[c1]
            if (name == null) {
                val annotation = c1.getAnnotation(
                    NavigatorName::class.java
                )
                name = if (annotation != null) annotation.value else null
                // A missing or empty name throws IllegalArgumentException.
                require(!(name == null || name.length <= 0)) {
                    "No @Navigator.Name annotation found for ${c1.simpleName}"
                }
                b[c1] = name
            }
            return name!!
        }



        /** Lazily creates the default executor instance. */
        @JvmStatic
        fun z(): DefaultExecutor {
            if (DefaultExecutor.instance != null) {
                return DefaultExecutor.instance!!
            }
            // As in B(), the check is repeated under the lock so racing callers share one
            // instance.
            synchronized(DefaultExecutor::class.java) {
                if (DefaultExecutor.instance == null) {
                    DefaultExecutor.instance = DefaultExecutor()
                }
            }
            return DefaultExecutor.instance!!
        }

    }


    open fun E() {
    }

    open fun I(event: KeyEvent?): Boolean {
        return false
    }

    open fun J(view: View?, edgeFlags: Int) {
    }

    open fun N(): Boolean {
        return false
    }

    open fun b0(holder: TaggedHolder?): ActionModeHandle? {
        return null
    }

    open fun e(): Boolean {
        return false
    }

    open fun v(view: View?): Int {
        return 0
    }

    open fun w(): Int {
        return 0
    }

    open fun y(): Boolean {
        return false
    }

    /**
     * Subclasses must implement each of these, since they have no defaults.
     */
    abstract fun D()
    abstract fun F(error: Throwable?)
    abstract fun G(keyCode: Int, event: KeyEvent?): Boolean
    abstract fun H(formatter: ItemFormatter?)
    abstract fun K(state: Int)
    abstract fun L(view: View?, left: Int, top: Int)
    abstract fun M(view: View?, xVelocity: Float, yVelocity: Float)
    abstract fun R(enabled: Boolean)
    abstract fun S(enabled: Boolean)
    abstract fun T()
    abstract fun U()
    abstract fun V(drawable: Drawable?)
    abstract fun W(enabled: Boolean)
    abstract fun X(text: CharSequence?)
    abstract fun Y(value: Int)
    abstract fun Z(text: CharSequence?)
    abstract fun a0(text: CharSequence?)
    abstract fun c(child: View?, left: Int): Int
    abstract fun c0(child: View?, pointerId: Int): Boolean
    abstract fun d(child: View?, top: Int): Int
    abstract fun f(): Boolean
    abstract fun j(enabled: Boolean)
    abstract fun p(): Int
    abstract fun t(): Context
    abstract fun x()


}
