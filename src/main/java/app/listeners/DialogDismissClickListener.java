package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog's close or cancel button: dismisses the dialog. kind tells the dialogs apart (2 the
 * watermark text dialog, 12 the organize file-name dialog); each only closes.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
