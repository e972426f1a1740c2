/* Stand-in for the pdfium fork's bookmark (PdfDocument.Bookmark, not served): one entry of the document outline. */
package model;

import java.util.ArrayList;
import java.util.List;

public class Bookmark {
    public List<Bookmark> children = new ArrayList<>();
    public String title;
    public long pageIdx;
    public final long nativePtr;

    public Bookmark(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public List<Bookmark> getChildren() {
        return children;
    }

    public String getTitle() {
        return title;
    }

    public long getPageIdx() {
        return pageIdx;
    }
}
