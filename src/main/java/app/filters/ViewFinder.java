package app.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The picture filters of the corner editor's filter strip (PreviewPagerAdapter and the FilterType*ClickListener
 * buttons). Each gives a new bitmap and leaves its source as it was. The preset numbers are the page's filter types:
 * 2 black and white, 3 contrast, 4 magic colour, 7 grayscale, 8 vintage; brightness (5), sharpen (6, contrast then
 * convolve) and edge (9) complete the strip.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Filter type 2: black and white, each pixel's luminance against the middle grey. */
    public static Bitmap presetFilterTwo(Bitmap source) {
        return applyBlackAndWhite(source);
    }

    /** Filter type 3: contrast. */
    public static Bitmap presetFilterThree(Bitmap source) {
        return applyContrast(source);
    }

    /** Filter type 4: magic colour. */
    public static Bitmap presetFilterFour(Bitmap source) {
        return applyMagicColor(source);
    }

    /** Filter type 7: grayscale. */
    public static Bitmap presetFilterSeven(Bitmap source) {
        return applyGrayscale(source);
    }

    /** Filter type 8: vintage. */
    public static Bitmap presetFilterEight(Context context, Bitmap source) {
        return applyVintage(context, source);
    }

    public static Bitmap applyBlackAndWhite(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
            pixels[i] = luminance >= 128 ? Color.argb(Color.alpha(pixel), 255, 255, 255) : Color.argb(Color.alpha(pixel), 0, 0, 0);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** Stretches the tones around the middle grey by half again. */
    public static Bitmap applyContrast(Bitmap source) {
        return withMatrix(source, contrast(1.5f));
    }

    /** Paper white and ink dark, colours livelier: contrast and saturation raised, a little light added. */
    public static Bitmap applyMagicColor(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.6f);
        matrix.postConcat(contrast(1.3f));
        matrix.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 10, 0, 1, 0, 0, 10, 0, 0, 1, 0, 10, 0, 0, 0, 1, 0}));
        return withMatrix(source, matrix);
    }

    public static Bitmap applyGrayscale(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return withMatrix(source, matrix);
    }

    /** Sepia tones. */
    public static Bitmap applyVintage(Context context, Bitmap source) {
        return withMatrix(source, new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Lifts every channel by 40 (clamped at white). */
    public static Bitmap brightnessFilter(Bitmap source) {
        return withMatrix(source, new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0}));
    }

    /** Strengthens edges with a mild 3x3 enhance kernel (its weights add up to 1, so flat areas keep their tone). */
    public static Bitmap edgeFilter(Bitmap source) {
        return convolve(source, null, new float[]{0, -0.5f, 0, -0.5f, 3, -0.5f, 0, -0.5f, 0});
    }

    /** Applies a 3x3 kernel (row by row) to each colour channel; edge pixels take their nearest neighbours. */
    public static Bitmap convolve(Bitmap source, Context context, float[] kernel) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float red = 0, green = 0, blue = 0;
                for (int ky = -1; ky <= 1; ky++) {
                    int sy = Math.min(height - 1, Math.max(0, y + ky));
                    for (int kx = -1; kx <= 1; kx++) {
                        int sx = Math.min(width - 1, Math.max(0, x + kx));
                        int pixel = in[sy * width + sx];
                        float weight = kernel[(ky + 1) * 3 + (kx + 1)];
                        red += Color.red(pixel) * weight;
                        green += Color.green(pixel) * weight;
                        blue += Color.blue(pixel) * weight;
                    }
                }
                out[y * width + x] = Color.argb(Color.alpha(in[y * width + x]), clamp(red), clamp(green), clamp(blue));
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static ColorMatrix contrast(float scale) {
        float offset = 128f * (1f - scale);
        return new ColorMatrix(new float[]{scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0});
    }

    private static Bitmap withMatrix(Bitmap source, ColorMatrix matrix) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }
}
