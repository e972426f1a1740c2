/*
 * Closes its AlertDialog by calling cancel(), so any cancel listener set on the dialog also runs.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
   public final AlertDialog dialog;

   public DialogDismissListener(AlertDialog dialog) {
      this.dialog = dialog;
   }

   public void onClick(View view) {
      this.dialog.cancel();
   }
}
