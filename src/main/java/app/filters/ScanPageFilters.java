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
 * buttons). Each gives a new bitmap and leaves its source as it was. The page's filter types are the names its
 * thumbnails are saved under (ScanPage.getThumbnailFile): 1 NORMAL, 2 ENHANCED, 3 LIGHTEN, 4 GRAY, 5 BW, 6 AUTO
 * (lighten, then sharpen), 7 BW_2, 8 SCAN, 9 MAGIC (two magic steps). The presets and the buttons' names for them
 * lead to the same filter.
 */
public final class ScanPageFilters {
    private ScanPageFilters() {
    }

    /** ENHANCED (type 2): more contrast and a little light. */
    public static Bitmap presetFilterTwo(Bitmap source) {
        ColorMatrix matrix = contrast(1.3f);
        matrix.postConcat(offset(10));
        return withMatrix(source, matrix);
    }

    /** LIGHTEN (type 3): every channel lifted by 35. */
    public static Bitmap presetFilterThree(Bitmap source) {
        return withMatrix(source, offset(35));
    }

    /** GRAY (type 4). */
    public static Bitmap presetFilterFour(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return withMatrix(source, matrix);
    }

    /** BW_2 (type 7): black and white with a lower cut than BW, so faint writing stays. */
    public static Bitmap presetFilterSeven(Bitmap source) {
        return threshold(source, 100);
    }

    /** SCAN (type 8): a scanned-paper look: grey, strong contrast, light paper pushed to white. */
    public static Bitmap presetFilterEight(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        matrix.postConcat(contrast(1.6f));
        matrix.postConcat(offset(20));
        return withMatrix(source, matrix);
    }

    /** The ENHANCED preset, under the name its strip button uses. */
    public static Bitmap applyBlackAndWhite(Bitmap source) {
        return presetFilterTwo(source);
    }

    /** The LIGHTEN preset, under the name its strip button uses. */
    public static Bitmap applyContrast(Bitmap source) {
        return presetFilterThree(source);
    }

    /** The GRAY preset, under the name its strip button uses. */
    public static Bitmap applyMagicColor(Bitmap source) {
        return presetFilterFour(source);
    }

    /** The BW_2 preset, under the name its strip button uses. */
    public static Bitmap applyGrayscale(Bitmap source) {
        return presetFilterSeven(source);
    }

    /** The SCAN preset, under the name its strip button uses. */
    public static Bitmap applyVintage(Context context, Bitmap source) {
        return presetFilterEight(context, source);
    }

    /** BW (type 5): each pixel's luminance against the middle grey. */
    public static Bitmap brightnessFilter(Bitmap source) {
        return threshold(source, 128);
    }

    /** One MAGIC step (type 9 applies two): livelier colours and a little more contrast. */
    public static Bitmap edgeFilter(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.25f);
        matrix.postConcat(contrast(1.15f));
        return withMatrix(source, matrix);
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

    private static Bitmap threshold(Bitmap source, int cut) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
            int value = luminance >= cut ? 255 : 0;
            pixels[i] = Color.argb(Color.alpha(pixel), value, value, value);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static ColorMatrix offset(float amount) {
        return new ColorMatrix(new float[]{1, 0, 0, 0, amount, 0, 1, 0, 0, amount, 0, 0, 1, 0, amount, 0, 0, 0, 1, 0});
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
