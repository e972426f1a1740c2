/*
 * Handles the OK button of two text-input dialogs, choosing the behaviour by mode. Mode 0, which
 * StampSheetClickListener uses for its rename dialog, copies the typed name into a
 * StampSheetFragment's title label and its signName. Any other mode checks that the text is a
 * number, stores it as the start number of an AddPdfPageNumbersActivity and refreshes that
 * activity's value label. The handler dismisses the dialog itself only after a successful update.
 */
package app.ui.sheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.DialogButtonListener;
import app.ui.binding.AddPageNumbersBinding;

import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds either a StampSheetFragment or an AddPdfPageNumbersActivity, and onClick casts it
     * according to mode.
     */
    public final Object target;
    public final EditText input;
    public final int mode;

    public DialogClickListener(EditText editText, Object obj, int i) {
        this.mode = i;
        this.input = editText;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object targetObject = this.target;
        EditText editText = this.input;
        switch (this.mode) {
            case 0:
                StampSheetFragment stampSheetFragment = (StampSheetFragment) targetObject;
                String newFilename = editText.getText().toString();
                stampSheetFragment.getClass();
                Intrinsics.checkNotNullParameter(newFilename, "newFilename");
                // titleText is filled in the sheet's onCreateView, and if it is still null the
                // handler throws instead of renaming, so this dialog has to open after the sheet's
                // view exists.
                TextView textView = stampSheetFragment.titleText;
                if (textView != null) {
                    textView.setText(newFilename);
                    // signName is updated together with the label, so the next rename dialog opens
                    // already filled with this name.
                    stampSheetFragment.signName = newFilename;
                    dialogInterface.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetMenuTitleText");
                    throw null;
                }
            default:
                AddPdfPageNumbersActivity addPdfPageNumbersActivity = (AddPdfPageNumbersActivity) targetObject;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                String text = editText.getText().toString();
                // trim characters up to ' ' from both ends before checking for empty input
                int end = text.length() - 1;
                int start = 0;
                boolean trimmingEnd = false;
                // The scan has two phases. start first skips characters whose code is at most 32,
                // and once a visible character is found the flag flips and end walks backwards
                // instead. For "  7 " both start and end stop at 2, which leaves "7". For "   "
                // start runs past end, so the trimmed text is empty.
                while (start <= end) {
                    boolean isWhitespace = Intrinsics.compare(text.charAt(!trimmingEnd ? start : end), 32) <= 0;
                    if (trimmingEnd) {
                        if (!isWhitespace) {
                            break;
                        } else {
                            end--;
                        }
                    } else if (!isWhitespace) {
                        trimmingEnd = true;
                    } else {
                        start++;
                    }
                }
                // Blank input and text that is no number, such as "." or "abc", are rejected. The
                // untrimmed text goes to Float.parseFloat, which ignores surrounding whitespace.
                if (text.subSequence(start, end + 1).toString().length() > 0 && StringsKt.toFloatOrNull(text) != null) {
                    // This line is reached only after toFloatOrNull accepted the same text, so
                    // parseFloat does not throw here. For input "5" it stores 5.0, and the label
                    // shows "5.0".
                    addPdfPageNumbersActivity.startNumber = Float.parseFloat(editText.getText().toString());
                    AddPageNumbersBinding addPageNumbersBinding = addPdfPageNumbersActivity.binding;
                    // The activity's binding must already be set, or checkNotNull throws a
                    // NullPointerException before the label is updated.
                    Intrinsics.checkNotNull(addPageNumbersBinding);
                    addPageNumbersBinding.valueText.setText(String.valueOf(addPdfPageNumbersActivity.startNumber));
                    dialogInterface.dismiss();
                    return;
                } else {
                    // Blank input shows an alert and leaves startNumber and the value label unchanged.
                    AlertDialog.Builder builder = new AlertDialog.Builder(addPdfPageNumbersActivity);
                    builder.setTitle(2132018689);
                    builder.setMessage(2132017618);
                    builder.setPositiveButton(2132018124, new DialogButtonListener(12));
                    builder.show();
                    return;
                }
        }
    }
}
