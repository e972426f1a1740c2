/*
 * Holds static image-filter state shared by every caller: a table of int pairs, five preset color
 * filters, an active filter index starting at 0, size limits and two bitmaps. Helpers convert a
 * 0..255 value to a percentage and load thumbnail bitmaps from drawable resources. Only
 * LEVEL_TABLE and FILTERS are final, so any caller can reassign the other fields.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;

public abstract class FilterPresets {
    public static String logTag = "IdentifyActivity";
    public static final int[][] LEVEL_TABLE;
    public static final ColorMatrixColorFilter[] FILTERS;
    public static Bitmap previewBitmap;
    public static Bitmap thumbnail;
    public static int activeFilter;
    public static int maxHeight;
    public static int maxWidth;

    static {
        LEVEL_TABLE = new int[][] {{0, 128}, {1, 78}, {2, 66}, {3, 0}};

        // Each filter uses Android's 4x5 row-major ColorMatrix, one row per output R, G, B, A,
        // with an offset in the fifth column. The first is the identity, and the second subtracts
        // 60 from red and green and 90 from blue. The third zeroes color and copies red into
        // alpha, and the last two scale the channels identically but differ in the alpha factor.
        FILTERS = new ColorMatrixColorFilter[] 
				{
                new ColorMatrixColorFilter(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), 
						new ColorMatrixColorFilter(new float[]{1.0f, 0.0f, 0.0f, 0.0f, -60.0f, 0.0f, 1.0f, 0.0f, 0.0f, -60.0f, 0.0f, 0.0f, 1.0f, 0.0f, -90.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}), 
						new ColorMatrixColorFilter(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f}), 
						new ColorMatrixColorFilter(new float[]{1.1953125f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.671875f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.3984375f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.7265625f, 0.0f}), 
						new ColorMatrixColorFilter(new float[]{1.1953125f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.671875f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.3984375f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.8671875f, 0.0f}),
						};

        activeFilter = 0;
    }

    /**
     * Integer division truncates: 255 gives 100, 128 gives 50 (12800 / 255 is 50.2), and 0 gives
     * 0.
     */
    public static int toPercent(int value) {
        return value * 100 / 255;
    }

    /**
     * Returns a new list of 13 bitmaps in call order, not in numeric resource order. Each drawable
     * must be a BitmapDrawable, or the cast throws ClassCastException.
     */
    public static ArrayList loadThumbnails(Context context) {
        ArrayList bitmaps = new ArrayList();
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232206)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232207)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232209)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232208)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232210)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232211)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232212)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232213)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232214)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232215)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232216)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232204)).getBitmap());
        bitmaps.add(((BitmapDrawable)context.getDrawable(2131232205)).getBitmap());
        return bitmaps;
    }
}
