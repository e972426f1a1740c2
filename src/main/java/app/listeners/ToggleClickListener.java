/*
 * Flips the activity's previewVisible flag on each click and applies the new value through
 * setPreviewVisible, so two clicks restore the starting state.
 */
package app.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public ToggleClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ScanSignActivity activity = this.activity;
        activity.previewVisible = !activity.previewVisible;
        activity.setPreviewVisible(activity.previewVisible);
    }
}
