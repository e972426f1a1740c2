package app.pdf.actions;

import android.view.View;

/**
 * Dismisses the held dialog whenever the view is clicked.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final S6.h_2 dialog;

    public DialogCancelClickListener(S6.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        S6.h_2 dialogToClose = dialog;
        dialogToClose.dismiss();
    }
}
