/*
 * Keeps bitmaps under string keys in two places: a memory LRU cache sized to an eighth of the
 * heap, and a disk cache that a type-0 BackgroundTask opens after construction. The constructor
 * creates the lock, condition and memory cache, sets initializing, picks a cache folder and starts
 * the task. That task sets diskCache, clears initializing and signals, all under the same lock.
 * addBitmap writes to both levels without waiting for the open, while getBitmapFromDisk waits for
 * it and reads only the disk level. calculateInSampleSize is a separate helper for decoding toward
 * 200 × 200.
 */
package app.media.cache;

import com.jakewharton.disklrucache.DiskLruCache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// Two-level bitmap cache for the watermark screen: an LRU cache in memory and a DiskLruCache under
// <cache>/thumbnails, opened in the background.
public final class ThumbnailCache {

    /**
     * The memory cache (a BitmapLruCache) and the disk cache (a DiskLruCache, null until the
     * background open has finished, and null for good if it failed).
     */
    public final Object memoryCache;
    public Object diskCache;

    /**
     * A ReentrantLock and its Condition, which getBitmapFromDisk waits on while the disk cache is
     * still opening.
     */
    public Object lock;
    public final Object lockCondition;

    /**
     * True from construction until the background open finishes; it is read and cleared only while
     * holding lock.
     */
    public boolean initializing;

    public ThumbnailCache(WatermarkActivity activity) {
        ReentrantLock reentrantLock = new ReentrantLock();
        this.lock = reentrantLock;
        Condition condition = reentrantLock.newCondition();
        Intrinsics.checkNotNullExpressionValue(condition, "newCondition(...)");
        this.lockCondition = condition;
        // Set before the task starts, so getBitmapFromDisk waits until the background open has finished.
        initializing = true;
        // maxMemory in bytes divided by 1024 gives kilobytes, matching BitmapLruCache's sizing,
        // and an eighth of that is the budget: a 256 MiB heap gives 262,144 KB and a limit of
        // 32,768 KB.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        this.memoryCache = new BitmapLruCache(maxSize);

        String basePath;

        // The internal cache folder is used only when external storage is not mounted and is
        // removable. Otherwise the external cache folder is used, falling back to the internal one
        // when it or its path is null.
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

        File cacheDirectory = new File(basePath + File.separator + "thumbnails");
        BackgroundTask backgroundTask = new BackgroundTask(
                this,
                0
        );
        // execute runs the open on a worker thread, so the constructor returns before diskCache is
        // set. Until then addBitmap stores only in memory, while getBitmapFromDisk blocks.
        backgroundTask.execute(new File[]{cacheDirectory});
    }

    /**
     * Returns a power-of-two decode factor from outWidth and outHeight, which must already be
     * filled in. It keeps doubling while both half-sides divided by the factor stay at least 200.
     * For 1600 × 1200 the halves are 800 × 600, giving 1, then 2, then 4; 600 / 4 = 150 stops it,
     * so 4 decodes to 400 × 300.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options) {
        Number height = options.outHeight;
        Number width = options.outWidth;
        int imageHeight = height.intValue();
        int imageWidth = width.intValue();
        int inSampleSize = 1;
        int reqWidth = 200;
        int reqHeight = 200;
        // Images no larger than 200 in either direction are decoded at full size.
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

    /**
     * Stores the bitmap under str in memory first. Then, under lock, it stores it on disk as PNG,
     * but only if the disk cache is open and has no entry for str yet; an existing disk entry is
     * left as is.
     */
    public void addBitmap(String str, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ((BitmapLruCache) this.memoryCache).put(str, bitmap);
        ReentrantLock reentrantLock = (ReentrantLock) this.lock;
        reentrantLock.lock();
        try {
            DiskLruCache diskLruCache = (DiskLruCache) this.diskCache;
            if (diskLruCache != null && diskLruCache.get(str) == null) {
                DiskLruCache.Editor edit = diskLruCache.edit(str);

                // edit returns null when another edit of the same key is open, and then the disk
                // write is skipped. The outer finally still releases the lock.
                if (edit == null) {
                    return;
                }
                OutputStream outputStream = null;
                try {
                    outputStream = new BufferedOutputStream(edit.newOutputStream(0));

                    // The entry is committed only when compress reports success; otherwise
                    // abortUnlessCommitted in the finally discards the half-written entry.
                    boolean compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                    if (compress) {
                        outputStream.close();

                        edit.commit();
                    }
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                } finally {
                    edit.abortUnlessCommitted();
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

    /**
     * Checks only the disk cache, blocking until the background open has finished. It returns null
     * when the open failed, when the key has no entry, or when its stream is missing.
     */
    public Bitmap getBitmapFromDisk(String str) {
        ReentrantLock reentrantLock = (ReentrantLock) this.lock;
        reentrantLock.lock();
        try {
            // Wait until the disk cache has been opened
            while (this.initializing) {
                // await releases the lock while waiting and takes it back before returning. The
                // loop rechecks initializing after each wake-up, and an interrupt is printed and
                // the wait resumed.
                try {
                    ((Condition) this.lockCondition).await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            DiskLruCache diskLruCache = (DiskLruCache) this.diskCache;
            if (diskLruCache == null) {
                return null;
            }
            try {
                DiskLruCache.Snapshot bitmap = diskLruCache.get(str);

                if (bitmap == null) {
                    return null;
                }
                InputStream inputStream = bitmap.getInputStream(0);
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

}
