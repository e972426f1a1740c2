/*
 * Applies the name typed in the rename dialog: stores it on the scan activity as lastName, shows
 * it in the title view, and closes the dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

public final class RenameConfirmListener implements View.OnClickListener {
    public final ShowRenameDialogListener owner;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public RenameConfirmListener(ShowRenameDialogListener owner, EditText nameInput, AlertDialog dialog) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String newTitle = nameInput.getText().toString();
        ShowRenameDialogListener owner = this.owner;
        ScanSignActivity act = owner.activity;
        // ShowRenameDialogListener fills its input from lastName, so the next rename starts from
        // this value. Empty text is stored as it is.
        act.lastName = newTitle;

        owner.titleView.setText(newTitle);
        dialog.dismiss();
    }
}
