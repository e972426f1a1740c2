/* Stand-in for the pdfium fork's link (PdfDocument.Link, not served): a link's rect in page space and its target, a
   page index or a URI. */
package model;

import android.graphics.RectF;

public class LinkInfo {
    public RectF rect;
    public Integer destPageIndex;
    public String uri;
}
