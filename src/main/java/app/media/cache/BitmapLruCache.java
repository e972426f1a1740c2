/*
 * Memory LRU cache of bitmaps keyed by string, where each entry weighs its pixel byte count in
 * kilobytes, so the constructor's size is a limit in kilobytes.
 */
package app.media.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapLruCache extends LruCache {

    public BitmapLruCache(int size) {
        super(size);
    }

    // Entry size in kilobytes
    @Override
    public final int sizeOf(Object keyObject, Object valueObject) {
        String key = (String) keyObject;
        Bitmap value = (Bitmap) valueObject;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "bitmap");
        // Integer division rounds down: a 200 × 200 ARGB_8888 bitmap of 160,000 bytes counts as
        // 156.
        return value.getByteCount() / 1024;
    }

}
