/*
 * Click handler for a dialog button on the manual signature screen, with one of two behaviours.
 * Mode 0 stops drawing, clears the canvas and dismisses the dialog. Mode 1 hands the dialog and
 * activity to the activity's dismiss-and-exit routine.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;

public final class ManualDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;
    public final ManualSignatureActivity activity;

    /**
     * The dialog-first argument order selects mode 1 and the reversed order in the next
     * constructor selects mode 0, so swapping the arguments swaps the behaviour.
     */
    public ManualDialogClickListener(AlertDialog dialog, ManualSignatureActivity manualSignatureActivity) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = manualSignatureActivity;
    }

    public ManualDialogClickListener(ManualSignatureActivity manualSignatureActivity, AlertDialog dialog) {
        this.mode = 0;
        this.activity = manualSignatureActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ManualSignatureActivity manualSignatureActivity = this.activity;
        AlertDialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                manualSignatureActivity.getRasmView().setStartDrawing(false);
                manualSignatureActivity.drawingContext.clear();
                dialog.dismiss();
                return;
            }
            default:
                ManualSignatureActivity.dismissAndExit(dialog, manualSignatureActivity);
                return;
        }
    }
}
