/*
 * Drags one corner handle of the crop polygon. A press records the touch point inside the handle
 * and the handle's position. Each move places the handle at that position plus the finger's
 * travel, but only while it stays within PolygonView's bounds. isLeft picks which PolygonView
 * layout is shown during the drag, progressLayout for TRUE and containerLayout for FALSE; null
 * shows neither, and the magnifier is updated as the handle moves.
 */
package app.scanner;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonView;

public final class PointTouchListener implements View.OnTouchListener {

    public final PolygonView polygonView;
    public final PointF touchOffset;
    /**
     * Handle position at press, replaced after each accepted move so that the next move adds to
     * the new position.
     */
    public PointF lastPosition;
    public final Boolean isLeft;

    public PointTouchListener(PolygonView polygonView, Boolean isLeft) {
        this.polygonView = polygonView;
        this.touchOffset = new PointF();
        this.lastPosition = new PointF();
        this.isLeft = isLeft;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        Boolean isLeft = this.isLeft;
        if (action == 0) {
            this.polygonView.setMovingPoints(true);
            this.polygonView.calculateOffsets();
            this.touchOffset.x = event.getX();
            this.touchOffset.y = event.getY();
            this.lastPosition = new PointF(view.getX(), view.getY());
            // The cropped bitmap is built on press; magnifier updates during the drag happen only
            // when it is non-null.
            if (isLeft == Boolean.TRUE) {
                this.polygonView.progressLayout.setVisibility(View.VISIBLE);
                this.polygonView.buildCroppedBitmap();
                if (this.polygonView.croppedBitmap != null) {
                    this.polygonView.updateMagnifier(this.lastPosition);
                }
            }

            if (isLeft == Boolean.FALSE) {
                this.polygonView.containerLayout.setVisibility(View.VISIBLE);
                this.polygonView.buildCroppedBitmap();
                if (this.polygonView.croppedBitmap != null) {
                    this.polygonView.updateMagnifier(this.lastPosition);
                }
            }
        } else {
            if (action == 2) {
                this.polygonView.setMovingPoints(true);
                // Example: a handle at (200,300) pressed at (10,10) inside it, with the finger now
                // at (15,8) in the handle's coordinates, gives delta (5,-2) and a target of
                // (205,298). These bounds are inclusive, while EdgeTouchListener uses strict ones.
                PointF delta = new PointF(event.getX() - this.touchOffset.x, event.getY() - this.touchOffset.y);
                PointF last = this.lastPosition;
                float newX = last.x + delta.x;
                float newY = last.y + delta.y;
                // The corner follows the finger while it stays over the picture; a move past its
                // edges leaves the corner where it was.
                if (newX >= this.polygonView.offsetX && newX <= this.polygonView.endX
                        && newY >= this.polygonView.offsetY && newY <= this.polygonView.endY) {
                    // Positions are cut to whole pixels before they are set.
                    view.setX((int) newX);
                    view.setY((int) newY);
                    this.lastPosition = new PointF(view.getX(), view.getY());
                    if (this.polygonView.croppedBitmap != null) {
                        this.polygonView.updateMagnifier(this.lastPosition);
                    }
                }
            } else {
                // Every action except touch-down and move ends the drag and sets the colour by
                // whether the polygon has four points.
                int color;
                if (this.polygonView.getPoints().size() == 4) {
                    color = this.polygonView.getResources().getColor(2131099700);
                } else {
                    color = this.polygonView.getResources().getColor(2131100794);
                }

                this.polygonView.linePaint.setColor(color);
                if (isLeft == Boolean.TRUE) {
                    this.polygonView.progressLayout.setVisibility(View.GONE);
                }

                if (isLeft == Boolean.FALSE) {
                    this.polygonView.containerLayout.setVisibility(View.GONE);
                }
                this.polygonView.setMovingPoints(false);
            }
        }

        this.polygonView.selfView.invalidate();
        // Returning true keeps the moves and the release coming to this listener.
        return true;
    }
}
