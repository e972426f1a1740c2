/*
 * Shared click handler for the organize screen, where the action code picks the behaviour. Codes
 * 0, 1 and 3 close the activity. Code 2 slides the more-options hint away. Any other code clears
 * the page selection, redraws the affected rows and updates the shown count.
 */
package app.pdf.tools;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.recycler.adapters.DocumentListAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;

import java.util.ArrayList;

import animators.AnimationEndListener;

public final class OrganizeClickListener implements View.OnClickListener {
    public final int action;

    public final OrganizePDFActivity activity;

    public OrganizeClickListener(OrganizePDFActivity organizePDFActivity, int i) {
        this.action = i;
        this.activity = organizePDFActivity;
    }

    @Override
    public final void onClick(View view) {
        OrganizePDFActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.finish();
                return;
            case 2: {
                // The hint moves up by its own height while it fades to transparent, and an
                // AnimationEndListener holding the activity and code 2 is attached to the
                // animation.
                ViewPropertyAnimator animator = activity.rLayInfoTapMoreOptions.animate();
                animator.translationY(-activity.rLayInfoTapMoreOptions.getHeight()).alpha(0.0F).setListener(new AnimationEndListener(activity, 2));
                return;
            }
            case 3:
                activity.finish();
                return;
            default: {
                // Clear the selection and redraw every previously selected page
                DocumentListAdapter adapter = activity.pageAdapter;
                Intrinsics.checkNotNull(adapter);
                // The positions are copied before clearing, because afterwards the selection map
                // no longer records which rows to refresh.
                ArrayList list = adapter.getSelectedPositions();
                ((SparseBooleanArray) adapter.getSelectedItems()).clear();
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object o = list.get(i);
                    i++;
                    // Each formerly selected row is redrawn on its own; for example, with pages 2
                    // and 5 selected, rows 2 and 5 get notifyItemChanged.
                    adapter.notifyItemChanged(((Number) o).intValue());
                }
                DocumentListAdapter adapter1 = activity.pageAdapter;
                Intrinsics.checkNotNull(adapter1);
                // The map was just cleared, so the size passed here is 0 and the shown count
                // resets to zero.
                activity.updateSelectionCount(((SparseBooleanArray) adapter1.getSelectedItems()).size());
                return;
            }
        }
    }
}
