package listener;

/**
 * Told when a PDFView has loaded its document.
 */
public interface LoadCompleteListener {
    void onPagesLoaded(int pageCount);
}
