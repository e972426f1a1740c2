package storage;

import android.graphics.Bitmap;

/**
 * Hands a stamp bitmap from one screen to the next within the process (the screen that opens the
 * stamp maker with a saved design sets it; the maker reads it).
 */
public final class StampStorage {
    public static Bitmap bitmap;

    private StampStorage() {
    }
}
