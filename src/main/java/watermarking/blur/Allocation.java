package watermarking.blur;

import android.graphics.Bitmap;

/**
 * Stand-in for android.renderscript.Allocation: a plain ARGB pixel buffer, filled from a bitmap
 * (createFromBitmap) or empty of a given size (createTyped), and copied back into a bitmap.
 */
public final class Allocation {

    public enum MipmapControl {
        MIPMAP_NONE, MIPMAP_FULL, MIPMAP_ON_SYNC_TO_TEXTURE
    }

    public static final int USAGE_SCRIPT = 1;

    final int[] pixels;
    private final Type type;

    private Allocation(Type type, int[] pixels) {
        this.type = type;
        this.pixels = pixels;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mips, int usage) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new Allocation(new Type(width, height), pixels);
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type, new int[type.width * type.height]);
    }

    public Type getType() {
        return type;
    }

    /** Writes the pixels into bitmap, which must be mutable and at least this size. */
    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, type.width, 0, 0, type.width, type.height);
    }
}
