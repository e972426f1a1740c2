/*
 * Cycles the text dialog's gravity among three top-aligned values, stores the result in the
 * dialog, and lets the dialog refresh its icon.
 */
package app.recycler.adapters;

import android.view.Gravity;
import android.view.View;

public final class ToggleGravityClickListener implements View.OnClickListener {
  public final TextEditDialog dialog;

  public ToggleGravityClickListener(TextEditDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    // Cycle top-center -> top-right -> top-left -> top-center
    int selectedIndex = dialog.inputField.getGravity();
    // The starting value is the input field's current gravity, not dialog.gravity. Any gravity
    // outside the three listed values is stored unchanged.
    if (selectedIndex == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
      selectedIndex = Gravity.TOP | Gravity.RIGHT;
    } else if (selectedIndex == (Gravity.TOP | Gravity.RIGHT)) {
      selectedIndex = Gravity.TOP | Gravity.LEFT;
    } else if (selectedIndex == (Gravity.TOP | Gravity.LEFT)) {
      selectedIndex = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
    dialog.gravity = selectedIndex;
    dialog.updateGravityIcon();
  }
}
