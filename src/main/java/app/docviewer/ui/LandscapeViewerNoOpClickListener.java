/*
 * Click listener whose onClick does nothing; it keeps the RotateWordAndSlideActivity it is built
 * with in a public field.
 */
package app.docviewer.ui;

import android.view.View;

import com.ixnetro.DocumentViewer.RotateWordAndSlideActivity;

public final class LandscapeViewerNoOpClickListener implements View.OnClickListener {
    public final RotateWordAndSlideActivity activity;

    public LandscapeViewerNoOpClickListener(RotateWordAndSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {}
}
