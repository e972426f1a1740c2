/*
 * Sets the soft-input mode of a dialog's window when a watched view gains focus; both branches do
 * the same, and losing focus leaves the mode unchanged.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;


public final class SoftInputFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Dialog dialog;

    public SoftInputFocusListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                if (hasFocus) {
                    Window window = this.dialog.getWindow();
                    // A dialog with no window makes checkNotNull throw here, before
                    // setSoftInputMode is called.
                    Intrinsics.checkNotNull(window);
                    window.setSoftInputMode(5);
                    return;
                }
                return;
            default:
                if (hasFocus) {
                    Window window2 = this.dialog.getWindow();
                    Intrinsics.checkNotNull(window2);
                    window2.setSoftInputMode(5);
                    return;
                }
                return;
        }
    }
}
