package app.math;

/**
 * Static helpers of the app gathered under one name (each caller uses its own). apply(a, b, c, d) is
 * (a - b) * c + d: a linear step of c from d, e.g. an interpolation or a scaled offset.
 */
public final class LinearStep {
    private LinearStep() {
    }

    public static float apply(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
