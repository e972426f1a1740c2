/*
 * Opens the scan guide screen on top of the scan-signature screen. The scan screen is not finished
 * here, so back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanGuideActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

public final class OpenGuideClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public OpenGuideClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScanSignActivity ctx = activity;
        ctx.startActivity(new Intent(ctx, ScanGuideActivity.class));
    }
}
