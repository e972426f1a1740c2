package tasks;

import app.pdf.view.InvalidateRunnable;
import app.pdf.view.TextEditorOverlay;

/**
 * Follow-up posted to a text editor overlay's field (kind 1: after its text size changed): takes a
 * new snapshot of the text, then lays the box out again and redraws (InvalidateRunnable mode 0,
 * leaving resize mode, when the change came with a zoom; mode 2 otherwise).
 */
public final class EditorTaskHolder implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public EditorTaskHolder(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        TextEditorOverlay editor = (TextEditorOverlay) target;
        editor.captureSnapshot();
        editor.editText.post(new InvalidateRunnable(this, flag ? 0 : 2));
    }
}
