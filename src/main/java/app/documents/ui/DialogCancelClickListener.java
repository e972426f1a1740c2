/*
 * Cancels the dialog it was given when the view is clicked, which also fires any cancel listener
 * set on that dialog.
 */
package app.documents.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
