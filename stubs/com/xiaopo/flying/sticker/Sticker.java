// Stand-in for the flying-sticker library (com.xiaopo.flying.sticker, not served here): one item on a StickerView,
// placed by its own matrix (move, scale, turn).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker {
    private final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Sticker setAlpha(int alpha);

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix source) {
        matrix.set(source);
        return this;
    }

    /** The sticker's corners after its matrix: x0,y0 top-left, x1,y1 top-right, x2,y2 bottom-left, x3,y3 bottom-right. */
    public float[] getMappedBoundPoints() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    /** Whether the view point (x, y) falls on the sticker (tested in the sticker's own, unturned coordinates). */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }

    /** The turn of the sticker in degrees, read off its matrix. */
    public float getCurrentAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }
}
