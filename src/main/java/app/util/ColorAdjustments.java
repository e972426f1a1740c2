package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Colour adjustments of the page filter screen's sliders. */
public final class ColorAdjustments {
    private ColorAdjustments() {
    }

    /**
     * A copy of the bitmap with its saturation, contrast and brightness set by slider positions from 0 to 100, where
     * 50 leaves each unchanged: saturation and contrast scale by position / 50 (0 grey or flat, 100 doubled),
     * brightness shifts every channel by (position - 50) * 2.55.
     */
    public static Bitmap adjustBitmap(Bitmap bitmap, int saturation, int contrast, int brightness) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation / 50f);
        float scale = contrast / 50f;
        float shift = 128f * (1f - scale) + (brightness - 50) * 2.55f;
        ColorMatrix contrastAndBrightness = new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0});
        matrix.postConcat(contrastAndBrightness);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
