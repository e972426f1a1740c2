package app.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

/**
 * Every click forwards to saveSignature; the clicked view is not used.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public ActionClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveSignature();
    }
}
