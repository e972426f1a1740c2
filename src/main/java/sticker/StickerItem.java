package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * One item placed on a sticker holder: its position, scale, rotation (degrees) and horizontal flip. The holder
 * draws it through {@link #draw(Canvas)}; {@link #postInvalidate()} asks the holder to draw again.
 */
public abstract class StickerItem {
    public float centerX;
    public float centerY;
    public float scale = 1.0f;
    public float rotation;
    public boolean flipped;
    public View holder;

    /** Width and height of the item before scaling. */
    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the item's content in its own coordinates, (0,0) to (width,height). */
    protected abstract void drawContent(Canvas canvas);

    /** The transform from the item's own coordinates to the holder's. */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-getWidth() / 2.0f, -getHeight() / 2.0f);
        matrix.postScale(flipped ? -scale : scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(centerX, centerY);
        return matrix;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawContent(canvas);
        canvas.restore();
    }

    /** Whether the holder point (x, y) falls on the item. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!getMatrix().invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }

    /** The item's outline in holder coordinates. */
    public RectF getBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        getMatrix().mapRect(bounds);
        return bounds;
    }

    public void postInvalidate() {
        if (holder != null) {
            holder.postInvalidate();
        }
    }
}
