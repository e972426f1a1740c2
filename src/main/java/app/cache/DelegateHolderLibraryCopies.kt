package app.cache

import D.a0_2
import a3.i_2
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.work.r_2
import app.adapter.OnItemActionListener
import app.ads.InterstitialManager
import app.callbacks.CanvasContext
import app.editor.listeners.EditorCallback
import app.export.FileSaveListener
import app.export.FileSaveTask
import app.filebrowser.FileListFragment
import app.files.ModelFile
import app.protect.ProtectActionListener
import app.split.LabelListener
import c3.C_2
import coil.memory.MemoryCache
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity
import com.ixnetro.signaturemakerpros.Activities.SplashActivity
import app.loader.F_2
import app.loader.t_2
import app.loader.z_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import r9.B0_2
import r9.I0_2
import r9.K0_2
import r9.L0_2
import r9.M_2
import r9.O_2
import r9.P0_2
import r9.W_2
import r9.X_2
import r9.b1_2
import r9.d0_2
import r9.f0_2
import r9.f1_2
import r9.g1_2
import r9.h1_2
import r9.i1_2
import r9.k0_2
import r9.l1_2
import r9.n0
import r9.o1_2
import r9.p0_2
import r9.p1_2
import r9.t0
import r9.u1_2
import r9.y0_2
import app.viewtarget.j
import app.viewtarget.q_2

/**
 * Left out of the build (build/left-out.txt). The library internals that were merged into DelegateHolder, kept as they
 * were; the build uses the libraries themselves instead:
 * - iText 5 PdfStamper/PdfStamperImp (stamper from a reader, setEncryption, getUnderContent, close): DelegateHolder
 *   wraps OpenPDF's com.lowagie.text.pdf.PdfStamper;
 * - Coil 2 memory cache (cache-key building, cached-bitmap lookup and the memory-cache success result);
 * - Glide: BitmapDrawable transcoder, an Option cache-key updater, model-loader factories, the LRU model cache;
 * - WorkManager constraint controllers, the Firebase instance-id store, CameraX camera2 zoom, uCrop's overlay ratio,
 *   a component provider and Material's swipe-dismiss hook.
 */
class DelegateHolderLibraryCopies : g3.u_2<Any?, Any?>, app.loader.E_2<Any?>, a3.g_2<Bitmap, BitmapDrawable>,
    o3.a_2<Any>, ProtectActionListener, l4.e_2<Any?>, LabelListener, u6.b_2, FileSaveListener, w.p0_2, x7.o_2 {
    var delegate: Any? = null

    /**
     * Kind 5 gives the 4-byte buffer that b() uses to serialise an Int. Any other kind gets a
     * g3.q_2 built with 500.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> delegate = ByteBuffer.allocate(4)
            else -> delegate = g3.q_2(500L)
        }
    }

    constructor(context: Context) {
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        delegate = sharedPreferences
        val noBackupFilesDir = m0.a_2.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // A freshly created marker file means the stored values came from a backup restore
                if (file.createNewFile()) {
                    // Preferences are read under the same lock that clearAll() holds.
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        clearAll()
                    }
                }
            } catch (e: IOException) {
                // An IOException from creating the marker is ignored, and the stored values are
                // kept.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.message
                }
            }
        }
    }

    constructor(trackers: k2.i_2) {
        val sharedTracker = trackers.c as i2.f_2
        val list = listOf<h2.d_2>(
            h2.a_2(trackers.a_4 as i2.f_2, 0), h2.a_2(trackers.b as i2.a_2),
            h2.a_2(trackers.i as i2.f_2, 4), h2.a_2(sharedTracker, 2), h2.a_2(sharedTracker, 3),
            h2.f_2(sharedTracker), h2.e_2(sharedTracker)
        )
        delegate = list
    }

    constructor(reader: b1_2, stream: FileOutputStream) {
        val stamper = g1_2(t0(), stream)
        stamper.e1 = HashMap()
        HashMap<Any?, Any?>()
        stamper.g1 = O_2()
        stamper.h1 = HashMap()
        var i = 0
        stamper.i1 = false
        stamper.j1 = true
        stamper.l1 = intArrayOf(0)
        HashSet<Any?>()
        A9.b_2()
        stamper.m1 = HashSet()
        stamper.n1 = HashMap()
        val counter = q9.b_2.b.a
        stamper.o1 = counter
        HashMap<Any?, Any?>()
        q9.d_2.a()
        if (reader.i && !reader.o) {
            throw o9.a_2(n9.a_2.b("pdfreader.not.opened.with.owner.password"))
        }
        if (reader.k) {
            throw l9.h_2(n9.a_2.b("the.original.document.was.reused.read.it.again.from.file"))
        }
        // The reader is marked consumed before anything is built, so a second holder on the same
        // reader throws above.
        reader.k = true
        val tokens = reader.h
        val cache = tokens.n as O_2?
        if (cache != null && !tokens.b) {
            tokens.b = true
            val entries = cache.a
            var length = entries.size
            while (--length >= 0) {
                entries[length] = null
            }
            cache.b = 0
        }
        stamper.f1 = reader
        reader.a.b
        if (reader.i) {
            b1_2.z
        }
        val pdfVersion = reader.l
        stamper.o0.a(pdfVersion)
        val markInfo = reader.g.y(L0_2.Q3)
        // Tagging is switched on when the catalog marks the document as tagged. This must happen
        // before stamper.a() below, or the check throws.
        if (markInfo != null && f0_2.n == markInfo.x(L0_2.P3) && reader.g.y(L0_2.G5) != null) {
            if (stamper.b) {
                throw IllegalArgumentException(n9.a_2.b("tagging.must.be.set.before.opening.the.document"))
            }
            stamper.H0 = true
            stamper.I0 = 1
        }
        stamper.a()
        stamper.c.u(stamper)
        reader.d.size
        val outputIntents = reader.g.w(L0_2.v4)
        if (outputIntents != null) {
            val items = outputIntents.i
            if (items.size > 0) {
                var profileStream: h1_2? = null
                // The loop stops at the first output intent whose profile is a stream. Only an X_2
                // stream is read, and any IOException is rethrown wrapped.
                while (i < items.size) {
                    val intent = outputIntents.x(i)
                    if (intent != null) {
                        val profile = intent.D(L0_2.K1)
                        if (profile != null && profile.r()) {
                            profileStream = profile as h1_2
                        } else {
                            profileStream = null
                        }
                        if (profileStream != null) {
                            break
                        }
                    }
                    i++
                }
                if (profileStream is X_2) {
                    try {
                        M_2.b(b1_2.o(profileStream as X_2))
                    } catch (e: IOException) {
                        throw l9.j(e)
                    }
                }
            }
        }
        delegate = stamper
    }

    @Throws(l9.h_2::class)
    fun setDocumentId(userPassword: ByteArray, ownerPassword: ByteArray) {
        val stamper = this.delegate as g1_2
        // This throws once the body holds more than one entry, so it must be called before any
        // content is written.
        if (stamper.q.e() > 1) {
            throw l9.h_2(n9.a_2.b("content.was.already.written.to.the.output"))
        }
        stamper.J(userPassword, ownerPassword, 2052, 10)
    }

    override fun a(result: TotalCaptureResult) {}

    /**
     * Returns true only when no controller both applies to workSpec and reports c() for its
     * tracker's current value. An empty list also returns true.
     */
    fun filterConstraints(workSpec: k2.q_2): Boolean {
        val controllers = this.delegate as List<*>
        val list = ArrayList<Any?>()
        for (item in controllers) {
            val controller = item as h2.d_2
            if (controller.b(workSpec) && controller.c(controller.a.a())) {
                list.add(item)
            }
        }
        if (list.isNotEmpty()) {
            r_2.c()
            g2.i_2.a
            list.joinToString(transform = g2.f_2.b)
        }
        return list.isEmpty()
    }

    /**
     * A null value adds nothing, not even the key bytes. The single 4-byte buffer is shared across
     * calls, so it is rewound under its lock before each putInt; without the rewind a second call
     * would overflow its 4-byte capacity. With the default big-endian order, 1 is hashed as 00 00
     * 00 01.
     */
    override fun b(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val integer = value as Int? ?: return
        digest.update(keyBytes)
        synchronized(this.delegate as ByteBuffer) {
            (this.delegate as ByteBuffer as Buffer).position(0)
            digest.update((this.delegate as ByteBuffer).putInt(integer).array())
        }
    }

    override fun c(): Float {
        return 1.0f
    }

    override fun f(resource: C_2<Bitmap>?, options: i_2): C_2<BitmapDrawable>? {
        val resources = this.delegate as Resources
        if (resource == null) {
            return null
        }
        return j3.d_2(resources, resource)
    }

    fun saveDocument() {
        val stamper = this.delegate as g1_2
        if (stamper.i1) {
            return
        }
        val document = stamper.c
        val reader = stamper.f1
        if (stamper.i1) {
            return
        }
        // Merge the field template resources into the form and add the default fonts
        if (!stamper.m1.isEmpty()) {
            val catalog = reader.g
            var acroForm = b1_2.m(catalog.v(L0_2.y), catalog) as p0_2?
            if (acroForm == null) {
                acroForm = p0_2()
                catalog.G(L0_2.y, acroForm)
            }
            var formResources = b1_2.m(acroForm.v(L0_2.U1), acroForm) as p0_2?
            if (formResources == null) {
                formResources = p0_2()
                acroForm.G(L0_2.U1, formResources)
            }
            for (template in stamper.m1 as HashSet<l1_2>) {
                B0_2.N(formResources, template.D0() as p0_2, stamper)
            }
            var fonts = formResources.y(L0_2.x2)
            if (fonts == null) {
                fonts = p0_2()
                formResources.G(L0_2.x2, fonts)
            }
            val fontMap = fonts.i
            // Each default font is added only when that name is missing, so existing entries are
            // kept.
            if (!fontMap.containsKey(L0_2.W2)) {
                val font = p0_2(L0_2.x2)
                font.G(L0_2.I0, L0_2.X2)
                font.G(L0_2.d2, L0_2.J6)
                font.G(L0_2.a4, L0_2.W2)
                font.G(L0_2.K5, L0_2.r6)
                fonts.G(L0_2.W2, stamper.q(font).a())
            }
            if (!fontMap.containsKey(L0_2.T6)) {
                val font = p0_2(L0_2.x2)
                font.G(L0_2.I0, L0_2.U6)
                font.G(L0_2.a4, L0_2.T6)
                font.G(L0_2.K5, L0_2.r6)
                fonts.G(L0_2.T6, stamper.q(font).a())
            }
            if (acroForm.v(L0_2.B1) == null) {
                acroForm.G(L0_2.B1, i1_2("/Helv 0 Tf 0 g "))
            }
        }
        val catalog = reader.g
        val catalogVersion = stamper.o0.d
        if (catalogVersion != null) {
            catalog.G(L0_2.z6, catalogVersion)
        }
        b1_2.m(catalog.v(L0_2.y), reader.g) as p0_2?
        stamper.i1 = true
        stamper.n()
        val javaScripts = document.N0
        if (!javaScripts.isEmpty()) {
            var names = b1_2.m(reader.g.v(L0_2.b4), reader.g) as p0_2?
            if (names == null) {
                names = p0_2()
                reader.g.G(L0_2.b4, names)
            }
            val tree = j5.a_2.J(javaScripts, stamper)
            names.G(L0_2.o3, stamper.q(tree).a())
        }
        val attachments = stamper.c.O0
        if (!attachments.isEmpty()) {
            var names = b1_2.m(stamper.f1.g.v(L0_2.b4), stamper.f1.g) as p0_2?
            if (names == null) {
                names = p0_2()
                stamper.f1.g.G(L0_2.b4, names)
            }
            val existing = b1_2.n(names.v(L0_2.b2)) as p0_2?
            val files = HashMap<Any?, Any?>()
            if (existing != null) {
                j5.a_2.w(existing, files, null)
            }
            // Append a counter until the attachment name is unique
            for (entry in attachments.entries) {
                val key = entry.key as String
                val builder = StringBuilder(key)
                var i = 0
                while (files.containsKey(builder.toString())) {
                    i++
                    builder.append(" ")
                    builder.append(i)
                }
                files.put(builder.toString(), entry.value)
            }
            val tree = j5.a_2.J(files, stamper)
            val oldTree = names.v(L0_2.b2)
            // The old embedded-files tree is released before the new one replaces it.
            if (oldTree != null) {
                b1_2.r(oldTree)
            }
            names.G(L0_2.b2, stamper.q(tree).a())
        }
        if (!stamper.K0.isEmpty()) {
            stamper.x()
            val ocProperties = catalog.y(L0_2.o4)
            if (ocProperties == null) {
                reader.g.G(L0_2.o4, stamper.M0)
            } else {
                ocProperties.G(L0_2.n4, stamper.M0.v(L0_2.n4))
                var defaults = ocProperties.y(L0_2.A1)
                if (defaults == null) {
                    defaults = p0_2()
                    ocProperties.G(L0_2.A1, defaults)
                }
                defaults.G(L0_2.s4, stamper.M0.y(L0_2.A1).v(L0_2.s4))
                defaults.G(L0_2.U4, stamper.M0.y(L0_2.A1).v(L0_2.U4))
                defaults.G(L0_2.q4, stamper.M0.y(L0_2.A1).v(L0_2.q4))
                defaults.G(L0_2.A0, stamper.M0.y(L0_2.A1).v(L0_2.A0))
            }
            p1_2.v(stamper, 7, stamper.M0)
        }
        val oldInfoObject = reader.f.v(L0_2.k3)
        val oldInfoReference: I0_2? = if (oldInfoObject != null && oldInfoObject.o()) oldInfoObject as I0_2 else null
        var oldInfoNumber = -1
        if (oldInfoReference != null) {
            oldInfoNumber = oldInfoReference.i
        }
        val oldInfo = reader.f.y(L0_2.k3)
        val oldProducer: String?
        if (oldInfo != null && oldInfo.v(L0_2.N4) != null) {
            oldProducer = oldInfo.C(L0_2.N4).v()
        } else {
            oldProducer = null
        }
        val version = l9.E_2.b()
        val producer: String
        // The earlier producer is kept up to its first "; modified using", and the current version
        // is appended to it. "X; modified using A" becomes "X; modified using " plus the new
        // version. This happens only when the version string contains the checked marker;
        // otherwise the version string alone is used.
        if (oldProducer != null && version.a.indexOf("iText\u00ae") != -1) {
            val indexOf = oldProducer.indexOf("; modified using")
            val buffer: StringBuffer
            if (indexOf == -1) {
                buffer = StringBuffer(oldProducer)
            } else {
                buffer = StringBuffer(oldProducer.substring(0, indexOf))
            }

            producer = buffer.append("; modified using ").append(version.a).toString()
        } else {
            producer = version.a
        }
        val newInfo = p0_2()
        // All old info entries are copied, then the date and producer are overwritten.
        if (oldInfo != null) {
            for (name in oldInfo.i.keys as Set<L0_2>) {
                newInfo.G(name, oldInfo.v(name))
            }
        }
        val date: i1_2 = n0()
        newInfo.G(L0_2.Y3, date)
        newInfo.G(L0_2.N4, i1_2(producer, "UnicodeBig"))
        val infoReference = stamper.s(newInfo).a()
        val metadata = b1_2.l(catalog.v(L0_2.W3))
        var xmpBytes: ByteArray?
        if (metadata != null && metadata.r()) {
            xmpBytes = b1_2.p(metadata as X_2)
            b1_2.r(catalog.v(L0_2.W3))
        } else {
            xmpBytes = null
        }
        val customXmp = stamper.p0
        if (customXmp != null) {
            xmpBytes = customXmp
        }
        var metadataStream: p0_2? = null
        if (xmpBytes != null) {
            // Update the producer and dates in the XMP packet; keep the original bytes if it cannot be parsed
            try {
                val stream = ByteArrayOutputStream()
                val xmpMeta = E9.c_2.a(xmpBytes)
                xmpMeta.b("http://ns.adobe.com/pdf/1.3/", "Producer", producer)
                xmpMeta.b("http://ns.adobe.com/xap/1.0/", "ModifyDate", n0.w(date.i))
                xmpMeta.b("http://ns.adobe.com/xap/1.0/", "MetadataDate", n0.w(date.i))
                val options = H9.d_2()
                options.b = 2000
                E9.c_2.b(xmpMeta, stream, options)
                metadataStream = h1_2(stream.toByteArray())
            } catch (e: E9.b_2) {
                metadataStream = h1_2(xmpBytes)
            } catch (e: IOException) {
                metadataStream = h1_2(xmpBytes)
            }
        }
        if (metadataStream != null) {
            metadataStream.G(L0_2.p6, L0_2.W3)
            metadataStream.G(L0_2.K5, L0_2.O6)
            val encryption = stamper.r0
            if (encryption != null && !encryption.q) {
                val filters = d0_2()
                filters.v(L0_2.z1)
                metadataStream.G(L0_2.r2, filters)
            }
            val body = stamper.q
            catalog.G(L0_2.W3, body.a(metadataStream, body.c(), 0, true).a())
        }
        if (!stamper.n1.isEmpty()) {
            val destinations = stamper.n1
            val destinationReader = stamper.f1
            var dests = destinationReader.g.y(L0_2.b4)
            if (dests != null) {
                dests = dests.y(L0_2.L1)
            }
            if (dests == null) {
                dests = destinationReader.g.y(L0_2.L1)
            }
            if (dests == null) {
                dests = p0_2()
                val names = p0_2()
                dests.G(L0_2.b4, d0_2())
                names.G(L0_2.L1, dests)
                destinationReader.g.G(L0_2.b4, names)
            }
            val nameArray = g1_2.O(dests)
            // The array alternates a name and its indirect destination reference.
            for (key in destinations.keys) {
                nameArray.v(i1_2(key.toString()))
                val destination = destinations[key] as P0_2?
                val reference = stamper.q.d()
                val body = stamper.q
                nameArray.v(body.a(destination, reference.i, reference.n, true).a())
            }
        }
        val output = stamper.a
        val sourceReader = stamper.f1
        val compressionLevel = stamper.t0
        // Wrap each page's content between the under and over content streams
        for (pageStamp in stamper.h1.values as Collection<f1_2>) {
            val pageDict = pageStamp.a
            val contents = b1_2.m(pageDict.v(L0_2.q1), pageDict)
            val contentArray: d0_2
            // An existing array is copied, and a single stream is wrapped in a new array. Any
            // other value is dropped and replaced by an empty array.
            if (contents == null) {
                contentArray = d0_2()
                pageDict.G(L0_2.q1, contentArray)
            } else if (contents.g()) {
                contentArray = d0_2(contents as d0_2)
                pageDict.G(L0_2.q1, contentArray)
            } else if (contents.r()) {
                contentArray = d0_2()
                contentArray.v(pageDict.v(L0_2.q1))
                pageDict.G(L0_2.q1, contentArray)
            } else {
                contentArray = d0_2()
                pageDict.G(L0_2.q1, contentArray)
            }
            val buffer = r9.h_2()
            if (pageStamp.b != null) {
                buffer.m(k0_2.o0)
                stamper.N(pageDict, buffer)
                val under = pageStamp.b.a
                val underBytes = under.b
                buffer.c(0, under.a, underBytes)
                buffer.m(k0_2.p0)
            }
            // When an over layer exists, this stream ends with an opening k0_2.o0 that the leading
            // k0_2.p0 of the over stream closes. The page's original streams therefore sit between
            // a matched pair.
            if (pageStamp.c != null) {
                buffer.m(k0_2.o0)
            }
            val underStream = h1_2(buffer.C())
            underStream.J(compressionLevel)
            contentArray.w(stamper.q(underStream).a())
            // The buffer is rewound and reused for the over stream, so the under stream must
            // already have been built from it.
            buffer.a = 0
            if (pageStamp.c != null) {
                buffer.t(32)
                val restoreState = k0_2.p0
                buffer.m(restoreState)
                val over = pageStamp.c.a
                buffer.c(0, 0, over.b)
                buffer.m(k0_2.o0)
                stamper.N(pageDict, buffer)
                val overBytes = over.b
                buffer.c(0, over.a, overBytes)
                buffer.c(0, restoreState.size, restoreState)
                val overStream = h1_2(buffer.C())
                overStream.J(compressionLevel)
                contentArray.v(stamper.q(overStream).a())
            }
            pageStamp.a.G(L0_2.a5, pageStamp.d.c())
        }
        val rootNumber = (sourceReader.f.v(L0_2.d5) as W_2).i
        // Object 0 is skipped. The old info object is skipped too, because the rebuilt info
        // dictionary replaces it. Every object except the catalog passes true as the last
        // argument.
        for (objectNumber in 1 until sourceReader.d.size) {
            val obj = sourceReader.k(objectNumber)
            if (obj != null && oldInfoNumber != objectNumber) {
                val newNumber = stamper.F(sourceReader, objectNumber, 0)
                val inObjectStream = objectNumber != rootNumber
                stamper.q.a(obj, newNumber, 0, inObjectStream)
            }
        }
        val fileId: K0_2
        val encryptionReference: I0_2?
        val crypto = stamper.r0
        // The file ID comes from the encryption settings when present. Otherwise the first ID in
        // the source trailer is used, or a newly generated one if there is none.
        if (crypto != null) {
            encryptionReference = stamper.s(crypto.h()).a()
            fileId = y0_2.d(stamper.r0.j, true)
        } else {
            val ids = sourceReader.f.w(L0_2.d3)
            if (ids != null && ids.B(0) != null) {
                fileId = y0_2.d(ids.B(0).e(), true)
            } else {
                fileId = y0_2.d(y0_2.c(), true)
            }
            encryptionReference = null
        }
        val rootReference: I0_2 = sourceReader.f.v(L0_2.d5) as W_2
        val root = I0_2(stamper.F(sourceReader, rootReference.i, 0), 0, 0)
        stamper.q.f(stamper.a, root, infoReference, encryptionReference, fileId, stamper.Z)
        if (stamper.s0) {
            p1_2.L(output)
            output.write(l9.f_2.d("startxref\n"))
            output.write(l9.f_2.d(stamper.q.c.toString()))
            output.write(l9.f_2.d("\n%%EOF\n"))
        } else {
            o1_2(stamper.q.e(), stamper.q.c, root, infoReference, encryptionReference, fileId,
                    stamper.Z).u(stamper, output)
        }
        output.flush()
        output.close()
        stamper.o1.a()
    }

    override fun i() {}

    override fun j(factory: z_2): t_2<Any?, Any?> {
        return F_2(this)
    }

    override fun l(ratio: Float) {
        val cropView = this.delegate as u6.e_2
        val overlay = cropView.l1
        overlay.l(ratio)
    }

    /**
     * A missing value or one below 1 becomes 1.0, so callers always get at least 1.
     */
    override fun m(): Float {
        val maxZoom = (this.delegate as x.h_2).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1.0f
        }
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    /**
     * Throws NullPointerException when the characteristic is missing.
     */
    override fun n(): Rect {
        val rect = (this.delegate as x.h_2).a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect?
        return rect!!
    }

    fun getCachedBitmap(request: j, key: MemoryCache.Key, size: A2.h_2, scale: A2.g_2): x2.a_2? {
        // Returns null unless request.n.a is set.
        if (request.n.a) {
            val memoryCache = (this.delegate as q2.i_2).c.value as x2.b_2?
            var cached: x2.a_2?
            if (memoryCache != null) {
                cached = memoryCache.a.f(key)
                if (cached == null) {
                    // Fall back to the weakly referenced bitmaps
                    val weakCache = memoryCache.b
                    synchronized(weakCache) {
                        val list = (weakCache.c as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        cached = null
                        if (list != null) {
                            val count = list.size
                            // The first entry whose bitmap is still referenced wins; cleared
                            // entries are skipped.
                            for (i in 0 until count) {
                                val entry = list[i] as x2.e_2
                                val bitmap = entry.b.get() as Bitmap?
                                val candidate: x2.a_2? = if (bitmap != null) {
                                    x2.a_2(bitmap, entry.c)
                                } else {
                                    null
                                }
                                if (candidate != null) {
                                    cached = candidate
                                    break
                                }
                            }
                            // The counter is post-incremented, so weakCache.a() runs once it has
                            // already reached 10.
                            if (weakCache.b++ >= 10) {
                                weakCache.a()
                            }
                        }
                    }
                }
            } else {
                cached = null
            }
            val result = cached
            if (result != null) {
                val bitmap = result.a
                val config = bitmap.config
                val z: Boolean
                run l2@{
                    // A null config is checked as ARGB_8888.
                    if (s.q_2.e(request, config ?: Bitmap.Config.ARGB_8888)) {
                        val isSampled = result.b["coil#is_sampled"] as? Boolean ?: false
                        // For this size, only a bitmap that was not sampled is valid.
                        if (size == A2.h_2.c) {
                            z = !isSampled
                        } else {
                            val transformationSize = key.b["coil#transformation_size"] as String?
                            if (transformationSize != null) {
                                z = transformationSize == size.toString()
                            } else {
                                val width = bitmap.width
                                val height = bitmap.height
                                val widthDimension = size.a
                                // A dimension that is not A2.a_2 becomes Int.MAX_VALUE, so it
                                // never constrains the match.
                                val dstWidth = if (widthDimension is A2.a_2) widthDimension.a else Int.MAX_VALUE
                                val heightDimension = size.b
                                val dstHeight = if (heightDimension is A2.a_2) heightDimension.a else Int.MAX_VALUE
                                val multiplier = com.bumptech.glide.d_2.c(width, height, dstWidth, dstHeight, scale)
                                val allowInexactSize = D2.d_2.a(request)
                                if (allowInexactSize) {
                                    // The multiplier is capped at 1, and a 1-pixel tolerance
                                    // applies in either dimension. For a 1000×500 bitmap with
                                    // dstWidth 200 and multiplier 0.2, 0.2 × 1000 = 200 is
                                    // accepted.
                                    val downsample = if (multiplier > 1.0) 1.0 else multiplier
                                    if (Math.abs(dstWidth - downsample * width) <= 1.0 || Math.abs(dstHeight - downsample * height) <= 1.0) {
                                        z = true
                                        return@l2
                                    }
                                } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE
                                        || Math.abs(dstWidth - width) <= 1) && (dstHeight == Int.MIN_VALUE
                                        || dstHeight == Int.MAX_VALUE || Math.abs(dstHeight - height) <= 1)) {
                                    z = true
                                    return@l2
                                }
                                // An inexact size is rejected unless inexact sizes are allowed,
                                // and upscaling is rejected for a sampled bitmap.
                                z = !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                            }
                        }
                    } else {
                        z = false
                    }
                }
                if (z) {
                    return result
                }
            }
        }
        return null

    }

    /**
     * Pages are numbered from 1. Out-of-range numbers give null, and each page's layer is created
     * once and then reused.
     */
    fun getPage(i: Int): u1_2? {
        val stamper = this.delegate as g1_2
        if (i >= 1 && i <= stamper.f1.h.m()) {
            val pageStamp = stamper.Q(i)
            if (pageStamp.b == null) {
                pageStamp.b = u1_2(stamper, pageStamp)
            }
            return pageStamp.b
        }
        return null
    }

    override fun p(builder: C.f_2) {}

    fun createCacheKey(request: j, data: Any, options: z2.n_2, listener: q2.c_2): MemoryCache.Key? {
        val transformations = request.f
        val keyers = (delegate as q2.i_2).g.c
        val size = keyers.size
        var i = 0
        var cacheKey: String? = null
        // Use the first registered keyer that accepts the data type and yields a key
        while (true) {
            if (i >= size) {
                cacheKey = null
                break
            }
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as v2.b_2<Any>
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                cacheKey = keyer.a(data, options)
                if (cacheKey != null) {
                    break
                }
            }
            i++
        }
        if (cacheKey == null) {
            return null
        }
        val parameterEntries = request.x.a
        val empty = parameterEntries.isEmpty()
        val emptyExtras = emptyMap<String, String>()
        val extras: Map<String, String>
        if (empty) {
            extras = emptyExtras
        } else {
            extras = LinkedHashMap()
            val iterator = parameterEntries.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                throw ClassCastException()
            }
        }
        if (transformations.isEmpty() && extras.isEmpty()) {
            return MemoryCache.Key(cacheKey, emptyExtras)
        }
        val mutableExtras = extras.toMutableMap()
        if (!transformations.isEmpty()) {
            if (transformations.size > 0) {
                transformations[0]
                throw ClassCastException()
            }
            // The size is stored so that getCachedBitmap can compare it exactly.
            mutableExtras.put("coil#transformation_size", options.d.toString())
        }
        return MemoryCache.Key(cacheKey, mutableExtras)
    }

    override fun h(uri: Uri): com.bumptech.glide.load.data.e_2<Any?> {
        return com.bumptech.glide.load.data.a_2(delegate as ContentResolver, uri, 0)
    }

    companion object {
        @JvmStatic
        fun buildSuccessResult(
            chain: a0_2?,
            request: j,
            key: MemoryCache.Key,
            value: x2.a_2
        ): q_2 {
            val bitmap = value.a
            val drawable = BitmapDrawable(request.a.resources, bitmap)
            val extras = value.b
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            D2.f_2.a
            // The placeholder flag requires a non-null chain with b set. A missing is_sampled
            // entry counts as false.
            val isPlaceholderCached = chain != null && chain.b
            return q_2(drawable, request, r2.f_2.MEMORY_CACHE, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }


    fun hideView(view: View) {
        // Only a view with a parent is hidden, but the delegate receives 0 either way.
        if ((view.parent) != null) {
            view.visibility = View.GONE

        }
        (this.delegate as k7.g_2).a(0)
    }

    override fun zza_3(): Any {
        val value = w7.o_2.c((delegate as g3.e_2).a)
        // A null value throws with this message instead of being returned.
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return value
    }

    @Synchronized
    fun clearAll() {
        (this.delegate as SharedPreferences).edit().clear().commit()
    }
}

// Moved from DelegateHolder: the temp-file tracker. Its delegate (a set of saved files and an
// "all saved" flag) is no class of the app, and nothing hands a DelegateHolder to a FileSaveTask.
class DelegateHolderTempFileTracker : FileSaveListener {
    var delegate: Any? = null

    /**
     * Every file is recorded. Any failure clears allSaved, and nothing here sets it back to true.
     */
    override fun trackTempFile(task: FileSaveTask?, file: File, success: Boolean) {
        val context = this.delegate as CanvasContext
        (context.savedFiles as HashSet<File>).add(file)
        if (!success) {
            (context.allSaved as AtomicBoolean).set(false)
        }
    }
}
