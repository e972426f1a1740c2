/*
 * A click cancels the given dialog, so its cancel listener runs and then the dialog closes.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogCancelButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelButtonListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
