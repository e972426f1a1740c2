/*
 * Takes the name typed in the save-name dialog, asks the scan activity to show its save dialog
 * with that name, and then closes this dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

public final class ScanNameConfirmListener implements View.OnClickListener {
    public final ScanSignActivity activity;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public ScanNameConfirmListener(ScanSignActivity activity, EditText nameInput, AlertDialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = nameInput.getText().toString();
        // Only an empty name goes through CreditUtils.incrementUsage(2, ...) first. A non-empty
        // name goes straight to showSaveDialog.
        if (name.isEmpty()) {
            try {
                CreditUtils.incrementUsage(2, activity);
                activity.showSaveDialog(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                activity.showSaveDialog(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after either branch, even when showSaveDialog throws, because that exception is
        // caught and printed first.
        dialog.dismiss();
    }
}
