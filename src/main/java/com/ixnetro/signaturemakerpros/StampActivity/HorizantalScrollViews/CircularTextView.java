package com.ixnetro.signaturemakerpros.StampActivity.HorizantalScrollViews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends AppCompatTextView {

    // text view drawn on a filled circle with a ring around it
    // solid color
    public int solidColor = Color.parseColor("#ff0000");
    // stroke color which will be later set
    public int strokeColor;
    // stroke width in pixels
    public float strokeWidth;

    public CircularTextView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    // draws the stroke circle, then the solid circle inside it, then the text

    @Override
    public final void draw(Canvas canvas)
    {
        Paint paint = new Paint();
        paint.setColor(solidColor);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint paint2 = new Paint();
        paint2.setColor(strokeColor);
        paint2.setFlags(Paint.ANTI_ALIAS_FLAG);

        int height = getHeight();
        int width = getWidth();

        // The larger side becomes the diameter, so a 80x120 view gets a 120 circle.
        int diameter = height;
        if (height <= width)
        {
            diameter = width;
        }

        // Asks for a square view so the whole circle fits inside it.
        setHeight(diameter);
        setWidth(diameter);

        // Integer division: a diameter of 121 gives a radius of 60.
        float radius = diameter / 2;
        canvas.drawCircle(radius, radius,radius,paint2);
        // Inset by strokeWidth, so the outer circle shows as a ring strokeWidth wide.
        canvas.drawCircle(radius, radius,radius-strokeWidth,paint);

        // Text is drawn last so it sits on top of both circles.
        super.draw(canvas);
    }

    // now setting solid color with solid color variable
    public void setSolidColor(int color)
    {
        this.solidColor = color;
    }

    // stroke color function
    public void setStrokeColor(int color)
    {
        this.strokeColor = color;
    }

    // stroke width given in dp, stored in pixels

    public void setStrokeWidth(int dp)
    {
        Resources resources = getContext().getResources();
        // For example 2 dp at density 3.0 gives 6 px.
        float px = dp * resources.getDisplayMetrics().density;
        strokeWidth = px;
    }
}
