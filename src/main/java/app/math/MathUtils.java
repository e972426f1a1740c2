package app.math;

/** Maps a distance measured on the page picture onto the view that shows it (the corner editor's points). */
public final class MathUtils {
    private MathUtils() {
    }

    /** distance scaled from sourceSize to targetSize, then moved by targetOffset. */
    public static float scaleOffset(int distance, float targetSize, float sourceSize, float targetOffset) {
        return distance * targetSize / sourceSize + targetOffset;
    }
}
