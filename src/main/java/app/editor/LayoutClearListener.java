/*
 * Click handler that empties a frame layout and hides it; kind is stored, but both branches do the
 * same work, so every kind gives the same result.
 */
package app.editor;

import android.view.View;
import android.widget.FrameLayout;


public final class LayoutClearListener implements View.OnClickListener {
    public final int kind;
    public final FrameLayout layout;

    public LayoutClearListener(FrameLayout frameLayout, int i) {
        this.kind = i;
        this.layout = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FrameLayout layout = this.layout;
                layout.removeAllViews();
                // GONE rather than INVISIBLE, so the emptied layout also gives up its space in the
                // parent.
                layout.setVisibility(View.GONE);
                return;
            default:
                FrameLayout clearLayout = this.layout;
                clearLayout.removeAllViews();
                clearLayout.setVisibility(View.GONE);
                return;
        }
    }
}
