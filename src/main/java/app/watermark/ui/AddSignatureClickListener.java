/*
 * Click handler for the add-signature dialog of the watermark screen. It closes the dialog and
 * opens one of two signature screens for a result, chosen by mode.
 */
package app.watermark.ui;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;

public final class AddSignatureClickListener implements View.OnClickListener {
    // Fields
    public final int mode;
    public final ImgWatermarkActivity activity;

    public AddSignatureClickListener(final ImgWatermarkActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final ImgWatermarkActivity activity = this.activity;
        // Mode 0 opens AutoSignatureActivity through pickTextLauncher. Any other mode opens
        // ManualSignatureActivity through pickImageLauncher, so the result comes back to that
        // launcher's callback.
        switch (mode) {
            default:
                // Both branches dismiss the dialog before they launch.
                activity.dialog.dismiss();
                final Intent intent = new Intent(activity, ManualSignatureActivity.class);
                // This extra is set to true in both branches, to flag that the screen was opened
                // from add signature.
                intent.putExtra(app.imagefilter.ImageEffects.fromAddSignExtra, true);
                activity.pickImageLauncher.launch(intent);
                return;
            case 0:
                activity.dialog.dismiss();
                final Intent intent2 = new Intent(activity, AutoSignatureActivity.class);
                intent2.putExtra(app.imagefilter.ImageEffects.fromAddSignExtra, true);
                activity.pickTextLauncher.launch(intent2);
                return;
        }
    }
}
