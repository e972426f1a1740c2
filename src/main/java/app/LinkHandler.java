package app;

/**
 * One class serves several roles chosen by kind. The type of payload depends on the constructor,
 * so a method used on the wrong kind fails with ClassCastException.
 */
public class LinkHandler {
    /** Kind of a PDFView's link handler: payload is the PDFView, busy tells whether links open. */
    public static final int KIND_PDF_LINKS = 20;

    public int kind;
    public Object payload;
    public boolean busy;

    public LinkHandler(int kind, Object payload, boolean busy) {
        this.kind = kind;
        this.payload = payload;
        this.busy = busy;
    }
}
