/*
 * Immutable value holding a stamp's category, file path and decoded bitmap, with equality, hashing
 * and text form all covering the three fields in that order.
 */
package stamp;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

public final class StampAsset {
    public final String category;
    public final String filePath;
    public final Bitmap bitmap;

    public StampAsset(String category, String filePath, Bitmap bitmap) {
        this.category = category;
        this.filePath = filePath;
        this.bitmap = bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StampAsset)) {
            return false;
        } else {
            StampAsset other = (StampAsset) o;
            if (!Intrinsics.areEqual(this.category, other.category)) {
                return false;
            } else if (!Intrinsics.areEqual(this.filePath, other.filePath)) {
                return false;
            } else {
                // Bitmaps are compared with Bitmap.equals, so two assets with the same path but
                // separately decoded bitmaps need not be equal.
                return Intrinsics.areEqual(this.bitmap, other.bitmap);
            }
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals, which accepts nulls through areEqual, this dereferences all three fields,
        // so a null field raises NullPointerException here.
        int categoryHash = this.category.hashCode();
        int filePathHash = this.filePath.hashCode();
        // Computes (category * 31 + filePath) * 31 + bitmap, with int overflow wrapping silently.
        return this.bitmap.hashCode() + ((categoryHash * 31 + filePathHash) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("StampAsset(category=");
        builder.append(this.category);
        builder.append(", filePath=");
        builder.append(this.filePath);
        builder.append(", bitmap=");
        builder.append(this.bitmap);
        builder.append(")");
        return builder.toString();
    }
}
