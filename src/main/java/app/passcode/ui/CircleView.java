/*
 * Draws a filled circle centred in the padded content area, with a radius of the shorter
 * half-side. The colour is held in a field, and setColor updates it and then forces a redraw.
 */
package app.passcode.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class CircleView extends View{
    public int color;
    public Paint paint = new Paint();

    public int getColor() {
        return this.color;
    }



    public CircleView(Context context) {
        super(context);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        // This is half the content box on each axis. A view 100 px wide with 10 px padding on each
        // side gives 40, so centerX is 10 + 40 = 50.
        double width = (getWidth() - getPaddingLeft() - getPaddingRight()) * 0.5;
        double height = (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.5;
        int centerX = (int) (getPaddingLeft() + width);
        int centerY = (int) (getPaddingTop() + height);
        int radius = (int) Math.min(width, height);
        this.paint.setColor(this.color);
        canvas.drawCircle((float) centerX, (float) centerY, (float) radius, this.paint);
    }

    public void setColor(int i) {
        this.color = i;
        invalidate();
    }
}
