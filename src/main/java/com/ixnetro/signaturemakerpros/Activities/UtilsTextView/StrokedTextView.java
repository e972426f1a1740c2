package com.ixnetro.signaturemakerpros.Activities.UtilsTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.AttrIds;

/* Custom TextView class to draw border around text */
public class StrokedTextView extends AppCompatTextView {

    // Variables
    public int strokeColor;
    public float strokeWidth;
    public boolean isDrawingStroke;

    // Constructor - Initialize the custom attributes
    public StrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.strokedTextViewAttrs);
            // Indexes 2 and 3 are positions in AttrIds.strokedTextViewAttrs and must match its
            // order. By default the stroke uses the text color, and a width of 0 draws no stroke.
            strokeColor = array.getColor(2, getCurrentTextColor());
            strokeWidth = array.getFloat(3, 0);
            array.recycle();
        } else {
            strokeColor = getCurrentTextColor();
            strokeWidth = 0;
        }

        // The setter converts the sp value from the attributes to pixels.
        setStrokeWidth(strokeWidth);
    }

    // Draws the filled text first, then the stroke on top of it
    @Override
    public final void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            // setTextColor below asks for a redraw. This flag makes invalidate ignore that
            // request, which would otherwise call onDraw again in a loop.
            isDrawingStroke = true;
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);

            int currentTextColor = getCurrentTextColor();

            // Draw stroke or border to the TextView
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);

            // Restoring the fill color keeps getCurrentTextColor and the next fill pass on the
            // original color.
            setTextColor(currentTextColor);
            paint.setStyle(Paint.Style.FILL);
            isDrawingStroke = false;
        } else {
            super.onDraw(canvas);
        }
    }

    // Color changes made while drawing the stroke must not trigger a redraw
    @Override
    public final void invalidate() {
        if (isDrawingStroke) {
            return;
        }

        super.invalidate();
    }

    /**
     * Methods to set stroke color and width
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    // Converts the width from sp to whole pixels
    public void setStrokeWidth(float strokeWidth) {
        // The result is rounded to the nearest pixel. For example, 2 sp at scaledDensity 2.75
        // gives 5.5 + 0.5, which is 6 px.
        this.strokeWidth = (int) (strokeWidth * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

}
