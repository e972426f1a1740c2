/*
 * Handles the confirm tap of the color dialog by checking the type of the context the dialog saved
 * in onAttach.
 */
package app.listener;

import android.content.Context;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;

/**
 * Confirm button of ColorPanelFragment. It hides the host activity's signatures panel, then
 * dismisses the dialog.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ColorPanelFragment dialog;

    public ConfirmClickListener(ColorPanelFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ColorPanelFragment dialog = this.dialog;
        Context context = dialog.context;
        // A context that is neither activity type hides nothing, but the dialog is still dismissed
        // below.
        if (context instanceof AutoSignatureActivity) {
            ((AutoSignatureActivity) context).hidePanel();
        } else {
            if (context instanceof ManualSignatureActivity) {
                ManualSignatureActivity activity = (ManualSignatureActivity) context;
                activity.hideSignaturesPanel();
                // Only the manual activity gets its visibility flag cleared after hiding; the auto
                // branch sets no flag.
                activity.signaturesPanelVisible = false;
            }
        }
        dialog.dismiss();
    }
}
