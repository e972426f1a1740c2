package com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.scrapbook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import sticker.BitmapSticker;
import sticker.StickerSelectionCallback;
import sticker.StickerItem;

/**
 * The ID-card preview surface: holds bitmap stickers, each fitted into the view when added and placed one below
 * the other; a touch selects the topmost sticker under the finger, dragging moves it and pinching scales it. The
 * selected sticker is outlined.
 */
public class StickerHolderView extends FrameLayout {
    public final List<StickerItem> stickers = new ArrayList<>();
    public StickerItem selectedSticker;
    private StickerSelectionCallback selectionCallback;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public StickerHolderView(Context context) {
        this(context, null);
    }

    public StickerHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        outlinePaint.setColor(Color.rgb(33, 150, 243));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (selectedSticker != null) {
                    selectedSticker.scale = Math.max(0.1f, Math.min(10f, selectedSticker.scale * detector.getScaleFactor()));
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setTextStickerSelectionCallback(StickerSelectionCallback callback) {
        this.selectionCallback = callback;
    }

    /** Adds the sticker fitted into this view (half its height at most) and selects it. */
    public void addSticker(StickerItem sticker) {
        sticker.holder = this;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : width * 4 / 3;
        if (sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            sticker.scale = Math.min(width * 0.9f / sticker.getWidth(), height * 0.45f / sticker.getHeight());
        }
        sticker.centerX = width / 2.0f;
        float slot = height / 2.0f;
        sticker.centerY = slot * (stickers.size() % 2) + slot / 2.0f;
        stickers.add(sticker);
        select(sticker);
    }

    /** Puts the bitmap into the selected sticker (a bitmap sticker), or adds it as a new sticker. */
    public void setEditImageOnSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (selectedSticker instanceof BitmapSticker) {
            ((BitmapSticker) selectedSticker).bitmap = bitmap;
            invalidate();
        } else {
            addSticker(new BitmapSticker(bitmap));
        }
    }

    public void clearSelection() {
        select(null);
    }

    private void select(StickerItem sticker) {
        selectedSticker = sticker;
        if (selectionCallback != null) {
            selectionCallback.onStickerSelected(sticker);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        if (selectedSticker != null) {
            canvas.drawRect(selectedSticker.getBounds(), outlinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                StickerItem hit = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        hit = stickers.get(i);
                        break;
                    }
                }
                select(hit);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (selectedSticker != null && event.getPointerCount() == 1) {
                    selectedSticker.centerX += event.getX() - lastX;
                    selectedSticker.centerY += event.getY() - lastY;
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            }
            default:
                return true;
        }
    }
}
