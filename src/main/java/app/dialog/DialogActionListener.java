package app.dialog;

import android.app.Dialog;
import android.view.View;

/** A button inside a dialog's own layout; action 2 (close) dismisses the dialog. */
public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public DialogActionListener(Dialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 2) {
            dialog.dismiss();
        }
    }
}
