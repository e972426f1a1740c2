/*
 * A view click listener that only dismisses the bottom sheet given at construction, serving as
 * that sheet's close row.
 */
package app.listeners;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
