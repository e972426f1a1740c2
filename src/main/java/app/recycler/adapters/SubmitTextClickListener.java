/*
 * Submit handler for the text dialog. Non-empty input is packed with color, typeface and all four
 * style flags and sent to the result listener with code 1, then the dialog closes. Empty input
 * keeps the dialog open and shakes the field instead.
 */
package app.recycler.adapters;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public final class SubmitTextClickListener implements View.OnClickListener {
  public final TextEditDialog dialog;

  public SubmitTextClickListener(TextEditDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    if (dialog.inputField.getText().length() > 0) {
      if (dialog.resultListener != null) {
        StickerText text = new StickerText(
            dialog.inputField.getText().toString(),
            dialog.textColor,
            dialog.typeface
        );
        text.bold = dialog.bold;
        text.italic = dialog.italic;
        text.strikeThrough = dialog.strikeThrough;
        text.underline = dialog.underline;

        dialog.resultListener.applyTextStyle(1, text);
      }
      dialog.dismiss();
    } else {
      // Shake the empty input field
      View target = dialog.inputField;
      // The field swings vertically by up to 20 pixels. CycleInterpolator(3) makes it three full
      // back-and-forth cycles within the 500 ms.
      Animation shake = new TranslateAnimation(0, 0, 0, 20);
      shake.setDuration(500);
      shake.setInterpolator(new CycleInterpolator(3));
      target.startAnimation(shake);
    }
  }
}
