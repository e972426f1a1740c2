package app.fonts;

import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Process-wide typeface cache keyed by the asset file name under fonts/.
 */
public abstract class FontCache {
    // Fields
    public static final SimpleArrayMap fontCache = new SimpleArrayMap(0);

    public static Typeface loadTypeface(final Context context, final String s) {
        final SimpleArrayMap fontCache = FontCache.fontCache;
        synchronized (fontCache) {
            if (fontCache.containsKey(s)) {
                return (Typeface) fontCache.get(s);
            }
            // Lookup and load both run under the map's lock. A failed load returns null and is not
            // cached, so a later call tries the asset again.
            try {
                final Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + s);
                fontCache.put(s, fromAsset);
                return fromAsset;
            } catch (RuntimeException ex) {
                return null;
            }
        }
    }
}
