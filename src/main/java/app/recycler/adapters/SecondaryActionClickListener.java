/*
 * Dialog button handler that sends the typed text, color and typeface to the result listener with
 * code 2, leaving all style flags false, and then closes the dialog.
 */
package app.recycler.adapters;

import android.view.View;

public final class SecondaryActionClickListener implements View.OnClickListener {
  public final TextEditDialog dialog;

  public SecondaryActionClickListener(TextEditDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    if (dialog.resultListener != null) {
      StickerText text = new StickerText(
          dialog.inputField.getText().toString(),
          dialog.textColor,
          dialog.typeface
      );

      dialog.resultListener.applyTextStyle(2, text);
    }
    // dismiss runs whether or not a result listener is set, so the dialog closes either way.
    dialog.dismiss();
  }
}
