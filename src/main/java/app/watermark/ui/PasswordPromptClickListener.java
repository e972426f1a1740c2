/*
 * Click handler that opens a dialog with one text field for a PDF password. The positive button
 * hands off to PdfPasswordDialogListener in mode 0, with this listener as its source. The negative
 * button goes to DialogDismissListener.
 */
package app.watermark.ui;

import androidx.appcompat.app.AlertDialog;
import app.listeners.DialogDismissListener;

import android.content.Context;
import android.view.View;
import android.widget.EditText;


import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;

public final class PasswordPromptClickListener implements View.OnClickListener {
    // Fields
    public final ImgWatermarkActivity activity;

    public PasswordPromptClickListener(final ImgWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Context context = this.activity;
        // The three builder variables below all refer to this one builder, so settings made
        // through any of them land on the same dialog.
        final AlertDialog.Builder multiPurposeHolder2 = new AlertDialog.Builder(context);
        final String string = context.getString(2132017701);
        final AlertDialog.Builder multiPurposeHolder = multiPurposeHolder2;
        final AlertDialog.Builder multiPurposeHolder3 = multiPurposeHolder2;
        multiPurposeHolder3.setTitle(string);

        final EditText passwordInput = new EditText(context);
        // Input type 1 is the plain text class, so typed characters are shown as entered.
        passwordInput.setInputType(1);
        passwordInput.setText("");
        multiPurposeHolder3.setView(passwordInput);
        // The payload string is read from the field now, while the dialog is being built, not when
        // the button is pressed; the listener keeps the field itself as target.
        multiPurposeHolder.setPositiveButton(context.getString(2132018124), new PdfPasswordDialogListener(this, passwordInput, passwordInput.getText().toString(), 0));
        multiPurposeHolder.setNegativeButton(context.getString(2132017381), new DialogDismissListener(2));
        multiPurposeHolder.show();
    }
}
