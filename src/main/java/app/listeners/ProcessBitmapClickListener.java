/*
 * Re-runs the scan screen's image loading on the original bitmap it kept. When no original bitmap
 * is held, the click does nothing.
 */
package app.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

public final class ProcessBitmapClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public ProcessBitmapClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScanSignActivity ctx = activity;

        if (ctx.originalBitmap != null) {
            ctx.onImageLoaded(ctx.originalBitmap);
        }
    }
}
