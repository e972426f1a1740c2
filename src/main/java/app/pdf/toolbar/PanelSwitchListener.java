/*
 * Toggles the font list: opening it hides the list container and the colour view so only the list
 * shows, and closing it also hides the container.
 */
package app.pdf.toolbar;

import android.view.View;

public final class PanelSwitchListener implements View.OnClickListener {
    public final TextStylePanel panel;

    public PanelSwitchListener(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel p = panel;
        if (p.fontList.getVisibility() == View.VISIBLE) {
            p.fontListContainer.setVisibility(View.GONE);
            p.fontList.setVisibility(View.GONE);
        } else {
            p.fontListContainer.setVisibility(View.GONE);
            p.colorView.setVisibility(View.GONE);
            p.fontList.setVisibility(View.VISIBLE);
        }
    }
}
