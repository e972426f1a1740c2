/*
 * Clicking hides the signatures panel on the host activity when it is a ManualSignatureActivity or
 * a ScanManualSignatureActivity.
 */
package app.gallery;

import android.app.Activity;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final BrushOptionsFragment fragment;

    public SaveClickListener(BrushOptionsFragment brushOptionsFragment) {
        this.fragment = brushOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Activity activity = this.fragment.activity;
        // Any other host, or a null activity field, falls through both instanceof checks and the
        // click does nothing.
        if (activity instanceof ManualSignatureActivity) {
            ((ManualSignatureActivity) activity).hideSignaturesPanel();
        } else if (activity instanceof ScanManualSignatureActivity) {
            ((ScanManualSignatureActivity) activity).hideSignaturesPanel();
        }
    }
}
