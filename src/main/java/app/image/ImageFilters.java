package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The eleven colour effects of the photo editor's filter strip (list type 4 of
 * app.recycler.adapters.DocumentListAdapter): each returns a new bitmap, the source is left as it is.
 */
public final class ImageFilters {

    /** Draws source through the colour matrix onto a new bitmap of the same size. */
    private static Bitmap apply(Bitmap source, ColorMatrix matrix) {
        if (source == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0f, 0f, paint);
        return result;
    }

    private static ColorMatrix saturation(float value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        return matrix;
    }

    /** Scales each channel and adds an offset (0..255) to it. */
    private static ColorMatrix scaleAndShift(float red, float green, float blue, float offset) {
        return new ColorMatrix(new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0});
    }

    /** Grey scale. */
    public Bitmap applyEffect1(Context context, Bitmap bitmap) {
        return apply(bitmap, saturation(0f));
    }

    /** Sepia: grey scale, then tinted brown. */
    public Bitmap applyEffect2(Context context, Bitmap bitmap) {
        ColorMatrix matrix = saturation(0f);
        matrix.postConcat(scaleAndShift(1.0f, 0.85f, 0.65f, 20f));
        return apply(bitmap, matrix);
    }

    /** Negative. */
    public Bitmap applyEffect3(Context context, Bitmap bitmap) {
        return apply(bitmap, scaleAndShift(-1f, -1f, -1f, 255f));
    }

    /** Brighter. */
    public Bitmap applyEffect4(Context context, Bitmap bitmap) {
        return apply(bitmap, scaleAndShift(1f, 1f, 1f, 40f));
    }

    /** Darker. */
    public Bitmap applyEffect5(Context context, Bitmap bitmap) {
        return apply(bitmap, scaleAndShift(0.7f, 0.7f, 0.7f, 0f));
    }

    /** Higher contrast around the middle grey. */
    public Bitmap applyEffect6(Context context, Bitmap bitmap) {
        return apply(bitmap, scaleAndShift(1.5f, 1.5f, 1.5f, -64f));
    }

    /** Warm: more red, less blue. */
    public Bitmap applyEffect7(Context context, Bitmap bitmap) {
        return apply(bitmap, scaleAndShift(1.2f, 1.05f, 0.8f, 0f));
    }

    /** Cool: less red, more blue. */
    public Bitmap applyEffect8(Context context, Bitmap bitmap) {
        return apply(bitmap, scaleAndShift(0.8f, 1.05f, 1.2f, 0f));
    }

    /** Vivid: stronger colours. */
    public Bitmap applyEffect9(Context context, Bitmap bitmap) {
        return apply(bitmap, saturation(1.8f));
    }

    /** Black and white: grey scale with strong contrast. */
    public Bitmap applyEffect10(Context context, Bitmap bitmap) {
        ColorMatrix matrix = saturation(0f);
        matrix.postConcat(scaleAndShift(2f, 2f, 2f, -180f));
        return apply(bitmap, matrix);
    }

    /** Faded: weaker colours, lifted blacks. */
    public Bitmap applyEffect11(Context context, Bitmap bitmap) {
        ColorMatrix matrix = saturation(0.5f);
        matrix.postConcat(scaleAndShift(0.85f, 0.85f, 0.85f, 30f));
        return apply(bitmap, matrix);
    }
}
