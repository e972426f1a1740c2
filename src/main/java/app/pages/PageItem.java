package app.pages;

import android.net.Uri;

/** One page of the organize grid: the rendered picture of the page and its number, counted from 1. */
public final class PageItem {
    public final Uri imageUrl;
    public final int pageNumber;

    public PageItem(Uri imageUrl, int pageNumber) {
        this.imageUrl = imageUrl;
        this.pageNumber = pageNumber;
    }
}
