package listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** The link dialog's cancel: the keyboard closes and the dialog goes, nothing is added. */
public final class CancelClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final InputMethodManager imm;
    private final EditText field;

    public CancelClickListener(Dialog dialog, InputMethodManager imm, EditText field, Context host) {
        this.dialog = dialog;
        this.imm = imm;
        this.field = field;
    }

    @Override
    public void onClick(View v) {
        if (imm != null) {
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
        dialog.dismiss();
    }
}
