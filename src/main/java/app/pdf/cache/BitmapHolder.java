/*
 * Mutable holder for a single Bitmap reference, with no behavior of its own.
 */
package app.pdf.cache;

import android.graphics.Bitmap;

public final class BitmapHolder {
    public Bitmap bitmap;
}
