package app.pdf.view;

import android.graphics.RectF;

import app.pdf.cache.PageCache;

import com.garvatro.android.pdfreader.pdfium.util.SizeF;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

/**
 * Asks the render handler for the parts of the pages that are in view (plus a margin): a thumbnail
 * of each page and the tiles of PART_SIZE pixels that cover the visible area at the current zoom.
 * Parts already rendered only join the current set of the cache. order numbers the parts of one
 * pass; reset starts a new pass.
 */
public final class PageRenderQueue {
    /** Side of a tile in view pixels. */
    public static final float PART_SIZE = 256f;
    /** Scale of the thumbnails relative to the page at zoom 1. */
    public static final float THUMBNAIL_RATIO = 0.3f;

    public final PDFView pdfView;
    public int order;

    public PageRenderQueue(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    /** Starts a pass over what is in view. */
    public void reset() {
        order = 1;
        PdfFile file = pdfView.pdfFile;
        PageRenderHandler handler = pdfView.renderHandler;
        if (file == null || handler == null || pdfView.getWidth() == 0 || pdfView.getHeight() == 0) {
            return;
        }
        float zoom = pdfView.getZoom();
        boolean vertical = pdfView.swipeVertical;
        float margin = 20 * pdfView.getResources().getDisplayMetrics().density;
        // the visible stretch of the document along the scroll axis and across it
        float start = -(vertical ? pdfView.getCurrentYOffset() : pdfView.getCurrentXOffset()) - margin;
        float end = start + (vertical ? pdfView.getHeight() : pdfView.getWidth()) + 2 * margin;
        float crossStart = -(vertical ? pdfView.getCurrentXOffset() : pdfView.getCurrentYOffset());
        float crossEnd = crossStart + (vertical ? pdfView.getWidth() : pdfView.getHeight());
        int first = file.getPageAtOffset(Math.max(start, 0), zoom);
        int last = file.getPageAtOffset(Math.max(end, 0), zoom);
        for (int page = first; page <= last && page < file.pageCount; page++) {
            loadThumbnail(file, handler, page);
        }
        for (int page = first; page <= last && page < file.pageCount && order < PageCache.CACHE_SIZE; page++) {
            loadPage(file, handler, page, zoom, vertical, start, end, crossStart, crossEnd);
        }
    }

    private void loadThumbnail(PdfFile file, PageRenderHandler handler, int page) {
        SizeF size = file.getPageSize(page);
        RectF whole = new RectF(0, 0, 1, 1);
        if (size.width <= 0 || size.height <= 0 || pdfView.cache.containsThumbnail(page, whole)) {
            return;
        }
        handler.requestRender(page, size.width * THUMBNAIL_RATIO, size.height * THUMBNAIL_RATIO, whole, true, 0,
                pdfView.annotationRendering, 0, size);
    }

    private void loadPage(PdfFile file, PageRenderHandler handler, int page, float zoom, boolean vertical,
                          float start, float end, float crossStart, float crossEnd) {
        SizeF scaled = file.getScaledPageSize(zoom, page);
        if (scaled.width <= 0 || scaled.height <= 0) {
            return;
        }
        float pageStart = file.getPageOffset(zoom, page);
        float pageCross = file.getSecondaryPageOffset(zoom, page);
        // the visible part of the page in page pixels
        float visStart = Math.max(start, pageStart) - pageStart;
        float visEnd = Math.min(end, pageStart + file.getPageLength(zoom, page)) - pageStart;
        float visCrossStart = Math.max(crossStart, pageCross) - pageCross;
        float visCrossEnd = Math.min(crossEnd, pageCross + (vertical ? scaled.width : scaled.height)) - pageCross;
        if (visEnd <= visStart || visCrossEnd <= visCrossStart) {
            return;
        }
        float left = vertical ? visCrossStart : visStart;
        float right = vertical ? visCrossEnd : visEnd;
        float top = vertical ? visStart : visCrossStart;
        float bottom = vertical ? visEnd : visCrossEnd;
        int colFirst = (int) (left / PART_SIZE);
        int colLast = (int) Math.ceil(right / PART_SIZE);
        int rowFirst = (int) (top / PART_SIZE);
        int rowLast = (int) Math.ceil(bottom / PART_SIZE);
        for (int row = rowFirst; row < rowLast; row++) {
            for (int col = colFirst; col < colLast; col++) {
                if (order >= PageCache.CACHE_SIZE) {
                    return;
                }
                float l = col * PART_SIZE / scaled.width;
                float t = row * PART_SIZE / scaled.height;
                float r = Math.min(1f, (col + 1) * PART_SIZE / scaled.width);
                float b = Math.min(1f, (row + 1) * PART_SIZE / scaled.height);
                if (l >= 1f || t >= 1f) {
                    continue;
                }
                RectF bounds = new RectF(l, t, r, b);
                if (!pdfView.cache.upPartIfContained(page, bounds, order)) {
                    handler.requestRender(page, (r - l) * scaled.width, (b - t) * scaled.height, bounds, false, order,
                            pdfView.annotationRendering, 0, file.getPageSize(page));
                }
                order++;
            }
        }
    }
}
