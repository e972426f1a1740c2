/*
 * Clips everything this image view draws to a rounded rectangle covering the whole view, with an
 * 18-pixel corner radius.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundShapeImageview  extends AppCompatImageView {

    public final float cornerRadius = 18.0f; // Adjust the radius as needed

    /**
     * Reused on every draw; onDraw resets it first, so the rectangle from an earlier size never
     * accumulates in it.
     */
    public final Path clipPath = new Path();
    public RoundShapeImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());

        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }

}
