package app.pdf.actions;

import android.view.View;

/**
 * Dismisses the dialog it was given, on every click.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final S6.h_2 dialog;

    public DialogDismissClickListener(S6.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        S6.h_2 dialogToClose = dialog;
        dialogToClose.dismiss();
    }
}
