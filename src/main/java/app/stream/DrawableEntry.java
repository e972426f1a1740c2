/*
 * Value pair of a bitmap drawable and a flag, with equality and hashing over both fields.
 */
package app.stream;

import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable paired with a boolean flag.
 */
public final class DrawableEntry {
    public final BitmapDrawable drawable;
    public final boolean fromCache;

    public DrawableEntry(BitmapDrawable drawable, boolean fromCache) {
        this.drawable = drawable;
        this.fromCache = fromCache;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DrawableEntry) {
            DrawableEntry other = (DrawableEntry) o;
            return drawable.equals(other.drawable) && fromCache == other.fromCache;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the drawable's hash with the Boolean.hashCode constants 1231 and 1237, so equal
        // entries always hash alike.
        return drawable.hashCode() * 31 + (fromCache ? 1231 : 1237);
    }
}
