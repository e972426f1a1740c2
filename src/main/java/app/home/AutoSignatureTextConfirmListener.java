/*
 * Saves the signature under the name typed into a dialog, then closes the dialog.
 */
package app.home;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

public final class AutoSignatureTextConfirmListener implements View.OnClickListener {
   public final AutoSignatureActivity activity;
   public final EditText input;
   public final AlertDialog dialog;

   public AutoSignatureTextConfirmListener(AutoSignatureActivity activity, EditText input, AlertDialog dialog) {
      this.activity = activity;
      this.input = input;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      String text = this.input.getText().toString();
      // The dialog is dismissed only after saveSignature returns; if that call throws, the dialog
      // stays open.
      this.activity.saveSignature(text);
      this.dialog.dismiss();
   }
}
