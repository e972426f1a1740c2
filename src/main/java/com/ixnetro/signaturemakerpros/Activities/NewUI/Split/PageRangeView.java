/*
 * Vertical view that lists page-range rows inside pageRangesContainer. Each row is a
 * RangeSelectorView with from and to steppers and a remove button. setTotalPages records the page
 * count and appends a row covering 1 to that count. addPageRange builds and wires each row, then
 * passes the current list to the registered PageRangesListener. getPageRanges turns the rows into
 * PageRange values in display order.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI.Split;

import app.listener.ClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.loader.SortListener;

import java.util.ArrayList;
import java.util.List;

import app.files.handlers.MultiTaskClickListener;

import app.split.PageRangeStepListener;
import app.split.RangeSelectorView;
import app.split.PageRangesListener;

import app.pages.PageRange;

public final class PageRangeView extends LinearLayout {
    public final LinearLayout pageRangesContainer;
    /**
     * Page count handed to each new row. The constructor sets it to 1, and it stays 1 until
     * setTotalPages supplies the document's count.
     */
    public int totalPages;
    /** Pages a new range view counts before setTotalPages gives the document's. */
    public static final int DEFAULT_PAGE_VALUE = 1;
    public PageRangesListener listener;
   /*Sets the total pages*/
    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
        this.addPageRange(totalPages);
    }

    /*Adds a new page range row*/
    public final void addPageRange(int value) {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        RangeSelectorView selectorView = new RangeSelectorView(context, null, 0);
        // These fields start at 1 and are replaced by the setters below once the row's child views
        // are found.
        selectorView.totalPages = 1;
        selectorView.fromPage = 1;
        selectorView.toPage = 1;
        selectorView.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(2131558766, selectorView, true);
        selectorView.rangeTitleView = (TextView)selectorView.findViewById(2131364676);
        selectorView.fromPageView = (MaterialTextView)selectorView.findViewById(2131362871);
        View firstFromButton = (ImageView)selectorView.findViewById(2131362874);
        View secondFromButton = (ImageView)selectorView.findViewById(2131362870);
        selectorView.toPageView = (MaterialTextView)selectorView.findViewById(2131364695);
        View firstToButton = (ImageView)selectorView.findViewById(2131364698);
        View secondToButton = (ImageView)selectorView.findViewById(2131364694);
        selectorView.buttonRemove = (ImageView)selectorView.findViewById(2131362223);
        // The two from buttons, the two to buttons and the remove button each get a
        // PageRangeStepListener built with this row and their own index from 0 to 4.
        firstFromButton.setOnClickListener(new PageRangeStepListener(selectorView, 0));
        secondFromButton.setOnClickListener(new PageRangeStepListener(selectorView, 1));
        firstToButton.setOnClickListener(new PageRangeStepListener(selectorView, 2));
        secondToButton.setOnClickListener(new PageRangeStepListener(selectorView, 3));
        selectorView.buttonRemove.setOnClickListener(new PageRangeStepListener(selectorView, 4));
        LinearLayout container = this.pageRangesContainer;
        selectorView.setTitleRange("Range " + (container.getChildCount() + 1));
        selectorView.setFromPage(1);
        selectorView.setToPage(value);
        selectorView.setTotalPages(this.totalPages);
        // clicking on remove button
        selectorView.setDeleteClickListener(new ClickListener(20, this, selectorView));
        // clicking on increment or decrement buttons
        selectorView.setOnPageChangeListener(new SortListener(this, 10));

        container.addView(selectorView);
        PageRangesListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onPageRangesChanged(this.getPageRanges());
        }

    }



    /**
     * Walks the container's children in order and skips any that are not a RangeSelectorView. It
     * builds a new list on each call, and a null title is reported as "Range". Rows set to 1–5 and
     * 6–10 give two PageRange values in that order.
     */
    public final List<PageRange> getPageRanges() {
        List<PageRange> ranges = new ArrayList<>();

        int i = 0;
        for(int childCount = this.pageRangesContainer.getChildCount(); i < childCount; ++i) {
            View child = this.pageRangesContainer.getChildAt(i);
            if (child instanceof RangeSelectorView) {
                String titleRange = ((RangeSelectorView)child).getTitleRange();
                String title;
                if (titleRange != null) {
                    title = titleRange;
                } else {
                    title = "Range";
                }

                int from = ((RangeSelectorView)child).getFromPage();
                int to = ((RangeSelectorView)child).getToPage();
                ranges.add(new PageRange(title, from, to));
            }
        }

        return ranges;
    }

    public final void setOnPageRangesUpdatedListener(PageRangesListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * No row is added here, so the container stays empty until setTotalPages or addPageRange runs.
     * The container can only be found after the layout has been inflated into this view.
     */
    public PageRangeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.totalPages = 1;
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(2131558907, this, true);
        this.pageRangesContainer = (LinearLayout)this.findViewById(2131363985);
        ((MaterialCardView)this.findViewById(2131361983)).setOnClickListener(new MultiTaskClickListener(this, 2));
    }
}
