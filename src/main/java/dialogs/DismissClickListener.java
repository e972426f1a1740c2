package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog or sheet (kind 1: the sign sheet's "no thanks").
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
