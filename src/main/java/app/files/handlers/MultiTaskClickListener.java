package app.files.handlers;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.PageRangeView;

/**
 * Clicks of several screens in one class; kind picks the body.
 * Kind 2: the page-range list's "add range" card adds a range over the whole document.
 */
public final class MultiTaskClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiTaskClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
            default: {
                PageRangeView rangeView = (PageRangeView) target;
                rangeView.addPageRange(rangeView.totalPages);
            }
        }
    }
}
