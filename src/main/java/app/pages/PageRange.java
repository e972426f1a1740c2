package app.pages;

/** A labelled run of pages, both ends included and counted from 1, e.g. ("Range 1", 1, 3). */
public final class PageRange {
    public final String label;
    public final int startPage;
    public final int endPage;

    public PageRange(String label, int startPage, int endPage) {
        this.label = label;
        this.startPage = startPage;
        this.endPage = endPage;
    }

    /** The same as startPage. */
    public int getStart() {
        return startPage;
    }

    /** The same as endPage. */
    public int getEnd() {
        return endPage;
    }
}
