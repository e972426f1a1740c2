/*
 * Value returned on a cache hit: a bitmap and its extras map. equals compares both fields and
 * hashCode combines both, so two values holding the same bitmap and equal extras behave as one key
 * in maps and sets.
 */
package app.memorycache;

import android.graphics.Bitmap;

import runtime.Intrinsics;

import java.util.Map;

public final class CacheValue {

    public final Bitmap bitmap;

    public final Map<String, Object> extras;

    public CacheValue(Bitmap bitmap, Map<String, Object> extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheValue)) {
            return false;
        }
        CacheValue cacheValue = (CacheValue) obj;
        return Intrinsics.areEqual(this.bitmap, cacheValue.bitmap) && Intrinsics.areEqual(this.extras, cacheValue.extras);
    }

    @Override
    public int hashCode() {
        // The hash is the bitmap hash times 31 plus the extras hash; for example, hashes 2 and 5
        // give 2 * 31 + 5 = 67.
        int hashCode = this.bitmap.hashCode() * 31;
        return this.extras.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
