// Stand-in for RasmView's RasmContext (com.raedapps:rasmview, not served here): the brush, its colour, the
// background and the drawing layer of a RasmView.
package com.raed.rasmview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public final class RasmContext {
    public BrushConfig brushConfig = new BrushConfig();
    /** ARGB; the alpha channel is ignored (use brushConfig.flow). */
    public int brushColor = Color.BLACK;
    public boolean rotationEnabled;
    public final RasmState state = new RasmState(this);

    private final RasmView view;
    private int backgroundColor = Color.WHITE;
    private Bitmap layer;

    RasmContext(RasmView view) {
        this.view = view;
    }

    public BrushConfig getBrushConfig() {
        return brushConfig;
    }

    public void setBrushConfig(BrushConfig brushConfig) {
        this.brushConfig = brushConfig;
    }

    public int getBrushColor() {
        return brushColor;
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    public RasmState getState() {
        return state;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        view.invalidate();
    }

    public boolean hasRasm() {
        return layer != null;
    }

    /** Draws the bitmap into the drawing layer, fitted and centred (one undo step); the view then has a drawing. */
    public void setRasm(Bitmap bitmap) {
        Bitmap target = ensureLayer(bitmap.getWidth(), bitmap.getHeight());
        state.saveStep();
        target.eraseColor(Color.TRANSPARENT);
        Matrix fit = new Matrix();
        fit.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, target.getWidth(), target.getHeight()), Matrix.ScaleToFit.CENTER);
        new Canvas(target).drawBitmap(bitmap, fit, new Paint(Paint.FILTER_BITMAP_FLAG));
        view.setStartDrawing(true);
        view.invalidate();
    }

    /** Empties the drawing layer (one undo step). */
    public void clear() {
        if (layer == null) {
            return;
        }
        state.saveStep();
        layer.eraseColor(Color.TRANSPARENT);
        view.invalidate();
    }

    /** The background colour with the drawing on top, at the layer's size. */
    public Bitmap exportRasm() {
        Bitmap source = ensureLayer(view.getWidth(), view.getHeight());
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(source, 0f, 0f, null);
        return out;
    }

    Bitmap ensureLayer(int width, int height) {
        if (layer == null) {
            layer = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        }
        return layer;
    }

    Bitmap getLayer() {
        return layer;
    }

    Bitmap copyLayer() {
        return layer == null ? null : layer.copy(Bitmap.Config.ARGB_8888, true);
    }

    void restoreLayer(Bitmap bitmap) {
        layer = bitmap;
        view.invalidate();
    }

    /** The paint for a stroke of the current brush on a view of the given shorter side. */
    Paint strokePaint(int shorterSide) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(brushConfig.angle != 0f ? Paint.Cap.SQUARE : Paint.Cap.ROUND);
        paint.setStrokeWidth(Math.max(1f, brushConfig.size * brushConfig.maxSize * shorterSide / 8f));
        int alpha = Math.round(255 * brushConfig.flow * brushConfig.opacity);
        if (brushConfig.isEraser) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.argb(alpha, 0, 0, 0));
        } else {
            paint.setColor((brushColor & 0x00FFFFFF) | (alpha << 24));
        }
        if (brushConfig.softEdges) {
            paint.setMaskFilter(new android.graphics.BlurMaskFilter(paint.getStrokeWidth() / 4f,
                    android.graphics.BlurMaskFilter.Blur.NORMAL));
        }
        return paint;
    }
}
