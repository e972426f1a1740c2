package listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** A tap on a dialog's text field: the field takes the focus and the keyboard opens for it. */
public final class FieldClickListener implements View.OnClickListener {
    private final EditText field;

    public FieldClickListener(EditText field) {
        this.field = field;
    }

    @Override
    public void onClick(View v) {
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService("input_method");
        if (imm != null) {
            imm.showSoftInput(field, 0);
        }
    }
}
