// Stand-in for the flying-sticker library (com.xiaopo.flying.sticker, not served here): a frame that draws its
// stickers over its children. One finger moves the touched sticker, two fingers scale and turn it, the corner icons
// of the selected sticker hand the touch to their events. A locked view draws the stickers only and ignores touches.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM_WITH_TWO_FINGER = 2;
    private static final int ICON = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    private PointF midPoint = new PointF();
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private int mode = NONE;
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setAlpha(128);
        borderPaint.setStrokeWidth(2f);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setIcons(List<BitmapStickerIcon> newIcons) {
        icons.clear();
        icons.addAll(newIcons);
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    /** Adds the sticker in the middle of the view, scaled down to half the view's smaller side if it is larger. */
    public StickerView addSticker(Sticker sticker) {
        Runnable place = () -> {
            Matrix matrix = new Matrix();
            matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            float fit = Math.min(getWidth(), getHeight()) / 2f / Math.max(1, Math.max(sticker.getWidth(), sticker.getHeight()));
            if (fit < 1f) {
                matrix.postScale(fit, fit, getWidth() / 2f, getHeight() / 2f);
            }
            sticker.setMatrix(matrix);
            handlingSticker = sticker;
            stickers.add(sticker);
            invalidate();
        };
        if (getWidth() == 0 && getHeight() == 0 && !isLaidOut()) {
            post(place);
        } else {
            place.run();
        }
        return this;
    }

    public boolean removeCurrentSticker() {
        return remove(handlingSticker);
    }

    public boolean remove(Sticker sticker) {
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        if (handlingSticker == sticker) {
            handlingSticker = null;
        }
        invalidate();
        return true;
    }

    /** Scales and turns the selected sticker about its centre, from where the gesture started to the event's point. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        float distance = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
        float rotation = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
        moveMatrix.set(downMatrix);
        if (oldDistance > 0) {
            moveMatrix.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
        }
        moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
        handlingSticker.setMatrix(moveMatrix);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && handlingSticker != null && stickers.contains(handlingSticker)) {
            float[] p = handlingSticker.getMappedBoundPoints();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                int corner = icon.getPosition();
                int index = corner == BitmapStickerIcon.LEFT_TOP ? 0 : corner == BitmapStickerIcon.RIGHT_TOP ? 2
                        : corner == BitmapStickerIcon.LEFT_BOTTOM ? 4 : 6;
                icon.moveTo(p[index], p[index + 1]);
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findIcon(downX, downY);
                if (currentIcon != null) {
                    mode = ICON;
                    startGesture(downX, downY);
                    if (currentIcon.getIconEvent() != null) {
                        currentIcon.getIconEvent().onActionDown(this, event);
                    }
                } else {
                    handlingSticker = findSticker(downX, downY);
                    mode = handlingSticker != null ? DRAG : NONE;
                    if (handlingSticker != null) {
                        downMatrix.set(handlingSticker.getMatrix());
                    }
                }
                invalidate();
                return mode != NONE;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    mode = ZOOM_WITH_TWO_FINGER;
                    downMatrix.set(handlingSticker.getMatrix());
                    midPoint = new PointF((event.getX(0) + event.getX(1)) / 2f, (event.getY(0) + event.getY(1)) / 2f);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG && handlingSticker != null) {
                    moveMatrix.set(downMatrix);
                    moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    handlingSticker.setMatrix(moveMatrix);
                } else if (mode == ZOOM_WITH_TWO_FINGER && handlingSticker != null && event.getPointerCount() >= 2) {
                    float distance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    float rotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    moveMatrix.set(downMatrix);
                    if (oldDistance > 0) {
                        moveMatrix.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
                    }
                    moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
                    handlingSticker.setMatrix(moveMatrix);
                } else if (mode == ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                }
                mode = NONE;
                currentIcon = null;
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

    private void startGesture(float x, float y) {
        if (handlingSticker != null) {
            downMatrix.set(handlingSticker.getMatrix());
            midPoint = handlingSticker.getMappedCenterPoint();
            oldDistance = distance(midPoint.x, midPoint.y, x, y);
            oldRotation = rotation(midPoint.x, midPoint.y, x, y);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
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
