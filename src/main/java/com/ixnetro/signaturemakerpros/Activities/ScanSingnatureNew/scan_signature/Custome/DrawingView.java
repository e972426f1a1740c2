/*
 * A drawing surface that keeps the picture in a mutable bitmap and lets the user either draw and
 * erase on it or pan and pinch-zoom it. Each touch event goes to one of two branches of
 * onTouchEvent, chosen by zoomMode. In drawing mode, screen coordinates are mapped into bitmap
 * space, and strokes are drawn onto `canvas` so they stay in the bitmap. A full copy of the bitmap
 * taken when a stroke starts is pushed onto strokeHistory when it ends. The fields translationX,
 * translationY and scaleFactor are shared by the touch mapping, clampTranslation, fitToCanvas and
 * onDraw, so a change to one is seen by all of them. A bitmap and its canvas must exist, set by
 * onSizeChanged or setBitmap, before any touch or draw reaches them.
 */
package com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.Custome;

import drawing.StrokeHistory;
import drawing.HistoryEntry;
import drawing.ScaleListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Objects;

public class DrawingView extends View {

    /**
     * Movement threshold in bitmap pixels, measured after dividing by scaleFactor. A move from
     * (10,10) to (12,13) gives dx 2 and dy 3, so no segment is added.
     */
    private static final float EFFECT_TOUCH_TOLERANCE = 4;

    public float penSize = 10;
    public float eraserSize = 50;
    /**
     * Backed by `bitmap`, so anything drawn here stays in the picture; onSizeChanged, setBitmap
     * and replaceBitmap point it at the current bitmap.
     */
    public Canvas canvas;
    /**
     * The stroke in progress, in bitmap coordinates. It is drawn both onto the bitmap canvas and
     * again on screen by onDraw until ACTION_UP resets it.
     */
    public final Path strokePath;
    public final Paint strokePaint, guidePaint;
    public Bitmap bitmap;
    /**
     * Outline of the eraser's reach; onDraw draws it only while penMode is false.
     */
    public final Path circlePath;
    public int penColor;
    public int backgroundColor = 0;
    /**
     * Last accepted touch point in bitmap coordinates; it serves as the control point of the next
     * quadTo segment.
     */
    public float lastX;
    public float lastY;
    /**
     * Starts false, so a new view erases until setPenMode or setPenSize is called.
     */
    public boolean penMode;
    public final StrokeHistory strokeHistory = new StrokeHistory();
    /** The picture as it was before the stroke in progress: what undo brings back. */
    private Bitmap beforeStroke;
    public final Paint bitmapPaint;

    /**
     * While true, touches pan and zoom instead of drawing. A second finger sets it; fitToCanvas
     * and setZoomMode clear it. Because postValue applies on a later main-thread pass, getValue
     * may still show the old value within the same event.
     */
    public final MutableLiveData<Boolean> zoomMode = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> canUndo = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> canRedo = new MutableLiveData<>(false);

    /**
     * Offset of the bitmap's top-left corner beyond the padding, in view pixels.
     */
    public float translationX = 0.0f;
    public float translationY = 0.0f;

    /**
     * Cleared once a second finger joins and restored only on ACTION_UP, so lifting one finger
     * after a pinch does not start a pan.
     */
    public boolean singlePointerDrag = true;
    public int activePointerId;

    /**
     * Previous positions of pointers 0 and 1 in view coordinates. Index 0 is the base for each pan
     * delta.
     */
    public final float[] lastPointerXs = new float[2];
    public final float[] lastPointerYs = new float[2];


    public final ScaleGestureDetector scaleDetector;
    /**
     * View pixels per bitmap pixel, used both by onDraw and by the touch mapping.
     */
    public float scaleFactor = 1;

    /**
     * The history lists are created before anything can push to them. penMode is still false here,
     * so both if statements take their else branch: width eraserSize (50) and CLEAR mode with a
     * transparent color.
     */
    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        strokeHistory.undoStack = new ArrayList<>();
        strokeHistory.redoStack = new ArrayList<>();
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener(this, 0));
        Rect invalid = new Rect();
        strokePath = new Path();
        strokePaint = new Paint();
        circlePath = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        if (penMode) {
            strokePaint.setColor(Color.BLACK);
            strokePaint.setStrokeWidth(penSize);
        } else {
            strokePaint.setStrokeWidth(eraserSize);
        }

        penColor = Color.BLACK;
        backgroundColor = Color.WHITE;

        if (penMode) {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        } else {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            strokePaint.setColor(Color.TRANSPARENT);
        }


        // Paint for the eraser guide circle: a 4-pixel outline with sharp joins.
        guidePaint = new Paint();
        guidePaint.setAntiAlias(true);
        guidePaint.setColor(Color.parseColor("#EA3C27"));
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeJoin(Paint.Join.MITER);
        guidePaint.setStrokeWidth(4f);
    }

    /**
     * Changing the size also switches to pen mode.
     */
    public void setPenSize(float penSize) {
        this.penSize = penSize;
        setPenMode();
    }

    /**
     * Changing the size also switches to eraser mode.
     */
    public void setEraserSize(float eraserSize) {
        this.eraserSize = eraserSize;
        setEraserMode();
    }

    public float getPenSize() {
        return penSize;
    }

    public float getEraserSize() {
        return eraserSize;
    }

    /**
     * Applies at once even in eraser mode; setEraserMode later overrides it with transparent, and
     * setPenMode restores penColor.
     */
    public void setPenColor(int color) {
        penColor = color;
        strokePaint.setColor(color);
    }

    public int getPenColor() {
        return penColor;
    }

    /**
     * Keeps part of the scaled bitmap on screen, with margins of a sixth of the view, computed
     * with integer division. If the scaled width is under that sixth, the left edge may range from
     * minus half the width up to the view width minus half the width. Otherwise at least
     * minVisibleW of the bitmap must stay visible. For a 1200-pixel-wide view (margin 200) and a
     * 1000-pixel bitmap at scale 1, translationX is held within [-800, 1000]. Height works the
     * same way, and bitmap must be non-null.
     */
    public void clampTranslation() {
        int clampedW, clampedH;
        // limits are a sixth of the view size
        float minVisibleW = getWidth() / 6;
        float minVisibleH = getHeight() / 6;

        clampedW = (int) (bitmap.getWidth() * scaleFactor);
        clampedH = (int) (bitmap.getHeight() * scaleFactor);

        if (clampedW < minVisibleW) {
            if (translationX < (-clampedW / 2)) {
                translationX = -clampedW / 2.0F;
            } else if (translationX > (getWidth() - clampedW / 2)) {
                translationX = getWidth() - clampedW / 2.0F;
            }
        } else {
            if (translationX > (getWidth() - minVisibleW)) {
                translationX = getWidth() - minVisibleW;
            } else if ((translationX + clampedW) < minVisibleW) {
                translationX = minVisibleW - clampedW;
            }
        }

        if (clampedH < minVisibleH) {
            if (translationY < (-clampedH / 2)) {
                translationY = -clampedH / 2.0F;
            } else if (translationY > (getHeight() - clampedH / 2)) {
                translationY = getHeight() - clampedH / 2.0F;
            }
        } else {
            if (translationY > (getHeight() - minVisibleH)) {
                translationY = getHeight() - minVisibleH;
            } else if ((translationY + clampedH) < minVisibleH) {
                translationY = minVisibleH - clampedH;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();


        int pointerCount = event.getPointerCount();

        // Any event carrying two or more pointers switches to pan/zoom.
        if (pointerCount > 1) {
            zoomMode.postValue(true);
        }

        if (Boolean.TRUE.equals(zoomMode.getValue())) {
            super.onTouchEvent(event);

            boolean specialEventConsumed = false;

            int maskedAction = event.getActionMasked();
            switch (maskedAction) {
                case MotionEvent.ACTION_POINTER_UP:
                    if (event.getPointerCount() == 1) {
                        specialEventConsumed = true;
                    }
                    break;


            }

            if (specialEventConsumed) {
                return false;
            }

            // Several pointers go to the scale detector; one pointer pans only if no pinch has
            // happened in this gesture.
            if (event.getPointerCount() > 1) {
                singlePointerDrag = false;
                scaleDetector.onTouchEvent(event);
            } else if (singlePointerDrag) {
                int actionCode = event.getActionMasked();
                switch (actionCode) {
                    case MotionEvent.ACTION_DOWN:
                        activePointerId = event.getPointerId(0);
                        break;

                    // The pan moves by the pointer's shift since the last event: if the last x was
                    // 300 and it is now 320, translationX grows by 20. An id of -1 means the
                    // tracked pointer is gone and the pan is skipped.
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                        int id = event.findPointerIndex(activePointerId);

                        if (id != -1) {

                            translationX += event.getX(id) - lastPointerXs[0];
                            translationY += event.getY(id) - lastPointerYs[0];
                        }

                        break;

                }
            }

            // Re-enables one-finger panning for the next gesture.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                singlePointerDrag = true;
            }
            // Stored after the delta is applied, so the next move is measured from this event.
            lastPointerXs[0] = event.getX(0);
            lastPointerYs[0] = event.getY(0);

            if (event.getPointerCount() > 1) {
                lastPointerXs[1] = event.getX(1);
                lastPointerYs[1] = event.getY(1);
            }

            // Clamps after every pan or scale step so the bitmap cannot leave the screen.
            clampTranslation();

            invalidate();
            return true;
        }

        // Converts from view to bitmap coordinates. For example, x 500 with paddingStart 20,
        // translationX 80 and scale 2 gives (500-20-80)/2 = 200.
        x = (x - getPaddingStart() - translationX) / scaleFactor;
        y = (y - getPaddingTop() - translationY) / scaleFactor;
        event.setLocation(x, y);

        // This is the unmasked action, so pointer-down and pointer-up actions match no case.
        // Multi-pointer events have already been routed to the zoom branch.
        final int eAction = event.getAction();
        switch (eAction) {
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                if (dx >= EFFECT_TOUCH_TOLERANCE
                        || dy >= EFFECT_TOUCH_TOLERANCE) {
                    // Smooths the line by curving through the last point to the midpoint: from
                    // (100,100) to (110,100) this adds quadTo(100,100,105,100).
                    strokePath.quadTo(
                            lastX,
                            lastY,
                            (x + lastX) / 2,
                            (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                canvas.drawPath(strokePath, strokePaint);

                // When erasing, each segment is drawn and the path restarts at the current point,
                // so the CLEAR paint is applied once per segment. The guide circle follows the
                // last point, with radius eraserSize/2 in bitmap pixels.
                if (!penMode) {
                    //Draw the eraser red circle path to show user their erase range
                    strokePath.lineTo(lastX, lastY);
                    canvas.drawPath(strokePath, strokePaint);
                    strokePath.reset();
                    strokePath.moveTo(x, y);

                    circlePath.reset();
                    float l = lastX;
                    float m = lastY;
                    circlePath.addCircle(l, m, eraserSize / 2, Path.Direction.CW);
                }

                invalidate();

                break;

            case MotionEvent.ACTION_DOWN:
                // Copies the whole bitmap before any pixel of the new stroke is drawn; ACTION_UP
                // stores this copy as the undo entry.
                beforeStroke = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                strokePath.reset();
                strokePath.moveTo(x, y);
                lastX = x;
                lastY = y;

                canvas.drawPath(strokePath, strokePaint);
                invalidate();

                break;

            case MotionEvent.ACTION_UP:
                // Closes the stroke at the last accepted point, so a final move below the
                // tolerance is still drawn.
                strokePath.lineTo(lastX, lastY);
                canvas.drawPath(strokePath, strokePaint);

                // Snapshot of the whole bitmap before the stroke. An ARGB_8888 bitmap of 1080×1920
                // costs 1080 × 1920 × 4 = 8,294,400 bytes per entry.
                HistoryEntry e = new HistoryEntry(beforeStroke, new Rect());
                Objects.toString(e);
                // a new stroke drops the redo entries and the memory they used
                ArrayList redoList = strokeHistory.redoStack;
                // Before the new entry is pushed, redo entries are discarded and their bitmap
                // bytes are taken off strokeHistory.usedBytes.
                if (redoList.size() > 0) {
                    for (Object o : redoList) {
                        HistoryEntry redoEntry = (HistoryEntry) o;
                        strokeHistory.usedBytes -= (long) redoEntry.bitmap.getAllocationByteCount();
                    }
                    redoList.clear();
                }
                strokeHistory.push(strokeHistory.undoStack, e);
                canUndo.postValue(true);
                // Resets the path so onDraw stops drawing the finished stroke over the bitmap,
                // which now holds it.
                strokePath.reset();
                invalidate();

                break;

        }

        return true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A bitmap is created only the first time; on a later resize the existing bitmap keeps its
        // old size, and only the canvas is rebuilt around it.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 250dp of content plus padding: at density 3 that is 750 pixels before padding.
        // resolveSize then applies the parent's exact or at-most limit.
        int density = (int) (250 * getResources().getDisplayMetrics().density);
        int desiredWidth = density + getPaddingStart() + getPaddingEnd();
        int desiredHeight = density + getPaddingTop() + getPaddingBottom();

        int width = resolveSize(desiredWidth, widthMeasureSpec);
        int height = resolveSize(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * Fills the whole bitmap canvas with the color, painting over any drawing. It also sets the
     * view background but leaves the backgroundColor field unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (canvas == null) {
            canvas = new Canvas();
        }
        canvas.drawColor(color);
        super.setBackgroundColor(color);
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // Draws on a mutable ARGB_8888 copy, so the caller's bitmap is not modified. A null
            // argument is ignored.
            this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.canvas = new Canvas(this.bitmap);
            postInvalidate();
        }
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setPenMode() {
        penMode = true;
        strokePaint.setColor(penColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(penSize);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        invalidate();
    }

    /**
     * A transparent color with CLEAR mode turns pixels under the stroke fully transparent in the
     * bitmap, so onDraw's backgroundColor shows through.
     */
    public void setEraserMode() {
        penMode = false;
        strokePaint.setAntiAlias(false);
        strokePaint.setDither(false);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(eraserSize);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        invalidate();
    }

    /**
     * The argument is recycled after copying, so the caller must not use it afterwards. If the
     * copy throws, for example on null, the old bitmap stays in place.
     */
    public void replaceBitmap(Bitmap bitmap) {
        try {
            this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (canvas != null)
                canvas.setBitmap(this.bitmap);
        } catch (Exception ex) {
            //ignore
        }
        if (bitmap != null)
            bitmap.recycle();
        invalidate();
    }

    /**
     * Animates the scale and translation together so the bitmap fits and is centred, then leaves
     * zoom mode. ObjectAnimator finds setScaleFactor, setDrawingTranslationX and
     * setDrawingTranslationY through these property names. If no bitmap exists yet, it creates one
     * from the view size, or 500×800 when the view has no size.
     */
    public void fitToCanvas() {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth() == 0 ? 500 : getWidth(),
                    getHeight() == 0 ? 800 : getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        float scaleFactorNew = calcAppropriateScaleFactor();

        // Centres the bitmap in the full view width and height, without subtracting padding.
        float transX = (getWidth() - bitmap.getWidth() * scaleFactorNew) / 2;
        float transY = (getHeight() - bitmap.getHeight() * scaleFactorNew) / 2;

        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this, "scaleFactor", scaleFactor, scaleFactorNew);
        ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(this, "drawingTranslationX", translationX, transX);
        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(this, "drawingTranslationY", translationY, transY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, transXAnimator, transYAnimator);

        animatorSet.start();

        zoomMode.postValue(false);
    }

    /**
     * Chooses a scale from the bitmap size compared with the padded view. If the bitmap is smaller
     * on both sides or larger on both sides, it fits the height first, then the width if that
     * overflows. A 500×800 bitmap in a 1000×1000 area gets 1000/800 = 1.25, since 625 fits the
     * width. If only the width is larger, the width decides. In any other case, such as only the
     * height larger or a side equal, the scale stays 1.
     */
    private float calcAppropriateScaleFactor() {
        float scaleFactorNew = 1;
        int drawableWidth = bitmap.getWidth();
        int drawableHeight = bitmap.getHeight();
        float canvasWidth = getWidth() - (getPaddingStart() + getPaddingEnd());
        float canvasHeight = getHeight() - (getPaddingTop() + getPaddingBottom());
        //if both width and height are smaller than canvas.


        if ((drawableWidth < canvasWidth) && (drawableHeight < canvasHeight)) {
            Log.e("TAG", "calcAppropriateScaleFactor: H & W both are greater");

            scaleFactorNew = canvasHeight / drawableHeight;
            if (scaleFactorNew * drawableWidth > canvasWidth) {
                scaleFactorNew = canvasWidth / drawableWidth;
            }

        } else if ((drawableWidth > canvasWidth) && (drawableHeight > canvasHeight)) {
            Log.e("TAG", "calcAppropriateScaleFactor: H & W both are greater");

            scaleFactorNew = canvasHeight / drawableHeight;
            if (scaleFactorNew * drawableWidth > canvasWidth) {
                scaleFactorNew = canvasWidth / drawableWidth;
            }
        } else if ((drawableWidth > canvasWidth) && (drawableHeight < canvasHeight)) {
            scaleFactorNew = canvasWidth / drawableWidth;
            Log.e("TAG", "calcAppropriateScaleFactor:  W is greater");
            if (drawableHeight * scaleFactorNew > canvasHeight) {
                Log.e("TAG", "calcAppropriateScaleFactor:  W is greater but H is greater than canvas");

            }
        }

        return scaleFactorNew;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The order matters: clip to the padding, move and scale into bitmap space, then clip to
        // the bitmap so backgroundColor fills only the picture area. After that come the bitmap,
        // the eraser guide and the live stroke on top.
        canvas.clipRect(getPaddingStart(), getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());

        canvas.translate(getPaddingStart() + translationX, getPaddingTop() + translationY);
        canvas.scale(scaleFactor, scaleFactor);

        canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        canvas.drawColor(backgroundColor);

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }

        if (!penMode) {
            canvas.drawPath(circlePath, guidePaint);
        }

        canvas.drawPath(strokePath, strokePaint);
    }

    public float getDrawingTranslationX() {
        return translationX;
    }

    public float getDrawingTranslationY() {
        return translationY;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Takes effect only after the posted value reaches the main thread.
     */
    public void setZoomMode(boolean zoom) {
        zoomMode.postValue(zoom);
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        invalidate();
    }

    public void setDrawingTranslationX(float translationX) {
        this.translationX = translationX;
        invalidate();
    }

    public void setDrawingTranslationY(float translationY) {
        this.translationY = translationY;
        invalidate();
    }
}
