/*
 * Keeps at most one native ad per string key in a process-wide synchronized map, with each entry
 * expiring an hour after it was stored. getAd returns a fresh ad, or destroys and evicts a stale
 * one and returns null. putAd destroys any ad it replaces under the same key.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NativeAdCache {
    public static final Map cache;

    static {
        Map mapSynchronizedMap = Collections.synchronizedMap(new LinkedHashMap());
        Intrinsics.checkNotNullExpressionValue(mapSynchronizedMap, "synchronizedMap(...)");
        cache = mapSynchronizedMap;
    }

    public static NativeAd getAd(String key) {
        CachedAd cachedAd = (CachedAd) cache.get(key);
        if (cachedAd == null) {
            return null;
        }
        NativeAd nativeAd = cachedAd.nativeAd;
        // Cached ads are kept for at most one hour.
        if ((System.currentTimeMillis() - cachedAd.cachedTime) / 1000 <= 3600) {
            return nativeAd;
        }
        nativeAd.destroy();
        cache.remove(key);
        return null;
    }

    public static void putAd(String key, NativeAd nativeAd) {
        CachedAd cachedAd = (CachedAd) cache.get(key);
        if (cachedAd != null) {
            // The replaced ad is destroyed, because nothing else can reach it once its entry is
            // overwritten.
            cachedAd.nativeAd.destroy();
        }
        cache.put(key, new CachedAd(nativeAd, System.currentTimeMillis()));
    }
}
