package watermark;

import android.graphics.Bitmap;

/**
 * Results that the watermark screen takes from its pickers: a finished stamp, a chosen bitmap and
 * where it came from, and the picker being cancelled, cleared or closed.
 */
public interface SignatureListener {
    void onStampCreated(Bitmap bitmap);

    void onBitmapSelected(Bitmap bitmap, ImageSource source);

    void onCancel();

    void onDelete();

    void onDismiss();
}
