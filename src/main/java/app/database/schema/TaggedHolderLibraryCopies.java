package app.database.schema;

import roomdb.BlockingOwner;
import app.database.query.DaoQueryCallable;
import androidx.room.util.DBUtil;

import media.AirBrushToolListener;
import media.ListHolder;

import android.animation.ValueAnimator;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.Choreographer;

import androidx.appcompat.app.I_2;
import androidx.appcompat.widget.S_2;

import anim.DismissAction;

import resource.Resource;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import asn1.Encodable;
import asn1.NullValue;
import asn1.ObjectIdentifier;
import asn1.OctetString;

import app.bitmap.transform.BitmapHolder;
import app.bitmap.transform.BufferedImageStream;
import app.bitmap.transform.DocumentListAdapter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import pdfdoc.PageBox;
import pdfdoc.WrappedIOException;

import pdfobj.DocumentWriter;
import pdfobj.PdfArray;
import pdfobj.PdfElement;
import pdfobj.PdfObjectElement;
import pdfobj.PdfRect;
import pdfobj.ResourceCollector;
import pdfobj.ResourceKey;
import pdfobj.ResultCallback;

import support.ActivityWatermarkBinding;

import inputcontent.ContentInfoSource;
import inject.InstanceFactory;
import analytics.AnalyticsBundleListener;
import analytics.AnalyticsEventReceiver;
import crashlog.AnalyticsEventLogger;
import pdf.annotate.BoundsListener;
import app.transform.BufferTransform;
import app.transform.ByteBufferTransform;
import app.pdf.view.PdfFile;
import app.adapter.DelegatingHandler;
import app.ui.AnimatorCallback;
import app.imaging.ImageFileUtils;
import app.image.MultiPurposeHolder;
import app.brush.BrushStrokeRenderer;
import pdfview.selection.MarkupAnnotation;
import provide.Provider;
import supply.Factory;
import store.EventStore;
import scheduling.SchedulerConfig;
import scheduling.WorkScheduler;
import imagetype.ImageTypes;
import compat.ColorUtils;
import core.DrawableLoader;
import core.OutputInfo;
import fonts.FontLoader;
import checks.Intrinsics;
import util.ByteBuffers;
import util.Preconditions2;
import app.stream.ByteSourceStream;
import dbutil.QueryRunner;
import surface.DeferredSurface;
import surface.PreviewCamera;
import surface.SurfaceLinkCallback;
import surface.SurfaceProcessorNode;
import output.OutConfig;
import threads.ThreadChecks;
import precondition.Checks;
import futures.CallbackListener;
import futures.Futures;
import futures.PendingFuture;
import callbacks.LinkCallback;
import executors.TaskExecutor;
import editing.TapResult;
import pool.BitmapPool;
import gif.AnimatedDrawable;
import decode.HeaderParser;
import decode.Options;
import layout.Widget;
import layout.WidgetContainer;
import measure.Measure;
import measuring.Measurer;
import crypto.AlgorithmSets;
import crypto.CipherHelper;
import crypto.ProviderHelper;
import keys.AlgorithmIdentifier;
import cms.CbcCipherOids;
import cms.CmsException;
import cms.DefaultCipher;
import encoding.ObjectWriter;
import encoders.Encoder;
import encoders.EncodingException;
import encoders.ObjectEncoder;
import shapes.Mask;
import animation.PathKeyframeAnimation;
import values.AnimatableValue;
import clock.Clocks;
import clock.WallClock;
import frames.FrameCallback;

/**
 * The library internals that were merged into TaggedHolder (appcompat TintTypedArray and TwilightManager,
 * ConstraintLayout BasicMeasure, Lottie masks, Glide image header parsers and transforms, Firebase encoders and
 * Crashlytics analytics, BouncyCastle CMS cipher, iText annotation rotation, CameraX surface links, AndroidX
 * Navigation NavDeepLinkRequest). They are not built: the app uses the served libraries. The watermark-binding
 * holder constructor at the end (kind 29) has no caller. The app's form-field undo step (onBoundsChanged, onReset)
 * is in TaggedHolderOrphanCases.
 */
public class TaggedHolderLibraryCopies
        implements BoundsListener, AnalyticsBundleListener, ContentInfoSource, DocumentListAdapter, BufferTransform,
        AnalyticsEventReceiver, InstanceFactory {

    public static TaggedHolder instance;

    public int kind;
    public Object first;
    public Object second;
    public Object third;


    private final void clearPending() {
    }

    private final void resetPending() {
    }

    public static TaggedHolder obtainStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs) {
        return new TaggedHolder(context, context.obtainStyledAttributes(attributeSet, attrs));
    }

    public static TaggedHolder obtainStyledAttributesWithStyle(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TaggedHolder(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * After recycling, the TypedArray in second must not be read again, so none of this holder's
     * attribute getters may be used afterwards.
     */
    public void recycleAttributes() {
        ((TypedArray) second).recycle();
    }

    // Writes the elements of the current page, rotating their bounds with the
    // page; elements of later pages are deferred.
    public PdfArray collectRotatedChildren(DocumentWriter w, PageBox dict) {
        ResourceCollector res = (ResourceCollector) this.first;
        PdfArray coords = new PdfArray();
        // Only 90, 180 and 270 rewrite the bounds. For example, 450 becomes 90, while 0 and
        // negative remainders such as -90 leave the bounds untouched.
        int rotation = dict.getRotation() % 360;
        int pageIndex = w.currentPage;
        for (int i = 0; i < ((java.util.ArrayList) this.second).size(); i++) {
            PdfElement elem = (PdfElement) ((java.util.ArrayList) this.second).get(i);
            // Deferred elements are appended to the list in third and are not written during this
            // pass.
            if (elem.pageNumber > pageIndex) {
                // later-page element — deferred
                ((java.util.ArrayList) this.third).add(elem);
            } else {
                if (elem.collected) {
                    // Resource names are merged only for elements that have not been written yet,
                    // so an element that was already written does not contribute its resources
                    // twice.
                    if (!elem.written) {
                        java.util.HashSet hs = elem.resourceNames;
                        if (hs != null) res.names.addAll(hs);
                    }
                    ResultCallback r = ((PdfObjectElement) elem).toObject();
                    res.objects.add(r);
                }
                if (elem.positioned) {
                    coords.add(elem.toObject());
                    if (!elem.written) {
                        ResourceKey key = ResourceKey.BOUNDS;
                        PdfArray bbox = elem.getArray(key);
                        PdfRect point;
                        // Four numbers describe a rectangle. Any other count is read as a point
                        // from the first two numbers.
                        if (bbox.items.size() == 4) {
                            point = new PdfRect(
                                (float) bbox.getNumber(0).value, (float) bbox.getNumber(1).value,
                                (float) bbox.getNumber(2).value, (float) bbox.getNumber(3).value, 0);
                        } else {
                            point = new PdfRect((float) bbox.getNumber(0).value, (float) bbox.getNumber(1).value);
                        }
                        float ox0 = point.x, oy0 = point.y, ox1 = point.x1, oy1 = point.y1;
                        switch (rotation) {
                            case 90:
                                elem.setItem(key, new PdfRect(
                                    dict.height - oy0, oy1,
                                    dict.height - ox0, ox1, 0));
                                break;
                            case 180:
                                elem.setItem(key, new PdfRect(
                                    dict.width - oy1, dict.height - oy0,
                                    dict.width - ox1, dict.height - ox0, 0));
                                break;
                            case 270:
                                elem.setItem(key, new PdfRect(
                                    oy0, dict.width - oy1,
                                    ox0, dict.width - ox1, 0));
                                break;
                        }
                    }
                }
                // An element that was already written is never prepared or written again. An
                // IOException escapes as an unchecked WrappedIOException.
                if (!elem.written) {
                    elem.prepare();
                    try {
                        w.writeObject(elem, elem.toObject());
                    } catch (IOException e) {
                        throw new WrappedIOException(e);
                    }
                }
            }
        }
        return coords;
    }

    public boolean measureWidget(int strategy, Widget widget, Measurer measurer) {
        Measure measure = (Measure) this.second;
        int[] dims = widget.matchConstraintModes;
        measure.horizontalBehavior = widget.dimensionBehaviors[0];
        measure.verticalBehavior = widget.dimensionBehaviors[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        // This is cleared before measuring, so the return value reflects only what this measure
        // call reported.
        measure.measuredNeedsSolverPass = false;
        measure.measureStrategy = strategy;

        // Behavior 3 is the match-constraint value, as in updateHierarchy.
        boolean isWrapW = measure.horizontalBehavior == 3;
        boolean isWrapH = measure.verticalBehavior == 3;
        boolean aspectW = isWrapW && widget.dimensionRatio > 0.0f;
        boolean aspectH = isWrapH && widget.dimensionRatio > 0.0f;

        // A match-constraint dimension with a positive ratio and constraint mode 4 is passed to
        // the measurer as behavior 1. The widget's own behaviors are not changed.
        if (aspectW && dims[0] == 4) {
            measure.horizontalBehavior = 1;
        }
        if (aspectH && dims[1] == 4) {
            measure.verticalBehavior = 1;
        }
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        widget.setBaselineDistance(measure.measuredBaseline);
        // The strategy is reset to 0 because the Measure object in second is reused across calls.
        measure.measureStrategy = 0;
        boolean aspectRatioChangedDimension = measure.measuredNeedsSolverPass;
        return aspectRatioChangedDimension;
    }

    /**
     * Resizes the container with its minimum size cleared for the duration of
     * the resize, restores the minimum size (never below zero) and runs a
     * layout pass on the held container.
     */
    public void applyMeasuredBounds(WidgetContainer e, int pass,
                                     int measuredWidth, int measuredHeight) {
        // The old minimums are saved because they are zeroed while the width and height are set.
        // Negative minimums are restored as 0.
        int prevLeft = e.minWidth;
        int prevTop = e.minHeight;
        e.minWidth = 0;
        e.minHeight = 0;
        e.setWidth(measuredWidth);
        e.setHeight(measuredHeight);
        e.minWidth = prevLeft < 0 ? 0 : prevLeft;
        e.minHeight = prevTop < 0 ? 0 : prevTop;
        WidgetContainer container = (WidgetContainer) this.third;
        container.pass = pass;
        container.layout();
    }

    public void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.second).decrementAndGet();
            // The count has already been decremented when this throws, so after an unbalanced call
            // it stays negative.
            if (((AtomicInteger) this.second).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    // Collects the children whose width or height is match-constraint.
    public void updateHierarchy(WidgetContainer container) {
        // The list in first is reused on every call and is cleared first, so it holds only the
        // current children.
        ArrayList variableWidgets = (ArrayList) first;
        variableWidgets.clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            Widget widget = (Widget) container.children.get(i);
            int[] behaviors = widget.dimensionBehaviors;
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                variableWidgets.add(widget);
            }
        }
        // The dependency graph is marked dirty on every call, even when no child changed.
        container.dependencyGraph.dirty = true;
    }

    /**
     * The lock in second allows only one bundle to be awaited at a time. The latch goes into third
     * before the bundle is forwarded, so an "_ae" event delivered to onEvent during forwarding is
     * not lost.
     */
    @Override public void onAnalyticsBundle(Bundle bundle) {
        synchronized (this.second) {
            Objects.toString(bundle);
            this.third = new java.util.concurrent.CountDownLatch(1);
            ((AnalyticsEventLogger) this.first).onAnalyticsBundle(bundle);
            try {
                ((java.util.concurrent.CountDownLatch) this.third).await(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                android.util.Log.e("FirebaseCrashlytics",
                        "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Clearing the latch makes onEvent ignore "_ae" events that arrive after the wait has
            // ended.
            this.third = null;
        }
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (this.kind) {
            case 23: {
                // For kind 23, first is the image ByteBuffer, rewound so that decoding starts at
                // its first byte.
                ByteBuffer buffer = ByteBuffers.rewind((ByteBuffer) this.first);
                return BitmapFactory.decodeStream(new ByteSourceStream(buffer), null, options);
            }
            default:
                // For kind 24, third holds a ParcelFileDescriptorRewinder, and it is rewound
                // before decoding so that earlier header reads do not shift the decode position.
                return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.third).rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    @Override public void checkKind() {
        int current = this.kind;
    }

    @Override
    public Uri getContentUri() {
        return (Uri) first;
    }

    @Override public Resource transform(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        // Bitmap drawables are wrapped with the pool in first and transformed by second. Animated
        // drawables go to the transform in third. Any other drawable returns null.
        if (drawable instanceof BitmapDrawable) {
            return ((MultiPurposeHolder) second).transform(BitmapHolder.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.first), options);
        } else if (drawable instanceof AnimatedDrawable) {
            return ((ByteBufferTransform) this.third).transform(resource, options);
        }
        return null;
    }

    @Override
    public int getOrientation() throws IOException {
        switch (this.kind) {
            case 23: {
                java.util.List parsers = (java.util.List) this.second;
                ByteBuffer buffer = ByteBuffers.rewind((ByteBuffer) this.first);
                MarkupAnnotation arrayPool = (MarkupAnnotation) this.third;
                int orientation = -1;
                if (buffer != null) {
                    int size = parsers.size();
                    for (int i = 0; i < size; i++) {
                        HeaderParser parser = (HeaderParser) parsers.get(i);
                        int result;
                        // The finally block resets the buffer to position 0 even when a parser
                        // throws, so each parser, and any later caller, reads the header from the
                        // start.
                        try {
                            result = parser.getBufferOrientation(buffer, arrayPool);
                        } finally {
                            ((Buffer) buffer).position(0);
                        }
                        // The first parser that returns something other than -1 wins. If the
                        // buffer is null or no parser recognises the data, the result is -1.
                        if (result != -1) {
                            return result;
                        }
                    }
                    return orientation;
                }
                return orientation;
            }
            default: {
                java.util.List parsers = (java.util.List) this.second;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.third;
                MarkupAnnotation arrayPool = (MarkupAnnotation) this.first;
                int size = parsers.size();
                for (int i = 0; i < size; i++) {
                    HeaderParser parser = (HeaderParser) parsers.get(i);
                    int orientation;
                    BufferedImageStream imageStream = null;
                    try {
                        // A fresh stream is opened over the rewound descriptor for each parser.
                        // After every attempt, whether it succeeded or failed, the stream is
                        // released and the descriptor rewound, so the next parser or decode sees
                        // the file from its start.
                        InputStream inputStream = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                        imageStream = new BufferedImageStream(inputStream, arrayPool);
                        orientation = parser.getStreamOrientation(imageStream, arrayPool);
                    } catch (Throwable th2) {
                        if (imageStream != null) {
                            imageStream.release();
                        }
                        rewinder.rewindAndGet();
                        throw th2;
                    }
                    imageStream.release();
                    rewinder.rewindAndGet();
                    if (orientation != -1) {
                        return orientation;
                    }
                }
                return -1;
            }
        }
    }

    @Override
    public Object get() {
        return new WorkScheduler((Context) ((Provider) this.first).get(), (EventStore) ((Provider) this.second).get(), (SchedulerConfig) ((Factory) this.third).get());
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.second;
    }

    @Override
    public void release() {
    }

    @Override
    public Uri getSourceUri() {
        return (Uri) this.third;
    }

    @Override
    public ImageHeaderParser$ImageType getImageType() throws IOException {
        switch (this.kind) {
            case 23:
                // For kind 23, the buffer is rewound before the parsers inspect it.
                return ImageTypes.detect((java.util.List) this.second,
                        ByteBuffers.rewind((ByteBuffer) this.first));
            default: {
                java.util.List parsers = (java.util.List) this.second;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.third;
                MarkupAnnotation arrayPool = (MarkupAnnotation) this.first;
                int size = parsers.size();
                for (int i = 0; i < size; i++) {
                    HeaderParser parser = (HeaderParser) parsers.get(i);
                    ImageHeaderParser$ImageType type;
                    BufferedImageStream imageStream = null;
                    try {
                        InputStream inputStream = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                        imageStream = new BufferedImageStream(inputStream, arrayPool);
                        type = parser.getType(imageStream);
                    } catch (Throwable th2) {
                        if (imageStream != null) {
                            imageStream.release();
                        }
                        rewinder.rewindAndGet();
                        throw th2;
                    }
                    imageStream.release();
                    rewinder.rewindAndGet();
                    // UNKNOWN means the parser did not recognise the data, so the next parser is
                    // tried. UNKNOWN is also returned when every parser fails to recognise it.
                    if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser$ImageType.UNKNOWN;
            }
        }
    }

    public void setEntry(PdfObjectElement item) {
        ((ArrayList) second).add(item);
    }

    public void addState(int[] specs, ValueAnimator animator) {
        DismissAction tuple = new DismissAction(specs, animator);
        animator.addListener((AnimatorCallback) third);
        ((ArrayList) first).add(tuple);
    }

    /**
     * This shares the monitor with unblock, so the flag check and the increment happen as one
     * step. Once the flag in third is set, no new block is granted, but blocks already counted
     * remain until they are unblocked.
     */
    public boolean tryBlock() {
        synchronized (this) {
            if (((AtomicBoolean) this.third).get()) {
                return false;
            }
            ((AtomicInteger) this.second).incrementAndGet();
            return true;
        }
    }

    public void linkConsumer(PreviewCamera node, Map.Entry entry) {
        PreviewCamera value = (PreviewCamera) entry.getValue();
        Size resolution = node.streamSpec.resolution;
        Rect cropRect = ((OutConfig) entry.getKey()).cropRect;
        // The transform from second is passed only when the node reports that it has a transform.
        // Otherwise null is passed.
        AirBrushToolListener transform = node.hasTransform ? (AirBrushToolListener) second : null;
        int rotation = ((OutConfig) entry.getKey()).rotation;
        boolean mirroring = ((OutConfig) entry.getKey()).mirroring;
        OutputInfo info = new OutputInfo(resolution, cropRect, transform, rotation, mirroring);
        int format = ((OutConfig) entry.getKey()).format;
        ThreadChecks.checkMainThread();
        value.checkNotClosed();
        // The linked flag is set before the surface future is set up, so a second call fails here
        // even if this link later fails. This must run on the main thread.
        Checks.checkState("Consumer can only be linked once.", !value.linked);
        value.linked = true;
        DeferredSurface surface = value.surface;
        PendingFuture future = Futures.transformAsync(surface.getFuture(), new SurfaceLinkCallback(value, surface, format, info, null), com.bumptech.glide.c_2.B());
        LinkCallback callback = new LinkCallback(6, this, value, false);
        TaskExecutor executor = com.bumptech.glide.c_2.B();
        future.addListener(new CallbackListener(0, future, callback), executor);
    }

    /**
     * Mode 2 is Cipher.DECRYPT_MODE, and every return path below initialises the cipher for
     * decryption. The algorithm identifier is in first, the key in second and the helper in third.
     */
    public Cipher createCipher() throws CmsException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        Key key = (Key) this.second;
        CipherHelper helper = (CipherHelper) this.third;
        AlgorithmIdentifier identifier = (AlgorithmIdentifier) this.first;
        Cipher cipher = helper.createCipher(identifier.algorithm);
        Encodable params = identifier.parameters;
        ObjectIdentifier algorithm = identifier.algorithm;
        String oid = algorithm.id;
        // Parameters that are absent or an ASN.1 NULL skip the parameter lookup entirely and fall
        // through to the key-only or zero-IV branch further down.
        if (params != null && !(params instanceof NullValue)) {
            NoSuchAlgorithmException failure;
            attempt: {
                AlgorithmParameters parameters;
                try {
                    ProviderHelper provider = helper.provider;
                    String name = (String) CipherHelper.parameterNames.get(algorithm);
                    // The mapped parameter name is tried first. A NoSuchAlgorithmException from
                    // that lookup is swallowed so that the dotted OID itself can be tried as the
                    // name. Only a failure of that second lookup reaches the outer catch.
                    lookup: {
                        if (name != null) {
                            try {
                                parameters = provider.createAlgorithmParameters(name);
                                break lookup;
                            } catch (NoSuchAlgorithmException ignored) {
                            }
                        }
                        parameters = provider.createAlgorithmParameters(algorithm.id);
                    }
                    HashSet names = AlgorithmSets.names;
                } catch (NoSuchAlgorithmException e) {
                    // The exception is kept rather than thrown so that IV-only algorithms can
                    // still be initialised below. It is rethrown unchanged for every other
                    // algorithm.
                    failure = e;
                    break attempt;
                }
                try {
                    // The ASN.1 encoding format is tried first. Any exception it throws leads to a
                    // retry with the provider's default decoding, and only an IOException from
                    // that retry is reported as a CmsException.
                    parameters.init(params.toPrimitive().getEncoded(), "ASN.1");
                } catch (Exception e) {
                    try {
                        parameters.init(params.toPrimitive().getEncoded());
                    } catch (IOException e2) {
                        throw new CmsException("error encoding algorithm parameters.", e2);
                    }
                }
                cipher.init(2, key, parameters);
                return cipher;
            }
            // Without provider parameters, IV-only algorithms still get their IV.
            if (!oid.equals(DefaultCipher.OID.id) && !oid.equals(CbcCipherOids.CBC_BASE) && !oid.equals("1.3.6.1.4.1.188.7.1.1.2")
                    && !oid.equals(CbcCipherOids.CBC_SMALL) && !oid.equals(CbcCipherOids.CBC_MEDIUM) && !oid.equals(CbcCipherOids.CBC_LARGE)) {
                throw failure;
            }
            cipher.init(2, key, new IvParameterSpec(OctetString.fromObject(params).octets));
            return cipher;
        }
        // With no parameters, the listed algorithms still require an IV and get 8 zero bytes. All
        // other algorithms are initialised with the key alone.
        if (!oid.equals(DefaultCipher.OID.id) && !oid.equals(CbcCipherOids.CBC_BASE) && !oid.equals("1.3.6.1.4.1.188.7.1.1.2")
                && !oid.equals("1.2.840.113533.7.66.10")) {
            cipher.init(2, key);
            return cipher;
        }
        cipher.init(2, key, new IvParameterSpec(new byte[8]));
        return cipher;
    }

    @Override
    public void onEvent(Bundle bundle, String name) {
        // This runs without the lock used by onAnalyticsBundle, so the latch is read once into a
        // local and null-checked. Null means no bundle is being awaited.
        CountDownLatch latch = (CountDownLatch) this.third;
        if (latch != null && "_ae".equals(name)) {
            latch.countDown();
        }
    }

    public void encodeTo(Object o, ByteArrayOutputStream stream) throws IOException {
        ObjectWriter writer = new ObjectWriter(stream, (HashMap) this.first, (HashMap) this.second, (ObjectEncoder) this.third);
        // A null object writes nothing. Encoders are looked up by exact runtime class, so a
        // subclass without its own entry throws EncodingException.
        if (o != null) {
            Encoder encoder = (ObjectEncoder) ((HashMap) this.first).get(o.getClass());
            if (encoder != null) {
                encoder.encode(o, writer);
            } else {
                throw new EncodingException("No encoder for " + String.valueOf(o.getClass()));
            }
        }
    }


    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) second;
        // A resource reference is resolved through ColorUtils first. If the attribute holds no
        // resource id, or that lookup returns null, the TypedArray's own value is used.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorUtils.getColorStateList((Context) first, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 28: {
                String mimeType = (String) this.third;
                String action = (String) second;
                // Null parts are left out. For example, an action-only request prints
                // "NavDeepLinkRequest{ action=VIEW }".
                StringBuilder builder = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) first;
                if (uri != null) {
                    builder.append(" uri=");
                    builder.append(String.valueOf(uri));
                }
                if (action != null) {
                    builder.append(" action=");
                    builder.append(action);
                }
                if (mimeType != null) {
                    builder.append(" mimetype=");
                    builder.append(mimeType);
                }
                String s = builder.append(" }").toString();
                Intrinsics.checkNotNullValue(s, "sb.toString()");
                return s;
            }
            default: {
                return super.toString();
            }
        }
    }

    public Drawable getDrawable(int index) {
        TypedArray typedArray = (TypedArray) second;
        // Resource references are loaded through DrawableLoader. Inline values fall back to the
        // TypedArray.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableLoader.load((Context) first, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    public Drawable getDrawableIfKnown(int index) {
        // This returns null, not an inline value, when the attribute is not a resource reference.
        if (((TypedArray) second).hasValue(index)) {
            int resourceId = ((TypedArray) second).getResourceId(index, 0);
            if (resourceId != 0) {
                androidx.appcompat.widget.v_2 manager = androidx.appcompat.widget.v_2.a();
                Context context = (Context) first;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.a.g(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    public Typeface getFont(int index, int style, S_2 callback) {
        int resourceId = ((TypedArray) second).getResourceId(index, 0);
        if (resourceId != 0) {
            // One TypedValue is created lazily in third and reused across font loads.
            if (this.third == null) {
                this.third = new TypedValue();
            }
            Context context = (Context) first;
            TypedValue typedValue = (TypedValue) this.third;
            ThreadLocal cache = FontLoader.cache;
            // Null is returned when there is no font resource id or the context is restricted.
            if (!context.isRestricted()) {
                return FontLoader.loadFont(context, resourceId, typedValue, style, callback, true, false);
            }
        }
        return null;
    }

    public TaggedHolderLibraryCopies(int kind, boolean unused) {
        this.kind = kind;
    }

    public TaggedHolderLibraryCopies(Object third, Object first, Serializable second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public TaggedHolderLibraryCopies(Matrix matrix, BrushStrokeRenderer brushStrokeRenderer) {
        this.kind = 10;
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        this.first = matrix;
        this.second = brushStrokeRenderer;
        this.third = new Matrix();
    }

    /**
     * The lists in first and second run parallel to the masks in third, so index i in each list
     * belongs to mask i.
     */
    public TaggedHolderLibraryCopies(List list) {
        this.kind = 9;
        this.third = list;
        this.first = new ArrayList<>(list.size());
        this.second = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ListHolder path = ((Mask) list.get(i)).path;
            ((ArrayList) this.first).add(new PathKeyframeAnimation((List) path.items));
            AnimatableValue opacity = ((Mask) list.get(i)).opacity;
            ((ArrayList) this.second).add(opacity.createAnimation());
        }
    }


    public TaggedHolderLibraryCopies(BlockingOwner owner) {
        this.kind = 6;
        this.first = owner;
        // The block count starts at 0 and the closed flag starts false.
        this.second = new AtomicInteger(0);
        this.third = new AtomicBoolean(false);
    }

    public TaggedHolderLibraryCopies(AnalyticsEventLogger logger) {
        this.kind = 12;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // second is only the lock for onAnalyticsBundle. third stays null until a bundle is being
        // awaited.
        this.second = new Object();
        this.first = logger;
    }

    public TaggedHolderLibraryCopies(Intent intent) {
        this.kind = 28;
        Uri data = intent.getData();
        String action = intent.getAction();
        String type = intent.getType();
        this.first = data;
        this.second = action;
        this.third = type;
    }

    public TaggedHolderLibraryCopies(Context context, TypedArray typedArray) {
        this.kind = 16;
        this.first = context;
        this.second = typedArray;
    }

    public TaggedHolderLibraryCopies(Context context, LocationManager locationManager) {
        this.kind = 15;
        this.third = new I_2();
        this.first = context;
        this.second = locationManager;
    }

    public TaggedHolderLibraryCopies(WidgetContainer container) {
        this.kind = 22;
        this.first = new ArrayList<>();
        this.second = new Measure();
        this.third = container;
    }


    public TaggedHolderLibraryCopies(AirBrushToolListener transform, SurfaceProcessorNode node) {
        this.kind = 11;
        this.second = transform;
        this.first = node;
    }

    public TaggedHolderLibraryCopies(Context context) {
        this.kind = 27;
        // The application context is stored, so the holder does not keep the caller's own context.
        this.first = context.getApplicationContext();
        this.second = Clocks.SYSTEM;
        this.third = new WallClock();
    }

    public TaggedHolderLibraryCopies(DelegatingHandler handler) {
        this.kind = 14;
        this.kind = 14;
        this.first = handler;
        this.second = Choreographer.getInstance();
        this.third = new FrameCallback(this, 1);
    }

    public TaggedHolderLibraryCopies(ParcelFileDescriptor descriptor, ArrayList parsers, MarkupAnnotation arrayPool) {
        this.kind = 24;
        // Both arguments are checked here, while the descriptor is wrapped without a check.
        Preconditions2.checkNotNull(arrayPool, "Argument must not be null");
        this.first = arrayPool;
        Preconditions2.checkNotNull(parsers, "Argument must not be null");
        this.second = parsers;
        this.third = new ParcelFileDescriptorRewinder(descriptor);
    }

    public TaggedHolderLibraryCopies(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                this.first = new ArrayList<>();
                this.second = null;
                // The callback in third is attached to every animator that addState registers.
                this.third = new AnimatorCallback(this, 6);
                return;
            default:
                // Both slots share the immutable empty list, so setEntry or addState on such a
                // holder throws UnsupportedOperationException. Only kind 20 gets a mutable list in
                // first.
                this.second = this.first = Collections.EMPTY_LIST;
                return;
        }
    }

    public TaggedHolderLibraryCopies(ActivityWatermarkBinding binding) {
        this.kind = 29;
        this.third = binding;
    }
}
