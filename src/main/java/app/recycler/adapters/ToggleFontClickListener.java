/*
 * Cycles the dialog through its typefaces and then the system default. On each step it updates the
 * case toggle's label and font, the input hint and the input field's typeface. With 3 typefaces,
 * selectedIndex goes 0, 1, 2, then -1 for Typeface.DEFAULT, and the next click returns to 0.
 */
package app.recycler.adapters;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

public final class ToggleFontClickListener implements View.OnClickListener {
  public final TextEditDialog dialog;

  public ToggleFontClickListener(TextEditDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    // Select next typeface
    if (dialog.typefaces.length > 0) {
      dialog.selectedIndex += 1;
      if (dialog.selectedIndex == dialog.typefaces.length) {
        dialog.selectedIndex = -1;
        dialog.typeface = Typeface.DEFAULT;
      } else {
        dialog.typeface = dialog.typefaces[dialog.selectedIndex];
      }
      String nextLabel;
      // When the chosen typeface equals the font loaded from this resource, the escaped label and
      // hint strings are used. Any other typeface gets "A" and the English hint.
      Typeface noori = ResourcesCompat.getFont(dialog.getContext(), 2131296269);
      if (dialog.typeface.equals(noori)) {
        nextLabel = "\u0627\u062c";
        dialog.inputField.setHint("\u06cc\u06c1\u0627\u06ba \u0633\u06d2 \u0644\u06a9\u06be\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba\u06d4\u06d4\u06d4");
      } else {
        nextLabel = "A";
        String hint = "Start typing here...";
        dialog.inputField.setHint(hint);
      }
      dialog.caseToggle.setText(nextLabel);
      dialog.caseToggle.setTypeface(dialog.typeface);
      // The style flags are passed again so that switching fonts keeps the current bold and italic
      // settings.
      dialog.inputField.setTypeface(dialog.typeface, dialog.styleFlags());
    }
  }
}
