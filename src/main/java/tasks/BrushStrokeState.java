package tasks;

import android.graphics.Rect;

/**
 * The drawing state of one brush stroke: the tip renderer (cacheManager, a drawing.BrushTipPainter),
 * the area of the current segment and the area still to be redrawn on screen.
 */
public final class BrushStrokeState {
    public Object cacheManager;
    public Object segmentBounds = new Rect();
    public Object invalidBounds = new Rect();
}
