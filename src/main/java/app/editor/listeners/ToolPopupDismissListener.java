package app.editor.listeners;

import android.widget.PopupWindow;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;

/**
 * Dismiss listener of the editor's tool popup (kind 1): with the popup closed no panel is open, so
 * the seek bar edits nothing and the colour mode starts over.
 */
public final class ToolPopupDismissListener implements PopupWindow.OnDismissListener {

    public final Object target;
    public final int kind;

    public ToolPopupDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
        if (kind == 1) {
            EditorView editor = (EditorView) target;
            editor.selectedIndex = -1;
            editor.mode = 0;
        }
    }
}
