/*
 * Click handler that closes the bottom-sheet dialog passed to its constructor when any view it is
 * attached to is tapped; the clicked view is ignored.
 */
package app.pdf.actions;

import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogCancelClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialogToClose = dialog;
        dialogToClose.dismiss();
    }
}
