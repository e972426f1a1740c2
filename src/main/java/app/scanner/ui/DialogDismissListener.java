/*
 * Click listener that closes the dialog it was given: modes 2 and 4 cancel it, and every other
 * mode, including unknown ones, dismisses it.
 */
package app.scanner.ui;

import android.app.Dialog;
import android.view.View;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                ScanType scanType = DocumentScanActivity.scanType;
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                // Unlike dismiss, cancel also runs the dialog's cancel listener, if one is set,
                // before dismissing.
                dialog.cancel();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.cancel();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            default:

                dialog.dismiss();
                return;
        }
    }
}
