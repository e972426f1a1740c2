/*
 * Mutable holder for a GradientDrawable and an int index, with no behaviour of its own.
 */
package app.shape;

import android.graphics.drawable.GradientDrawable;

public final class ShapeStyle {
    public GradientDrawable shape;
    public int shapeIndex;
}
