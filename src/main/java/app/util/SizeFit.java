package app.util;

import android.graphics.Bitmap;
import android.util.Size;

/** Fits a picture into a box (the corner editor's PDF pages): the largest size with the picture's shape that fits. */
public final class SizeFit {
    private SizeFit() {
    }

    public static Size fitSize(Bitmap bitmap, float boxWidth, float boxHeight) {
        float scale = Math.min(boxWidth / bitmap.getWidth(), boxHeight / bitmap.getHeight());
        return new Size(Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }
}
