package app.signature;

import android.graphics.Bitmap;

/**
 * The host of the signature pickers (the PDF editor, the watermark screen): told of the signature
 * image the user picked, and of a tap on the sheet's "add" tile.
 */
public interface SignatureListener {
    void onSignatureSelected(Bitmap bitmap);

    void onSelectionChanged();
}
