/*
 * Finishes the scan-signature activity on every click of the view it is attached to.
 */
package app.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public CloseClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
