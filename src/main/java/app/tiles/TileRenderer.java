/*
 * Serves three separate jobs through the untyped fields data, current and reference, which each
 * method casts to the type it needs, and through scale, whose meaning changes with the job. The
 * first is picking the Lottie keyframe for an animation progress, using the keyframe list, current
 * keyframe, last checked keyframe and last progress. The second is spacing and painting
 * brush-stroke points, using a DatabaseHolder, a scratch sample, the last position and the step
 * size. The third is rendering a PDF page into a bitmap and cutting tiles from it, using the page
 * Bitmap, its size Rect, a SignatureOverlay and the pixel scale. The casts tie each instance to
 * one job.
 */
package app.tiles;

import stroke.StrokePoint;

import drawing.BrushTipPainter;

import keyframes.KeyframeSource;


import com.airbnb.lottie.value.Keyframe;

import app.pdf.view.PdfFile;
import app.pdf.view.SignatureOverlay;

import camera.compat.TaggedHolder;

import app.database.schema.DatabaseHolder;

import app.media.cache.BackgroundTask;

import app.imaging.ImageFileUtils;

import tasks.BrushStrokeState;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.garvatro.android.pdfreader.pdfium.util.SizeF;

import java.util.List;
import java.util.concurrent.ExecutorService;
import android.graphics.Color;

public final class TileRenderer implements KeyframeSource {

    public float scale;
    public Object data;
    public Object current;
    public Object reference;

    public Keyframe findKeyframe(float progress) {
        // The last keyframe is tested first, so any progress at or past its start returns it. Then
        // indices size-2 down to 1 are searched, and index 0 is the fallback. The list must be
        // non-empty, or get(-1) throws.
        List list = (List) this.data;
        Keyframe keyframe = (Keyframe) list.get(list.size() - 1);
        if (progress >= keyframe.getStartProgress()) {
            return keyframe;
        }
        for (int size = list.size() - 2; size >= 1; size--) {
            keyframe = (Keyframe) list.get(size);
            // The current keyframe is skipped because isValueChanged calls this only after
            // progress has already left the current range.
            if (((Keyframe) this.current) != keyframe && progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                return keyframe;
            }
        }
        return (Keyframe) list.get(0);
    }

    @Override
    public boolean isCached(float progress) {
        // Returns true only when neither the current keyframe nor the progress has changed since
        // the last call. Otherwise it records both, so a second call with the same progress right
        // after returns true.
        Keyframe keyframe2 = (Keyframe) this.reference;
        Keyframe keyframe = (Keyframe) this.current;
        if (keyframe2 == keyframe) {
            if (this.scale == progress) {
                return true;
            }
        }
        this.reference = keyframe;
        this.scale = progress;
        return false;
    }

    public Bitmap drawTile(Bitmap currentTile, Rect rect) {
        // Maps the screen rect and the page's on-screen extent into page coordinates, then takes
        // the tile's offset within the page and multiplies it by scale to get the crop in
        // page-bitmap pixels.
        SignatureOverlay signatureOverlay = (SignatureOverlay) this.reference;
        PdfFile pdfFile = signatureOverlay.pdfView.pdfFile;
        int i = signatureOverlay.pageIndex;
        SizeF pageSize = pdfFile.getScaledPageSize(signatureOverlay.pdfView.getZoom(), i);
        Point start = signatureOverlay.pdfView.gestureController.toPagePoint(rect.left, rect.top);
        Point end = signatureOverlay.pdfView.gestureController.toPagePoint(rect.right, rect.bottom);
        Point origin = signatureOverlay.pdfView.gestureController.toPagePoint(signatureOverlay.pdfView.getCurrentXOffset(), signatureOverlay.pdfView.getCurrentYOffset());
        Point corner = signatureOverlay.pdfView.gestureController.toPagePoint(signatureOverlay.pdfView.getCurrentXOffset() + pageSize.width, signatureOverlay.pdfView.getCurrentYOffset() + pageSize.height);
        // Top comes from the far corner's y and bottom from the near one's, so this rect has
        // positive height only when toPagePoint gives the far corner the smaller y.
        Rect rect2 = new Rect(origin.x, corner.y, corner.x, origin.y);
        Rect rect3 = new Rect(start.x, end.y, end.x, start.y);
        // Example: a tile at page x 100..200, with the page origin at 0 and scale 2, becomes
        // bitmap x 200..400.
        float left = (rect3.left - rect2.left) * this.scale;
        float top = (rect3.top - rect2.top) * this.scale;
        Rect rect4 = new Rect((int) left, (int) top, (int) ((rect3.width() * this.scale) + left), (int) ((rect3.height() * this.scale) + top));
        // A crop with no positive area returns null without allocating anything.
        if (rect4.width() > 0 && rect4.height() > 0) {
            Bitmap createBitmap = Bitmap.createBitmap(rect4.width(), rect4.height(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            Canvas canvas = new Canvas(createBitmap);
            Rect rect5 = new Rect(0, 0, rect4.width(), rect4.height());
            Bitmap bitmap = (Bitmap) this.data;
            // If renderPage has not produced a bitmap, or the bitmap was recycled, the tile is
            // filled white instead.
            if (bitmap != null && !bitmap.isRecycled()) {
                // the page bitmap is stored bottom-up, so the tile rows are flipped
                Rect rect6 = new Rect(rect4.left, ((Rect) this.current).height() - rect4.bottom, rect4.right, ((Rect) this.current).height() - rect4.top);
                canvas.drawBitmap((Bitmap) this.data, rect6, rect5, paint);
            } else {
                canvas.drawRect(rect5, paint);
            }
            // The existing tile is stretched over the whole new tile, on top of the page pixels.
            if (currentTile != null && !currentTile.isRecycled()) {
                canvas.drawBitmap(currentTile, new Rect(0, 0, currentTile.getWidth(), currentTile.getHeight()), rect5, (Paint) null);
            }
            return createBitmap;
        }
        return null;
    }

    @Override
    public Keyframe getCurrentKeyframe() {
        return (Keyframe) this.current;
    }

    public void loadAsync() {
        // SERIAL_EXECUTOR runs AsyncTasks one at a time, so this load queues behind any other task
        // already sent to that executor.
        new BackgroundTask(this, 2).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
    }

    @Override
    public boolean isValueChanged(float progress) {
        // Inside the current keyframe's [start, end) range, the value changes unless the keyframe
        // is static. Outside that range the current keyframe is replaced through findKeyframe, and
        // a change is always reported.
        Keyframe keyframe = (Keyframe) this.current;
        if (progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
            if (keyframe.isStatic()) {
                return false;
            }
            return true;
        }
        this.current = findKeyframe(progress);
        return true;
    }

    public void addPoint(StrokePoint point) {
        StrokePoint previous;
        float x = point.x;
        // In this role, reference is the last emitted position, current a reused scratch sample,
        // scale the spacing between samples, and data the DatabaseHolder that stores the painted
        // point.
        StrokePoint last = (StrokePoint) this.reference;
        float dx = x - last.x;
        float dy = point.y - last.y;
        float dz = point.pressure - last.pressure;
        float distance = point.distanceTo(last);
        float step = this.scale;
        // A move shorter than one step returns without updating last, so small moves add up until
        // they span a step.
        if (distance < step) {
            return;
        }
        float fraction = step / distance;
        float t;
        // Samples fall at t = 0, f, 2f, ... while t is at most 1 - f, where f = step / distance.
        // Example: step 2 and distance 5 give f = 0.4, samples at t = 0 and 0.4, and the loop
        // stops at t = 0.8.
        for (t = 0.0f; t <= 1.0f - fraction; t += fraction) {
            StrokePoint sample = (StrokePoint) this.current;
            sample.x = (last.x + (t * dx));
            sample.y = (last.y + (t * dy));
            sample.pressure = (last.pressure + (t * dz));
            DatabaseHolder databaseHolder = (DatabaseHolder) this.data;
            StrokePoint lastPoint = (StrokePoint) databaseHolder.lastPoint;
            // Each pass paints the point stored by the previous pass, not the new sample, and then
            // stores the sample. The very first pass only allocates lastPoint, so painting runs
            // one sample behind.
            if (lastPoint != null) {
                TaggedHolder taggedHolder = (TaggedHolder) databaseHolder.renderer;
                BrushStrokeState strokeState = (BrushStrokeState) taggedHolder.task;
                BrushTipPainter tipPainter = (BrushTipPainter) strokeState.cacheManager;
                Rect rect = (Rect) taggedHolder.dirtyRect;
                tipPainter.drawPoint(lastPoint, rect);
                ((Rect) strokeState.segmentBounds).union(rect);
                ((Rect) strokeState.invalidBounds).union(rect);
            } else {
                databaseHolder.lastPoint = new StrokePoint();
            }
            previous = (StrokePoint) databaseHolder.lastPoint;
            previous.set(sample);
        }
        // last moves to the first unsampled t rather than to point, so the leftover distance
        // carries into the next call. In the example above, last ends 0.8 of the way along.
        last.x = (t * dx + last.x);
        last.y = (t * dy + last.y);
        last.pressure = (t * dz + last.pressure);
    }

    @Override
    public float getStartProgress() {
        // Reads index 0, so the keyframe list must be non-empty.
        return ((Keyframe) ((List) this.data).get(0)).getStartProgress();
    }

    public void updateScale() {
        // Chooses a scale so the rendered page fits within 3000 by 4000 pixels, but never goes
        // below 1.
        SignatureOverlay signatureOverlay = (SignatureOverlay) this.reference;
        PdfFile pdfFile = signatureOverlay.pdfView.pdfFile;
        int i = signatureOverlay.pageIndex;
        SizeF pageSize = pdfFile.getScaledPageSize(signatureOverlay.pdfView.getZoom(), i);
        Point origin = signatureOverlay.pdfView.gestureController.toPagePoint(signatureOverlay.pdfView.getCurrentXOffset(), signatureOverlay.pdfView.getCurrentYOffset());
        Point corner = signatureOverlay.pdfView.gestureController.toPagePoint(signatureOverlay.pdfView.getCurrentXOffset() + pageSize.width, signatureOverlay.pdfView.getCurrentYOffset() + pageSize.height);
        Rect rect = new Rect(origin.x, corner.y, corner.x, origin.y);
        // A zero width or height would make the integer division throw ArithmeticException, so the
        // scale falls back to 1 instead.
        if (rect.width() != 0 && rect.height() != 0) {
            // The division is on ints. A 1000 by 1000 page gives min(3, 4) = 3. A page 1600 wide
            // gives 3000/1600 = 1 and loses the fraction, and a page wider than 3000 gives 0,
            // which the next line raises to 1.
            this.scale = Math.min(3000 / rect.width(), 4000 / rect.height());
            this.scale = Math.max(this.scale, 1.0f);
            return;
        }
        this.scale = 1.0f;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    public void renderPage() {
        // Any earlier page bitmap is recycled before a new one is allocated, so two full-page
        // bitmaps are not held at once.
        SignatureOverlay signatureOverlay = (SignatureOverlay) this.reference;
        try {
            if (this.data != null && !((Bitmap) this.data).isRecycled()) {
                ((Bitmap) this.data).recycle();
                System.gc();
                // memory statistics are read but not used
                ExecutorService executor = ImageFileUtils.singleExecutor;
                Runtime runtime = Runtime.getRuntime();
                runtime.maxMemory();
                runtime.totalMemory();
                runtime.freeMemory();
            }
        } catch (Exception ignored) {
        }
        PdfFile pdfFile = signatureOverlay.pdfView.pdfFile;
        int i = signatureOverlay.pageIndex;
        SizeF pageSize = pdfFile.getScaledPageSize(signatureOverlay.pdfView.getZoom(), i);
        Point origin = signatureOverlay.pdfView.gestureController.toPagePoint(signatureOverlay.pdfView.getCurrentXOffset(), signatureOverlay.pdfView.getCurrentYOffset());
        Point corner = signatureOverlay.pdfView.gestureController.toPagePoint(signatureOverlay.pdfView.getCurrentXOffset() + pageSize.width, signatureOverlay.pdfView.getCurrentYOffset() + pageSize.height);
        Rect rect = new Rect(origin.x, corner.y, corner.x, origin.y);
        // current keeps the bitmap size, and drawTile uses its height to flip rows.
        Rect rect2 = new Rect(0, 0, (int) (rect.width() * this.scale), (int) (rect.height() * this.scale));
        this.current = rect2;
        try {
            // If allocation or rendering fails with an Error such as OutOfMemoryError, or with an
            // Exception, while scale is above 1, the page is rendered again at scale 1, so the
            // recursion goes at most one level deep. If createBitmap fails at scale 1, data keeps
            // its earlier value.
            Bitmap createBitmap = Bitmap.createBitmap(rect2.width(), rect2.height(), Bitmap.Config.ARGB_8888);
            this.data = createBitmap;
            signatureOverlay.pdfView.pdfFile.pdfiumCore.renderPageBitmap(signatureOverlay.pdfView.pdfFile.pdfDocument, createBitmap, signatureOverlay.pdfView.pdfFile.findPageIndex(signatureOverlay.pageIndex), rect2.left, rect2.top, rect2.width(), rect2.height(), true);
            // memory statistics are read but not used
            ExecutorService executor = ImageFileUtils.singleExecutor;
            Runtime runtime = Runtime.getRuntime();
            runtime.maxMemory();
            runtime.totalMemory();
            runtime.freeMemory();
        } catch (Error e) {
            e.printStackTrace();
            if (this.scale > 1.0f) {
                this.scale = 1.0f;
                renderPage();
            }
        } catch (Exception e2) {
            if (this.scale > 1.0f) {
                this.scale = 1.0f;
                renderPage();
            }
        }
    }

    @Override
    public float getEndProgress() {
        // Reads the last element, so the keyframe list must be non-empty.
        return ((Keyframe) ((List) this.data).get(((List) this.data).size() - 1)).getEndProgress();
    }
}
