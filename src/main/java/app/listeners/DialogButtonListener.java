/*
 * A single dialog-button listener shared by several dialogs and picked by kind; each kind either
 * cancels the dialog, dismisses it, or leaves it open.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // cancel() fires the dialog's cancel listener before closing it, while dismiss() only
        // closes it. Kinds 0, 6, 10 and 11 cancel; kinds 1 to 3, 5, 7 to 9 and 12 dismiss.
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            // Kind 4, like any kind not listed here, leaves the dialog as it is.
            case 4:
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.cancel();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                int signatureMode = AutoSignatureActivity.defaultMode;
                dialogInterface.dismiss();
                return;
            case 9:
                int defaultSignatureMode = AutoSignatureActivity.defaultMode;
                dialogInterface.dismiss();
                return;
            case 10:
                dialogInterface.cancel();
                return;
            case 11:
                dialogInterface.cancel();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
