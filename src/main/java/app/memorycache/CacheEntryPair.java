/*
 * Immutable pairing of a BitmapCache with a MultiPurposeHolder, both set once in the constructor
 * and read through public fields.
 */
package app.memorycache;

import app.image.MultiPurposeHolder;

public final class CacheEntryPair {
    public final BitmapCache cache;
    public final MultiPurposeHolder delegate;

    public CacheEntryPair(BitmapCache bitmapCache, MultiPurposeHolder multiPurposeHolder) {
        this.cache = bitmapCache;
        this.delegate = multiPurposeHolder;
    }
}
