package com.ixnetro.signaturemakerpros.stamp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.ZoomView;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.stamp.style.ShadowStyle;
import stamp.OnStampSelectedListener;
import stamp.Stamp;
import stamp.StampCircle;
import stamp.StampImage;
import stamp.StampLine;
import stamp.StampPolyGon;
import stamp.StampRectangle;
import stamp.StampText;

/**
 * The stamp maker's canvas. It draws the elements in stampsToDraw in order (texts, straight or on
 * an arc, circles and ovals, rectangles, polygons, lines and images), with an optional background
 * image and grid, and lets the user pick an element by tapping it, move it with one finger and
 * scale it with two. Every finished move or scale records a copy of the element in
 * stampsToDrawUndo, which undo and redo walk back and forth.
 */
public final class StampView extends View {

    /** The value of selectedIndex's int form when nothing is selected. */
    public static final int NO_SELECTION = -1;

    /** The elements, bottom first. stamps is another name of the same list. */
    public final ArrayList<Stamp> stampsToDraw = new ArrayList<>();
    public final ArrayList<Stamp> stamps = stampsToDraw;

    /**
     * Copies of elements in the states they passed through, oldest first, each with the id of the
     * element it copies. The first entry for an id is the state the element was added in.
     */
    public final ArrayList<Stamp> stampsToDrawUndo = new ArrayList<>();
    private final ArrayList<Stamp> redoStack = new ArrayList<>();

    /** Index in stampsToDraw of the selected element, or null. */
    public Integer selectedIndex;

    /** Told about selection changes; the stamp maker registers itself. listener is the same. */
    public OnStampSelectedListener onStampSelectedListener;
    public OnStampSelectedListener listener;

    /** Whether the grid is drawn. */
    public final MutableLiveData<Boolean> grid = new MutableLiveData<>(Boolean.FALSE);
    /** True while nothing is selected, false when an element is; set on every selection change. */
    public final MutableLiveData<Boolean> drawing = new MutableLiveData<>();
    /** Whether the exported stamp gets the worn texture cut out of it; the save sheet's texture switch sets it. */
    public final MutableLiveData<Boolean> backgroundPatternEnabled = new MutableLiveData<>(Boolean.FALSE);
    /** Set to true when the save sheet closes (after its save, before a PDF's place is chosen); exports don't read it. */
    public final MutableLiveData<Boolean> istexture = new MutableLiveData<>(Boolean.FALSE);

    public MutableLiveData<Boolean> getIstexture() {
        return istexture;
    }

    /** The paint that new text elements and the grid start from. */
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /** The background image behind all elements, or null. */
    private Bitmap stampBitmap;
    private ZoomView zoomView;
    private Bitmap zoomSnapshot;

    // Gesture state
    private float lastX;
    private float lastY;
    private float pinchStartDistance;
    private float pinchStartScale;
    private boolean changed;
    private boolean exporting;

    public StampView(Context context) {
        this(context, null);
    }

    public StampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(48f);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFF1E88E5);
        framePaint.setStrokeWidth(3f);
        framePaint.setPathEffect(new DashPathEffect(new float[]{12f, 8f}, 0f));
        gridPaint.setColor(0x33000000);
        gridPaint.setStrokeWidth(1f);
    }

    // ---------------------------------------------------------------- list and selection

    public ArrayList<Stamp> getStampsToDraw() {
        return stampsToDraw;
    }

    public ArrayList<Stamp> getStampsToDrawUndo() {
        return stampsToDrawUndo;
    }

    /** Replaces the elements with the given ones and clears the selection. */
    public void setStampsToDraw(List<? extends Stamp> list) {
        stampsToDraw.clear();
        if (list != null) {
            stampsToDraw.addAll(list);
        }
        setSelectedStampIndex(null);
    }

    /** Shows the given elements in place of the current ones (the layers list's order). */
    public void setTexts(List<? extends Stamp> list) {
        setStampsToDraw(list);
    }

    public Integer getSelectedStampIndex() {
        return selectedIndex;
    }

    /** Selects the element at index (null for none), tells the listener and redraws. */
    public void setSelectedStampIndex(Integer index) {
        if (index != null && (index < 0 || index >= stampsToDraw.size())) {
            index = null;
        }
        selectedIndex = index;
        for (int i = 0; i < stampsToDraw.size(); i++) {
            stampsToDraw.get(i).selected = index != null && i == index;
        }
        drawing.setValue(index == null);
        invalidate();
    }

    public void setOnStampSelectedListener(OnStampSelectedListener listener) {
        this.onStampSelectedListener = listener;
        this.listener = listener;
    }

    private Stamp selectedStamp() {
        Integer index = selectedIndex;
        if (index == null || index < 0 || index >= stampsToDraw.size()) {
            return null;
        }
        return stampsToDraw.get(index);
    }

    public StampText getSelectedText() {
        Stamp stamp = selectedStamp();
        return stamp instanceof StampText ? (StampText) stamp : null;
    }

    public StampCircle getSelectedCircle() {
        Stamp stamp = selectedStamp();
        return stamp instanceof StampCircle ? (StampCircle) stamp : null;
    }

    public StampRectangle getSelectedRectangle() {
        Stamp stamp = selectedStamp();
        return stamp instanceof StampRectangle ? (StampRectangle) stamp : null;
    }

    public StampPolyGon getSelectedPolygon() {
        Stamp stamp = selectedStamp();
        return stamp instanceof StampPolyGon ? (StampPolyGon) stamp : null;
    }

    public StampLine getSelectedLine() {
        Stamp stamp = selectedStamp();
        return stamp instanceof StampLine ? (StampLine) stamp : null;
    }

    public StampImage getSelectedImage() {
        Stamp stamp = selectedStamp();
        return stamp instanceof StampImage ? (StampImage) stamp : null;
    }

    // ---------------------------------------------------------------- adding elements

    /** Adds a circle (or an oval, two thirds as high as wide) of the given radius in the middle. */
    public void addCircle(float radius, boolean oval) {
        String name = stampsToDraw.size() + 1 + (oval ? " - Oval" : " - Circle");
        StampCircle circle = new StampCircle(new PointF(getWidth() / 2f, getHeight() / 2f), name,
                Color.GRAY, Color.BLACK, radius, 6f, 10f, 10f, false, false, 255f, new ShadowStyle(), oval, getContext());
        addStamp(circle);
    }

    /** Appends an element, records its first state for undo, selects it and tells the listener. */
    public void addStamp(Stamp stamp) {
        stampsToDraw.add(stamp);
        recordState(stamp);
        redoStack.clear();
        setSelectedStampIndex(stampsToDraw.size() - 1);
        if (onStampSelectedListener != null) {
            onStampSelectedListener.updateSelectionUi();
        }
    }

    /** Sets the background image drawn behind the elements; null removes it. */
    public void setStamp(Bitmap bitmap) {
        this.stampBitmap = bitmap;
        invalidate();
    }

    // ---------------------------------------------------------------- text styling (selected text)

    public boolean isTextBold() {
        StampText text = getSelectedText();
        return text != null && text.isBold;
    }

    public boolean isTextItalic() {
        StampText text = getSelectedText();
        return text != null && text.isItalic;
    }

    public boolean isTextUnderline() {
        StampText text = getSelectedText();
        return text != null && text.isUnderline;
    }

    public boolean isTextStrikeThrough() {
        StampText text = getSelectedText();
        return text != null && text.isStrikeThrough;
    }

    public void setTextBold(boolean bold) {
        StampText text = getSelectedText();
        if (text != null) {
            text.isBold = bold;
            text.setFont(text.font);
            recordState(text);
            invalidate();
        }
    }

    public void setTextItalic(boolean italic) {
        StampText text = getSelectedText();
        if (text != null) {
            text.isItalic = italic;
            text.setFont(text.font);
            recordState(text);
            invalidate();
        }
    }

    public void setTextUnderline(boolean underline) {
        StampText text = getSelectedText();
        if (text != null) {
            text.isUnderline = underline;
            recordState(text);
            invalidate();
        }
    }

    public void setTextStrikeThrough(boolean strikeThrough) {
        StampText text = getSelectedText();
        if (text != null) {
            text.isStrikeThrough = strikeThrough;
            recordState(text);
            invalidate();
        }
    }

    public void setTextFont(Typeface typeface) {
        StampText text = getSelectedText();
        if (text != null && typeface != null) {
            text.setFont(typeface);
            recordState(text);
            invalidate();
        }
    }

    /** For a text on an arc: true puts it on the lower half of the circle, false on the upper. */
    public void setCurveDirection(boolean bottom) {
        StampText text = getSelectedText();
        if (text != null) {
            text.isBottomCurve = bottom;
            recordState(text);
            invalidate();
        }
    }

    /** The magnifier that shows the area under the finger while an element is dragged. */
    public void setSetZoomView(ZoomView zoomView) {
        this.zoomView = zoomView;
    }

    // ---------------------------------------------------------------- undo and redo

    /** Records a copy of the element's current state for undo. */
    public void recordState(Stamp stamp) {
        stampsToDrawUndo.add(copyOf(stamp));
        redoStack.clear();
    }

    /**
     * Takes back the last recorded change: the element returns to its previous recorded state, or
     * is removed when the change was its adding.
     */
    public void undo() {
        if (stampsToDrawUndo.isEmpty()) {
            return;
        }
        Stamp last = stampsToDrawUndo.remove(stampsToDrawUndo.size() - 1);
        redoStack.add(last);
        Stamp previous = null;
        for (int i = stampsToDrawUndo.size() - 1; i >= 0; i--) {
            if (stampsToDrawUndo.get(i).id == last.id) {
                previous = stampsToDrawUndo.get(i);
                break;
            }
        }
        int at = indexOfId(last.id);
        if (previous == null) {
            if (at >= 0) {
                stampsToDraw.remove(at);
            }
        } else {
            Stamp restored = copyOf(previous);
            if (at >= 0) {
                stampsToDraw.set(at, restored);
            } else {
                stampsToDraw.add(restored);
            }
        }
        setSelectedStampIndex(null);
    }

    /** Applies again the change that undo took back last. */
    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        Stamp state = redoStack.remove(redoStack.size() - 1);
        stampsToDrawUndo.add(state);
        Stamp restored = copyOf(state);
        int at = indexOfId(state.id);
        if (at >= 0) {
            stampsToDraw.set(at, restored);
        } else {
            stampsToDraw.add(restored);
        }
        setSelectedStampIndex(null);
    }

    private Stamp copyOf(Stamp state) {
        Stamp copy = (Stamp) state.clone();
        copy.id = state.id;
        // Some element clones are placed beside the original; a restored state goes back exactly.
        copy.setPosition(new PointF(state.getPosition().x, state.getPosition().y));
        copy.matrix.set(state.matrix);
        return copy;
    }

    private int indexOfId(int id) {
        for (int i = 0; i < stampsToDraw.size(); i++) {
            if (stampsToDraw.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The canvas is a square of the display's smaller side (its height less 20 px on a landscape or square display),
     * the side StampMakerActivity.deserializeStampList scales a saved stamp's or template's fractions by.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        if (side >= heightPixels) {
            side = (int) (heightPixels - 20.0f);
        }
        setMeasuredDimension(side, side);
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stampBitmap != null) {
            drawBackgroundImage(canvas);
        }
        if (!exporting && Boolean.TRUE.equals(grid.getValue())) {
            drawGrid(canvas);
        }
        for (Stamp stamp : stampsToDraw) {
            if (!stamp.visible) {
                continue;
            }
            float scale = stamp.getScale(stamp.matrix);
            PointF position = stamp.getPosition();
            canvas.save();
            if (scale > 0f && scale != 1f) {
                canvas.scale(scale, scale, position.x, position.y);
            }
            drawStamp(canvas, stamp);
            canvas.restore();
        }
        Stamp selected = selectedStamp();
        if (!exporting && selected != null && selected.visible) {
            drawFrame(canvas, selected);
        }
    }

    private void drawBackgroundImage(Canvas canvas) {
        float scale = Math.min(getWidth() / (float) stampBitmap.getWidth(), getHeight() / (float) stampBitmap.getHeight());
        float w = stampBitmap.getWidth() * scale;
        float h = stampBitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        canvas.drawBitmap(stampBitmap, null, new RectF(left, top, left + w, top + h), bitmapPaint);
    }

    private void drawGrid(Canvas canvas) {
        float step = 24f * getResources().getDisplayMetrics().density;
        for (float x = step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0f, x, getHeight(), gridPaint);
        }
        for (float y = step; y < getHeight(); y += step) {
            canvas.drawLine(0f, y, getWidth(), y, gridPaint);
        }
    }

    private void drawStamp(Canvas canvas, Stamp stamp) {
        if (stamp instanceof StampRectangle) {
            ((StampRectangle) stamp).draw(canvas);
        } else if (stamp instanceof StampPolyGon) {
            ((StampPolyGon) stamp).draw(canvas);
        } else if (stamp instanceof StampLine) {
            ((StampLine) stamp).draw(canvas);
        } else if (stamp instanceof StampText) {
            drawText(canvas, (StampText) stamp);
        } else if (stamp instanceof StampCircle) {
            drawCircle(canvas, (StampCircle) stamp);
        } else if (stamp instanceof StampImage) {
            drawImage(canvas, (StampImage) stamp);
        }
    }

    private void drawText(Canvas canvas, StampText text) {
        if (text.paint.getTextSize() != text.textSize) {
            // A loaded text's layout is built at its saved size before the size is scaled to pixels
            // (deserializeStampList): it is drawn at its size, as the size slider sets it.
            text.setTextSize(text.textSize);
        }
        Paint paint = text.paint;
        paint.setTypeface(Typeface.create(text.font, text.getStyleFlags()));
        paint.setUnderlineText(text.isUnderline);
        paint.setStrikeThruText(text.isStrikeThrough);
        paint.setColor(text.color);
        ShadowStyle shadow = text.shadow;
        if (shadow != null && shadow.radius > 0f) {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        } else {
            paint.clearShadowLayer();
        }
        PointF p = text.position;
        canvas.save();
        canvas.rotate(text.rotation, p.x, p.y);
        if (text.isRounded) {
            // The text runs along an arc of the given radius, centred on the top (or the bottom)
            // of a circle around the position; arc is the arc's angle in degrees.
            float radius = Math.max(1f, text.radius);
            float sweep = Math.max(1f, Math.min(359f, text.arc));
            RectF oval = new RectF(p.x - radius, p.y - radius, p.x + radius, p.y + radius);
            Path path = new Path();
            if (text.isBottomCurve) {
                path.addArc(oval, 90f + sweep / 2f, -sweep);
            } else {
                path.addArc(oval, -90f - sweep / 2f, sweep);
            }
            float arcLength = (float) (Math.toRadians(sweep) * radius);
            Paint.Align align = paint.getTextAlign();
            paint.setTextAlign(Paint.Align.CENTER);
            float vOffset = text.isBottomCurve ? -paint.ascent() : 0f;
            if (text.strokeWidth > 0f) {
                text.strokePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawTextOnPath(text.text, path, arcLength / 2f, vOffset, text.strokePaint);
            }
            canvas.drawTextOnPath(text.text, path, arcLength / 2f, vOffset, paint);
            paint.setTextAlign(align);
        } else {
            Layout layout = text.layout;
            if (layout != null) {
                canvas.translate(p.x - layout.getWidth() / 2f, p.y - layout.getHeight() / 2f);
                if (text.strokeWidth > 0f && text.strokeLayout != null) {
                    text.strokeLayout.draw(canvas);
                }
                layout.draw(canvas);
            }
        }
        canvas.restore();
    }

    private void drawCircle(Canvas canvas, StampCircle circle) {
        Paint paint = circle.paint;
        PointF p = circle.position;
        float rx = circle.radius;
        float ry = circle.oval ? circle.radius * 2f / 3f : circle.radius;
        RectF oval = new RectF(p.x - rx, p.y - ry, p.x + rx, p.y + ry);
        ShadowStyle shadow = circle.shadow;
        if (circle.filled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(circle.color);
            paint.setAlpha((int) circle.alpha);
            applyShadow(paint, shadow);
            canvas.drawOval(oval, paint);
        }
        if (circle.strokeWidth > 0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.strokeWidth);
            paint.setColor(circle.strokeColor);
            paint.setAlpha((int) circle.alpha);
            paint.setPathEffect(circle.dottedStroke
                    ? new DashPathEffect(new float[]{Math.max(1f, circle.strokeDotted), Math.max(1f, circle.strokeDottedSpace)}, 0f)
                    : null);
            applyShadow(paint, shadow);
            canvas.drawOval(oval, paint);
        }
    }

    private void drawImage(Canvas canvas, StampImage image) {
        PointF p = image.position;
        Paint paint = image.paint;
        paint.setAlpha((int) image.alpha);
        applyShadow(paint, image.shadow);
        canvas.save();
        canvas.rotate(image.rotation, p.x, p.y);
        RectF dst = new RectF(p.x - image.width, p.y - image.height, p.x + image.width, p.y + image.height);
        canvas.drawBitmap(image.bitmap, null, dst, paint);
        canvas.restore();
    }

    private static void applyShadow(Paint paint, ShadowStyle shadow) {
        if (shadow != null && shadow.radius > 0f) {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        } else {
            paint.clearShadowLayer();
        }
    }

    private void drawFrame(Canvas canvas, Stamp stamp) {
        RectF frame = frameOf(stamp);
        PointF p = stamp.getPosition();
        canvas.save();
        canvas.rotate(stamp.getRotation(), p.x, p.y);
        canvas.drawRect(frame, framePaint);
        canvas.restore();
    }

    /** The element's unrotated box around its position, scaled, with a small margin. */
    private RectF frameOf(Stamp stamp) {
        float scale = stamp.getScale(stamp.matrix);
        if (scale <= 0f) {
            scale = 1f;
        }
        float halfW = Math.max(24f, stamp.getExtent() * scale / 2f) + 8f;
        float halfH = Math.max(24f, stamp.getSize() * scale / 2f) + 8f;
        if (stamp instanceof StampText && ((StampText) stamp).isRounded) {
            float r = ((StampText) stamp).radius * scale + ((StampText) stamp).textSize;
            halfW = r;
            halfH = r;
        }
        PointF p = stamp.getPosition();
        return new RectF(p.x - halfW, p.y - halfH, p.x + halfW, p.y + halfH);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                lastY = event.getY();
                changed = false;
                int hit = hitTest(lastX, lastY);
                Integer previous = selectedIndex;
                setSelectedStampIndex(hit >= 0 ? hit : null);
                if (onStampSelectedListener != null) {
                    if (hit >= 0) {
                        onStampSelectedListener.updateSelectionUi();
                    } else if (previous != null) {
                        onStampSelectedListener.clearSelection();
                    }
                }
                if (hit >= 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    startZoom(lastX, lastY);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                Stamp stamp = selectedStamp();
                if (stamp != null && event.getPointerCount() == 2) {
                    pinchStartDistance = distance(event);
                    pinchStartScale = stamp.getScale(stamp.matrix);
                    if (pinchStartScale <= 0f) {
                        pinchStartScale = 1f;
                    }
                    stopZoom();
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                Stamp stamp = selectedStamp();
                if (stamp == null) {
                    return true;
                }
                if (event.getPointerCount() >= 2 && pinchStartDistance > 0f) {
                    float scale = pinchStartScale * distance(event) / pinchStartDistance;
                    scale = Math.max(0.1f, Math.min(10f, scale));
                    stamp.matrix.setScale(scale, scale);
                    changed = true;
                } else if (event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    PointF p = stamp.getPosition();
                    p.set(p.x + dx, p.y + dy);
                    lastX = event.getX();
                    lastY = event.getY();
                    changed = changed || dx != 0f || dy != 0f;
                    moveZoom(lastX, lastY);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                pinchStartDistance = 0f;
                // The remaining finger continues the drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                pinchStartDistance = 0f;
                stopZoom();
                Stamp stamp = selectedStamp();
                if (stamp != null && changed) {
                    recordState(stamp);
                    redoStack.clear();
                    if (onStampSelectedListener != null) {
                        onStampSelectedListener.updateSelectionUi();
                    }
                }
                changed = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Index of the topmost visible element under (x, y), or -1. */
    private int hitTest(float x, float y) {
        for (int i = stampsToDraw.size() - 1; i >= 0; i--) {
            Stamp stamp = stampsToDraw.get(i);
            if (!stamp.visible) {
                continue;
            }
            PointF p = stamp.getPosition();
            // The touch is turned back by the element's rotation and tested against its box.
            Matrix unrotate = new Matrix();
            unrotate.setRotate(-stamp.getRotation(), p.x, p.y);
            float[] point = {x, y};
            unrotate.mapPoints(point);
            if (frameOf(stamp).contains(point[0], point[1])) {
                return i;
            }
        }
        return -1;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private void startZoom(float x, float y) {
        if (zoomView == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        zoomSnapshot = renderBitmap(false);
        zoomView.bitmap = zoomSnapshot;
        moveZoom(x, y);
    }

    private void moveZoom(float x, float y) {
        if (zoomView == null || zoomSnapshot == null) {
            return;
        }
        zoomView.focusX = x;
        zoomView.focusY = y;
        zoomView.setVisibility(View.VISIBLE);
        zoomView.invalidate();
    }

    private void stopZoom() {
        if (zoomView != null) {
            zoomView.setVisibility(View.GONE);
            zoomView.bitmap = null;
        }
        zoomSnapshot = null;
    }

    // ---------------------------------------------------------------- export

    /** The elements drawn at the view's size on a transparent bitmap; forExport leaves out the grid and selection frame. */
    private Bitmap renderBitmap(boolean forExport) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        exporting = forExport;
        try {
            draw(canvas);
        } finally {
            exporting = false;
        }
        return bitmap;
    }

    /**
     * Writes the stamp (without grid or selection frame) as a PNG with transparency; with
     * backgroundPatternEnabled the worn texture (the tiled pattern) is cut out of it.
     */
    public void exportPng(OutputStream out) {
        Bitmap bitmap = renderBitmap(true);
        if (Boolean.TRUE.equals(backgroundPatternEnabled.getValue())) {
            Bitmap tile = BitmapFactory.decodeResource(getResources(), R.drawable.stamp_pattern_tile);
            Paint pattern = new Paint();
            pattern.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            pattern.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            new Canvas(bitmap).drawRect(0f, 0f, bitmap.getWidth(), bitmap.getHeight(), pattern);
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /** Writes the stamp as a one-page PDF the size of the view. */
    public void exportPdf(OutputStream out) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        exportPng(png);
        Rectangle pageSize = new Rectangle(Math.max(1, getWidth()), Math.max(1, getHeight()));
        Document document = new Document(pageSize, 0f, 0f, 0f, 0f);
        try {
            PdfWriter.getInstance(document, out);
            document.open();
            Image image = Image.getInstance(png.toByteArray());
            image.scaleAbsolute(pageSize.getWidth(), pageSize.getHeight());
            image.setAbsolutePosition(0f, 0f);
            document.add(image);
        } catch (DocumentException e) {
            throw new IOException(e);
        } finally {
            if (document.isOpen()) {
                document.close();
            }
        }
    }
}
