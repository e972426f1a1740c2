/*
 * Click listener that calls onBackPressed on the given RotateWordAndSlideActivity, so the click
 * acts like the back action.
 */
package app.docviewer.ui;

import android.view.View;

import com.ixnetro.DocumentViewer.RotateWordAndSlideActivity;

public final class LandscapeViewerBackClickListener implements View.OnClickListener {
    public final RotateWordAndSlideActivity activity;

    public LandscapeViewerBackClickListener(RotateWordAndSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
