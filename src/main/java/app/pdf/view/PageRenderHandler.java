/*
 * Renders rectangular regions of PDF pages into bitmaps on this handler's looper thread and hands
 * the results back to the view. A request is packed into a RenderTask and sent as message 1.
 * handleMessage then runs renderBitmap and posts either a TaskRunner carrying the bitmap or a
 * DispatchRunnable carrying the error to pdfView. renderBitmap loads each page lazily under
 * PdfFile.lock and records the outcome in pageLoaded. The pageRect, matrix and bounds fields are
 * scratch objects reused by every render, and pdfView must be set before the first message is
 * handled.
 */
package app.pdf.view;

import app.pdf.error.PageRenderException;
import app.pdf.model.PageBitmap;
import app.runner.DispatchRunnable;
import app.tasks.TaskRunner;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garvatro.android.pdfreader.pdfium.util.SizeF;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

public final class PageRenderHandler extends Handler {
    public PDFView pdfView;
    public RectF pageRect;
    public Matrix matrix;
    public Rect bounds;
    /**
     * When false, a successfully rendered bitmap is recycled at once instead of being posted to
     * the view.
     */
    public boolean postResult;

    public PageRenderHandler(Looper looper) {
        super(looper);
    }
    /**
     * Only queues the work: the values are copied into a RenderTask and rendered later in
     * handleMessage, with pageSize carried through as renderRequest.
     */
    public final void requestRender(int pageIndex, float scaledWidth, float scaledHeight, RectF pageRect, boolean isThumbnail, int cacheOrder, boolean annotate, float invalidPageHeight, SizeF pageSize) {
        RenderTask proxy = new RenderTask();
        proxy.pageIndex = pageIndex;
        proxy.width = scaledWidth;
        proxy.height = scaledHeight;
        proxy.pageRect = pageRect;
        proxy.isThumbnail = isThumbnail;
        proxy.cacheOrder = cacheOrder;
        proxy.annotate = annotate;
        proxy.renderRequest = pageSize;
        sendMessage(obtainMessage(1, proxy));
    }
    public final PageBitmap renderBitmap(RenderTask r) throws PageRenderException {
        PdfFile pdfFile = pdfView.pdfFile;
        int index = r.pageIndex;
        int pageIndex = pdfFile.findPageIndex(index);
        // A negative index skips loading here, so the pageLoaded lookup below finds nothing and
        // null is returned.
        if (pageIndex >= 0) {
            synchronized (PdfFile.lock) {
                // Each page is loaded at most once. A failure is stored as false, so later
                // requests for that page also skip loading (the key now exists) and then return
                // null, because the stored value is false.
                if (pdfFile.pageLoaded.indexOfKey(pageIndex) < 0) {
                    try {
                        pdfFile.pdfiumCore.loadPage(pdfFile.pdfDocument, pageIndex);
                        pdfFile.pdfiumCore.loadTextPage(pdfFile.pdfDocument, pageIndex);
                        pdfFile.pageLoaded.put(pageIndex, true);
                    } catch (Exception e) {
                        pdfFile.pageLoaded.put(pageIndex, false);
                        throw new PageRenderException(index, e);
                    }
                }
            }
        }
        int w = Math.round(r.width);
        int h = Math.round(r.height);
        // A size that rounds to zero yields no bitmap; for example, a width of 0.4 gives w = 0 and
        // null.
        if (w != 0 && h != 0) {
            int index2 = r.pageIndex;
            int pageIndex2 = pdfFile.findPageIndex(index2);
            if (pdfFile.pageLoaded.get(pageIndex2, false)) {
                try {
                    Bitmap render = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                    RectF region = r.pageRect;
                    Matrix pdfMatrix = this.matrix;
                    pdfMatrix.reset();
                    // region is given in fractions of the page, so the whole page is scaled up and
                    // shifted until the region fills the bitmap. Example: w=200, h=400, region
                    // (0.5, 0, 1, 1) translates by -100, then scales by 2 and 1, which maps the
                    // page to x -200..200 and y 0..400, so the right half lands in the bitmap.
                    float dx = region.left * w;
                    float dy = region.top * h;
                    pdfMatrix.postTranslate(-dx, -dy);
                    pdfMatrix.postScale(1f / region.width(), 1f / region.height());
                    RectF pageRect = this.pageRect;
                    pageRect.set(0f, 0f, w, h);
                    pdfMatrix.mapRect(pageRect);
                    pageRect.round(this.bounds);
                    int i = r.pageIndex;
                    Rect bounds = this.bounds;
                    boolean annotate = r.annotate;
                    pdfFile.pdfiumCore.renderPageBitmap(pdfFile.pdfDocument, render, pdfFile.findPageIndex(i), bounds.left, bounds.top, bounds.width(), bounds.height(), annotate);
                    return new PageBitmap(r.pageIndex, render, r.pageRect, r.isThumbnail, r.cacheOrder, r.renderRequest);
                } catch (Exception e2) {
                    Log.e("n", "Cannot create bitmap", e2);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Runs on the looper thread. Results and errors are moved to the UI thread through view.post,
     * with a separate kind code for each failure type.
     */
    @Override
    public final void handleMessage(Message msg) {
        View view = this.pdfView;
        RenderTask renderTask = (RenderTask) msg.obj;
        try {
            PageBitmap pageBitmap = renderBitmap(renderTask);
            if (pageBitmap != null) {
                if (this.postResult) {
                    view.post(new TaskRunner(2, this, pageBitmap, renderTask));
                } else {
                    pageBitmap.bitmap.recycle();
                }
            }
        } catch (PageRenderException e) {
            view.post(new DispatchRunnable(9, this, e, false));
        } catch (Exception e2) {
            view.post(new DispatchRunnable(10, this, e2, false));
        } catch (OutOfMemoryError e3) {
            view.post(new DispatchRunnable(11, this, e3, false));
        }
    }
}
