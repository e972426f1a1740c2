package app.data.repo;

import B6.MemoryCacheCallback;
import I.TaskRunner;
import a3.ResourceEncoder;
import b1.SpanFactory;
import com.android.billingclient.api.A_2;
import com.google.android.gms.tasks.OnCompleteListener;
import l4.EventHook;
import A.LinkHandler;
import A6.DrawableLoader;
import A6.ImageSource;
import D.CancelledException;
import D.ErrorCause;
import E1.RoomExecutor;
import F.DeferrableSurface;
import F.FinalResult;
import F.SurfaceEntry;
import F.SurfaceReleaser;
import F5.MultiPurposeHolder;
import H.CameraSession;
import Ic.BrushDrawingView;
import Ic.GestureHandler;
import Ic.TouchListener;
import R2.JsonEscapes;
import T2.CropParams;
import Vd.Closeables;
import Vd.ColorResolver;
import Z4.ColorPickerDialog;
import a3.Options;
import app.editor.listeners.EditorListener;
import ae.ByteSequence;
import ae.ByteStore;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.work.C_2;
import b0.CancellableFuture;
import b0.FutureHolder;
import b1.SpanInfo;
import b1.SpanWrapper;
import b1.SpannableBuilder;
import b8.MarkerDir;
import bd.Intrinsics;
import c3.Resource;
import c3.Transformer;
import coil.memory.MemoryCache$Key;
import com.airbnb.lottie.E_2;
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzli;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.android.gms.internal.play_billing.zzlq;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import d3.BitmapPool;
import app.cache.ObjectPool;
import app.cache.PooledBuffer;
import app.bitmap.transform.BitmapEncoder;
import app.bitmap.transform.BitmapResource;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CancellationException;
import app.data.DataHolder;
import app.data.ImageFilters;
import q7.TaskHolder;
import w.Camera2Impl;
import w.ControlSession;
import w.ReleaseRunnable;
import w3.Preconditions;
import w6.ProtoEncoder;
import w7.Checks;
import app.editor.EditorCallbacks;
import app.memorycache.CacheValue;
import app.memorycache.MemoryCache;
import app.memorycache.MemoryCacheLru;
import app.memorycache.SizedCacheValue;
import x6.TransportDestination;
import app.pdf.handler.ActionDispatcher;
import z6.TransportRegistry;

/**
 * Library internals that were merged into PageHelper, moved here verbatim and left out of the build:
 * Moshi JsonReader.Options.of (toJsonStrings), Play Billing's event logger (logProductEvent, logErrorEvent,
 * logNetworkEvent and its constructor), play-services Task bookkeeping (onComplete), Glide BitmapDrawableEncoder
 * (encode, getEncodeStrategy), Glide DiskCacheWriteLocker (releaseLock, PageHelper(int)), Glide/DrawableLoader
 * factory (get), emoji2 span processing (getResult, addSpan), Crashlytics CrashlyticsFileMarker (createMarkerFile),
 * CameraX Camera2CameraImpl future callbacks (onSuccess, onFailure), Coil RealMemoryCache/StrongMemoryCache
 * (trimMemory, get, put and its constructor), photoeditor PhotoEditorImpl (PageHelper(ImageFilters), resetViews,
 * setEditable), the crop-params holder (buildResult, setCropParams, PageHelper(E_2)) and Room's executor wrapper
 * (PageHelper(RoomExecutor)).
 */
final class PageHelperLibraryCopies {
    /**
     * Turns each string into a quoted JSON string literal and keeps the originals beside the
     * encoded bytes.
     */
    public static PageHelper toJsonStrings(String... strings) {
        try {
            if (false) {
                throw (IOException) null;
            }
            ByteSequence[] encoded = new ByteSequence[strings.length];
            ByteStore buffer = new ByteStore();
            for (int index = 0; index < strings.length; index++) {
                String str = strings[index];
                String[] escapes = JsonEscapes.escapes;
                buffer.writeByte(34);
                int length = str.length();
                int length2 = str.length();
                int position = 0;
                int last = 0;
                while (position < length2) {
                    char charAt = str.charAt(position);
                    // Below 128 the escape table decides. U+2028 and U+2029 are escaped because
                    // JSON allows them raw but JavaScript treats them as line terminators.
                    String replacement = charAt < 128 ? escapes[charAt] : charAt == 8232 ? "\\u2028" : charAt == 8233 ? "\\u2029" : null;
                    if (replacement == null) {
                        position++;
                    } else {
                        if (last < position) {
                            buffer.writeText(last, position, str);
                        }
                        buffer.writeText(replacement);
                        position++;
                        last = position;
                    }
                }
                if (last < length) {
                    buffer.writeText(last, length, str);
                }
                buffer.writeByte(34);
                buffer.readByte();
                encoded[index] = buffer.readBytes(buffer.size);
            }
            // The input array is cloned, so later changes by the caller do not reach the stored
            // copy.
            return new PageHelper(7, (String[]) strings.clone(), C_2.E(encoded));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A null event is dropped. Any failure while building or sending is logged and swallowed, so
     * logging never throws to the caller.
     */
    public void logProductEvent(zzjz productEvent) {
        if (productEvent == null) {
            return;
        }
        try {
            zzli builder = zzlk.zzc();
            builder.zzo((zzku) this.host);
            builder.zza(productEvent);
            ((LinkHandler) this.state).logEvent((zzlk) builder.zzf());
        } catch (Throwable th) {
            zze.zzm("BillingLogger", "Unable to log.", th);
        }
    }

    public void logErrorEvent(zzkd errorEvent) {
        if (errorEvent == null) {
            return;
        }
        try {
            zzli builder = zzlk.zzc();
            builder.zzo((zzku) this.host);
            builder.zzm(errorEvent);
            ((LinkHandler) this.state).logEvent((zzlk) builder.zzf());
        } catch (Throwable th) {
            zze.zzm("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public void onComplete(Task task) {
        // Removes the finished completion source from the holder's pending set while holding the
        // holder's own lock.
        TaskHolder taskHolder = (TaskHolder) this.host;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.state;
        synchronized (taskHolder.lock) {
            taskHolder.pendingTasks.remove(taskCompletionSource);
        }
    }

    public void logNetworkEvent(zzlq networkEvent) {
        try {
            LinkHandler linkHandler = (LinkHandler) this.state;
            zzli builder = zzlk.zzc();
            builder.zzo((zzku) this.host);
            builder.zzp(networkEvent);
            linkHandler.logEvent((zzlk) builder.zzf());
        } catch (Throwable th) {
            zze.zzm("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        // Encodes the drawable's bitmap through the encoder in state, with host as the bitmap
        // pool. The resource must hold a BitmapDrawable.
        return ((BitmapEncoder) this.state).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.host), file, options);
    }

    /**
     * Empties the editor. Every tracked view is removed, the brush view is re-added if it was
     * tracked, then the list, the stack and the brush paths are cleared.
     */
    public void resetViews() {
        DocumentDao documentDao = (DocumentDao) this.state;
        BrushDrawingView brushDrawingView = (BrushDrawingView) this.host;
        DataHolder dataHolder = (DataHolder) documentDao.helper;
        int size = ((ArrayList) dataHolder.payload).size();
        if (size > 0) {
            int index = 0;
            do {
                int next = index + 1;
                ((ViewGroup) documentDao.target).removeView((View) ((ArrayList) dataHolder.payload).get(index));
                index = next;
            } while (index < size);
        }
        // This membership test must run before the list is cleared below.
        if (brushDrawingView != null && ((ArrayList) dataHolder.payload).contains(brushDrawingView)) {
            ((ViewGroup) documentDao.target).addView(brushDrawingView);
        }
        ((ArrayList) dataHolder.payload).clear();
        ((Stack) dataHolder.extra).clear();
        if (brushDrawingView == null) {
            return;
        }
        brushDrawingView.drawnPaths.clear();
        brushDrawingView.undoPaths.clear();
        brushDrawingView.invalidate();
    }

    @Override
    public Object get() {
        Context context = (Context) ((ActionDispatcher) this.host).target;
        Object obj = ((ActionDispatcher) this.state).get();
        return new DrawableLoader(context, (ImageSource) obj);
    }

    @Override
    public Object getResult() {
        return (SpannableBuilder) this.host;
    }

    /**
     * A failure to create the marker is logged, not thrown. An existing file is left as it is.
     */
    public void createMarkerFile() {
        String str = (String) this.host;
        try {
            MarkerDir markerDir = (MarkerDir) this.state;
            markerDir.getClass();
            new File((File) markerDir.markerDir, str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(str), e);
        }
    }

    @Override
    public int getEncodeStrategy(Options options) {
        return 2;
    }

    @Override
    public void onSuccess(Object obj) {
        // kind 2 passes the success to the future holder. Otherwise the camera moves from state 9
        // to 10 only when the session status is 2, and any other combination is ignored.
        switch (this.kind) {
            case 2:
                Checks.checkNotNull(null, ((FutureHolder) this.host).setResult((Void) obj));
                return;
            default:
                Camera2Impl camera2Impl = (Camera2Impl) this.state;
                if (camera2Impl.sessionConfig.status == 2 && camera2Impl.cameraState == 9) {
                    ((Camera2Impl) this.state).updateState(10);
                    return;
                }
                return;
        }
    }

    @Override
    public void trimMemory(int level) {
        // Level 40 and above clears the cache. Levels 10 to 19 halve it, so a size of 800 becomes
        // 400. Any other level leaves it alone.
        if (level >= 40) {
            ((MemoryCacheLru) this.state).evictAll();
        } else if (10 <= level && level < 20) {
            MemoryCacheLru memoryCacheLru = (MemoryCacheLru) this.state;
            memoryCacheLru.trimToSize(memoryCacheLru.size() / 2);
        }
    }

    @Override
    public boolean addSpan(CharSequence charSequence, int start, int end, SpanInfo spanInfo) {
        // Emojis rendered by the system get no span
        if ((spanInfo.flags & 4) > 0) {
            return true;
        }
        // The builder is made on the first span. It wraps the text itself when that is already
        // Spannable and a copy otherwise.
        if (((SpannableBuilder) this.host) == null) {
            this.host = new SpannableBuilder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((EditorCallbacks) this.state).getClass();
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is
        // inserted at its edges.
        SpanWrapper spanWrapper = new SpanWrapper(spanInfo);
        ((SpannableBuilder) this.host).setSpan(spanWrapper, start, end, 33);
        return true;
    }

    @Override
    public CacheValue get(MemoryCache$Key key) {
        // A miss gives null, and a hit is repackaged without its stored size.
        SizedCacheValue sizedCacheValue = (SizedCacheValue) ((MemoryCacheLru) this.state).get(key);
        if (sizedCacheValue != null) {
            return new CacheValue(sizedCacheValue.bitmap, sizedCacheValue.extras);
        }
        return null;
    }

    /**
     * Ignores its argument and returns state. PageHelper(int) leaves state null for every kind
     * except 13.
     */
    public Object buildResult(CropParams cropParams) {
        return (E_2) this.state;
    }

    /**
     * Every call overwrites the single CropParams held in host, so all callers share the latest
     * values.
     */
    public Object setCropParams(float x, float y, Object first, Object second, float width, float height, float angle) {
        CropParams cropParams = (CropParams) this.host;
        cropParams.x = x;
        cropParams.y = y;
        cropParams.first = first;
        cropParams.second = second;
        cropParams.width = width;
        cropParams.height = height;
        cropParams.angle = angle;
        return buildResult(cropParams);
    }

    /**
     * Kind 5 editor setup. The DocumentDao, the color picker dialog and the gesture handler share
     * one DataHolder, so they see the same tracked views. A null brush or image view is skipped.
     */
    public PageHelper(ImageFilters imageFilters) {
        this.kind = 5;
        PhotoEditorView photoEditorView = (PhotoEditorView) imageFilters.photoEditorView;
        DataHolder dataHolder = new DataHolder(5);
        ImageView imageView = (ImageView) imageFilters.imageView;
        BrushDrawingView brushDrawingView = (BrushDrawingView) imageFilters.brushView;
        this.host = brushDrawingView;
        Intrinsics.checkNotNullParameter(photoEditorView, "mPhotoEditorView");
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        colorPickerDialog.kind = dataHolder;
        this.state = new DocumentDao(photoEditorView, dataHolder);
        DocumentEditor_Activity documentEditor_Activity = (DocumentEditor_Activity) imageFilters.activity;
        if (brushDrawingView != null) {
            brushDrawingView.setBrushViewChangeListener(colorPickerDialog);
        }
        GestureHandler gestureHandler = new GestureHandler(dataHolder, new EditorListener(this, 10));
        GestureDetector gestureDetector = new GestureDetector(documentEditor_Activity, gestureHandler);
        if (imageView != null) {
            imageView.setOnTouchListener(new TouchListener(0, this, gestureDetector));
        }
        photoEditorView.setClipSourceImage(false);
    }

    /**
     * kind 13 gets the lock map and buffer pool that releaseLock uses. Every other kind gets a
     * fresh CropParams and a null state.
     */
    public PageHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.host = new HashMap();
                this.state = new ObjectPool(0);
                return;
            default:
                this.host = new CropParams();
                this.state = null;
                return;
        }
    }

    public PageHelper(E_2 value) {
        this.kind = 8;
        this.host = new CropParams();
        this.state = value;
    }

    @Override
    public void onFailure(Throwable th) {
        // kind 2: a cancellation cancels the future, and any other error completes the holder with
        // null instead of failing it.
        switch (this.kind) {
            case 2:
                if (th instanceof CancelledException) {
                    Checks.checkNotNull(null, ((CancellableFuture) this.state).cancel(false));
                } else {
                    Checks.checkNotNull(null, ((FutureHolder) this.host).setResult(null));
                }
                return;
            default:
                // A surface failure finds the attached entry that owns the surface and posts its
                // releaser to an executor. Without a releaser nothing is posted.
                if (th instanceof FinalResult) {
                    Camera2Impl camera2Impl = (Camera2Impl) this.state;
                    DeferrableSurface deferrableSurface = ((FinalResult) th).surface;
                    Iterator it = camera2Impl.attachState.getAttachedEntries().iterator();
                    SurfaceEntry surfaceEntry;
                    while (true) {
                        if (!it.hasNext()) {
                            surfaceEntry = null;
                            break;
                        }
                        surfaceEntry = (SurfaceEntry) it.next();
                        if (surfaceEntry.getSurfaces().contains(deferrableSurface)) {
                            break;
                        }
                    }
                    if (surfaceEntry != null) {
                        Camera2Impl camera2Impl2 = (Camera2Impl) this.state;
                        CameraSession mainThreadExecutor = com.bumptech.glide.c_2.B();
                        SurfaceReleaser surfaceReleaser = surfaceEntry.releaser;
                        if (surfaceReleaser == null) {
                            return;
                        }
                        new Throwable();
                        camera2Impl2.logDebug("Posting surface closed");
                        mainThreadExecutor.execute(new ReleaseRunnable(2, surfaceReleaser, surfaceEntry));
                        return;
                    }
                    return;
                }
                if (th instanceof CancellationException) {
                    ((Camera2Impl) this.state).logDebug("Unable to configure camera cancelled");
                    return;
                }
                Camera2Impl camera2Impl3 = (Camera2Impl) this.state;
                // The error is reported only while the camera is in state 9.
                if (camera2Impl3.cameraState == 9) {
                    camera2Impl3.notifyError(9, new ErrorCause(4, th), true);
                }
                Closeables.logError("Camera2CameraImpl", "Unable to configure camera " + ((Camera2Impl) this.state), th);
                Camera2Impl camera2Impl4 = (Camera2Impl) this.state;
                // The session is reset only if the failed one is still current, so a late failure
                // of a replaced session leaves the new one alone.
                if (camera2Impl4.controlSession == ((ControlSession) this.host)) {
                    camera2Impl4.resetSession();
                    return;
                }
                return;
        }
    }

    /**
     * Drawing and touch are switched in opposite directions. Enabling shows the brush view, and
     * disabling does not hide it.
     */
    public void setEditable(boolean editable) {
        BrushDrawingView brushDrawingView = (BrushDrawingView) this.host;
        if (brushDrawingView != null) {
            brushDrawingView.brushEnabled = editable;
            brushDrawingView.touchEnabled = !editable;
            if (editable) {
                brushDrawingView.setVisibility(0);
            }
        }
    }

    /**
     * A bitmap larger than the whole LRU goes to host instead. Any older entry under the same key
     * is removed first, so get cannot return it.
     */
    @Override
    public void put(MemoryCache$Key key, Bitmap bitmap, Map map) {
        int bitmapByteSize = ColorResolver.getBitmapByteSize(bitmap);
        if (bitmapByteSize <= ((MemoryCacheLru) this.state).maxSize()) {
            ((MemoryCacheLru) this.state).put(key, new SizedCacheValue(bitmap, map, bitmapByteSize));
        } else {
            // Too large for the strong cache: hand it to the other cache instead
            ((MemoryCacheLru) this.state).remove(key);
            ((MultiPurposeHolder) this.host).putCache(key, bitmap, map, bitmapByteSize);
        }
    }

    /**
     * Each key counts its holders. With 2 holders a release leaves 1 and keeps the entry; with 1
     * it reaches 0, drops the entry and returns the buffer to the pool. An unknown key or a count
     * of 0 throws.
     */
    public void releaseLock(String safeKey) {
        PooledBuffer pooledBuffer;
        synchronized (this) {
            pooledBuffer = (PooledBuffer) ((HashMap) this.host).get(safeKey);
            Preconditions.checkNotNull(pooledBuffer, "Argument must not be null");
            int holdCount = pooledBuffer.holdCount;
            if (holdCount < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + pooledBuffer.holdCount);
            }
            int remaining = holdCount - 1;
            pooledBuffer.holdCount = remaining;
            if (remaining == 0) {
                PooledBuffer removed = (PooledBuffer) ((HashMap) this.host).remove(safeKey);
                if (!removed.equals(pooledBuffer)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + pooledBuffer + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((ObjectPool) this.state).release(removed);
            }
        }
        // The unlock runs only after the synchronized block is left, so the helper's monitor is
        // not held during it.
        pooledBuffer.lock.unlock();
    }

    public PageHelper(int maxSize, MultiPurposeHolder multiPurposeHolder) {
        this.kind = 20;
        this.host = multiPurposeHolder;
        this.state = new MemoryCacheLru(maxSize, this);
    }

    public PageHelper(Context context, zzku clientInfo) {
        this.kind = 12;
        LinkHandler linkHandler = new LinkHandler(8, false);
        // A failed transport setup is caught and recorded by setting busy, so this constructor
        // does not throw from it.
        try {
            TransportRegistry.initialize(context);
            linkHandler.payload = TransportRegistry.getInstance().newFactory(TransportDestination.DEFAULT).getTransport("PLAY_BILLING_LIBRARY", new ProtoEncoder("proto"), new Transformer(1));
        } catch (Throwable unused) {
            linkHandler.busy = true;
        }
        this.state = linkHandler;
        this.host = clientInfo;
    }

    public PageHelper(RoomExecutor roomExecutor) {
        this.kind = 3;
        this.host = roomExecutor;
        // An identity set compares members by reference rather than equals, so equal but distinct
        // objects are kept apart.
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        Intrinsics.checkNotNullExpressionValue(newSetFromMap, "newSetFromMap(...)");
        this.state = newSetFromMap;
    }
}
