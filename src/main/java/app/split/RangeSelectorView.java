/*
 * A range editor row holding fromPage, toPage and totalPages, whose setters mirror the values into
 * their text views. The setters do not validate anything; PageRangeStepListener applies the bounds
 * before calling them. Page changes are reported through pageChangeListener, and deletions go
 * through deleteClickListener. The constructor does not assign the text views, so they must be set
 * before any setter that writes text.
 */
package app.split;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class RangeSelectorView extends LinearLayout {

    /**
     * Title shown in rangeTitleView and kept in step with it by setTitleRange.
     */
    public String titleRange;

    public int fromPage;

    public int toPage;

    public int totalPages;

    public ImageView buttonRemove;

    public TextView rangeTitleView;

    public MaterialTextView fromPageView;

   public MaterialTextView toPageView;

    /**
     * PageRangeStepListener expects this to be an OwnerCallback whose owner is a PageRangeView.
     */
    public PageChangeListener pageChangeListener;

    /**
     * Run by PageRangeStepListener for its delete action; if it is still null at that point, that
     * listener throws.
     */
    public OnClickListener deleteClickListener;

    public ImageView getButtonRemove() {
        return this.buttonRemove;
    }

    public int getFromPage() {
        return this.fromPage;
    }

    public String getTitleRange(){
        return this.titleRange;
    }

    public int getToPage() {
        return this.toPage;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public void setButtonRemove(ImageView imageView) {
        // The Kotlin null check makes these setters throw on a null argument.
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.buttonRemove =imageView;
    }

    public final void setDeleteClickListener(OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.deleteClickListener = onClickListener;
    }

    /**
     * Accepts any value, including values above toPage; bounds are the caller's job.
     */
    public final void setFromPage(int value) {
        this.fromPage = value;
        this.fromPageView.setText(String.valueOf(value));
    }

    public final void setOnPageChangeListener( PageChangeListener pageChangeListener) {
        Intrinsics.checkNotNullParameter(pageChangeListener, "listener");
        this.pageChangeListener = pageChangeListener;
    }

    public void setTitleRange(String titleRange) {
        this.titleRange = titleRange;
        rangeTitleView.setText(titleRange);
    }

    public void setToPage(int value) {
        this.toPage = value;
        this.toPageView.setText(String.valueOf(value));
    }

    /**
     * A new page count also moves toPage to the last page, so setting 12 makes the range end at
     * page 12 whatever it was before.
     */
    public final void setTotalPages(int maxPages) {
        this.totalPages = maxPages;
        setToPage(maxPages);
    }

    public RangeSelectorView(final Context context, final AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

}
