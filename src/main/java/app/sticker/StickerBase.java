package app.sticker;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

// This can be used as a base class for implementing stickers that can be customized and manipulated like a rectangle-based sticker.
// Holds information about a sticker's position, dimensions, and transformation matrix.

public abstract class StickerBase {

    /**
     * Eight floats hold four x,y pairs, in the order written by fillBoundPoints.
     */
    public final float[] cornerPoints = new float[8];

    public final float[] mappedCornerPoints = new float[8];

    public final Matrix matrix = new Matrix();

    /**
     * Matrix.getValues writes nine values, so this array must stay at length 9.
     */
    public final float[] matrixValues = new float[9];

    public final RectF boundsRect = new RectF();

    public final float[] centerPoint = new float[2];

    public final float[] tempPoints = new float[8];

    public final boolean enabled = true;

    // A helper method to fill an array with the bound points of the drawable
    public final void fillBoundPoints(float[] fArr) {
        // The cast means only a StickerDrawableItem may call this; any other subclass throws
        // ClassCastException. fArr needs at least 8 slots. Order is top-left, top-right,
        // bottom-left, bottom-right: a 100x50 drawable gives {0,0, 100,0, 0,50, 100,50}.
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        Drawable drawable = ((StickerDrawableItem) this).drawable;
        fArr[2] = (float) drawable.getIntrinsicWidth();
        fArr[3] = 0.0f;
        fArr[4] = 0.0f;
        fArr[5] = (float) drawable.getIntrinsicHeight();
        fArr[6] = (float) drawable.getIntrinsicWidth();
        fArr[7] = (float) drawable.getIntrinsicHeight();
    }
}
