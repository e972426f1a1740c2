package app.pdf.actions;

import android.app.Dialog;
import android.view.View;

/** A sheet's close button: dismisses the dialog it was made for. */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
