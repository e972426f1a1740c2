/*
 * Click handler that dismisses the bottom-sheet dialog given at construction whenever its view is
 * clicked, without checking which view was clicked.
 */
package app.pdf.actions;

import android.view.View;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogCloseClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialogToClose = dialog;
        dialogToClose.dismiss();
    }
}
