package watermarking.blur;

/**
 * Stand-in for android.renderscript.ScriptIntrinsicBlur: blurs the input allocation into the
 * output one in plain Java. Three passes of a separable box blur of the given radius approximate
 * the Gaussian blur of the real script; each channel (alpha, red, green, blue) is blurred on its
 * own. As with the real script, the radius must be above 0 and at most 25.
 */
public final class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0f || radius > 25f) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int width = input.getType().width;
        int height = input.getType().height;
        int r = Math.max(1, Math.round(radius / 3f));
        int[] a = input.pixels.clone();
        int[] b = new int[a.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(a, b, width, height, r, true);
            boxBlur(b, a, width, height, r, false);
        }
        System.arraycopy(a, 0, output.pixels, 0, Math.min(a.length, output.pixels.length));
    }

    /** One box-blur pass along rows (horizontal) or columns, edge pixels repeated past the border. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            long sa = 0, sr = 0, sg = 0, sb = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[index(line, clamp(k, length), width, horizontal)];
                sa += p >>> 24; sr += (p >> 16) & 0xFF; sg += (p >> 8) & 0xFF; sb += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, width, horizontal)] = (int) (sa / window) << 24 | (int) (sr / window) << 16
                        | (int) (sg / window) << 8 | (int) (sb / window);
                int out = src[index(line, clamp(i - r, length), width, horizontal)];
                int in = src[index(line, clamp(i + r + 1, length), width, horizontal)];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                sg += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                sb += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
