/*
 * Click handler that cancels its AlertDialog, so the dialog's cancel listener, if one is set, runs
 * as it closes.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogCancelOnClickListener implements View.OnClickListener {
   public final AlertDialog dialog;

   public DialogCancelOnClickListener(AlertDialog dialog) {
      this.dialog = dialog;
   }

   public void onClick(View v) {
      this.dialog.cancel();
   }
}
