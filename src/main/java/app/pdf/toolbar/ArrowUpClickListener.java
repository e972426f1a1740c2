package app.pdf.toolbar;

import android.view.View;

/**
 * The text style panel's up arrow: moves the object being placed a little to the up.
 */
public final class ArrowUpClickListener implements View.OnClickListener {
    public final TextStylePanel panel;

    public ArrowUpClickListener(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.nudge(0, 2);
    }
}
