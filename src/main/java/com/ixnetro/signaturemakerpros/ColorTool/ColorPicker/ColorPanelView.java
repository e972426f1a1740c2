package com.ixnetro.signaturemakerpros.ColorTool.ColorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

/** One colour swatch of the colour view's shade row: a filled circle with a thin border; a long press names it. */
public class ColorPanelView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;

    public ColorPanelView(Context context) {
        this(context, null);
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        border.setColor(0xFF9E9E9E);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /** Shows the swatch's colour as #RRGGBB (alpha included when not opaque). */
    public void showHint() {
        String hex = Color.alpha(color) == 0xFF ? String.format("#%06X", 0xFFFFFF & color) : String.format("#%08X", color);
        Toast.makeText(getContext(), hex, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f - border.getStrokeWidth();
        fill.setColor(color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fill);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, border);
    }
}
