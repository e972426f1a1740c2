/*
 * Closes the bottom sheet dialog it was built with whenever the view it is set on is clicked.
 */
package app.pdf.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissOnClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public DismissOnClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
