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

import app.crop2.OverlayItem;

import app.crop2.OverlayView;

import app.config.TypeSwitchingHandler;

import app.text.StringUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.Window;

import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// Each constructor sets the fields up for a different role: a thumbnail cache,
// an exchange tracker or a queue of overlays.
public final class ThumbnailCache {

    /**
     * Each constructor gives these fields a different meaning. For thumbnails they hold the memory
     * cache and the disk cache. For exchanges they hold the codec and the finder. For overlays
     * they hold the activity and the queue.
     */
    public final Object memoryCache;
    public Object diskCache;

    /**
     * In thumbnail mode these are a ReentrantLock and its Condition. In exchange mode they are the
     * holder and its pool. In overlay mode lock holds the handler, and lockCondition holds the
     * object given to each overlay.
     */
    public Object lock;
    public final Object lockCondition;

    public boolean initializing;

    public ThumbnailCache(WatermarkActivity activity) {
        ReentrantLock reentrantLock = new ReentrantLock();
        this.lock = reentrantLock;
        Condition condition = reentrantLock.newCondition();
        Intrinsics.checkNotNullExpressionValue(condition, "newCondition(...)");
        this.lockCondition = condition;
        // Set before the task starts, so getBitmap waits until the background open has finished.
        initializing = true;
        // An eighth of the maximum heap, in kilobytes: a 256 MB heap gives 262,144 / 8 = 32,768
        // KB.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        this.memoryCache = new BitmapLruCache(maxSize);

        String basePath;

        // The internal cache dir is used when external storage is unmounted and removable, or when
        // no external cache dir is available.
        if (!"mounted".equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable(Environment.getExternalStorageDirectory())) {
            basePath = activity.getCacheDir().getPath();
        } else {
            File externalCacheDir = activity.getExternalCacheDir();
            if (externalCacheDir != null) {
                basePath = externalCacheDir.getPath();
                if (basePath == null) {
                    basePath = activity.getCacheDir().getPath();
                }
            } else {
                basePath = activity.getCacheDir().getPath();
            }
        }

        File cacheDirectory = new File(StringUtils.join(basePath, File.separator, "thumbnails"));
        BackgroundTask backgroundTask = new BackgroundTask(
                this,
                0
        );
        // The disk cache is opened off the main thread by task type 0.
        backgroundTask.execute(new File[]{cacheDirectory});
    }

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

    /**
     * Returns a power of two that keeps both sides at or above 200. Example: 1600x1200 halves to
     * 800x600, giving 2, then 4; at 8 the height 150 is below 200, so 4 is returned (400x300).
     * Images of 200x200 or less return 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options) {
        Number height = options.outHeight;
        Number width = options.outWidth;
        int imageHeight = height.intValue();
        int imageWidth = width.intValue();
        int inSampleSize = 1;
        int reqWidth = 200;
        int reqHeight = 200;
        if (imageHeight <= reqHeight && imageWidth <= reqWidth) {
            return 1;
        }
        int halfHeight = imageHeight / 2;
        int halfWidth = imageWidth / 2;
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public void addBitmap(String str, Bitmap bitmap) {
        // The memory cache is filled without waiting for initialization. While the disk cache is
        // still opening or failed to open, only memory gets the bitmap.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ((BitmapLruCache) this.memoryCache).put(str, bitmap);
        ReentrantLock reentrantLock = (ReentrantLock) this.lock;
        reentrantLock.lock();
        try {
            DiskLruCache diskLruCache = (DiskLruCache) this.diskCache;
            // Existing keys are never rewritten, and a null editor skips the write.
            if (diskLruCache != null && diskLruCache.get(str) == null) {
                DiskLruCacheEditor edit = diskLruCache.edit(str);

                if (edit == null) {
                    return;
                }
                OutputStream outputStream = null;
                try {
                    outputStream = new BufferedOutputStream(edit.newOutputStream());

                    boolean compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                    if (compress) {
                        outputStream.close();

                        DiskLruCache cache = (DiskLruCache) edit.cache;
                        // An edit with errors is completed as failed and its key removed, so no
                        // partial entry stays.
                        if (edit.hasErrors) {
                            DiskLruCache.completeEdit(cache, edit, false);
                            cache.remove(((DiskLruCacheEntry) edit.entry).key);
                        } else {
                            DiskLruCache.completeEdit(cache, edit, true);
                        }
                    }
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } finally {
            reentrantLock.unlock();
        }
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

    public Bitmap getBitmap(String str) {
        ReentrantLock reentrantLock = (ReentrantLock) this.lock;
        reentrantLock.lock();
        try {
            // Wait until the disk cache has been opened
            while (this.initializing) {
                // await releases the lock while waiting. An interrupt is printed, and waiting goes
                // on.
                try {
                    ((Condition) this.lockCondition).await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            DiskLruCache diskLruCache = (DiskLruCache) this.diskCache;
            // Null here means opening the disk cache failed, so every lookup misses.
            if (diskLruCache == null) {
                return null;
            }
            try {
                DiskLruCacheSnapshot bitmap = diskLruCache.get(str);

                if (bitmap == null) {
                    return null;
                }
                InputStream[] streams = (InputStream[]) bitmap.streams;
                // Only the first stream of the snapshot is decoded.
                InputStream inputStream = streams[0];
                if (inputStream == null) {
                    return null;
                }
                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                return decodeStream;
            } catch (IOException e2) {
                e2.printStackTrace();
                return null;
            }
        } finally {
            reentrantLock.unlock();
        }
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
