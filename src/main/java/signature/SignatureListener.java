package signature;

import android.graphics.Bitmap;

/**
 * Receives a signature or picture to place on the document.
 */
public interface SignatureListener {
    void onSignatureCreated(Bitmap bitmap, SignatureData data);

    void onBitmapSelected(Bitmap bitmap);
}
