package app.pdf.view;

import android.graphics.RectF;

import com.garvatro.android.pdfreader.pdfium.util.SizeF;

/**
 * One render request for PageRenderHandler: the part pageRect (fractions of the page) of a page,
 * drawn to a bitmap of width x height.
 */
public final class RenderTask {
    public int pageIndex;
    public float width;
    public float height;
    public RectF pageRect;
    public boolean isThumbnail;
    public int cacheOrder;
    public boolean annotate;
    public SizeF renderRequest;
}
