package gesture;

import android.view.View;

/** Applies a two-finger step to the view of its MultiTouchListener: scale within its limits, then turn. */
public final class ScaleListener {

    public final MultiTouchListener owner;

    public ScaleListener(MultiTouchListener owner) {
        this.owner = owner;
    }

    public void onScale(View view, ScaleDetector detector) {
        if (owner.scaleEnabled) {
            float scale = view.getScaleX() * detector.scaleFactor;
            scale = Math.max(owner.minimumScale, Math.min(owner.maximumScale, scale));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        if (owner.rotateEnabled) {
            view.setRotation(view.getRotation() + detector.angleDelta);
        }
    }
}
