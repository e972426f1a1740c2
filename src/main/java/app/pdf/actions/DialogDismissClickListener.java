/*
 * Click handler that dismisses its stored bottom-sheet dialog on click; the clicked view plays no
 * part, so one instance can serve several views.
 */
package app.pdf.actions;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogDismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialogToClose = dialog;
        dialogToClose.dismiss();
    }
}
