/*
 * Sorts a click on the overlay by where its pivot lies: near the bounds' centre, near the anchor
 * point, or elsewhere. It does nothing when there is no tap listener, no anchor, or while the view
 * is inactive. Centre and outer taps set the view inactive before notifying.
 */
package app.taptarget;

import android.graphics.Rect;
import android.view.View;

public final class TapClickListener implements View.OnClickListener {
    public final OverlayView target;

    public TapClickListener(OverlayView overlayView) {
        this.target = overlayView;
    }

    @Override
    public void onClick(View view) {
        OverlayView overlayView = this.target;
        Rect rect = overlayView.bounds;
        OnOverlayTapListener onOverlayTapListener = overlayView.tapListener;
        if (onOverlayTapListener == null || overlayView.anchorPoint == null || !overlayView.active) {
            return;
        }
        // The pivot coordinates are cut to int before measuring, so 103.7 becomes 103.
        boolean centerHit = OverlayView.distance(rect.centerX(), rect.centerY(), (int) overlayView.pivotX, (int) overlayView.pivotY) <= ((double) overlayView.innerLimit);
        int[] anchor = overlayView.anchorPoint;
        boolean anchorHit = OverlayView.distance(anchor[0], anchor[1], (int) overlayView.pivotX, (int) overlayView.pivotY) <= ((double) overlayView.outerLimit);
        // The centre is tested first, so a tap within both limits counts as a centre tap.
        if (centerHit) {
            overlayView.active = false;
            onOverlayTapListener.onCenterTap(overlayView);
        } else if (anchorHit) {
            // An anchor hit notifies nothing and leaves the view active, but it still stops the
            // outer-tap branch from running.
            onOverlayTapListener.getClass();
        } else if (overlayView.outerTapEnabled) {
            overlayView.active = false;
            onOverlayTapListener.onOuterTap(overlayView);
        }
    }
}
