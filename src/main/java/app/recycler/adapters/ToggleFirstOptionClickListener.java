/*
 * Toggles bold in the text dialog and reapplies the typeface with the dialog's combined style
 * flags. It then adds or removes a marker child in the bold toggle layout to show the state.
 */
package app.recycler.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnetro.signaturemakerpros.R;

public final class ToggleFirstOptionClickListener implements View.OnClickListener {
  public final TextEditDialog dialog;

  public ToggleFirstOptionClickListener(TextEditDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.bold = !dialog.bold;
    dialog.inputField.setTypeface(dialog.typeface, dialog.styleFlags());
    // Removal always takes index 1, so the layout must hold exactly one other child, at index 0,
    // besides the marker.
    if (dialog.bold) {
      View underline = new View(dialog.getContext());
      ((LinearLayout) dialog.findViewById(R.id.bold_toggle))
          .addView(underline);
    } else {
      ((LinearLayout) dialog.findViewById(R.id.bold_toggle))
          .removeViewAt(1);
    }
  }
}
