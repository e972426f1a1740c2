package pdfview.selection;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.util.ArrayList;

/**
 * Keeps a snapshot of the PDFView without its overlays, for the magnifier shown while an object is
 * dragged. A canvas in canvases is one being recorded: PDFView.onDraw draws no overlay on it.
 */
public final class CanvasRecorder {
    public final PDFView container;
    public final Object lock = new Object();
    public final ArrayList canvases = new ArrayList();
    public boolean recording;
    public Bitmap snapshot;
    public Bitmap overlayBitmap;
    public final Path borderPath = new Path();
    public final Paint borderPaint = new Paint();

    public CanvasRecorder(PDFView container) {
        this.container = container;
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.DKGRAY);
        borderPaint.setStrokeWidth(4f);
    }

    /** Takes a new snapshot of the view as it is drawn now, overlays left out. */
    public void refresh() {
        int width = container.getWidth();
        int height = container.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvases.add(canvas);
        recording = true;
        try {
            container.draw(canvas);
        } finally {
            canvases.remove(canvas);
            recording = !canvases.isEmpty();
        }
        synchronized (lock) {
            release();
            snapshot = shot;
            overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    public void release() {
        synchronized (lock) {
            if (snapshot != null) {
                snapshot.recycle();
                snapshot = null;
            }
            if (overlayBitmap != null) {
                overlayBitmap.recycle();
                overlayBitmap = null;
            }
        }
    }

    /** A copy of the bitmap with everything outside its inscribed circle transparent. */
    public static Bitmap cropCircle(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = Math.min(source.getWidth(), source.getHeight()) / 2f;
        canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, radius, paint);
        return out;
    }
}
