/*
 * Switches the scan screen's drawing view to the eraser, toggles the eraser state based on the pan
 * icon, and hides the preview.
 */
package app.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

public final class EraserModeClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public EraserModeClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScanSignActivity activity = this.activity;
        activity.drawingView.setEraserMode();

        boolean currentlySelected = activity.panIcon.isSelected();
        // The new state is the opposite of panIcon's current selection, so each click flips it.
        activity.applyEraserMode(!currentlySelected);

        activity.setPreviewVisible(false);
    }
}
