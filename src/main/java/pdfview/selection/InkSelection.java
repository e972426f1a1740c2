package pdfview.selection;

import android.graphics.RectF;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.util.ArrayList;

/**
 * One ink stroke (free-draw annotation) of a page: its points in page space, colour, width, box
 * and the name of its annotation. found tells whether a lookup hit one.
 */
public final class InkSelection {
    public ArrayList points;
    public boolean found;
    public int pageIndex;
    public PDFView pdfView;
    public int red;
    public int green;
    public int blue;
    public int alpha;
    public int strokeWidth;
    public RectF bounds;
    public String id;
}
