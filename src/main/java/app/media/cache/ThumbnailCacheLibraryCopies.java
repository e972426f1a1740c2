// Left out of the build (build/left-out.txt): the two library roles that R8 merged into app.media.cache.ThumbnailCache,
// kept verbatim from the first commit: OkHttp's Exchange (its codec, finder and connection; finish, stream creation
// and failure tracking: refused-stream and route-failure counts) and TapTargetView's TapTargetSequence (a queue of
// tap targets shown one after another over the activity's decor view; the app's end-of-sequence callback is
// TypeSwitchingHandler's onSequenceFinish). The build uses the served okhttp and taptargetview; ThumbnailCache keeps
// the watermark screen's thumbnail cache.
package app.media.cache;

import app.storage.DiskLruCacheEditor;

import app.net.ExchangeStream;

import app.net.stream.ExchangeException;

import app.net.stream.ProtocolException;

import app.diskcache.DiskLruCache;

import app.diskcache.DiskLruCacheEntry;

import app.diskcache.DiskLruCacheSnapshot;

import app.net.connection.ExchangeCodec;

import app.net.connection.ExchangeFinder;

import app.net.connection.ConnectionPool;

import app.net.codec.ExchangeFinderHolder;

import app.taptarget.OverlayItem;

import app.taptarget.OverlayView;

import app.config.TypeSwitchingHandler;

import app.text.StringUtils;

import android.view.ViewGroup;
import android.view.Window;

import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.LinkedList;
import java.util.NoSuchElementException;

final class ThumbnailCacheLibraryCopies {
    public final Object memoryCache;
    public Object diskCache;
    public Object lock;
    public final Object lockCondition;
    public boolean initializing;

    public ThumbnailCache(ExchangeCodec call, ExchangeFinder finder, ExchangeFinderHolder codec) {
        Intrinsics.checkNotNullParameter(finder, "finder");
        this.memoryCache = call;
        this.diskCache = finder;
        this.lock = codec;
        this.lockCondition = codec.getPool();
    }

    public ThumbnailCache(ScanManualSignatureActivity activity) {
        this.lockCondition = new com.google.android.material.internal.b_2(this, 14);
        this.memoryCache = activity;
        this.diskCache = new LinkedList<>();
    }

    public IOException finishExchange(boolean responseDone, boolean requestDone, IOException exception) {
        ExchangeCodec exchangeCodec = (ExchangeCodec) this.memoryCache;
        // The failure is recorded before finish. Note that requestDone is passed to finish before
        // responseDone, the reverse of this method's parameter order.
        if (exception != null) {
            trackFailure(exception);
        }
        return exchangeCodec.finish(this, requestDone, responseDone, exception);
    }

    public ExchangeStream obtainExchange(boolean waitForContinue) {
        ExchangeStream stream = null;
        try {
            stream = ((ExchangeFinderHolder) this.lock).createStream(waitForContinue);
            if (stream != null) {
                stream.owner = this;
            }
        } catch (IOException e) {
            // The failure is recorded, then rethrown unchecked.
            trackFailure(e);
            throw sneakyThrow(e);
        }
        return stream;
    }

    public void showNextOverlay() {
        com.google.android.material.internal.b_2 overlayCallback = (com.google.android.material.internal.b_2) this.lockCondition;
        try {
            // remove throws on an empty queue, and that is how the end of the queue is detected.
            OverlayItem itemData = (OverlayItem) ((LinkedList) this.diskCache).remove();
            ScanManualSignatureActivity activity = (ScanManualSignatureActivity) this.memoryCache;

            ScanManualSignatureActivity context = activity;

            int style = OverlayView.defaultStyle;

            Window window = context.getWindow();
            ViewGroup decorView = (ViewGroup) window.getDecorView();

            // -1 is MATCH_PARENT, so the overlay covers the whole decor view.
            int matchParent = -1;

            ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(matchParent, matchParent);

            ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);

            OverlayView overlayView = new OverlayView(context, decorView, rootView, itemData, overlayCallback);
            decorView.addView(overlayView, layout);
        } catch (NoSuchElementException emptyQueue) {
            // Runs only once the queue is empty, and only if a handler was stored in lock.
            TypeSwitchingHandler typeSwitchingHandler = (TypeSwitchingHandler) this.lock;
            if (typeSwitchingHandler != null) {
                ScanManualSignatureActivity scanActivity = (ScanManualSignatureActivity) typeSwitchingHandler.delegate;
                com.bumptech.glide.d_2.B(scanActivity, "scan", true);
            }
        }
    }

    public void trackFailure(IOException exception) {
        // In exchange mode, initializing serves as a flag that a failure was seen.
        this.initializing = true;
        ((ExchangeFinder) this.diskCache).reportFailure(exception);
        ConnectionPool pool = ((ExchangeFinderHolder) this.lock).getPool();
        ExchangeCodec connection = (ExchangeCodec) this.memoryCache;
        // The pool counters are only changed while holding the pool's monitor.
        synchronized (pool) {
            if (exception instanceof ExchangeException) {
                ExchangeException errorCode = (ExchangeException) exception;
                // Code 8 is tolerated once: refusedStreamCount going 0 to 1 changes nothing, while
                // 1 to 2 stops new exchanges and counts a route failure.
                if (errorCode.code == 8) {
                    int i = pool.refusedStreamCount + 1;

                    pool.refusedStreamCount = i;
                    if (i > 1) {
                        pool.noNewExchanges = true;
                        int i2 = pool.routeFailureCount;
                        pool.routeFailureCount = i2 + 1;
                    }
                } else if (errorCode.code != 9 || !connection.retryOnConnectionFailure) {
                    pool.noNewExchanges = true;
                    int i3 = pool.routeFailureCount;
                    pool.routeFailureCount = i3 + 1;
                }
            } else if (pool.currentExchange == null || exception instanceof ProtocolException) {
                pool.noNewExchanges = true;
                // The route is tracked and the failure counted only when exchangeCount is 0.
                if (pool.exchangeCount == 0) {
                    ConnectionPool.trackRoute(connection.address, pool.route, exception);
                    int i4 = pool.routeFailureCount;
                    pool.routeFailureCount = i4 + 1;
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
