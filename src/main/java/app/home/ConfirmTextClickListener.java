/*
 * Handles the confirm button of a file-name dialog on the manual signature screen. If the typed
 * text is empty, it opens the save dialog and leaves saveFileName unchanged. Otherwise it first
 * stores the text in saveFileName and then opens the save dialog. In both cases it afterwards
 * dismisses the name dialog, but only while the activity is still alive.
 */
package app.home;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;

import java.io.IOException;

public final class ConfirmTextClickListener implements View.OnClickListener {

    public final EditText editText;

    public final ScanManualSignatureActivity activity;

    public final AlertDialog dialog;

    public ConfirmTextClickListener(final EditText editText, final ScanManualSignatureActivity activity, final AlertDialog dialog) {
        this.editText = editText;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Kotlin null check that throws, naming the parameter, if the clicked view is null.
        Intrinsics.checkNotNullParameter(view, "v");
        int length = this.editText.getText().toString().length();
        ScanManualSignatureActivity activity = this.activity;
        // An empty field keeps whatever saveFileName the activity already held.
        if (length == 0) {
            try {
                // the call may throw an undeclared IOException; this keeps the handler below legal
                if (false) {
                    throw (IOException) null;
                }
                ScanManualSignatureActivity.showSaveDialog(activity);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            // With non-empty text, any exception from showSaveDialog is printed and swallowed.
            // The save sheet shows this name and may still rename it.
            activity.saveFileName = this.editText.getText().toString();
            try {
                ScanManualSignatureActivity.showSaveDialog(activity);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Both states are checked first because dismissing a dialog whose activity is finishing or
        // destroyed is avoided. The non-short-circuit & still evaluates both calls.
        if (!activity.isFinishing() & !activity.isDestroyed()) {
            this.dialog.dismiss();
        }
    }
}
