/*
 * Cache entry that pairs a bitmap and its extras with a precomputed size, which MemoryCacheLru
 * reads as the entry's weight.
 */
package app.memorycache;

import android.graphics.Bitmap;

import java.util.Map;

public final class SizedCacheValue {

    public final Bitmap bitmap;

    public final Map<String, Object> extras;
    public final int size;

    public SizedCacheValue(Bitmap bitmap, Map<String, Object> map, int size) {
        this.bitmap = bitmap;
        this.extras = map;
        this.size = size;
    }
}
