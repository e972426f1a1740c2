/*
 * Toggles italic in the text dialog and reapplies the typeface with the dialog's combined style
 * flags. It then adds or removes a marker child in the italic toggle layout.
 */
package app.recycler.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnetro.signaturemakerpros.R;

public final class ToggleSecondOptionClickListener implements View.OnClickListener {
  public final TextEditDialog dialog;

  public ToggleSecondOptionClickListener(TextEditDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.italic = !dialog.italic;
    dialog.inputField.setTypeface(dialog.typeface, dialog.styleFlags());
    // Removal always takes index 1, so the layout must hold exactly one other child, at index 0,
    // besides the marker.
    if (dialog.italic) {
      View underline = new View(dialog.getContext());
      ((LinearLayout) dialog.findViewById(R.id.italic_toggle))
          .addView(underline);
    } else {
      ((LinearLayout) dialog.findViewById(R.id.italic_toggle))
          .removeViewAt(1);
    }
  }
}
