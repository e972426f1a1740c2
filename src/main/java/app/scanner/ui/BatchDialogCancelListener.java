/*
 * Calls cancel on whichever dialog reports that it was cancelled.
 */
package app.scanner.ui;

import android.content.DialogInterface;


public final class BatchDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.cancel();
    }
}
