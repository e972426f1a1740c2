package app.pdf.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.garvatro.android.pdfreader.pdfium.util.SizeF;

/**
 * One rendered piece of a page: the bitmap of the part of the page given by bounds, in fractions of
 * the page (0..1 on each side). Thumbnails cover the whole page at a low scale. cacheOrder orders
 * the parts in the cache: the lowest is dropped first.
 */
public final class PageBitmap {
    public final int pageIndex;
    public final Bitmap bitmap;
    public final RectF bounds;
    public final boolean thumbnail;
    public int cacheOrder;
    public final SizeF pageSize;

    public PageBitmap(int pageIndex, Bitmap bitmap, RectF bounds, boolean thumbnail, int cacheOrder, SizeF pageSize) {
        this.pageIndex = pageIndex;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.thumbnail = thumbnail;
        this.cacheOrder = cacheOrder;
        this.pageSize = pageSize;
    }

    /** The same page and the same part of it. */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PageBitmap)) {
            return false;
        }
        PageBitmap other = (PageBitmap) obj;
        return other.pageIndex == pageIndex && other.bounds.left == bounds.left && other.bounds.right == bounds.right
                && other.bounds.top == bounds.top && other.bounds.bottom == bounds.bottom;
    }

    @Override
    public int hashCode() {
        return pageIndex * 31 + bounds.hashCode();
    }
}
