/*
 * Forwards each click to the merge activity's file picker; unlike the mode-based listeners beside
 * it, it carries no mode and ignores the clicked view.
 */
package app.pdf;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;

/**
 * Launches the file picker for merge document selection.
 */
public final class MergeStartClickListener implements View.OnClickListener {
    public final MergePdfActivity activity;

    public MergeStartClickListener(MergePdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openFilePicker();
    }
}
