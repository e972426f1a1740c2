/*
 * One click handler class serves every button on a RangeSelectorView, with action choosing the
 * edit. 0 and 1 move fromPage up or down, 2 and 3 move toPage up or down, and any other value
 * forwards to the selector's delete listener. Each step keeps 1 <= fromPage <= toPage <=
 * totalPages, provided that held before the click. After a successful step, the owning
 * PageRangeView's complete range list is sent to its PageRangesListener.
 */
package app.split;

import android.view.View;

import app.callback.OwnerCallback;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.PageRangeView;

import kotlin.jvm.internal.Intrinsics;

public final class PageRangeStepListener implements View.OnClickListener {

    public final int action;

    /**
     * The selector being edited; its fields are read and changed directly.
     */
    public final RangeSelectorView listener;

    public PageRangeStepListener(RangeSelectorView listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action){
            case 0:
                // fromPage can rise only up to toPage. With from 3 and to 3 the click does
                // nothing, which keeps each range at least one page long.
                if (listener.fromPage < listener.toPage) {
                    listener.setFromPage(listener.fromPage + 1);
                    // pageChangeListener must be an OwnerCallback whose owner is a PageRangeView;
                    // anything else fails the casts with ClassCastException.
                    final PageChangeListener changeListener = listener.pageChangeListener;
                    if (changeListener != null) {
                        PageRangeView pageRangeView = (PageRangeView) ((OwnerCallback) changeListener).owner;
                        PageRangesListener rangesListener = pageRangeView.listener;
                        if (rangesListener != null) {
                            // Sends the list rebuilt from every row of the owning view, not just
                            // the row that changed.
                            rangesListener.onPageRangesChanged(pageRangeView.getPageRanges());
                        }
                    }
                }
                break;
            case 1:
                // fromPage cannot drop below the first page.
                if (listener.fromPage > 1) {
                    listener.setFromPage(listener.fromPage - 1);
                    final PageChangeListener changeListener = listener.pageChangeListener;
                    if (changeListener != null) {
                        PageRangeView pageRangeView = (PageRangeView) ((OwnerCallback) changeListener).owner;
                        PageRangesListener rangesListener = pageRangeView.listener;
                        if (rangesListener != null) {
                            rangesListener.onPageRangesChanged(pageRangeView.getPageRanges());
                        }
                    }
                }
                break;
            case 2:
                // toPage can grow up to totalPages.
                if (listener.toPage < listener.totalPages) {
                    listener.setToPage(listener.toPage + 1);
                    final PageChangeListener changeListener = listener.pageChangeListener;
                    if (changeListener != null) {
                        PageRangeView pageRangeView = (PageRangeView) ((OwnerCallback) changeListener).owner;
                        PageRangesListener rangesListener = pageRangeView.listener;
                        if (rangesListener != null) {
                            rangesListener.onPageRangesChanged(pageRangeView.getPageRanges());
                        }
                    }
                }
                break;
            case 3: {
                // toPage cannot fall below fromPage, which mirrors the check in action 0.
                if (listener.toPage > listener.fromPage) {
                    listener.setToPage(listener.toPage - 1);
                    final PageChangeListener changeListener = listener.pageChangeListener;
                    if (changeListener != null) {
                        PageRangeView pageRangeView = (PageRangeView) ((OwnerCallback) changeListener).owner;
                        PageRangesListener rangesListener = pageRangeView.listener;
                        if (rangesListener != null) {
                            rangesListener.onPageRangesChanged(pageRangeView.getPageRanges());
                        }
                    }
                }
                break;
            }
            default:
                // Any other action value counts as a delete; the click view is passed straight
                // through to the delete listener.
                View.OnClickListener view = listener.deleteClickListener;
                if (view != null){

                    view.onClick(it);
                }else{
                    // A missing delete listener throws the uninitialized-property exception under
                    // the name onClickListener.
                    Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
                     throw null;
                }
        }
    }
}
