/*
 * Closes a single AlertDialog when a view is clicked, with the kind chosen at construction picking
 * between cancel and dismiss. Kinds 4, 6, 7, 9 and 11 dismiss. Kinds 0 to 3, 5, 8 and 10, and any
 * other value, cancel.
 */
package app.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity;

public final class DialogCancelListener implements View.OnClickListener {
    /**
     * Not range-checked: a value outside 0 to 11 reaches the default branch and cancels.
     */
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogCancelListener(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                boolean ready = ScanSignActivity.previewEnabled;
                // cancel() runs the dialog's cancel listener, if one is set, and then dismisses.
                // dismiss() skips that listener, so the branches differ in whether it fires.
                dialog.cancel();
                break;
            }
            case 1: {
                dialog.cancel();
                break;
            }
            case 2: {
                dialog.cancel();
                break;
            }
            case 3: {
                dialog.cancel();
                break;
            }
            case 4: {
                dialog.dismiss();
                break;
            }
            case 5: {
                dialog.cancel();
                break;
            }
            case 6: {
                dialog.dismiss();
                break;
            }
            case 7: {
                dialog.dismiss();
                break;
            }
            case 8: {
                dialog.cancel();
                break;
            }
            case 9: {
                dialog.dismiss();
                break;
            }
            case 10: {
                int[] icons = Scanner_Activity.flashIcons;
                dialog.cancel();
                break;
            }
            case 11: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.cancel();
                break;
            }
        }
    }
}
