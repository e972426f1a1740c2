/*
 * Drags one edge of the crop polygon by its middle handle. A press records where the finger
 * touched. Each move shifts both end handles of the edge by the finger's travel across the edge,
 * then re-centres the middle handle and asks PolygonView to refresh its other middle handles and
 * its mask. The bounds offsetX, offsetY, endX and endY come from PolygonView, and they are
 * recomputed by calculateOffsets on each press.
 */
package app.scanner;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonView;

public final class EdgeTouchListener implements View.OnTouchListener {

    public final PolygonView polygonView;
    /**
     * Touch point at press time, in the touched view's own coordinates; every move is measured
     * from it, and it is not updated during the drag.
     */
    public final PointF lastPoint;
    public final ImageView firstHandle;
    public final ImageView secondHandle;
    public final ImageView midHandle;

    public EdgeTouchListener(PolygonView polygonView, ImageView firstHandle, ImageView secondHandle, ImageView midHandle) {
        this.polygonView = polygonView;
        this.lastPoint = new PointF();
        new PointF();
        this.firstHandle = firstHandle;
        this.secondHandle = secondHandle;
        this.midHandle = midHandle;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is MotionEvent.ACTION_DOWN; offsets are recalculated here so that the bounds
        // checks on the following moves use current values.
        if (action == 0) {
            this.polygonView.calculateOffsets();
            this.polygonView.setMovingPoints(true);
            this.lastPoint.x = event.getX();
            this.lastPoint.y = event.getY();
            new PointF(view.getX(), view.getY());
        } else {
            if (action == 2) {
                this.polygonView.setMovingPoints(true);
                PointF delta = new PointF(event.getX() - this.lastPoint.x, event.getY() - this.lastPoint.y);
                ImageView first = this.firstHandle;
                float firstX = first.getX();
                ImageView second = this.secondHandle;
                // A horizontal edge moves up and down, a vertical edge left and right
                if (Math.abs(firstX - second.getX()) > Math.abs(first.getY() - second.getY())) {
                    // Example: ends at (50,100) and (300,110) differ by 250 across and 10 down, so
                    // the edge is horizontal. A delta.y of 20 moves them to 120 and 130 if each
                    // stays strictly between offsetY and endY. Each end is checked on its own, so
                    // one can stop at a bound while the other still moves.
                    if (second.getY() + delta.y < this.polygonView.endY && second.getY() + delta.y > this.polygonView.offsetY) {
                        new PointF(view.getX(), view.getY());
                        // The new coordinate is cut to a whole pixel before it is set.
                        second.setY((int) (second.getY() + delta.y));
                    }

                    if (first.getY() + delta.y < this.polygonView.endY && first.getY() + delta.y > this.polygonView.offsetY) {
                        new PointF(view.getX(), view.getY());
                        first.setY((int) (first.getY() + delta.y));
                    }
                } else {
                    if (second.getX() + delta.x < this.polygonView.endX && second.getX() + delta.x > this.polygonView.offsetX) {
                        new PointF(view.getX(), view.getY());
                        second.setX((int) (second.getX() + delta.x));
                    }

                    if (first.getX() + delta.x < this.polygonView.endX && first.getX() + delta.x > this.polygonView.offsetX) {
                        new PointF(view.getX(), view.getY());
                        first.setX((int) (first.getX() + delta.x));
                    }
                }

                // Averaging the two ends keeps the middle handle centred even when only one end
                // moved.
                this.midHandle.setX((first.getX() + second.getX()) / 2.0F);
                this.midHandle.setY((first.getY() + second.getY()) / 2.0F);
                this.polygonView.updateMidHandles();
                this.polygonView.updateMask();
            }

            // This block runs for every action except press, moves included, so each move also
            // resets the line colour by whether there are four points and turns setMovingPoints
            // back off.
            int color;
            if (this.polygonView.getPoints().size() == 4) {
                color = this.polygonView.getResources().getColor(2131099700);
            } else {
                color = this.polygonView.getResources().getColor(2131100794);
            }

            this.polygonView.linePaint.setColor(color);
            this.polygonView.setMovingPoints(false);
        }

        this.polygonView.selfView.invalidate();
        // Returning true consumes the event, so the moves and the release keep coming to this
        // listener.
        return true;
    }
}
