package app.pdf.actions;

import android.view.View;

/**
 * Each click dismisses the dialog passed to the constructor.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final S6.h_2 dialog;

    public DialogCloseClickListener(S6.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        S6.h_2 dialogToClose = dialog;
        dialogToClose.dismiss();
    }
}
