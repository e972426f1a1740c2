package keyframes;

import com.airbnb.lottie.value.Keyframe;

/**
 * The keyframes of an animated value, walked by progress (0..1).
 */
public interface KeyframeSource {
    boolean isEmpty();

    boolean isValueChanged(float progress);

    Keyframe getCurrentKeyframe();

    float getStartProgress();

    float getEndProgress();

    boolean isCached(float progress);
}
