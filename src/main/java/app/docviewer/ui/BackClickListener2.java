package app.docviewer.ui;

import android.view.View;

import com.ixnetro.DocumentViewer.RotateWordAndSlideActivity;

public final class BackClickListener2 implements View.OnClickListener {
    public final RotateWordAndSlideActivity activity;

    public BackClickListener2(RotateWordAndSlideActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the click through the activity's back handling, the same as pressing system back.
     */
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
