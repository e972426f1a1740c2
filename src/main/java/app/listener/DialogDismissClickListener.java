/*
 * Closes a bottom-sheet dialog on click, with the branch picked by the action code given at
 * construction. Codes 0 to 4 call dismiss. Any other code calls cancel, which also notifies the
 * dialog's cancel listener before it closes.
 */
package app.listener;

import android.view.View;

import app.scanner.ui.ScanType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int action;

    public final BottomSheetDialog dialog;

    public DialogDismissClickListener(BottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Example: action 2 just dismisses, while action 7 falls to default and cancels, so only
        // codes outside 0 to 4 reach a cancel listener.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                ScanType scanType = DocumentScanActivity.scanType;
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            default:
                int defaultMode = AutoSignatureActivity.defaultMode;
                this.dialog.cancel();
                return;
        }
    }
}
