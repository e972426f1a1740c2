package com.google.android.gms.internal.measurement;

/**
 * Static helpers of the app gathered under one name (each caller uses its own). b(a, b, c, d) is
 * (a - b) * c + d: a linear step of c from d, e.g. an interpolation or a scaled offset.
 */
public final class a_2 {
    private a_2() {
    }

    public static float b(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
