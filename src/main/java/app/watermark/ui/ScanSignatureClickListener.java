/*
 * Click handler that closes the watermark screen's dialog and opens ScanSignActivity for a result
 * through pickFileLauncher. It sets the add-signature extra to true so the scan screen can tell
 * where it was opened from.
 */
package app.watermark.ui;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;

public final class ScanSignatureClickListener implements View.OnClickListener {
    // Fields
    public final ImgWatermarkActivity activity;

    public ScanSignatureClickListener(final ImgWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.dialog.dismiss();
        final Intent intent = new Intent(this.activity, ScanSignActivity.class);
        intent.putExtra(app.imagefilter.ImageEffects.fromAddSignExtra, true);
        this.activity.pickFileLauncher.launch(intent);
    }
}
