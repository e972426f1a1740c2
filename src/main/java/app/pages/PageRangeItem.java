package app.pages;

/** One page of a page picker, counted from 1, and whether it is selected. */
public final class PageRangeItem {
    public final int pageNumber;
    public boolean selected;

    public PageRangeItem(int pageNumber, boolean selected) {
        this.pageNumber = pageNumber;
        this.selected = selected;
    }
}
