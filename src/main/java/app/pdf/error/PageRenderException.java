package app.pdf.error;

/**
 * A page could not be opened for rendering; page is the index the view asked for.
 */
public class PageRenderException extends Exception {
    public final int page;

    public PageRenderException(int page, Throwable cause) {
        super(cause);
        this.page = page;
    }
}
