/*
 * Holds one animated interval, a start and end value between startFrame and endFrame with up to
 * three interpolator slots. It also maps those frames onto the composition's frame range as 0–1
 * progress values. getEndProgress builds on getStartProgress, and both compute on first use and
 * then cache in public fields. Constructors without a composition make a keyframe whose progress
 * getters always report the full 0 to 1 span. The point and int/float fields are plain public
 * storage that this class only initialises.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

import values.KeyframeValue;

public class Keyframe {
    public final Object startValue;
    public Object endValue;

    public final Interpolator startInterpolator;
    public final Interpolator secondInterpolator;
    public final Interpolator thirdInterpolator;

    public final float startFrame;
    public Float endFrame;

    public final LottieComposition composition;
    /**
     * Float.MIN_VALUE, the smallest positive float, marks "not yet computed" for both progress
     * fields. Each getter fills its field on its first call and returns the cached number after
     * that, so changing frames or the composition's range later leaves the cache stale.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * Static keyframe: the same value at both ends, no composition and no interpolators, with
     * frames spanning Float.MIN_VALUE to Float.MAX_VALUE; the getters return 0 and 1 for it.
     */
    public Keyframe(Object value) {
        composition = null;
        startValue = value;
        endValue = value;
        startInterpolator = null;
        secondInterpolator = null;
        thirdInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * endFrame is a boxed Float and may be null, which getEndProgress treats as running to the end
     * of the composition.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                    Interpolator startInterpolator, Interpolator secondInterpolator,
                    Interpolator thirdInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.secondInterpolator = secondInterpolator;
        this.thirdInterpolator = thirdInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.secondInterpolator = null;
        this.thirdInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }


    public Keyframe(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator baseInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = baseInterpolator;
        this.secondInterpolator = null;
        this.thirdInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * The two given interpolators go into the second and third slots, and startInterpolator stays
     * null. endFrame is null, so getEndProgress yields 1 whenever a composition is set.
     */
    public Keyframe(LottieComposition composition, Object start, Object end, BaseInterpolator startInterpolator, BaseInterpolator secondInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = start;
        this.endValue = end;
        this.startInterpolator = null;
        this.secondInterpolator = startInterpolator;
        this.thirdInterpolator = secondInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        // Example: with a composition spanning frames 0 to 100 and startFrame 25, this gives (25 −
        // 0) / (100 − 0) = 0.25.
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // With no end frame the keyframe is taken to last until the composition ends, so
            // progress 1.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // End progress is start progress plus the keyframe's length as a fraction of the
                // composition. For example, frames 25 to 75 in a 0–100 composition give 0.25 +
                // 50/100 = 0.75.
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / (composition.endFrame - composition.startFrame);
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    /**
     * Whether no interpolator is set on this keyframe.
     */
    public final boolean hasNoInterpolator() {
        // Returns true only when all three interpolator slots are null; a keyframe built with the
        // last constructor is not counted as interpolator-free even though startInterpolator is
        // null.
        return startInterpolator == null && secondInterpolator == null && thirdInterpolator == null;
    }

    @Override
    public final String toString() {
        // Only startInterpolator is printed, so the second and third interpolators never show up
        // in this text.
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + startInterpolator + '}';
    }

    {
        // Java allows this block to assign the fields declared below it. Initialisers run in
        // source order, so adding an initial value to those declarations would overwrite what is
        // set here.
        startFloat = -3.9876458E06F;
        endFloat = -3.9876458E06F;
        startInt = 784923401;
        endInt = 784923401;
    }

    public float startFloat;
    public float endFloat;
    public int startInt;
    public int endInt;

}
