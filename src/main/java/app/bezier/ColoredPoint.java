/*
 * Pairs a point with a color, cloning the color array but keeping the PointF by reference.
 */
package app.bezier;

import android.graphics.PointF;

public final class ColoredPoint {
    public final PointF point;
    public final float[] color;

    public ColoredPoint(PointF point, float[] color) {
        this.point = point;
        this.color = color.clone();
    }
}
