package app.pdf.view;

import android.graphics.Point;
import android.graphics.RectF;
import android.util.SparseBooleanArray;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.garvatro.android.pdfreader.pdfium.util.Size;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pdfview.selection.PageFitPolicy;

/**
 * An opened document as a PDFView lays it out: each page scaled to the view by the fit policy
 * (at zoom 1), stacked along the scroll axis with spacing between pages. Offsets and lengths are
 * in view pixels times zoom. Page numbers here are the view's; findPageIndex gives the document's
 * (the same while every page is shown). Also the annotation helpers of the editor, which work on
 * the document page through pdfiumCore. Native calls go under the static lock.
 */
public final class PdfFile {
    public static final Object lock = new Object();

    public PdfiumCore pdfiumCore;
    public PdfDocument pdfDocument;
    public int pageCount;
    public final PageFitPolicy pageFitPolicy;
    public final boolean fitEachPage;
    public final int spacingPx;
    public final boolean autoSpacing;
    public boolean isVertical = true;
    /** Pages opened for rendering: true when opened, false when opening failed. */
    public final SparseBooleanArray pageLoaded = new SparseBooleanArray();
    /** Document length along the scroll axis at zoom 1, spacing included. */
    public float documentLength;

    private final List<Size> originalPageSizes = new ArrayList<>();
    private final List<SizeF> pageSizes = new ArrayList<>();
    private final List<Float> pageOffsets = new ArrayList<>();
    private final List<Float> pageSpacing = new ArrayList<>();
    private final Set<Integer> changedPages = new HashSet<>();
    private Size originalMaxWidthPageSize = new Size(0, 0);
    private Size originalMaxHeightPageSize = new Size(0, 0);
    private SizeF maxWidthPageSize = new SizeF(0, 0);
    private SizeF maxHeightPageSize = new SizeF(0, 0);

    public PdfFile(PdfiumCore pdfiumCore, PdfDocument pdfDocument, PageFitPolicy pageFitPolicy, Size viewSize,
                   boolean fitEachPage, int spacingPx, boolean autoSpacing) {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.pageFitPolicy = pageFitPolicy;
        this.fitEachPage = fitEachPage;
        this.spacingPx = spacingPx;
        this.autoSpacing = autoSpacing;
        this.pageCount = pdfiumCore.getPageCount(pdfDocument);
        for (int i = 0; i < pageCount; i++) {
            Size size = pdfiumCore.getPageSize(pdfDocument, i);
            if (size == null) {
                size = new Size(0, 0);
            }
            if (size.width > originalMaxWidthPageSize.width) {
                originalMaxWidthPageSize = size;
            }
            if (size.height > originalMaxHeightPageSize.height) {
                originalMaxHeightPageSize = size;
            }
            originalPageSizes.add(size);
        }
        setViewSize(viewSize);
    }

    /** Lays the pages out again for a view of this size. */
    public void setViewSize(Size viewSize) {
        pageSizes.clear();
        for (Size size : originalPageSizes) {
            pageSizes.add(fit(size, viewSize));
        }
        maxWidthPageSize = fit(originalMaxWidthPageSize, viewSize);
        maxHeightPageSize = fit(originalMaxHeightPageSize, viewSize);
        if (autoSpacing) {
            prepareAutoSpacing(viewSize);
        }
        prepareDocLen();
        preparePagesOffset();
    }

    private SizeF fit(Size page, Size view) {
        if (page.width <= 0 || page.height <= 0) {
            return new SizeF(0, 0);
        }
        float widthRatio = view.width / (float) (fitEachPage ? page.width : originalMaxWidthPageSize.width);
        float heightRatio = view.height / (float) (fitEachPage ? page.height : originalMaxHeightPageSize.height);
        float ratio;
        switch (pageFitPolicy) {
            case HEIGHT:
                ratio = heightRatio;
                break;
            case BOTH:
                ratio = Math.min(widthRatio, heightRatio);
                break;
            default:
                ratio = widthRatio;
        }
        return new SizeF(page.width * ratio, page.height * ratio);
    }

    private void prepareAutoSpacing(Size viewSize) {
        pageSpacing.clear();
        for (int i = 0; i < pageCount; i++) {
            SizeF size = pageSizes.get(i);
            float spacing = Math.max(0, isVertical ? viewSize.height - size.height : viewSize.width - size.width);
            if (i < pageCount - 1) {
                spacing += spacingPx;
            }
            pageSpacing.add(spacing);
        }
    }

    private void prepareDocLen() {
        float length = 0;
        for (int i = 0; i < pageCount; i++) {
            SizeF size = pageSizes.get(i);
            length += isVertical ? size.height : size.width;
            if (autoSpacing) {
                length += pageSpacing.get(i);
            } else if (i < pageCount - 1) {
                length += spacingPx;
            }
        }
        documentLength = length;
    }

    private void preparePagesOffset() {
        pageOffsets.clear();
        float offset = 0;
        for (int i = 0; i < pageCount; i++) {
            SizeF size = pageSizes.get(i);
            float length = isVertical ? size.height : size.width;
            if (autoSpacing) {
                offset += pageSpacing.get(i) / 2f;
                if (i == 0) {
                    offset -= spacingPx / 2f;
                } else if (i == pageCount - 1) {
                    offset += spacingPx / 2f;
                }
                pageOffsets.add(offset);
                offset += length + pageSpacing.get(i) / 2f;
            } else {
                pageOffsets.add(offset);
                offset += length + spacingPx;
            }
        }
    }

    /** The widest page along the cross axis (vertical scrolling) or the tallest (horizontal). */
    public SizeF getMaxPageSize() {
        return isVertical ? maxWidthPageSize : maxHeightPageSize;
    }

    public SizeF getPageSize(int page) {
        int docPage = findPageIndex(page);
        return docPage < 0 ? new SizeF(0, 0) : pageSizes.get(docPage);
    }

    public SizeF getScaledPageSize(float zoom, int page) {
        SizeF size = getPageSize(page);
        return new SizeF(size.width * zoom, size.height * zoom);
    }

    /** Where the page starts along the scroll axis. */
    public float getPageOffset(float zoom, int page) {
        int docPage = findPageIndex(page);
        return docPage < 0 ? 0 : pageOffsets.get(docPage) * zoom;
    }

    /** Where the page starts across the scroll axis: pages narrower than the widest are centred. */
    public float getSecondaryPageOffset(float zoom, int page) {
        SizeF size = getPageSize(page);
        if (isVertical) {
            return zoom * (getMaxPageSize().width - size.width) / 2f;
        }
        return zoom * (getMaxPageSize().height - size.height) / 2f;
    }

    /** The page's length along the scroll axis. */
    public float getPageLength(float zoom, int page) {
        SizeF size = getPageSize(page);
        return (isVertical ? size.height : size.width) * zoom;
    }

    /** The page at a position along the scroll axis (0 before the first page, the last after it). */
    public int getPageAtOffset(float offset, float zoom) {
        int page = 0;
        for (int i = 0; i < pageCount; i++) {
            float start = pageOffsets.get(i) * zoom - (autoSpacing ? pageSpacing.get(i) : spacingPx) * zoom / 2f;
            if (start > offset) {
                break;
            }
            page = i;
        }
        return page;
    }

    /** The document page shown as this view page; -1 when there is none. */
    public int findPageIndex(int page) {
        return page < 0 || page >= pageCount ? -1 : page;
    }

    /**
     * Maps a rect in page space (top above bottom) to view pixels, for the page drawn at
     * (startX, startY) with size sizeX x sizeY.
     */
    public RectF mapRectToDevice(int page, int startX, int startY, int sizeX, int sizeY, RectF rect) {
        int docPage = findPageIndex(page);
        synchronized (lock) {
            ensureLoaded(docPage);
            Point topLeft = pdfiumCore.pageCoordsToDevice(pdfDocument, docPage, startX, startY, sizeX, sizeY, rect.left, rect.top);
            Point bottomRight = pdfiumCore.pageCoordsToDevice(pdfDocument, docPage, startX, startY, sizeX, sizeY, rect.right, rect.bottom);
            return new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
        }
    }

    /** Opens the document page for annotation work when it is not open yet; call under lock. */
    public void ensureLoaded(int docPage) {
        if (docPage >= 0 && !pdfDocument.pageHandles.containsKey(docPage)) {
            pdfiumCore.loadPage(pdfDocument, docPage);
        }
    }

    // ---- annotations ----

    /** Handle of the index-th annotation of the page (0 when there is none); close it after use. */
    public long getAnnotation(int page, int index) {
        int docPage = findPageIndex(page);
        synchronized (lock) {
            ensureLoaded(docPage);
            return pdfiumCore.getAnnot(docPage, index, pdfDocument);
        }
    }

    public void closeAnnotation(long annot) {
        pdfiumCore.closeAnnot(annot);
    }

    public void setAnnotationName(long annot, String name) {
        pdfiumCore.setAnnotName(annot, name);
    }

    public void setAnnotationRect(long annot, float left, float top, float right, float bottom) {
        pdfiumCore.setAnnotRect(annot, left, top, right, bottom);
    }

    public void removeAnnotation(int index, int page) {
        int docPage = findPageIndex(page);
        synchronized (lock) {
            ensureLoaded(docPage);
            pdfiumCore.deleteAnnot(index, docPage, pdfDocument);
            changedPages.add(docPage);
        }
    }

    /** Index of the page's annotation with this name, -1 when there is none. */
    public int findAnnotationIndex(int page, String name) {
        int docPage = findPageIndex(page);
        synchronized (lock) {
            ensureLoaded(docPage);
            return pdfiumCore.getAnnotByName(pdfDocument, docPage, name);
        }
    }

    /** After the page's annotations changed: builds their appearance so that the page shows them. */
    public void reloadPage(int page) {
        int docPage = findPageIndex(page);
        synchronized (lock) {
            ensureLoaded(docPage);
            pdfiumCore.commitChanges(pdfDocument, docPage);
            changedPages.add(docPage);
        }
    }

    /** Whether annotations of the page were changed since the document was opened. */
    public boolean isPageChanged(int page) {
        return changedPages.contains(findPageIndex(page));
    }
}
