/*
 * Click handler that closes the signature panel of the activity hosting a SignatureStyleFragment.
 * It reads the fragment's context and checks it against the auto, manual and scan signature
 * activities. For the matching one it calls the hide method and resets that activity's flag, then
 * hides the auto or manual panel a second time.
 */
package app.gallery;

import android.content.Context;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;

public final class ActivityResetClickListener
        implements View.OnClickListener {

    public final SignatureStyleFragment host;

    public ActivityResetClickListener(SignatureStyleFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {

        SignatureStyleFragment fragment = host;
        Context activity = fragment.context;
        // A context that is none of the three activity types falls through both chains, and the
        // click does nothing.
        if (activity instanceof AutoSignatureActivity) {
            AutoSignatureActivity activity2 = (AutoSignatureActivity) activity;
            activity2.hidePanel();

            activity2.isLocked = false;

        } else if (activity instanceof ManualSignatureActivity) {
            ManualSignatureActivity activity2 = (ManualSignatureActivity) activity;
            activity2.hideSignaturesPanel();
            activity2.signaturesPanelVisible = false;


        } else if (activity instanceof ScanManualSignatureActivity) {
            ScanManualSignatureActivity activity2 = (ScanManualSignatureActivity) activity;
            activity2.hideSignaturesPanel();
            activity2.isSignaturesPanelVisible = false;


        }
        // Re-reads the same context. The scan activity has no branch here, so its panel is hidden
        // only once.
        Context activity3 = fragment.context;
        if (activity3 instanceof AutoSignatureActivity) {
            ((AutoSignatureActivity) activity3).hidePanel();

        } else if (activity3 instanceof ManualSignatureActivity) {
            ((ManualSignatureActivity) activity3).hideSignaturesPanel();
        }
    }


}
