/*
 * Groups unrelated callbacks and helpers behind one class whose final kind field, set at
 * construction, picks the branch taken by onAnnotationCreated, onFinished, create and process. The
 * process path turns a CaptureInput into a ProcessedImage: it reads EXIF from the first image
 * plane and applies the sensor-minus-EXIF rotation to size, crop and matrix. For kind 4 it turns a
 * ProcessedImage into an upright Bitmap instead. Other members check a layout for required view
 * ids, filter and length-prefix HTTP protocol names, open GET connections, wire text recognition
 * components, and edit stickers on touch or flip. getInstance lazily fills the process-wide
 * sharedInstance.
 */
package app.shape;

import app.tasks.ColorSettings;

import app.dispatch.CaptureError;
import app.dispatch.ImageProxy;
import app.dispatch.ImageHolder;
import app.dispatch.RgbImage;

import app.runner.DispatchRunnable;
import app.bitmap.BitmapCacheManager;
import app.cache.disk.DiskLruCacheSnapshot;
import app.net.HttpProtocol;
import app.util.CollectionUtils;
import app.codec.ByteWriter;
import app.io.ExifStreamReader;
import app.exif.ViewFinder;
import app.exif.ExifData;
import app.exif.ExifSettings;
import app.exif.RotationUtils;
import app.meta.RotationOption;
import app.meta.RotationDefaults;
import app.meta.ImageMetadata;
import app.provider.MetadataProvider;
import app.quirk.QuirkRegistry;
import app.check.Checks;
import app.editor.EditorCallbacks;
import app.process.ProcessedImage;
import app.capture.CaptureInput;
import app.capture.CaptureSessionState;
import app.camera.pipeline.ImageReaderWrapper;
import app.sticker.StickerListener;
import app.sticker.StickerBase;
import app.flip.FlipListener;
import app.flip.FlippableSticker;
import app.dispatch.ConsumerCallback;
import app.component.Component;
import app.component.ComponentProcessor;
import app.component.Processor;
import app.inject.ServiceFactory;
import app.cache.PageCache;
import app.callback.ResultCallback;
import app.rx.Action1;
import app.handler.EventHandler;
import app.mlkit.TextRecognizerAdapter;
import app.cleaner.CleanerState;
import app.cleaner.CleanupPolicy;
import app.cleaner.CleanerReference;
import app.cleaner.ModelContext;
import app.cleaner.LocalModelSource;
import app.cleaner.RemoteModelSource;
import app.recognize.ModelConfig;
import app.recognize.TextRecognizer;
import pdf.annotate.AnnotationListener;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ImageReader;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.mlkit_vision_text_common.zzse;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.firebase.components.ComponentRegistrar;
import com.xiaopo.flying.sticker.StickerView;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EdgeTreatment implements ColorSettings, ResultCallback, Action1, ComponentProcessor, Processor, EventHandler, ServiceFactory, StickerListener, FlipListener, AnnotationListener, zzu, androidx.preference.m_2 {

    /**
     * Filled lazily by getInstance with a kind-7 instance; stays null until getInstance(true)
     * runs.
     */
    public static EdgeTreatment sharedInstance;
    /**
     * Selects the branch of the switch-based methods: 0 matters to onAnnotationCreated and
     * onFinished, 12 and 16 to create, and 4 to process; any other value takes each switch's
     * default branch.
     */
    public final int kind;
    public static EdgeTreatment alternateInstance;

    /**
     * Sets kind 6 and walks the integer grid line from start to end with Bresenham's error term,
     * adding each visited Point to a local set. For start (0,0) and end (3,1), dx is 3, dy is 1
     * and error starts at 2, and the loop visits (0,0), (1,0), (2,1), (3,1) before returning.
     */
    public EdgeTreatment(Point start, Point end, float[] startValues, float[] endValues) {
        this.kind = 6;
        startValues.clone();
        endValues.clone();
        int x = start.x;
        int y = start.y;
        int endX = end.x;
        int endY = end.y;
        HashSet points = new HashSet(3);
        int dx = Math.abs(endX - x);
        int dy = Math.abs(endY - y);
        int stepX = x < endX ? 1 : -1;
        int stepY = y < endY ? 1 : -1;
        int error = dx - dy;
        // Bresenham walk over every point on the line between start and end
        while (true) {
            points.add(new Point(x, y));
            // The loop exits only here, once both coordinates reach the end point, so the end
            // point is always added before returning.
            if (x == endX && y == endY) {
                return;
            }
            // Doubling the error avoids fractions; when both tests below pass in one pass, x and y
            // move together, giving a diagonal step.
            int doubledError = error * 2;
            if (doubledError > -dy) {
                error -= dy;
                x += stepX;
            }
            if (doubledError < dx) {
                error += dx;
                y += stepY;
            }
        }
    }


    @Override
    public void onScrollProgress(int i, int i1, int i2, int i3) {

    }

    @Override
    public void onScrollLimit(int i, int i1, int i2, boolean z) {

    }

    @Override
    public void onError(Object o) {
        // The argument must be a Throwable, or the cast throws ClassCastException; String.valueOf
        // turns a null message into the text null.
        Log.e("TAG", String.valueOf(((Throwable) o).getMessage()));
    }

    @Override
    public void onAnnotationCreated(RectF rectF, int page, String text, BitmapCacheManager googleVisionCacheManager) {
        // Kind 0 routes to notifyRect; every other kind routes to notifyRectSize.
        switch(kind){
            case 0:
                notifyRect(rectF,page,text, googleVisionCacheManager);

                break;
            default:
                notifyRectSize(rectF,page,text, googleVisionCacheManager);
        }
    }

    /**
     * Stores only the kind; getInstance passes 7 and bind passes 9.
     */
    public EdgeTreatment(int i) {
        this.kind = i;
    }

    /**
     * True only for instances of the TriangleEdgeTreatment subclass, whatever the kind.
     */
    public boolean isTriangle(){
        return this instanceof TriangleEdgeTreatment;
    }

    private final void notifyRectSize(RectF rectF, int page, String text, BitmapCacheManager googleVisionCacheManager) {

    }

    private final void notifyRect(RectF rectF, int page, String text, BitmapCacheManager googleVisionCacheManager) {


    }

    @Override
    public void onFinished() {

        // Same split as onAnnotationCreated: kind 0 calls releaseResources, all other kinds call
        // clearState.
        switch(kind){
            case 0:
                releaseResources();
                break;
            default:
                clearState();


        }
    }

    private final void releaseResources() {

    }

    private final void clearState() {

    }

    /**
     * The base edge is a straight segment that adds a line to (length, 0) on the edge's own x
     * axis; center and interpolation do not affect it.
     */
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0.0f);
    }

    /**
     * Returns the shared kind-7 instance and creates it only when create is true; with create
     * false and no instance yet, the result is null.
     */
    public static EdgeTreatment getInstance(boolean create) {
        if (sharedInstance == null && create) {
            sharedInstance = new EdgeTreatment(7);
        }
        return sharedInstance;
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        // Components keep their list order, and the cast requires getComponents to yield Component
        // objects.
        for (Component component : (List<Component>) registrar.getComponents()) {
            String name = component.name;
            // Components with a null name are added unchanged.
            if (name != null) {
                // Wrap the factory of every named component
                ConsumerCallback factory = new ConsumerCallback(12, name, component);
                // The rebuilt Component copies every other field, so only its factory differs from
                // the original.
                component = new Component(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public CharSequence c(Preference preference) {
        // Finds the index of the current value X0 with x and takes that entry from V0 only when
        // the index is non-negative and the array exists.
        ListPreference listPreference = (ListPreference) preference;
        String value = listPreference.X0;
        CharSequence[] entries = null;
        CharSequence entry = null;
        int index = listPreference.x(value);
        if (index >= 0 && (entries = listPreference.V0) != null) {
            entry = entries[index];
        }
        // When no entry was found, or the entry is empty, the summary is a fixed string resource
        // read through the preference's a field.
        if (TextUtils.isEmpty(entry)) {
            String summary = listPreference.a.getString(2132018105);
            return summary;
        } else if (index < 0 || entries == null) {
            return null;
        } else {
            return entries[index];
        }
    }

    /**
     * Returns a new Path with one segment; for (0,0) to (10,5) it holds a move to (0,0) and a line
     * to (10,5).
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public static boolean isDalvik() {
        // Exact match on the java.vm.name system property; if the property is absent the
        // comparison with null gives false.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Removes every HTTP_1_0 entry, keeps the others in order and maps each to its protocolName;
     * three protocols with one HTTP_1_0 give two names. The unchecked cast means each element must
     * be an HttpProtocol.
     */
    public static ArrayList<String> filterProtocols(List<?> protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterable<HttpProtocol> iterable = (Iterable) protocols;
        ArrayList<HttpProtocol> filtered = new ArrayList<>();
        for (HttpProtocol protocol : iterable) {
            if (protocol != HttpProtocol.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        ArrayList<String> names = new ArrayList<>(CollectionUtils.sizeOrDefault(filtered, 10));
        for (HttpProtocol httpProtocol : filtered) {
            names.add(httpProtocol.protocolName);
        }
        return names;
    }

    /**
     * Checks for a fixed set of views in this order: a LinearLayout in view, the ad layout, seven
     * children inside the ad layout, then a ShimmerFrameLayout, a LinearLayout, an ImageView and
     * two TextViews in view. If all exist it returns a new kind-9 instance. The ad layout must be
     * a LinearLayout and view a RelativeLayout, or the casts throw ClassCastException.
     */
    public static EdgeTreatment bind(View view) {
        String resourceName;
        int missingId = 2131361964;
        // Every required child view must be present, else the missing id is reported
        if ((LinearLayout) ViewFinder.findView(view, 2131361964) != null) {
            // missingId is advanced before each top-level lookup, so it holds the id being checked
            // whenever a throw follows.
            missingId = 2131362031;
            View adLayout = ViewFinder.findView(view, 2131362031);
            if (adLayout != null) {
                // Ids inside the ad layout are tracked in their own variable, and their names are
                // later resolved through adLayout's resources.
                int missingChildId = 2131361959;
                if ((TextView) ViewFinder.findView(adLayout, 2131361959) != null) {
                    missingChildId = 2131361960;
                    if ((ImageView) ViewFinder.findView(adLayout, 2131361960) != null) {
                        missingChildId = 2131361961;
                        if ((TextView) ViewFinder.findView(adLayout, 2131361961) != null) {
                            missingChildId = 2131361962;
                            if ((Button) ViewFinder.findView(adLayout, 2131361962) != null) {
                                missingChildId = 2131361968;
                                if ((TextView) ViewFinder.findView(adLayout, 2131361968) != null) {
                                    LinearLayout adRoot = (LinearLayout) adLayout;
                                    missingChildId = 2131361971;
                                    if ((RelativeLayout) ViewFinder.findView(adLayout, 2131361971) != null) {
                                        missingChildId = 2131363688;
                                        if ((NativeAdView) ViewFinder.findView(adLayout, 2131363688) != null) {
                                            missingId = 2131362869;
                                            if ((ShimmerFrameLayout) ViewFinder.findView(view, 2131362869) != null) {
                                                missingId = 2131363429;
                                                if ((LinearLayout) ViewFinder.findView(view, 2131363429) != null) {
                                                    missingId = 2131363685;
                                                    if ((ImageView) ViewFinder.findView(view, 2131363685) != null) {
                                                        missingId = 2131363686;
                                                        if ((TextView) ViewFinder.findView(view, 2131363686) != null) {
                                                            missingId = 2131363687;
                                                            if ((TextView) ViewFinder.findView(view, 2131363687) != null) {
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                return new EdgeTreatment(9);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when one of the five top-level views checked
                                            // after the ad layout is absent.
                                            resourceName = view.getResources().getResourceName(missingId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when one of the seven children of the ad layout is absent.
                resourceName = adLayout.getResources().getResourceName(missingChildId);
            } else {
                // Reached when the ad layout itself is absent.
                resourceName = view.getResources().getResourceName(missingId);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached when the first LinearLayout is absent.
        resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Writes each name kept by filterProtocols as its length followed by its characters, then
     * takes all size bytes written; a 2-character name becomes 2 and then the two characters. An
     * empty or fully filtered list yields no entries.
     */
    public static byte[] serializeProtocols(List<?> protocols) throws EOFException {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        ByteWriter byteWriter = new ByteWriter();
        for (String protocol : filterProtocols(protocols)) {
            byteWriter.writeInt(protocol.length());
            byteWriter.writeString(protocol);
        }
        return byteWriter.takeBytes(byteWriter.size);
    }

    /**
     * Sends a GET to url and connects before returning, so connection failures surface here as
     * IOException; the open connection is passed to DiskLruCacheSnapshot with 1 and is not closed
     * here.
     */
    public static DiskLruCacheSnapshot openConnection2(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new DiskLruCacheSnapshot(httpURLConnection, 1);
    }

    @Override
    public void onTouchDown(com.ixnetro.signaturemakerpros.Activities.sticker.StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchMove(com.ixnetro.signaturemakerpros.Activities.sticker.StickerView view, MotionEvent event) {
        // Removes the view's current sticker from its sticker list, clears currentSticker if it
        // still refers to that sticker, and redraws; if the sticker is not in the list nothing
        // changes.
        StickerBase currentSticker = view.currentSticker;
        if (!view.stickers.contains(currentSticker)) {
            return;
        }
        view.stickers.remove(currentSticker);
        if (view.currentSticker == currentSticker) {
            view.currentSticker = null;
        }
        view.invalidate();
    }

    @Override
    public void onTouchUp(com.ixnetro.signaturemakerpros.Activities.sticker.StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onFlip(StickerView stickerView, MotionEvent event) {
        // Mirrors the handled sticker horizontally about its own centre: u0 is set to half its
        // width and height, and preScale(-1, 1) at that pivot is applied before the existing
        // matrix. For a 200 by 100 sticker the pivot is (100, 50), so local x 0 maps to 200. The
        // flipped flag toggles so repeated flips alternate.
        FlippableSticker currentHandlingSticker = stickerView.r0;
        // With no handled sticker, nothing is changed or redrawn.
        if (currentHandlingSticker != null) {
            Matrix matrix = currentHandlingSticker.matrix;
            stickerView.u0.set((1.0f * currentHandlingSticker.getWidth()) / 2.0f, (1.0f * currentHandlingSticker.getHeight()) / 2.0f);
            PointF pointF = stickerView.u0;
            matrix.preScale(-1.0f, 1.0f, pointF.x, pointF.y);
            currentHandlingSticker.flipped = !currentHandlingSticker.flipped;
            stickerView.invalidate();
        }
    }

    @Override
    public void onTouchCancel(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchStart(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public Object zza(Object input) {
        // Input must be a zzse; zzb and then zza are called on it before it is wrapped in a
        // TextRecognizerAdapter.
        zzse delegate = (zzse) input;
        delegate.zzb();
        delegate.zza();
        return new TextRecognizerAdapter(delegate);
    }

    @Override
    public Object create(PageCache componentContainer) {
        switch (this.kind){
            case 12: {
                // Kind 12: a CleanerState whose reference set receives a CleanerReference built
                // from the same state, queue and set, with CleanupPolicy 0.
                CleanerState cleanerState = new CleanerState();
                CleanupPolicy cleanupPolicy = new CleanupPolicy(0);
                ReferenceQueue queue = cleanerState.queue;
                Set references = cleanerState.references;
                references.add(new CleanerReference(cleanerState, queue, references, cleanupPolicy));
                // Background daemon that releases collected references
                Thread thread = new Thread(new DispatchRunnable(5, queue, references), "MlKitCleaner");
                // setDaemon must come before start, since calling it on a started thread throws
                // IllegalThreadStateException; the thread shares queue and references with the
                // returned state.
                thread.setDaemon(true);
                thread.start();
                return cleanerState;
            }
            case 16:
                // Kind 16 builds a ModelContext from the Context held in the container.
                return new ModelContext((Context) componentContainer.get(Context.class));
            default:

                // All other kinds build a TextRecognizer from three components resolved by class
                // from the container.
                ModelConfig modelConfig = (ModelConfig) componentContainer.get(ModelConfig.class);
                LocalModelSource modelFileHelper = (LocalModelSource) componentContainer.get(LocalModelSource.class);
                RemoteModelSource modelManager = (RemoteModelSource) componentContainer.get(RemoteModelSource.class);
                return new TextRecognizer(modelConfig, modelFileHelper, modelManager);
        }
    }

    /**
     * Kind 4 turns a ProcessedImage into a Bitmap; every other kind turns a CaptureInput into a
     * ProcessedImage. The kind-4 block always returns or throws, so it never reaches the
     * CaptureInput code.
     */
    public Object process(Object inputValue) throws Exception {

        switch (kind){
            case 4:
                ProcessedImage processedImage = (ProcessedImage) inputValue;
                ImageHolder resource = null;
                try {
                    int format = processedImage.format;
                    Object image = processedImage.image;
                    int rotation = processedImage.rotation;
                    // Format 35 is the YUV path, as the error text below names it; the conversion
                    // reader is sized for the rotated image, so at 90 or 270 degrees a 640 by 480
                    // frame gets a 480 by 640 reader.
                    if (format == 35) {

                        boolean swapDimensions;
                        ImageProxy imageProxy = (ImageProxy) image;
                        if (rotation % 180 != 0) {
                            swapDimensions = true;
                        } else {
                            swapDimensions = false;
                        }
                        resource = new ImageHolder(new ImageReaderWrapper(ImageReader.newInstance(swapDimensions ? imageProxy.getHeight() : imageProxy.getWidth(), swapDimensions ? imageProxy.getWidth() : imageProxy.getHeight(), 1, 2)));
                        // The direct buffer holds 4 bytes per pixel of the unrotated frame, 640 by
                        // 480 giving 1,228,800 bytes; the source proxy is closed right after
                        // conversion, and a null result is reported as CaptureError.
                        RgbImage rgbImage = ImageProcessingUtil.c(imageProxy, resource, ByteBuffer.allocateDirect(imageProxy.getWidth() * imageProxy.getHeight() * 4), rotation);
                        imageProxy.close();
                        if (rgbImage == null) {
                            throw new CaptureError("Can't covert YUV to RGB", null);
                        }
                        Bitmap bitmap = com.bumptech.glide.d_2.d(rgbImage);
                        // The RGB image is closed once d_2.d has built the Bitmap from it.
                        rgbImage.close();
                        return bitmap;
                    } else if (format == 256) {
                        ImageProxy jpegProxy = (ImageProxy) image;
                        Bitmap decoded = com.bumptech.glide.d_2.d(jpegProxy);
                        jpegProxy.close();
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) rotation);
                        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                    } else {
                        // Any other format is rejected.
                        throw new IllegalArgumentException("Invalid postview image format : " + processedImage.format);
                    }
                } catch (UnsupportedOperationException e) {
                    // An UnsupportedOperationException from either path is rethrown as
                    // CaptureError naming the source format.
                    throw new CaptureError("Can't convert " + (processedImage.format == 35 ? "YUV" : "JPEG") + " to bitmap", e);
                } finally {
                    // The YUV conversion reader is released on every path
                    if (resource != null) {
                        resource.close();
                    }
                }

            default:
        }

        // Other kinds take the image proxy and the session state captured with it.
        CaptureInput captureInput = (CaptureInput) inputValue;
        ImageProxy imageProxy = captureInput.image;
        CaptureSessionState captureSessionState = captureInput.state;
        ExifData exifData = null;
        // When d_2.r accepts the format, the first plane's buffer is copied out to its full
        // capacity and parsed as EXIF. It is rewound before the copy so reading starts at position
        // 0, and again after so later readers of the plane also start at 0. An IOException becomes
        // CaptureError.
        if (com.bumptech.glide.d_2.r(imageProxy.getFormat())) {
            try {
                ExifSettings exifSettings = ExifData.defaultSettings;
                ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
                ((Buffer) buffer).rewind();
                byte[] bytes = new byte[buffer.capacity()];
                buffer.get(bytes);
                ExifData parsed = new ExifData(new ExifStreamReader(new ByteArrayInputStream(bytes)));
                ((Buffer) imageProxy.getPlanes()[0].getBuffer()).rewind();
                exifData = parsed;
            } catch (IOException e2) {
                throw new CaptureError("Failed to extract EXIF data.", e2);
            }
        }
        // When the rotation-option quirk is registered, the EXIF-based rotation below is skipped
        // and the final return keeps the original size, crop, sensor rotation and matrix.
        if ((ImageCaptureRotationOptionQuirk) QuirkRegistry.instance.get(ImageCaptureRotationOptionQuirk.class) != null) {
            RotationOption defaultOption = RotationDefaults.defaultOption;
        } else if (com.bumptech.glide.d_2.r(imageProxy.getFormat())) {
            Checks.checkNotNull(exifData, "JPEG image must have exif.");
            Size imageSize = new Size(imageProxy.getWidth(), imageProxy.getHeight());
            // The remaining rotation is sensor rotation minus the rotation already recorded in
            // EXIF. Sensor 90 with EXIF 0 leaves 90, so a 640 by 480 image reports 480 by 640 when
            // RotationUtils marks that orientation as swapped; sensor 90 with EXIF 90 leaves 0 and
            // no swap.
            int rotationDegrees = captureSessionState.sensorRotation - exifData.getRotation();
            Size swappedSize = RotationUtils.isSwapped(RotationUtils.toOrientation(rotationDegrees)) ? new Size(imageSize.getHeight(), imageSize.getWidth()) : imageSize;
            // Maps the full image rectangle onto the possibly swapped target rectangle, rotated by
            // rotationDegrees.
            Matrix sensorToTargetTransform = RotationUtils.getMatrix(new RectF(0.0f, 0.0f, (float) imageSize.getWidth(), (float) imageSize.getHeight()), new RectF(0.0f, 0.0f, (float) swappedSize.getWidth(), (float) swappedSize.getHeight()), rotationDegrees, false);
            RectF rectF = new RectF(captureSessionState.cropRect);
            sensorToTargetTransform.mapRect(rectF);
            // Rotation can leave left greater than right or top greater than bottom, so the mapped
            // crop is sorted before it is rounded to whole pixels.
            rectF.sort();
            Rect rect = new Rect();
            rectF.round(rect);
            int rotation = exifData.getRotation();
            // The session sensor matrix is copied rather than changed, and the rotation transform
            // is appended so the result maps sensor coordinates into the rotated output.
            Matrix sensorMatrix = new Matrix(captureSessionState.sensorMatrix);
            sensorMatrix.postConcat(sensorToTargetTransform);
            // Metadata comes from the image info when it is a MetadataProvider, otherwise a new
            // EditorCallbacks(6) is used.
            ImageMetadata imageMetadata = imageProxy.getImageInfo() instanceof MetadataProvider ? ((MetadataProvider) imageProxy.getImageInfo()).metadata : new EditorCallbacks(6);
            imageProxy.getFormat();
            // The returned rotation is the EXIF rotation, while size, crop and matrix carry the
            // remaining rotation.
            return new ProcessedImage(imageProxy, exifData, imageProxy.getFormat(), swappedSize, rect, rotation, sensorMatrix, imageMetadata);
        }
        // Unrotated result with the frame's own size, the original crop, sensor rotation and
        // matrix; reached when the quirk is present or d_2.r rejects the format.
        Rect cropRect = captureSessionState.cropRect;
        int sensorRotation = captureSessionState.sensorRotation;
        Matrix sensorMatrix = captureSessionState.sensorMatrix;
        ImageMetadata imageMetadata = imageProxy.getImageInfo() instanceof MetadataProvider ? ((MetadataProvider) imageProxy.getImageInfo()).metadata : new EditorCallbacks(6);
        Size imageSize = new Size(imageProxy.getWidth(), imageProxy.getHeight());
        // The quirk path can arrive here with a format d_2.r accepts, so EXIF presence is checked
        // again.
        if (com.bumptech.glide.d_2.r(imageProxy.getFormat())) {
            Checks.checkNotNull(exifData, "JPEG image must have Exif.");
        }
        return new ProcessedImage(imageProxy, exifData, imageProxy.getFormat(), imageSize, cropRect, sensorRotation, sensorMatrix, imageMetadata);
    }

}
