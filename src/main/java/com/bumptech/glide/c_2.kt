package com.bumptech.glide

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
import app.lottie.content.ViewInflater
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
abstract class c_2 {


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

        /** Masks the current sticker's placeholder with the path string resource at [i]. */
        @JvmStatic
        fun g(view: StickerView, i: Int) {
            val currentSticker: Sticker? = view.currentSticker
            if (currentSticker is BaseSticker) {
                val sr = currentSticker
                val pathIds = sr.styleResIds
                Log.e("Drawable Sticker", "$i-${pathIds.size}")
                val context = sr.context
                // pathIds[i] throws when i is outside the array; the log line above records both
                // the index and the size.
                val path = context.getString(pathIds[i])
                if (path.isEmpty()) {
                    // mutate() gives this copy its own state, so later changes do not reach other
                    // drawables sharing the placeholder's constant state.
                    sr.drawable = sr.placeholder.constantState!!.newDrawable().mutate()
                } else {
                    if (path.isEmpty()) {
                        sr.drawable = sr.placeholder.constantState!!.newDrawable().mutate()
                    } else {
                        val drawable: Drawable? =
                            sr.placeholder.constantState!!.newDrawable().mutate()
                        val mask: Bitmap?
                        if (drawable == null) {
                            mask = null
                        } else {
                            mask = Bitmap.createBitmap(
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                            )
                            // The placeholder is rendered at its intrinsic size; this bitmap is
                            // the image that gets cut to the path.
                            val maskCanvas = Canvas(mask)
                            drawable.setBounds(0, 0, mask.width, mask.height)
                            drawable.draw(maskCanvas)
                        }
                        if (mask != null) {
                            val resources: Resources = context.resources
                            val maskRect = RectF(
                                0F,
                                0F, mask.width.toFloat(), mask.height.toFloat()
                            )
                            val borderPath = Path()
                            val pathArcsList: MutableList<PathArcs> = ArrayList()
                            var start = 0
                            var i2 = 1
                            while (i2 < path.length) {
                                // advance to the next command letter
                                while (i2 < path.length) {
                                    val c: Char = path[i2]
                                    // A product of the two differences is zero or negative only
                                    // when c lies between 'A' and 'Z' inclusive; for 'M' it is -13
                                    // * 12. The next check does the same for lowercase, so any
                                    // letter ends the current segment.
                                    if ((c - 'Z') * (c - 'A') <= 0) {
                                        break
                                    }

                                    if ((c - 'z') * (c - 'a') <= 0) {
                                        break
                                    }

                                    i2++
                                }

                                // Each segment runs from one command letter up to the next.
                                // Surrounding whitespace and control characters are trimmed, and
                                // an empty segment only moves start on.
                                val substring: String = path.substring(start, i2).trim { it <= ' ' }
                                if (substring.isNotEmpty()) {
                                    val cmdType: Char = substring[0]
                                    val fLarray: FloatArray

                                    // Close commands take no numbers, so they get an empty
                                    // argument array.
                                    if (substring[0] != 'z' && substring[0] != 'Z') {
                                        try {
                                            // A segment of n characters can hold at most n
                                            // numbers, so this buffer is always large enough;
                                            // copyOf below trims it to the count actually stored.
                                            val fLarray2 = FloatArray(substring.length)
                                            val length = substring.length
                                            start = i2
                                            var i3 = 0
                                            var start2 = 1
                                            var end: Int

                                            while (start2 < length) {
                                                var separatorSeen = false
                                                var endOfSubString = false

                                                end = start2
                                                while (end < substring.length) {
                                                    val err = substring[end]
                                                    if (err != ' ' && err != ',') {
                                                        if (err == '-' && end != start2) {
                                                            endOfSubString = true
                                                        }
                                                        if (!separatorSeen) {
                                                            break
                                                        }
                                                        end++
                                                    }

                                                    separatorSeen = true
                                                }

                                                if (start2 < end) {
                                                    fLarray2[i3] =
                                                        substring.substring(start2, end).toFloat()
                                                    i3++
                                                }

                                                if (!endOfSubString) {
                                                    end++
                                                }

                                                start2 = end
                                            }

                                            fLarray = Arrays.copyOf(fLarray2, i3)
                                        } catch (err: NumberFormatException) {
                                            // A malformed number is logged with its segment and
                                            // rethrown, which leaves the sticker's drawable and
                                            // the view untouched.
                                            Log.e("d", "error in parsing \"$substring\"")
                                            throw err
                                        }
                                    } else {
                                        start = i2
                                        fLarray = FloatArray(0)
                                    }
                                    val d = PathArcs()
                                    d.command = cmdType
                                    d.points = fLarray
                                    pathArcsList.add(d)
                                } else {
                                    start = i2
                                }

                                i2 = start + 1
                            }


                            // A lone command letter left at the very end, such as a trailing 'z',
                            // is added here with no arguments.
                            if (i2 - start == 1 && start < path.length) {
                                val lastCmd = path[start]
                                val fLarray3 = FloatArray(0)
                                val last = PathArcs()
                                last.command = lastCmd
                                last.points = fLarray3
                                pathArcsList.add(last)
                            }


                            val node = pathArcsList.toTypedArray()

                            // Starting from 'm' means a leading smooth curve finds no previous
                            // curve to mirror.
                            var previousCmd = 'm'
                            // Holds current x, current y and the last control point x and y,
                            // carried from one command to the next; all start at 0.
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
                                // Close commands leave the stored point and control point as they
                                // were.
                                if (cmd == 'Z' || cmd == 'z') {
                                    borderPath.close()
                                } else {
                                    while (arcParams.isNotEmpty()) {
                                        when (cmd) {
                                            'A' -> {
                                                // Arguments follow SVG arc order: radius x, radius
                                                // y, rotation, large-arc flag, sweep flag, then end
                                                // x and y. Any non-zero flag counts as set.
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
                                                ctrlPointX = arcParams[2]
                                                ctrlPointY = arcParams[3]
                                            }

                                            'H' -> {
                                                borderPath.lineTo(arcParams[0], currentY)
                                                currentX = arcParams[0]
                                            }

                                            'L' -> {
                                                borderPath.lineTo(arcParams[0], arcParams[1])
                                                currentX = arcParams[0]
                                                currentY = arcParams[1]
                                            }

                                            'M' -> {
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
                                                currentY = arcParams[3]
                                            }

                                            'S' -> {
                                                val reflectiveCtrlPointX: Float
                                                if (previousCmd != 'c' && previousCmd != 's' && previousCmd != 'C' && previousCmd != 'S') {
                                                    reflectiveCtrlPointX = currentX
                                                } else {
                                                    // After a cubic, the first control point is the
                                                    // previous one mirrored through the current point:
                                                    // current (10, 10) and control (6, 8) give (14, 12).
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
                                                currentY = arcParams[3]
                                            }

                                            'T' -> {
                                                var reflectiveCtrlPointX = currentX
                                                if (previousCmd == 'q'
                                                    || previousCmd == 't' || previousCmd == 'Q' || previousCmd == 'T'
                                                ) {
                                                    // The control point is mirrored only after a
                                                    // quadratic; otherwise the current point serves as
                                                    // the control point.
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
                                                // The mirrored control point is stored so a
                                                // following smooth quadratic can mirror it again.
                                                ctrlPointX = reflectiveCtrlPointX
                                                ctrlPointY = currentY
                                                currentY = nextY
                                            }

                                            'V' -> {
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
                                            }

                                            'c' -> {
                                                borderPath.rCubicTo(
                                                    arcParams[0],
                                                    arcParams[1],
                                                    arcParams[2],
                                                    arcParams[3],
                                                    arcParams[4],
                                                    arcParams[5]
                                                )
                                                currentX += arcParams[4]
                                            }

                                            'h' -> {
                                                borderPath.rLineTo(arcParams[0], 0f)
                                                currentX += arcParams[0]
                                            }

                                            'l' -> {
                                                borderPath.rLineTo(arcParams[0], arcParams[1])
                                                currentX += arcParams[0]
                                            }

                                            'm' -> {
                                                borderPath.rMoveTo(arcParams[0], arcParams[1])
                                                currentX += arcParams[0]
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
                                                    // Without a preceding cubic, the first control point
                                                    // coincides with the current point, which is (0, 0)
                                                    // in relative terms.
                                                    reflectiveCtrlPointX = 0.0f
                                                    reflectiveCtrlPointY = 0.0f
                                                } else {
                                                    // For relative curves the mirrored point is measured
                                                    // from the current point: current (10, 10) and
                                                    // control (6, 8) give (4, 2).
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
                                                currentX += arcParams[2]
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
                                                // Stored in absolute terms so the next command can
                                                // mirror it.
                                                ctrlPointX = reflectiveCtrlPointX + currentX
                                                ctrlPointY = reflectiveCtrlPointY + currentY
                                                currentX += arcParams[0]
                                                currentY += arcParams[1]
                                            }

                                            'v' -> {
                                                borderPath.rLineTo(0f, arcParams[0])
                                            }

                                            else -> {
                                            }
                                        }
                                    }

                                    current[0] = currentX
                                    current[1] = currentY
                                    current[2] = ctrlPointX
                                    current[3] = ctrlPointY
                                }
                                previousCmd = node[i3].command
                            }

                            // The parsed path is copied so scaling leaves borderPath unchanged.
                            val maskPath = Path(borderPath)
                            val bounds = RectF()
                            maskPath.computeBounds(bounds, true)
                            val scaleMatrix = Matrix()
                            // CENTER scales uniformly and centres the result: bounds of 100 x 50
                            // mapped into a 200 x 200 mask scale by 2 to 200 x 100, placed from y
                            // 50 to 150.
                            scaleMatrix.setRectToRect(
                                bounds,
                                maskRect,
                                Matrix.ScaleToFit.CENTER
                            )
                            maskPath.transform(scaleMatrix)

                            val maskedBitmap =
                                Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(maskedBitmap)
                            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                            paint.color = Color.BLACK
                            // The path is painted first; SRC_IN then keeps the placeholder's
                            // pixels only where the path was painted, so the result is the
                            // placeholder cut to the path's shape.
                            canvas.drawPath(maskPath, paint)
                            paint.xfermode =
                                PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                            canvas.drawBitmap(mask, 0f, 0f, paint)
                            val bitmapDrawable: Drawable =
                                BitmapDrawable(resources, maskedBitmap)
                            // The sticker's alpha carries over to the new drawable.
                            bitmapDrawable.alpha = sr.alpha
                            sr.drawable = bitmapDrawable
                        } else {
                            sr.drawable = sr.placeholder.constantState!!.newDrawable().mutate()
                        }
                    }
                }
                // The view is refreshed only when the current sticker is a BaseSticker; other
                // sticker types are left alone.
                view.updateSticker(currentSticker)
                view.invalidate()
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


        /** Fits the page size into the given width and height, keeping its aspect ratio. */
        @JvmStatic
        fun k(size: Size, widthConstraint: Float, heightConstraint: Float): SizeF {
            var widthConstraint = widthConstraint
            var heightConstraint = heightConstraint
            // With a = 800 and b = 600 the ratio is 0.75; a width limit of 300 predicts floor(300
            // / 0.75) = 400.
            val pdfAspectRatio = size.b.toFloat() / size.a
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
                (heightConstraint / (size.a / size.b.toFloat())).toDouble()
            ).toFloat()
            return SizeF(predictedWidth, heightConstraint)
        }

        /** Scales the page size to the given width. */
        @JvmStatic
        fun m(size: Size, widthConstraint: Float): SizeF {
            val pdfAspectRatio = size.b.toFloat() / size.a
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
                    pdfiumCore.V(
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
                pdfiumCore.W(pdfDocument, 0)

                // Half the size reported for page 0, with integer division: 1275 becomes 637.
                val thumbnail_width: Int =
                    pdfiumCore.R(pdfDocument, 0) / 2
                val thumbnail_height: Int =
                    pdfiumCore.N(pdfDocument, 0) / 2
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
                            pdfiumCore.Z(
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
                            pdfiumCore.E(pdfDocument)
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
                        pdfiumCore.E(pdfDocument)
                        return@render
                    }
                }

                pdfiumCore.E(pdfDocument)
            } catch (ex: Exception) {
                // Any other failure is printed and swallowed.
                ex.printStackTrace()
            }
        }

        /** Returns the entry whose code equals [value], or null. */
        @JvmStatic
        fun o(value: Int): CodedEntry? {
            // Scans every entry in order; with duplicate codes the first declared entry wins, and
            // an unknown code gives null.
            return CodedEntry.values().firstOrNull { it.code == value }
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
