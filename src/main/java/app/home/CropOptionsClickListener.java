/*
 * Serves several buttons of the crop and organize PDF screen, and the action number given at
 * construction decides what a click does. Actions 0, 1 and 3 close the screen, and action 2 slides
 * away the info panel. Any other action clears the page selection, redraws the rows that were
 * selected and updates the toolbar.
 */
package app.home;

import android.util.SparseBooleanArray;
import android.view.View;

import animators.AnimationEndListener;
import app.recycler.adapters.DocumentListAdapter;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;

import java.util.ArrayList;

public final class CropOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final CropOrganizePDFActivity activity;

    public CropOptionsClickListener(CropOrganizePDFActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        CropOrganizePDFActivity activity = this.activity;

        switch (i) {
            case 0:
                int i2 = CropOrganizePDFActivity.defaultMode;
                activity.finish();
                break;

            case 1:
                int i3 = CropOrganizePDFActivity.defaultMode;
                activity.finish();
                break;

            case 2:
                // The panel animates up by its own height while fading out; the end listener then
                // makes it GONE.
                View view2 = activity.rLayInfoTapMoreOptions;
                view2.animate().translationY(-view2.getHeight()).alpha(0.0f).setListener(new AnimationEndListener(activity, 1));
                break;

            case 3:
                int i4 = CropOrganizePDFActivity.defaultMode;
                activity.finish();
                break;

            default:
                DocumentListAdapter documentListAdapter = activity.pageAdapter;
                // The positions are read before the clear so that the rows that were selected can
                // still be redrawn afterward.
                ArrayList<Integer> selectedPositions = documentListAdapter.getSelectedPositions();
                ((SparseBooleanArray) documentListAdapter.secondary).clear();
                // Refresh every previously selected item after clearing the selection
                int size = selectedPositions.size();
                // Each row is redrawn on its own, so rows that were never selected stay untouched.
                for (int index = 0; index < size; index++) {
                    documentListAdapter.notifyItemChanged(((Number) selectedPositions.get(index)).intValue());
                }
                DocumentListAdapter adapter2 = activity.pageAdapter;
                // After the clear the SparseBooleanArray size is 0, so the toolbar is updated for
                // an empty selection.
                activity.updateToolbar(((SparseBooleanArray) adapter2.secondary).size());
                break;
        }
    }
}
