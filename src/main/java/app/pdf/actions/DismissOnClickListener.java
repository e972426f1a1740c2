package app.pdf.actions;

import android.view.View;

import S6.h_2;

public final class DismissOnClickListener implements View.OnClickListener {

    public final h_2 dialog;

    public DismissOnClickListener(h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Closes the dialog passed at construction, whatever view was clicked.
        this.dialog.dismiss();
    }
}
