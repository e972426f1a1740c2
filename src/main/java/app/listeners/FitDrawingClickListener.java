/*
 * Fits the signature drawing to its canvas on the scan screen, then hides the preview so the
 * fitted drawing is what shows.
 */
package app.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

public final class FitDrawingClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public FitDrawingClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScanSignActivity activity = this.activity;
        activity.drawingView.fitToCanvas();
        activity.setPreviewVisible(false);
    }
}
