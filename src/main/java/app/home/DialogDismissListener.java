package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Calls cancel on the held dialog on click, the same as DialogCancelButtonListener.
 */
public final class DialogDismissListener implements View.OnClickListener {
   public final AlertDialog dialog;

   public DialogDismissListener(AlertDialog d) {
      this.dialog = d;
   }

   public void onClick(View view) {
      this.dialog.cancel();
   }
}
