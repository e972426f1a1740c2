/*
 * Holds the colour, size, font choice and text used to draw centred text. initPaint must run
 * before measureText, which reads paint and stores the measured height in textHeight.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public final class TextStyle {

    public int color;

    public float textHeight;

    public Paint paint;

    public float textSize;

    public int fontStyle;

    public String text = "";

    public final void initPaint() {
        paint = new Paint(1);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);

        // fontStyle 1 selects sans-serif and 2 selects default bold. Any other value keeps the
        // paint's default typeface.
        if (fontStyle == 1) {
            paint.setTypeface(Typeface.SANS_SERIF);
        } else if (fontStyle == 2) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public final void measureText() {
        Rect bounds = new Rect();

        // The height comes from the text's tight pixel bounds, so an empty string yields 0.
        paint.getTextBounds(text, 0, text.length(), bounds);
        float textWidth = bounds.width();

        textHeight = bounds.height();
    }

}
