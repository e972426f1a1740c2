package app.callbacks;

import android.graphics.Bitmap;

/**
 * What the photo watermark screen's image panels report to it: an overlay image was chosen (from
 * the app's folders or the saved signatures), a bitmap was picked, the stamp maker is asked for,
 * or the panel was cancelled or closed. The panels' shared image list (app.listener.FileListAdapter)
 * reports through app.signature.SignatureListener: a picked image is a chosen overlay, and a tap on
 * its "add" tile asks for the stamp maker.
 */
public interface SignatureListener extends app.signature.SignatureListener {
    void onImageChosen(Bitmap bitmap);

    void onBitmapSelected(Bitmap bitmap);

    void onStampClicked();

    void onCancel();

    void onDismissed();

    @Override
    default void onSignatureSelected(Bitmap bitmap) {
        onImageChosen(bitmap);
    }

    @Override
    default void onSelectionChanged() {
        onStampClicked();
    }
}
