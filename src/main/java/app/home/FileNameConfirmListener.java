package app.home;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;

import java.io.IOException;

public final class FileNameConfirmListener implements View.OnClickListener {
    public final EditText editText;
    public final ManualSignatureActivity activity;
    public final AlertDialog dialog;

    public FileNameConfirmListener(EditText editText, ManualSignatureActivity manualSignatureActivity, AlertDialog dialog) {
        this.editText = editText;
        this.activity = manualSignatureActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both open the save sheet; non-empty text is first kept as the name. With empty text
        // only IOException is swallowed and anything else is rethrown, while non-empty text
        // swallows every exception.
        if (this.editText.getText().toString().length() == 0) {
            try {
                ManualSignatureActivity.showSaveDialog(this.activity);
            } catch (Exception exception) {
                // only I/O failures are handled here; anything else propagates
                if (!(exception instanceof IOException)) {
                    throw exception;
                }
                exception.printStackTrace();
            }
        } else {
            // The save sheet shows this name and may still rename it.
            this.activity.savedFileName = this.editText.getText().toString();
            try {
                ManualSignatureActivity.showSaveDialog(this.activity);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // The dialog is dismissed only while the activity is neither finishing nor destroyed,
        // because dismissing a dialog whose window is gone can throw.
        if (!(this.activity.isFinishing() | this.activity.isDestroyed())) {
            this.dialog.dismiss();
        }
    }
}
