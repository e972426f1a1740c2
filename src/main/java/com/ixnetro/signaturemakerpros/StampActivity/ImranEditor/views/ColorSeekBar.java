package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal colour bar: black, the hues from red round to magenta, then white. Touching or
 * dragging along it picks the colour under the finger and reports it.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    public static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.WHITE};

    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnColorChangeListener listener;
    public float position;
    public int color = Color.BLACK;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4f);
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        canvas.drawRect(0, h / 4f, getWidth(), h * 3 / 4f, barPaint);
        float x = position * getWidth();
        canvas.drawCircle(x, h / 2f, h / 2f - 2f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            position = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
            color = colorAt(position);
            if (listener != null) {
                listener.onColorChangeListener(color);
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The colour at a fraction of the bar, blended between the two nearest stops. */
    public static int colorAt(float fraction) {
        float scaled = fraction * (COLORS.length - 1);
        int i = Math.min((int) scaled, COLORS.length - 2);
        float t = scaled - i;
        int a = COLORS[i];
        int b = COLORS[i + 1];
        return Color.rgb(
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }
}
