package app.home;

import android.view.View;

import androidx.appcompat.app.g_2;

/**
 * Cancels the dialog it was built with when the view is clicked.
 */
public final class DialogCancelButtonListener implements View.OnClickListener {
   public final g_2 dialog;

   public DialogCancelButtonListener(g_2 d) {
      this.dialog = d;
   }

   public void onClick(View view) {
      this.dialog.cancel();
   }
}
