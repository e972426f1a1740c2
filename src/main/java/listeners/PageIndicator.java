package listeners;

/**
 * Told when the page shown by a PDFView changes; page is 0-based.
 */
public interface PageIndicator {
    void onPageChanged(int page, int pageCount);
}
