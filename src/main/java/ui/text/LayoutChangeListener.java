/*
 * Reacts to a view's layout change according to kind. Kind 1 adjusts a TextInputDialog's window
 * height and kind 2 relays out a BasePopup, each only when the view's width differs from the width
 * stored in the dialog or popup, which is updated first.
 */
package ui.text;

import app.highlight.BasePopup;
import app.highlight.ShowListener;
import app.highlight.TextInputDialog;

import android.view.View;


//um ouvinte de alterações de layout e reage executando ações específicas
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    /**
     * Selects the branch; target must be a ShowListener whose target is a TextInputDialog for kind
     * 1 or a BasePopup for kind 2, or the casts throw.
     */
    public final int kind;

    public LayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override //View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 1:
                ShowListener showListener = (ShowListener) this.target;
                // Storing the width before adjustWindowHeight(true) means a later layout with the
                // same width skips the call.
                if (((TextInputDialog) showListener.target).mode != view.getWidth()) {
                    TextInputDialog textInputDialog = (TextInputDialog) showListener.target;
                    textInputDialog.mode = view.getWidth();
                    ((TextInputDialog) showListener.target).adjustWindowHeight(true);
                    return;
                }
                return;
            case 2:
                ShowListener showListener2 = (ShowListener) this.target;
                if (((BasePopup) showListener2.target).width != view.getWidth()) {
                    BasePopup basePopup = (BasePopup) showListener2.target;
                    basePopup.width = view.getWidth();
                    ((BasePopup) showListener2.target).relayout(true);
                    return;
                }
                return;
            default:
                // The other kinds (autofit text, SearchView drop-down, navigation badge, popup position) are the
                // libraries' own; they are in LayoutChangeListenerLibraryCopies.
                return;
        }
    }
}
