/*
 * Routes taps in SignatureDialogFragment by action code: 0 reports the primary choice and 1 the
 * secondary choice to the fragment's listener. Every code then dismisses the dialog.
 */
package app.listener;

import android.view.View;

import selection.SignatureListener;

public final class SignatureDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SignatureDialogFragment dialog;

    public SignatureDialogClickListener(SignatureDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SignatureDialogFragment fragment = dialog;
                SignatureListener listener = fragment.listener;
                // The listener runs before dismiss, while the dialog is still showing; a null
                // listener would throw here and leave the dialog open.
                listener.onPrimarySelected();
                fragment.dismiss();
                return;
            }
            case 1: {
                SignatureDialogFragment fragment = dialog;
                SignatureListener listener = fragment.listener;
                listener.onSecondarySelected();
                fragment.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
