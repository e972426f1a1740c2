/*
 * Loads typefaces from the app's assets and keeps each one in a shared map, so later requests for
 * the same file reuse it.
 */
package app.fonts;

import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.graphics.Typeface;

public abstract class FontCache {
    // Fields
    public static final SimpleArrayMap fontCache = new SimpleArrayMap(0);

    /**
     * The whole lookup and load runs under the map's lock, so two threads asking for one file
     * create it once. A name such as Roboto.ttf is read from fonts/Roboto.ttf. If that throws,
     * null is returned and nothing is stored, so the next call tries again.
     */
    public static Typeface loadTypeface(final Context context, final String fileName) {
        final SimpleArrayMap fontCache = FontCache.fontCache;
        synchronized (fontCache) {
            if (fontCache.containsKey(fileName)) {
                return (Typeface) fontCache.get(fileName);
            }
            try {
                final Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
                fontCache.put(fileName, fromAsset);
                return fromAsset;
            } catch (RuntimeException ex) {
                return null;
            }
        }
    }
}
