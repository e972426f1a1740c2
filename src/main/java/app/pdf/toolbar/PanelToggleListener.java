/*
 * Toggles the font list container; in both branches the colour view and font list end up hidden,
 * so after a click at most the container remains visible.
 */
package app.pdf.toolbar;

import android.view.View;

public final class PanelToggleListener implements View.OnClickListener {
    public final TextStylePanel panel;

    public PanelToggleListener(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel p = panel;
        if (p.fontListContainer.getVisibility() == View.VISIBLE) {
            p.fontListContainer.setVisibility(View.GONE);
            p.colorView.setVisibility(View.GONE);
            p.fontList.setVisibility(View.GONE);
        } else {
            p.fontListContainer.setVisibility(View.VISIBLE);
            p.colorView.setVisibility(View.GONE);
            p.fontList.setVisibility(View.GONE);
        }
    }
}
