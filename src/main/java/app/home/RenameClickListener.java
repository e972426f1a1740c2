/*
 * Positive button of the rename dialog. It takes the typed name, stores it as the activity's
 * pendingFileName, shows it in the titleView of the RenameDialogClickListener that built the
 * dialog, and closes the dialog. An empty entry is accepted and stored as an empty string.
 */
package app.home;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public final class RenameClickListener implements View.OnClickListener {

    public final RenameDialogClickListener listener;

    public final EditText editText;

    public final AlertDialog dialog;

    public RenameClickListener(final RenameDialogClickListener listener, final EditText editText, final AlertDialog dialog) {
        this.listener = listener;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final String string = this.editText.getText().toString();
        RenameDialogClickListener listener = this.listener;
        listener.activity.pendingFileName = string;
        listener.titleView.setText((CharSequence)string);
        this.dialog.dismiss();
    }
}
