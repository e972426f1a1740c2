/*
 * URL loader that accepts every model, shares equal UrlModel instances through an optional LRU
 * cache, and returns load data whose HttpUrlFetcher uses a timeout read from the options.
 */
package app.loader;

import app.cache.DelegateHolder;
import app.loader.LoadData;
import app.loader.ModelCache;
import app.loader.ModelKey;
import app.loader.ModelLoader;
import app.loader.UrlModel;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import app.lru.LruCache;

import app.options.Option;
import app.options.ResultConsumer;

import java.util.ArrayDeque;

public final class TimeoutUrlLoader implements ModelLoader {
    /**
     * Defaults to 2500, which HttpUrlFetcher takes as milliseconds, when the options do not set
     * it.
     */
    public static final Option TIMEOUT =
            Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final DelegateHolder modelCache;

    public TimeoutUrlLoader(DelegateHolder urlCache) {
        this.modelCache = urlCache;
    }

    @Override
    public boolean handles(Object url) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object url, int width, int height, ResultConsumer options) {
        UrlModel finalUrl = (UrlModel) url;
        // Without a holder, caching is skipped and the incoming model is used as it is.
        if (modelCache != null) {
            LruCache cache = (ModelCache) modelCache.cache;
            ModelKey key = ModelKey.of(finalUrl);
            Object cachedValue = cache.get(key);
            // hand the lookup key back to the shared pool
            ArrayDeque pool = ModelKey.pool;
            // The pool is one static ArrayDeque shared by all callers, and ArrayDeque is not
            // thread-safe, so every offer has to take its lock.
            synchronized (pool) {
                pool.offer(key);
            }
            UrlModel cached = (UrlModel) cachedValue;
            // On the first sighting, the URL is stored under a new key, because the lookup key has
            // already gone back to the pool. Later equal URLs reuse that cached instance.
            if (cached == null) {
                cache.put(ModelKey.of(finalUrl), finalUrl);
            } else {
                finalUrl = cached;
            }
        }
        // Unboxing assumes the options return a value for TIMEOUT, which its default provides.
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(finalUrl, new HttpUrlFetcher(finalUrl, timeout));
    }


}
