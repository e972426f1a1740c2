package app.callbacks;

import android.graphics.Bitmap;

/**
 * What the photo watermark screen's image panels report to it: an overlay image was chosen (from
 * the app's folders or the saved signatures), a bitmap was picked, the stamp maker is asked for,
 * or the panel was cancelled or closed.
 */
public interface SignatureListener {
    void onImageChosen(Bitmap bitmap);

    void onBitmapSelected(Bitmap bitmap);

    void onStampClicked();

    void onCancel();

    void onDismissed();
}
