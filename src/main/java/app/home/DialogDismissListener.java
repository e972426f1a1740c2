package app.home;

import android.view.View;

import androidx.appcompat.app.g_2;

/**
 * Calls cancel on the held dialog on click, the same as DialogCancelButtonListener.
 */
public final class DialogDismissListener implements View.OnClickListener {
   public final g_2 dialog;

   public DialogDismissListener(g_2 d) {
      this.dialog = d;
   }

   public void onClick(View view) {
      this.dialog.cancel();
   }
}
