package pages;

/** Told which page was picked (0-based), e.g. to show that page of a document. */
public interface PageListener {
    void onPageSelected(int page);
}
