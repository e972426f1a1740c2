package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.recycler.adapters.DrawableSticker;
import app.recycler.adapters.Sticker;
import editing.StickerOperationAdapter;
import editing.StickerViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's sticker layer: draws its visible stickers over its children. One finger moves the
 * touched sticker, two fingers scale and turn it; the action icon sits at the selected sticker's
 * bottom-right corner and hands its touches to its listener.
 */
public class StickerView extends FrameLayout {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int ICON = 3;

    public final List<Sticker> stickers = new ArrayList<>();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    public final float[] points = new float[8];
    /** Scratch for a sticker's own corners before they are mapped onto the view (the sticker menu's anchor). */
    public final float[] stickerPoints = new float[8];
    public Sticker currentSticker;
    public DrawableSticker actionIcon;
    public boolean iconsReady;
    public boolean textReplaceable;
    public String fontsDirectoryInAssets;
    public StickerOperationAdapter operationListener;
    public StickerViewListener viewListener;
    private int mode = NONE;
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setAlpha(128);
        borderPaint.setStrokeWidth(2f);
    }

    /** The icons are ready once the action icon is set; its bounds follow its drawable. */
    public void refreshIcons() {
        iconsReady = actionIcon != null;
        invalidate();
    }

    public void setOnStickerOperationListener(StickerOperationAdapter listener) {
        this.operationListener = listener;
    }

    public void setOnStickerViewListener(StickerViewListener listener) {
        this.viewListener = listener;
    }

    public void setFontsDirectoryInAssets(String dir) {
        this.fontsDirectoryInAssets = dir;
    }

    public String getFontsDirectoryInAssets() {
        return fontsDirectoryInAssets;
    }

    public void setTextReplaceable(boolean replaceable) {
        this.textReplaceable = replaceable;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Selects the sticker (null clears the selection) and tells the listeners. */
    public void setHandlingSticker(Sticker sticker) {
        this.currentSticker = sticker;
        if (operationListener != null) {
            operationListener.onStickerSelected(sticker);
        }
        invalidate();
    }

    /** Adds the sticker now when the view has a size, else once it is laid out. */
    public void addSticker(Sticker sticker) {
        if (isLaidOut()) {
            addStickerImmediately(sticker);
        } else {
            post(() -> addStickerImmediately(sticker));
        }
    }

    /** Places the sticker in the middle, scaled down to half the view's smaller side if larger, and selects it. */
    public void addStickerImmediately(Sticker sticker) {
        Matrix matrix = new Matrix();
        matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight2()) / 2f);
        float fit = Math.min(getWidth(), getHeight()) / 2f / Math.max(1, Math.max(sticker.getWidth(), sticker.getHeight2()));
        if (fit < 1f) {
            matrix.postScale(fit, fit, getWidth() / 2f, getHeight() / 2f);
        }
        sticker.setTransform(matrix);
        stickers.add(sticker);
        if (viewListener != null) {
            viewListener.onStickersChanged();
        }
        setHandlingSticker(sticker);
    }

    /** Redraws the sticker after its content changed, keeping its place. */
    public void updateSticker(Sticker sticker) {
        if (sticker != null && stickers.contains(sticker)) {
            invalidate();
        }
    }

    /** The text dialog's name for updateSticker. */
    public void refreshSticker(Sticker sticker) {
        updateSticker(sticker);
    }

    /** The selected sticker has none of the property being edited: the user is told to pick a text sticker. */
    public void onIncompatibleSticker() {
        android.widget.Toast.makeText(getContext(), "Select a text sticker first", android.widget.Toast.LENGTH_SHORT).show();
    }

    public boolean removeCurrentSticker() {
        Sticker sticker = currentSticker;
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        setHandlingSticker(null);
        if (viewListener != null) {
            viewListener.onStickersChanged();
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            if (sticker.visible) {
                sticker.draw(canvas);
            }
        }
        if (currentSticker != null && stickers.contains(currentSticker)) {
            mapPoints(currentSticker);
            float[] p = points;
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            if (iconsReady && actionIcon != null) {
                actionIcon.startX = p[6];
                actionIcon.startY = p[7];
                actionIcon.drawable.setBounds(Math.round(p[6] - actionIcon.touchRadius), Math.round(p[7] - actionIcon.touchRadius),
                        Math.round(p[6] + actionIcon.touchRadius), Math.round(p[7] + actionIcon.touchRadius));
                actionIcon.drawable.draw(canvas);
            }
        }
    }

    /** The sticker's four corners on the view: top-left, top-right, bottom-left, bottom-right. */
    private void mapPoints(Sticker sticker) {
        float[] src = {0, 0, sticker.getWidth(), 0, 0, sticker.getHeight2(), sticker.getWidth(), sticker.getHeight2()};
        sticker.transform.mapPoints(points, src);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (onIcon(event.getX(), event.getY()) || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (onIcon(downX, downY)) {
                    mode = ICON;
                    actionIcon.onStickerTouchDown(this, event);
                } else {
                    Sticker touched = findSticker(downX, downY);
                    mode = touched != null ? DRAG : NONE;
                    setHandlingSticker(touched);
                    if (touched != null) {
                        downMatrix.set(touched.transform);
                    }
                }
                return mode != NONE;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (currentSticker != null && event.getPointerCount() >= 2) {
                    mode = ZOOM;
                    downMatrix.set(currentSticker.transform);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2f, (event.getY(0) + event.getY(1)) / 2f);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG && currentSticker != null) {
                    moveMatrix.set(downMatrix);
                    moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    currentSticker.setTransform(moveMatrix);
                } else if (mode == ZOOM && currentSticker != null && event.getPointerCount() >= 2) {
                    float distance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    float rotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    moveMatrix.set(downMatrix);
                    if (oldDistance > 0) {
                        moveMatrix.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
                    }
                    moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
                    currentSticker.setTransform(moveMatrix);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON) {
                    actionIcon.onStickerTouchUp(this, event);
                    actionIcon.showStickerMenu(this, event);
                }
                mode = NONE;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    private boolean onIcon(float x, float y) {
        if (!iconsReady || actionIcon == null || currentSticker == null) {
            return false;
        }
        mapPoints(currentSticker);
        return distance(points[6], points[7], x, y) <= actionIcon.touchRadius;
    }

    /** The topmost visible sticker under the point, tested in the sticker's own coordinates. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            Matrix inverse = new Matrix();
            if (!sticker.visible || !sticker.transform.invert(inverse)) {
                continue;
            }
            float[] point = {x, y};
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight2()) {
                return sticker;
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
