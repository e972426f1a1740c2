package app.pdf.cache;

import android.graphics.RectF;

import app.pdf.model.PageBitmap;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * The rendered parts of a PDFView. pending holds the parts of the current set (the ones last asked
 * for), cache the parts of earlier sets, kept while there is room and dropped oldest first.
 * visibleTiles holds the page thumbnails, drawn under the parts. lock guards both queues;
 * visibleTiles is guarded by its own monitor.
 */
public final class PageCache {
    /** Most parts kept in the two queues together. */
    public static final int CACHE_SIZE = 120;
    /** Most thumbnails kept. */
    public static final int THUMBNAILS_SIZE = 8;

    public final PDFView pdfView;
    public final Object lock = new Object();
    public final PriorityQueue<PageBitmap> cache;
    public final PriorityQueue<PageBitmap> pending;
    public final ArrayList<PageBitmap> visibleTiles = new ArrayList<>();

    public PageCache(PDFView pdfView) {
        this.pdfView = pdfView;
        Comparator<PageBitmap> byOrder = (a, b) -> Integer.compare(a.cacheOrder, b.cacheOrder);
        this.cache = new PriorityQueue<>(CACHE_SIZE, byOrder);
        this.pending = new PriorityQueue<>(CACHE_SIZE, byOrder);
    }

    /** Adds a rendered part to the current set, making room first. */
    public void cachePart(PageBitmap part) {
        synchronized (lock) {
            makeFreeSpace();
            pending.offer(part);
        }
    }

    private void makeFreeSpace() {
        while (cache.size() + pending.size() >= CACHE_SIZE && !cache.isEmpty()) {
            cache.poll().bitmap.recycle();
        }
        while (cache.size() + pending.size() >= CACHE_SIZE && !pending.isEmpty()) {
            pending.poll().bitmap.recycle();
        }
    }

    /**
     * When the part of the page given by bounds is rendered already, it joins the current set with
     * the new order and true is returned; false means it has to be rendered.
     */
    public boolean upPartIfContained(int page, RectF bounds, int order) {
        PageBitmap probe = new PageBitmap(page, null, bounds, false, 0, null);
        synchronized (lock) {
            PageBitmap found = find(cache, probe);
            if (found != null) {
                cache.remove(found);
                found.cacheOrder = order;
                pending.offer(found);
                return true;
            }
            return find(pending, probe) != null;
        }
    }

    /** Whether the thumbnail of the page is there. */
    public boolean containsThumbnail(int page, RectF bounds) {
        PageBitmap probe = new PageBitmap(page, null, bounds, true, 0, null);
        synchronized (visibleTiles) {
            for (PageBitmap part : visibleTiles) {
                if (part.equals(probe)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static PageBitmap find(PriorityQueue<PageBitmap> queue, PageBitmap probe) {
        for (PageBitmap part : queue) {
            if (part.equals(probe)) {
                return part;
            }
        }
        return null;
    }

    /** The parts of both queues, to draw. */
    public ArrayList getAllTiles() {
        ArrayList<PageBitmap> parts = new ArrayList<>();
        synchronized (lock) {
            parts.addAll(cache);
            parts.addAll(pending);
        }
        return parts;
    }
}
