// Stand-in for RasmView (com.raedapps:rasmview, not served here): a view to draw on with the RasmContext's brush;
// one finger draws, two fingers move and zoom the drawing.
package com.raed.rasmview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

public class RasmView extends View {
    private final RasmContext rasmContext = new RasmContext(this);
    /** Set to true when a stroke starts (the screens hide their panels then). */
    public final MutableLiveData<Boolean> drawingState = new MutableLiveData<>(false);
    private final Matrix transformation = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Path stroke = new Path();
    private Paint strokePaint;
    private boolean startDrawing;
    private float lastX, lastY, lastSpan, lastMidX, lastMidY;

    public RasmView(Context context) {
        super(context);
    }

    public RasmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RasmContext getRasmContext() {
        return rasmContext;
    }

    /** True once the layer holds a drawing (a stroke or a set picture) since the last reset. */
    public boolean getStartDrawing() {
        return startDrawing;
    }

    public void setStartDrawing(boolean startDrawing) {
        this.startDrawing = startDrawing;
    }

    public void resetTransformation() {
        transformation.reset();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rasmContext.ensureLayer(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(transformation);
        canvas.drawColor(rasmContext.getBackgroundColor());
        if (rasmContext.getLayer() != null) {
            canvas.drawBitmap(rasmContext.getLayer(), 0f, 0f, null);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            transform(event);
            return true;
        }
        float[] point = {event.getX(), event.getY()};
        transformation.invert(inverse);
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                rasmContext.ensureLayer(getWidth(), getHeight());
                rasmContext.state.saveStep();
                strokePaint = rasmContext.strokePaint(Math.min(getWidth(), getHeight()));
                stroke.reset();
                stroke.moveTo(point[0], point[1]);
                stroke.lineTo(point[0] + 0.1f, point[1] + 0.1f);
                drawStroke();
                lastX = point[0];
                lastY = point[1];
                startDrawing = true;
                drawingState.setValue(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (strokePaint == null) {
                    return true;
                }
                stroke.reset();
                stroke.moveTo(lastX, lastY);
                stroke.lineTo(point[0], point[1]);
                drawStroke();
                lastX = point[0];
                lastY = point[1];
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                strokePaint = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drawStroke() {
        new Canvas(rasmContext.getLayer()).drawPath(stroke, strokePaint);
        invalidate();
    }

    private void transform(MotionEvent event) {
        float midX = (event.getX(0) + event.getX(1)) / 2f;
        float midY = (event.getY(0) + event.getY(1)) / 2f;
        float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            strokePaint = null;
        } else if (action == MotionEvent.ACTION_MOVE && lastSpan > 0f) {
            transformation.postTranslate(midX - lastMidX, midY - lastMidY);
            transformation.postScale(span / lastSpan, span / lastSpan, midX, midY);
            invalidate();
        }
        lastSpan = span;
        lastMidX = midX;
        lastMidY = midY;
    }
}
