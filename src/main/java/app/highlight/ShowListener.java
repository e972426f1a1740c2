package app.highlight;

import android.content.DialogInterface;

import ui.text.LayoutChangeListener;

/**
 * On showing a dialog, fits its window to the screen and keeps it fitted when its layout changes:
 * kind 0 a TextInputDialog, kind 1 a BasePopup.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final Object target;
    public final int kind;

    public ShowListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (kind == 0) {
            TextInputDialog input = (TextInputDialog) target;
            input.adjustWindowHeight(false);
            input.getWindow().getDecorView().addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
        } else {
            BasePopup popup = (BasePopup) target;
            popup.relayout(false);
            popup.getWindow().getDecorView().addOnLayoutChangeListener(new LayoutChangeListener(this, 2));
        }
    }
}
