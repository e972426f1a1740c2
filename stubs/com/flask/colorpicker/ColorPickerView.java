// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker), not served by a
// Maven registry. A colour wheel: hue by angle, saturation by distance from the centre, drawn as
// `density` rings of cells; touching a cell selects its colour. The selected colour is shown as a
// bar under the wheel.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    /** How the wheel's cells are drawn: FLOWER as circles of growing size, CIRCLE as equal dots. */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE;

        public static WHEEL_TYPE indexOf(int index) {
            return index == 1 ? CIRCLE : FLOWER;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorChangedListener> changedListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> selectedListeners = new ArrayList<>();
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setInitialColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        changedListeners.add(listener);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width == 0) {
            width = (int) (280 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, width + barHeight(width));
    }

    private static int barHeight(int width) {
        return width / 8;
    }

    private float wheelRadius() {
        return getWidth() / 2f * 0.95f;
    }

    /** The colour of the cell at ring `ring` (0 = centre), angle in degrees. */
    private int colorAt(int ring, float angle) {
        float saturation = density <= 1 ? 0f : ring / (float) (density - 1);
        return Color.HSVToColor(new float[]{(angle % 360f + 360f) % 360f, saturation, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getWidth() / 2f;
        float radius = wheelRadius();
        float step = radius / density;
        for (int ring = 0; ring < density; ring++) {
            float r = ring * step;
            int cells = ring == 0 ? 1 : Math.max(6, (int) (2 * Math.PI * r / step));
            float dot = wheelType == WHEEL_TYPE.FLOWER ? step * (0.3f + 0.2f * ring / density) : step * 0.4f;
            for (int i = 0; i < cells; i++) {
                float angle = 360f * i / cells;
                paint.setColor(colorAt(ring, angle));
                double rad = Math.toRadians(angle);
                canvas.drawCircle(cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), dot, paint);
            }
        }
        paint.setColor(selectedColor);
        int bar = barHeight(getWidth());
        canvas.drawRect(0, getWidth(), getWidth(), getWidth() + bar, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getWidth() / 2f;
        float distance = (float) Math.hypot(dx, dy);
        float radius = wheelRadius();
        if (distance <= radius + radius / density) {
            int ring = Math.min(density - 1, Math.round(distance / (radius / density)));
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            selectedColor = colorAt(ring, angle);
            for (OnColorChangedListener listener : changedListeners) {
                listener.onColorChanged(selectedColor);
            }
            invalidate();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (OnColorSelectedListener listener : selectedListeners) {
                listener.onColorSelected(selectedColor);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
