/*
 * Cancels the AlertDialog it was given when the view is clicked. Unlike dismiss, cancel also runs
 * any cancel listener set on that dialog.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CancelDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public CancelDialogClickListener(final AlertDialog g_2) {
        this.dialog = g_2;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.cancel();
    }
}
