/*
 * Contract for a bitmap memory cache keyed by MemoryCache.Key, with lookup, insertion with an
 * extras map, and trimming by level.
 */
package app.memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface BitmapCache {
    CacheValue get(MemoryCache.Key key);

    void put(MemoryCache.Key key, Bitmap bitmap, Map map);

    void trimMemory(int level);
}
