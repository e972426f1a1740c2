package watermarking.blur;

/**
 * Stand-in for android.renderscript.Element: the pixel format of an Allocation. Only U8_4 (four
 * 8-bit channels, i.e. an ARGB_8888 bitmap) is used by the watermark screens.
 */
public final class Element {
    public final int bytesPerPixel;

    private Element(int bytesPerPixel) {
        this.bytesPerPixel = bytesPerPixel;
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(4);
    }
}
