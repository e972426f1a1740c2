/*
 * Applies the name typed into a dialog to the auto-signature screen. It stores the name, copies it
 * into the input and preview texts, shares it through a static, updates the font fragment, then
 * slides the panel back in and closes the dialog.
 */
package app.home;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.imagefilter.ImageEffects;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

public final class AutoSignatureNameConfirmListener implements View.OnClickListener {
   public final AutoSignatureActivity activity;
   public final EditText input;
   public final AlertDialog dialog;

   public AutoSignatureNameConfirmListener(AutoSignatureActivity activity, EditText input, AlertDialog dialog) {
      this.activity = activity;
      this.input = input;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      String text = this.input.getText().toString();
      AutoSignatureActivity ref = this.activity;
      ref.savedText = text;
      ref.inputText.setText(ref.savedText);
      // The preview adds one space on each side, so "Ann" is shown as " Ann ".
      ref.signatureText.setText(" " + ref.savedText + " ");
      String typoName = ImageEffects.imagePath = ref.savedText;
      if (ref.fontFragment != null) {
         // Whitespace-only input such as "  " trims to empty, so the font fragment gets
         // "Signature" instead of a blank name.
         if (!typoName.trim().isEmpty()) {
            ref.fontFragment.setCurrentSignature(ref.savedText);
         } else {
            ref.fontFragment.setCurrentSignature("Signature");
         }
      }

      ref.stickerView.invalidate();
      ref.panelContainer.setVisibility(View.VISIBLE);
      ref.panelContainer.startAnimation(ref.slideInAnimation);
      this.dialog.dismiss();
   }
}
