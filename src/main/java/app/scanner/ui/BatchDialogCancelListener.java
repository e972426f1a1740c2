package app.scanner.ui;

import android.content.DialogInterface;

import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

/**
 * Cancels the dialog it is attached to when a cancel is reported.
 */
public final class BatchDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = BatchDocActivity.REQUEST_NONE;
        dialogInterface.cancel();
    }
}
