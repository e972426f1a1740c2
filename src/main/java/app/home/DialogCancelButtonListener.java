/*
 * Cancels the given AlertDialog when the view is clicked, so any cancel listener set on it runs
 * before it closes.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogCancelButtonListener implements View.OnClickListener {
   public final AlertDialog dialog;

   public DialogCancelButtonListener(AlertDialog dialog) {
      this.dialog = dialog;
   }

   public void onClick(View view) {
      this.dialog.cancel();
   }
}
