/*
 * Lets the user draw or erase on an off-screen bitmap and pan and pinch-zoom the result. Each
 * touch takes one of two paths in onTouchEvent. While zoomEnabled holds true, touches move
 * drawingTranslationX/Y or feed the scale detector; otherwise they are mapped into bitmap
 * coordinates, added to strokePath, and drawn onto the bitmap through canvas and, live, in onDraw.
 * Pen or eraser behaviour lives in the shared strokePaint and the penMode flag, which setPenSize
 * and setEraserSize switch. On each finger lift a copy of the bitmap is pushed onto history's undo
 * stack under a byte budget, and changed is posted true.
 */
package com.ixnetro.signaturemakerpros.Activity_sacan;

import drawing.ScaleListener;

import app.pdf.cache.DrawingHistory;
import app.pdf.cache.BitmapHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Objects;

public class DrawingView extends View {
    /**
     * The drawing surface; every stroke is rendered into it in bitmap coordinates, and onDraw
     * shows it scaled and translated. onDraw, touches and clampTranslation all read it, so it must
     * be set by onSizeChanged or setBitmap first.
     */
    public Bitmap bitmap;
    /**
     * Bound to bitmap and rebuilt whenever bitmap is created or replaced, so strokes persist in
     * the bitmap rather than only on screen.
     */
    public Canvas canvas;
    /**
     * Outline circle at the eraser position, filled only in eraser mode during move events.
     */
    public final Path cursorPath;
    public int backgroundColor;
    public final Paint cursorPaint;
    /**
     * Id of the finger that started a one-finger pan, looked up again on each move so the pan
     * follows that finger even if pointer indices shift.
     */
    public int activePointerId;
    /**
     * Holds a Boolean; while true, touches pan and zoom instead of drawing. postValue sets it, so
     * getValue sees a new value only after the main thread delivers it.
     */
    public final MutableLiveData zoomEnabled;
    /**
     * Cleared as soon as a second finger is down and restored only on ACTION_UP, so lifting one
     * finger of a pinch does not start a pan.
     */
    public boolean canPan;
    /**
     * Offset in view pixels of the bitmap's top-left corner from the padded content origin,
     * applied before scaling.
     */
    public float drawingTranslationX;
    public float drawingTranslationY;
    public final Paint bitmapPaint;
    /**
     * The stroke in progress, in bitmap coordinates; reset after each lift, and in eraser mode
     * after every move.
     */
    public final Path strokePath;
    /**
     * Undo and redo snapshots plus their total byte count, kept up to date in the lift handling of
     * onTouchEvent.
     */
    public final DrawingHistory history;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Posted true after each completed stroke so observers know the bitmap changed.
     */
    public final MutableLiveData changed;
    /**
     * Last point added to strokePath, used as the control point of the next curve segment.
     */
    public float lastX;
    public float lastY;
    public int penColor;
    public float penSize;
    /**
     * True for pen, false for eraser; it starts false, so a new view erases until setPenSize is
     * called.
     */
    public boolean penMode;
    public float eraserSize;
    /**
     * Zoom applied in onDraw and divided out of touch coordinates; 1 means one bitmap pixel per
     * view pixel.
     */
    public float scaleFactor;
    /**
     * Last x positions of the first two pointers; a pan delta is measured from index 0.
     */
    public final float[] touchXs;
    public final float[] touchYs;
    public final Paint strokePaint;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        eraserSize = 50f;


        this.backgroundColor = Color.TRANSPARENT;
        this.zoomEnabled = new MutableLiveData(false);
        this.changed = new MutableLiveData(false);
        new MutableLiveData(false);

        this.canPan = true;

        this.drawingTranslationX = 0f;
        this.drawingTranslationY = 0f;
        this.penSize = 10f;

        this.scaleFactor = 1f;
        this.touchXs = new float[2];
        this.touchYs = new float[2];

        this.scaleDetector = new ScaleGestureDetector(this.getContext(), new ScaleListener(this, 1));
        new Rect();
        this.strokePath = new Path();
        this.strokePaint = new Paint();
        this.history = new DrawingHistory();
        this.history.undoStack = new ArrayList<>();
        this.history.redoStack = new ArrayList<>();
        this.cursorPath = new Path();
        this.bitmapPaint = new Paint(4);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Cap.ROUND);
        // penMode is still false here, so the eraser branch runs: width 50 now, and CLEAR with a
        // transparent colour below.
        if (this.penMode) {
            this.strokePaint.setColor(Color.BLACK);
            this.strokePaint.setStrokeWidth(this.penSize);
        } else {
            this.strokePaint.setStrokeWidth(this.eraserSize);
        }

        // Opaque black in ARGB, used once setPenSize switches to pen mode.
        this.penColor = -16777216;
        // -1 is opaque white in ARGB; onDraw fills behind the bitmap with it on every frame.
        this.backgroundColor = -1;
        if (this.penMode) {
            this.strokePaint.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
        } else {
            this.strokePaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
            this.strokePaint.setColor(Color.TRANSPARENT);
        }

        Paint paint = new Paint();

        this.cursorPaint = paint;
        paint.setAntiAlias(true);
        this.cursorPaint.setColor(Color.parseColor("#EA3C27"));
        this.cursorPaint.setStyle(Style.STROKE);
        this.cursorPaint.setStrokeJoin(Join.MITER);
        // Drawn after the canvas is scaled, so this width is in bitmap pixels and thickens on
        // screen as scaleFactor grows.
        this.cursorPaint.setStrokeWidth(4f);


    }

    /**
     * Keeps the scaled bitmap from being dragged out of sight; translateX/Y are its scaled size,
     * and width/height are a sixth of the view. A wider drawing must keep at least that sixth of
     * the view covered. Example: view 1200 wide, bitmap 1000 at scale 1, so width is 200; a
     * translation of 1100 becomes 1000 and one of -900 becomes -800, leaving 200 px on screen
     * either way.
     */
    public final void clampTranslation() {

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int translateX = (int) (bitmapWidth * scaleFactor);
        int translateY = (int) (bitmapHeight * scaleFactor);
        int width = getWidth() / 6;
        int height = getHeight() / 6;

        // A drawing smaller than a sixth of the view may move only until its centre reaches a view
        // edge.
        if (translateX < width) {
            if (drawingTranslationX < (-translateX / 2)) {
                drawingTranslationX = -translateX / 2f;
            } else {
                int viewWidth = getWidth();

                if (drawingTranslationX > (viewWidth - (translateX / 2))) {
                    viewWidth = getWidth();
                    drawingTranslationX = viewWidth - translateX / 2f;
                }
            }
        } else if (drawingTranslationX > getWidth() - width) {
            drawingTranslationX = getWidth() - width;
        } else if (drawingTranslationX + translateX < width) {
            drawingTranslationX = width - translateX;
        }

        if (translateY < height) {
            if (drawingTranslationY < (-translateY / 2)) {
                drawingTranslationY = -translateY / 2f;
            } else {
                int viewHeight = getHeight();
                if (drawingTranslationY > (viewHeight - (translateY / 2))) {
                    viewHeight = getHeight();
                    drawingTranslationY = viewHeight - translateY / 2f;
                }
            }
        } else if (drawingTranslationY > getHeight() - height) {
            drawingTranslationY = getHeight() - height;
        } else if (drawingTranslationY + translateY < height) {
            drawingTranslationY = height - translateY;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getDrawingTranslationX() {
        return this.drawingTranslationX;
    }

    public float getDrawingTranslationY() {
        return this.drawingTranslationY;
    }

    public float getEraserSize() {
        return this.eraserSize;
    }

    /**
     * Reads penColor, not the paint, so in eraser mode this still returns the pen colour.
     */
    public int getPenColor() {
        return this.penColor;
    }

    public float getPenSize() {
        return this.penSize;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    /**
     * Clips to the padded area, then translates and scales so that everything after is drawn in
     * bitmap coordinates, clipped to the bitmap's bounds. Drawing background, bitmap, cursor, then
     * live stroke keeps the stroke on top, and pixels the eraser made transparent show
     * backgroundColor.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.clipRect(this.getPaddingStart(), this.getPaddingTop(), this.getWidth() - this.getPaddingRight(), this.getHeight() - this.getPaddingBottom());
        canvas.translate((float) this.getPaddingStart() + this.drawingTranslationX, (float) this.getPaddingTop() + this.drawingTranslationY);
        canvas.scale(this.scaleFactor, this.scaleFactor);
        canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawColor(this.backgroundColor);

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0f, 0f, this.bitmapPaint);
        }

        if (!this.penMode) {
            canvas.drawPath(this.cursorPath, cursorPaint);
        }

        // The in-progress stroke is shown here as well, although touch handling also draws it into
        // the bitmap.
        canvas.drawPath(this.strokePath, this.strokePaint);


    }

    /**
     * Asks for 250 dp plus padding on each axis and lets resolveSize honour the parent's spec. At
     * density 2 with no padding the wish is 500 px, but an exact spec of 800 gives 800.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int defaultSize = (int) (250f * this.getResources().getDisplayMetrics().density);
        int width = this.getPaddingStart() + defaultSize;

        width = this.getPaddingEnd() + width;
        defaultSize = this.getPaddingTop() + defaultSize;
        defaultSize = this.getPaddingBottom() + defaultSize;
        this.setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));

    }

    /**
     * Creates the bitmap only at the view's first size. A later resize, or a bitmap from
     * setBitmap, is kept as it is, so the drawing survives but is not resized. The canvas is
     * rebound on every call.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }

        this.canvas = new Canvas(bitmap);

        this.canvas.drawColor(Color.TRANSPARENT);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int pointerId;
        float x = event.getX();
        float y = event.getY();
        int pointerIndex;
        // A second finger requests zoom mode; postValue is delivered later on the main thread, so
        // the check below may still see the old value for this event.
        if (event.getPointerCount() > 1) {
            this.zoomEnabled.postValue(true);
        }
        if (Boolean.TRUE.equals(this.zoomEnabled.getValue())) {
            super.onTouchEvent(event);

            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 1) {
                return false;
            }

            // Pinch events go to the scale detector, and panning stays off until ACTION_UP.
            if (event.getPointerCount() > 1) {
                this.canPan = false;
                this.scaleDetector.onTouchEvent(event);
            } else if (this.canPan) {
                if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    if (event.getActionMasked() == MotionEvent.ACTION_MOVE || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        pointerId = event.findPointerIndex(this.activePointerId);
                        if (pointerId != -1) {
                            // Delta from the position stored at the end of the previous event.
                            // touchXs is updated only afterwards; updating it earlier would make
                            // every delta zero.
                            this.drawingTranslationX += event.getX(pointerId) - this.touchXs[0];
                            this.drawingTranslationY += event.getY(pointerId) - this.touchYs[0];
                        }
                    }
                } else {
                    this.activePointerId = event.getPointerId(0);
                }
            }

            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                this.canPan = true;
            }

            this.touchXs[0] = event.getX(0);
            this.touchYs[0] = event.getY(0);
            if (event.getPointerCount() > 1) {
                this.touchXs[1] = event.getX(1);
                this.touchYs[1] = event.getY(1);
            }

            // Clamps after every pan or scale step, so the translation stays in the range
            // clampTranslation allows.
            this.clampTranslation();
            this.invalidate();
            return true;
        } else {
            // Maps the view point into bitmap coordinates by undoing padding, translation and
            // scale. Example: x 300, no padding, translation 100, scale 2 gives (300 - 100) / 2 =
            // 100.
            x = (x - this.getPaddingStart() - this.drawingTranslationX) / this.scaleFactor;
            y = (y - this.getPaddingTop() - this.drawingTranslationY) / this.scaleFactor;
            pointerIndex = 4;
            event.setLocation(x, y);
            // Action codes 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP; other actions
            // draw nothing.
            switch (event.getAction()) {
                case 0: {
                    this.strokePath.reset();
                    this.strokePath.moveTo(x, y);
                    this.lastX = x;
                    this.lastY = y;
                    this.canvas.drawPath(this.strokePath, this.strokePaint);
                    this.invalidate();

                    break;
                }
                case 2: {
                    // A move under 4 bitmap pixels on both axes adds no segment, which keeps
                    // jitter out of the curve. pointerIndex is reused as that threshold and then
                    // as a yes/no flag.
                    pointerIndex = Math.abs(x - this.lastX) >= pointerIndex || Math.abs(y - this.lastY) >= pointerIndex ? 1 : 0;

                    if (pointerIndex != 0) {
                        // Smooths the line by curving through the previous point to the midpoint.
                        // Example: last (10, 10), now (20, 10) gives control (10, 10) and end (15,
                        // 10).
                        float cx = (x + this.lastX) / 2f;
                        float cy = (y + this.lastY) / 2f;
                        this.strokePath.quadTo(this.lastX, this.lastY, cx, cy);
                        this.lastX = x;
                        this.lastY = y;
                    }

                    // The whole stroke so far is drawn onto the bitmap again on each move.
                    this.canvas.drawPath(this.strokePath, this.strokePaint);
                    // In eraser mode each segment is committed and the path restarted at the
                    // current point, so erasing takes effect as the finger moves. The cursor
                    // circle follows the last point with the eraser's radius.
                    if (!this.penMode) {
                        this.strokePath.lineTo(this.lastX, this.lastY);
                        this.canvas.drawPath(this.strokePath, this.strokePaint);

                        this.strokePath.reset();
                        this.strokePath.moveTo(x, y);
                        this.cursorPath.reset();
                        this.cursorPath.addCircle(this.lastX, this.lastY, this.eraserSize / 2f, Path.Direction.CW);
                    }

                    this.invalidate();

                    break;
                }
                case 1: {
                    // Ends the stroke at the last accepted point and commits it before the copy,
                    // so the snapshot includes it.
                    this.strokePath.lineTo(this.lastX, this.lastY);
                    this.canvas.drawPath(this.strokePath, this.strokePaint);
                    // Each snapshot is a full copy of the bitmap, so every stroke costs a whole
                    // bitmap's bytes against the history budget.
                    Bitmap currentBitmap = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());

                    Rect region = new Rect();
                    BitmapHolder holder = new BitmapHolder();
                    holder.bitmap = currentBitmap;
                    new Rect(region);

                    Objects.toString(holder);

                    // A new snapshot discards everything that could be redone
                    ArrayList redoStack = history.redoStack;
                    if (redoStack.size() > 0) {
                        int size = redoStack.size();
                        for (int index = 0; index < size; index++) {
                            BitmapHolder redoEntry = (BitmapHolder) redoStack.get(index);
                            history.usedBytes -= (long) redoEntry.bitmap.getAllocationByteCount();
                        }
                        redoStack.clear();
                    }

                    ArrayList undoStack = history.undoStack;
                    long maxBytes = DrawingHistory.MAX_BYTES;
                    Bitmap snapshot = holder.bitmap;
                    // A single snapshot larger than the whole budget cannot be kept, so all
                    // history is dropped and this stroke gets no undo entry.
                    if (snapshot.getAllocationByteCount() > maxBytes) {
                        undoStack.clear();
                        redoStack.clear();
                        history.usedBytes = 0L;
                    } else {
                        // Evict the oldest snapshots until the new one fits in the memory budget
                        while (history.usedBytes + snapshot.getAllocationByteCount() > maxBytes) {
                            // The redo stack was emptied just above, so here eviction takes the
                            // oldest undo entries.
                            if (undoStack.size() >= redoStack.size()) {
                                history.usedBytes -= (long) ((BitmapHolder) undoStack.remove(0)).bitmap.getAllocationByteCount();
                            } else {
                                history.usedBytes -= (long) ((BitmapHolder) redoStack.remove(0)).bitmap.getAllocationByteCount();
                            }
                        }
                        undoStack.add(holder);
                        // usedBytes grows by exactly what was stored, matching what eviction
                        // subtracts.
                        history.usedBytes += (long) snapshot.getAllocationByteCount();
                    }

                    changed.postValue(true);
                    // Reset only after the commit, so onDraw no longer shows a separate live
                    // stroke.
                    strokePath.reset();
                    this.invalidate();
                }
            }
        }
        return true;
    }

    /**
     * Paints the colour over the whole drawing canvas, covering earlier strokes when it is opaque,
     * and also sets the view's own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (canvas == null) {
            canvas = new Canvas();
        }

        canvas.drawColor(color);

        super.setBackgroundColor(color);
    }

    /**
     * Draws on a mutable ARGB_8888 copy, leaving the caller's bitmap as it was, and rebinds canvas
     * to it; null is ignored. Since bitmap is then non-null, onSizeChanged keeps it, and undo
     * history is not cleared. postInvalidate lets this run off the main thread.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.canvas = new Canvas(this.bitmap);
            postInvalidate();
        }
    }




    /**
     * Sets the offset without clamping; clampTranslation runs only on pan and zoom touches.
     */
    public void setDrawingTranslationX(float translationX) {
        this.drawingTranslationX = translationX;
        this.invalidate();
    }

    public void setDrawingTranslationY(float translationY) {
        this.drawingTranslationY = translationY;
        this.invalidate();
    }

    /**
     * Switches to eraser mode. CLEAR makes every pixel the stroke covers transparent in the
     * bitmap, so the paint colour has no effect, and anti-aliasing is turned off.
     */
    public void setEraserSize(float eraserSize) {
        this.eraserSize = eraserSize;
        this.penMode = false;
        this.strokePaint.setAntiAlias(false);
        this.strokePaint.setDither(false);
        this.strokePaint.setColor(Color.TRANSPARENT);
        this.strokePaint.setStyle(Style.STROKE);
        this.strokePaint.setStrokeJoin(Join.ROUND);
        this.strokePaint.setStrokeCap(Cap.ROUND);
        this.strokePaint.setStrokeWidth(this.eraserSize);
        this.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.invalidate();
    }

    /**
     * Changes the paint at once, even in eraser mode, where CLEAR ignores colour; setPenSize
     * applies penColor again when switching back.
     */
    public void setPenColor(int penColor) {
        this.penColor = penColor;
        this.strokePaint.setColor(this.penColor);
    }

    /**
     * Switches to pen mode, restoring the pen colour, anti-aliasing and SRC_OVER blending that
     * setEraserSize replaced.
     */
    public void setPenSize(float penSize) {
        this.penSize = penSize;
        this.penMode = true;
        this.strokePaint.setColor(this.penColor);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setStyle(Style.STROKE);
        this.strokePaint.setStrokeJoin(Join.ROUND);
        this.strokePaint.setStrokeCap(Cap.ROUND);
        this.strokePaint.setStrokeWidth(this.penSize);
        this.strokePaint.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
        this.invalidate();
    }

    /**
     * Neither clamped nor recentred; the bitmap scales about its top-left corner, which stays at
     * the current translation.
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        this.invalidate();
    }

    /**
     * Goes through postValue, so onTouchEvent sees the new mode only after the main thread
     * delivers it.
     */
    public void setZoomMode(boolean enabled) {
        this.zoomEnabled.postValue(enabled);
    }

}
