package drawing;

import android.graphics.Rect;

import stroke.StrokePoint;

/**
 * Draws a brush's tip at stroke points onto its surface; dirty receives the area it drew on.
 */
public interface BrushTipPainter {
    void drawPoint(StrokePoint point, Rect dirty);
}
