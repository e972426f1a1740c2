package watermarking.blur;

/**
 * Stand-in for android.renderscript.Type: the size of an Allocation.
 */
public final class Type {
    public final int width;
    public final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
