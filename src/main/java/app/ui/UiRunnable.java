package app.ui;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;

/**
 * TakePicturesActivity's capture feedback, posted to the main thread, picked by kind: 0 a capture started (the
 * busy indicator shows), 8 a capture failed (the indicator hides and the camera error dialog shows). flags is the
 * count of values the caller packs; it is kept for the caller's sake.
 */
public final class UiRunnable implements Runnable {
    public final TakePicturesActivity activity;
    public final int kind;
    public final int flags;

    public UiRunnable(TakePicturesActivity activity, int kind, int flags) {
        this.activity = activity;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        if (kind == 8) {
            activity.progressBar.setVisibility(View.GONE);
            activity.showErrorDialog();
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
