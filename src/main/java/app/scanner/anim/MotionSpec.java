/*
 * Turns an animator resource into per-property timing data. loadFromResource inflates the animator
 * and passes either a set's direct children or a single animator to fromAnimators. fromAnimators
 * requires every entry to be an ObjectAnimator. For each one it stores the value holders and a
 * StampElement with delay, duration, interpolator and repeat settings, both keyed by property
 * name. getTiming looks a property up and throws for an unknown name. equals and hashCode use the
 * timings alone.
 */
package app.scanner.anim;

import app.collection.HandleMap;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

public final class MotionSpec {
    /**
     * Maps a property name to its StampElement; the entry is filled by fromAnimators.
     */
    public final HandleMap timings = new HandleMap(0);
    /**
     * Maps a property name to the animator's value holders; this map takes no part in equals or
     * hashCode.
     */
    public final HandleMap propertyValuesHolders = new HandleMap(0);

    /**
     * Throws IllegalArgumentException for a name with no timing, rather than returning null.
     */
    public final StampElement getTiming(String name) {
        if (this.timings.get(name) == null) {
            throw new IllegalArgumentException();
        }
        return (StampElement) this.timings.get(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MotionSpec) {
            // Two specs with equal timings count as equal even if their value holders differ.
            return this.timings.equals(((MotionSpec) obj).timings);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }

    /**
     * Returns null when the attribute is absent or resolves to resource id 0.
     */
    public static MotionSpec fromTypedArray(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return loadFromResource(resourceId, context);
            }
            return null;
        }
        return null;
    }

    /**
     * Any failure returns null, including the IllegalArgumentException from fromAnimators when a
     * set holds a child that is not an ObjectAnimator, such as a nested set.
     */
    public static MotionSpec loadFromResource(int resource, Context context) {
        try {
            Animator animatorLoadAnimator = AnimatorInflater.loadAnimator(context, resource);
            if (animatorLoadAnimator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) animatorLoadAnimator).getChildAnimations());
            }
            if (animatorLoadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(animatorLoadAnimator);
                return fromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Integer.toHexString(resource);
            return null;
        }
    }

    public static MotionSpec fromAnimators(ArrayList animators) {
        MotionSpec motionSpec = new MotionSpec();
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            motionSpec.propertyValuesHolders.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // A missing or accelerate-decelerate interpolator becomes StandardEasing, an
            // accelerate one AccelerateEasing, and a decelerate one LookupTableEasing; any other
            // interpolator is kept unchanged.
            if ((interpolator instanceof AccelerateDecelerateInterpolator) || interpolator == null) {
                interpolator = AnimationUtils2.fastOutSlowInInterpolator;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = AnimationUtils2.fastOutLinearInInterpolator;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = AnimationUtils2.linearOutSlowInInterpolator;
            }
            StampElement stampElement = new StampElement();
            // These defaults are replaced a few lines below by the animator's own repeat count and
            // mode.
            stampElement.repeatCount = 0;
            stampElement.repeatMode = 1;
            stampElement.startDelay = startDelay;
            stampElement.duration = duration;
            stampElement.interpolator = interpolator;
            stampElement.repeatCount = objectAnimator.getRepeatCount();
            stampElement.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName, stampElement);
        }
        return motionSpec;
    }
}
