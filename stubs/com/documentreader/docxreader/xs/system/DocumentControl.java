// Stand-in for the Office reader engine (com.documentreader.docxreader): the shown document, as pages of plain text
// read with Apache POI, one page in view at a time.
package com.documentreader.docxreader.xs.system;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import java.util.List;

public abstract class DocumentControl {
    protected final MainControl main;
    protected final List<String> pages;
    protected int current = -1;

    protected DocumentControl(MainControl main, List<String> pages) {
        this.main = main;
        this.pages = pages;
    }

    public int getPageCount() {
        return pages.size();
    }

    public int getCurrentPageNumber() {
        return current + 1;
    }

    public String getPageText(int index) {
        return pages.get(index);
    }

    /** Shows page index (0-based) when it exists and tells the frame; other indexes are ignored. */
    protected void goToPage(int index) {
        if (index < 0 || index >= pages.size()) {
            return;
        }
        current = index;
        show(pages.get(index), -1, 0);
        main.frame.changePage(current + 1, pages.size());
        main.pictureOfPage();
    }

    /** Shows page index with the found text at start highlighted. */
    void showMatch(int index, int start, int length) {
        boolean changed = index != current;
        current = index;
        show(pages.get(index), start, length);
        if (changed) {
            main.frame.changePage(current + 1, pages.size());
        }
    }

    private void show(String text, int start, int length) {
        TextView view = main.textView;
        if (view == null) {
            return;
        }
        if (start < 0) {
            view.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }
}
