package app.recycler.adapters;

import android.graphics.Color;
import android.view.View;

public final class ToggleColorClickListener implements View.OnClickListener {
  public final TextEditDialog dialog;

  public ToggleColorClickListener(TextEditDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    ++dialog.fontIndex;
    // Wraps to 0 at the end. colors must be non-empty, or the read below goes out of range.
    if (dialog.fontIndex == dialog.colors.length) {
      dialog.fontIndex = 0;
    }
    dialog.textColor = dialog.colors[dialog.fontIndex];
    dialog.toolbarLayout.setBackgroundColor(dialog.textColor);
    dialog.inputField.setTextColor(dialog.textColor);

    // White text gets a black field so it stays visible.
    if (dialog.textColor == Color.WHITE) {
      dialog.inputField.setBackgroundColor(Color.BLACK);
    } else {
      dialog.inputField.setBackgroundColor(Color.WHITE);
    }
  }
}
