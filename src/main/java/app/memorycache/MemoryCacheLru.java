/*
 * LRU cache keyed by MemoryCache.Key that holds SizedCacheValue entries. Each entry is weighed by
 * its stored size, and every removed entry is passed to the helper's host. The constructor hands
 * the capacity straight to the base class.
 */
package app.memorycache;

import collection.LruCache;

import app.data.repo.PageHelper;
import app.image.MultiPurposeHolder;

import coil.memory.MemoryCache;

public final class MemoryCacheLru extends LruCache {

    public final PageHelper helper;

    public MemoryCacheLru(int i2, PageHelper pageHelper) {
        super(i2);
        this.helper = pageHelper;
    }

    @Override
    public int sizeOf(Object obj, Object obj2) {
        MemoryCache.Key key = (MemoryCache.Key) obj;
        SizedCacheValue sizedCacheValue = (SizedCacheValue) obj2;
        // The weight comes from the size recorded in the entry and is not measured from the
        // bitmap, so that size must be right when the entry is built.
        return sizedCacheValue.size;
    }

    // Evicted entries are handed on to the secondary cache
    @Override
    public void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        // The removal flag and the new value are not read, so each call hands on the old entry's
        // bitmap, extras and size whatever the cause of removal.
        MemoryCache.Key key = (MemoryCache.Key) obj;
        SizedCacheValue sizedCacheValue = (SizedCacheValue) obj2;
        ((MultiPurposeHolder) this.helper.host).putCache(key, sizedCacheValue.bitmap, sizedCacheValue.extras, sizedCacheValue.size);
    }
}
