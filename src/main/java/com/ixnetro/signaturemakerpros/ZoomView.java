/*
 * Draws a magnified part of bitmap. The canvas is scaled by zoomFactor and shifted so that a
 * window the size of the view divided by the zoom, centred on focusX and focusY but clamped to the
 * bitmap, fills the view.
 */
package com.ixnetro.signaturemakerpros;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZoomView extends View {
    public Bitmap bitmap;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public float zoomFactor = 2f;
    public float focusX = 0;
    public float focusY = 0;

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RectF();

        paint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(5);
        if (bitmap != null) {
            float visibleWidth = getWidth() / zoomFactor;
            float visibleHeight = getHeight() / zoomFactor;

            // Worked example: a 400 px wide view at zoom 2 sees 200 px; with a 1000 px bitmap and
            // focusX 500, left is 400, right 600 and the shift is -400, while focusX 950 clamps
            // right to 1000 and the shift becomes -800.
            float left = Math.max(focusX - visibleWidth / 2, 0);
            float top = Math.max(focusY - visibleHeight / 2, 0);
            float right = Math.min(left + visibleWidth, bitmap.getWidth());
            float bottom = Math.min(top + visibleHeight, bitmap.getHeight());

            canvas.save();
            canvas.scale(zoomFactor, zoomFactor);
            canvas.drawBitmap(bitmap, -(right - visibleWidth), -(bottom - visibleHeight), this.paint);
            canvas.restore();
        }
    }
}
