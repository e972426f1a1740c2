package app.watermark.ui;

import app.image.MultiPurposeHolder;
import app.listeners.DialogDismissListener;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;

/**
 * Opens a dialog with a text field. Its positive button hands the field to
 * PdfPasswordDialogListener mode 0.
 */
public final class PasswordPromptClickListener implements View.OnClickListener {
    // Fields
    public final ImgWatermarkActivity activity;

    public PasswordPromptClickListener(final ImgWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Context context = this.activity;
        final MultiPurposeHolder multiPurposeHolder2 = new MultiPurposeHolder(context);
        final String string = context.getString(2132017701);
        final MultiPurposeHolder multiPurposeHolder = multiPurposeHolder2;
        final MultiPurposeHolder multiPurposeHolder3 = multiPurposeHolder2;
        // The holder's target is taken as the alert parameters, and the title and view are set on
        // it directly.
        final AlertController.AlertParams target = (AlertController.AlertParams) multiPurposeHolder3.target;
        target.mTitle = string;

        final EditText t = new EditText(context);
        // Input type 1 is plain text, so the entry is not masked.
        t.setInputType(1);
        t.setText("");
        target.mView = t;
        // The payload captures the field's text when the dialog is built, before any typing. The
        // typed text is read from the EditText itself on click.
        multiPurposeHolder.setPositiveButton(context.getString(2132018124), new PdfPasswordDialogListener(this, t, t.getText().toString(), 0));
        multiPurposeHolder.setNegativeButton(context.getString(2132017381), new DialogDismissListener(2));
        multiPurposeHolder.show();
    }
}
