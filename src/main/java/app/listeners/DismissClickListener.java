package app.listeners;

import android.view.View;

/**
 * Only closes the given dialog; a click does nothing else.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final S6.h_2 dialog;

    public DismissClickListener(S6.h_2 bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
