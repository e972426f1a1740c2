/*
 * Holds shared interpolator instances and small helpers that scale a fraction between two values.
 * MotionSpec uses the three easing fields as replacements for platform interpolators.
 */
package app.scanner.anim;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.easing.AccelerateEasing;
import app.easing.LookupTableEasing;
import app.easing.StandardEasing;

public abstract class AnimationUtils2 {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final StandardEasing fastOutSlowInInterpolator = new StandardEasing();
    public static final AccelerateEasing fastOutLinearInInterpolator = new AccelerateEasing();
    public static final LookupTableEasing linearOutSlowInInterpolator = new LookupTableEasing(LookupTableEasing.DECELERATE_VALUES);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return com.google.android.gms.internal.measurement.a_2.b(f2, f, f3, f);
    }

    /**
     * Clamps to f at or below f3 and to f2 at or above f4; in between, it passes the fraction (f5
     * - f3) / (f4 - f3) to lerp. Example: f3 = 0, f4 = 200 and f5 = 50 give a fraction of 0.25.
     */
    public static float mapClamped(float f, float f2, float f3, float f4, float f5) {
        return f5 <= f3 ? f : f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    /**
     * Adds the rounded share of the range to the start value. Example: f = 0.5, i = 10, i2 = 20
     * gives round(5) + 10 = 15.
     */
    public static int lerpInt(float f, int i, int i2) {
        return Math.round(f * (i2 - i)) + i;
    }
}
