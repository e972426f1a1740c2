/*
 * PopupMenu dismiss listener whose onDismiss does nothing.
 */
package app.ui;

import android.widget.PopupMenu;

public final class PopupDismissListener implements PopupMenu.OnDismissListener {
    @Override
    public final void onDismiss(PopupMenu popupMenu) {
    }
}
