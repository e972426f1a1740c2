package app.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

/**
 * Every click runs the screen's save flow (ScanSignClickListener kind 1: credit check, name, save sheet).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public ActionClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ScanSignClickListener(activity, 1).onClick(v);
    }
}
