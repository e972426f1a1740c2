/*
 * Toggles the dialog's underline flag and flips the underline paint flag on the input field. It
 * then adds or removes a marker child in the underline toggle layout to show the state.
 */
package app.recycler.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetro.signaturemakerpros.R;

public final class ToggleStrikeThroughClickListener implements View.OnClickListener {
  public final TextEditDialog dialog;

  public ToggleStrikeThroughClickListener(TextEditDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.underline = !dialog.underline;
    // XOR flips only this bit and keeps the other paint flags. The field's bit therefore stays in
    // step with dialog.underline only if the two started out matching.
    dialog.inputField.setPaintFlags(dialog.inputField.getPaintFlags()
        ^ Paint.UNDERLINE_TEXT_FLAG);
    if (dialog.underline) {
      View underline = new View(dialog.getContext());
      ((LinearLayout) dialog.findViewById(R.id.underline_toggle))
          .addView(underline);
    } else {
      ((LinearLayout) dialog.findViewById(R.id.underline_toggle))
          .removeViewAt(1);
    }
  }
}
