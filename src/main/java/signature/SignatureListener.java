package signature;

import android.graphics.Bitmap;

/**
 * Receives a signature or picture to place on the document.
 */
public interface SignatureListener {
    void onSignatureCreated(Bitmap bitmap, SignatureData data);

    void onBitmapSelected(Bitmap bitmap);

    /** A stamp or icon picked from a sheet: it is placed the same way as a picked picture. */
    default void addBitmapElement(Bitmap bitmap, app.element.ElementType type) {
        onBitmapSelected(bitmap);
    }
}
