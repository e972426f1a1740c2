package listeners;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * The link dialog's done: the keyboard closes, the dialog goes, and the typed link is put on the picture as a text
 * sticker in the editor's typeface (an empty field adds nothing).
 */
public final class DoneClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final InputMethodManager imm;
    private final EditText field;
    private final DocumentEditor_Activity activity;

    public DoneClickListener(Dialog dialog, InputMethodManager imm, EditText field, DocumentEditor_Activity activity) {
        this.dialog = dialog;
        this.imm = imm;
        this.field = field;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (imm != null) {
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
        String link = field.getText().toString().trim();
        if (!link.isEmpty()) {
            TextSticker sticker = new TextSticker(activity).setText(link).setTypeface(activity.editorTypeface);
            activity.stickerView.addSticker(sticker.resizeText());
        }
        dialog.dismiss();
    }
}
