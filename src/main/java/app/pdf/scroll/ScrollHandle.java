package app.pdf.scroll;

/**
 * A view that shows and drives the scroll position of a PDFView (see PdfScrollHandle).
 */
public interface ScrollHandle {
    void setScroll(float position);
}
