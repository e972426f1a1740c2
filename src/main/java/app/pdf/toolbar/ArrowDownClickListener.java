package app.pdf.toolbar;

import android.view.View;

/**
 * The text style panel's down arrow: moves the object being placed a little to the down.
 */
public final class ArrowDownClickListener implements View.OnClickListener {
    public final TextStylePanel panel;

    public ArrowDownClickListener(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.nudge(0, -2);
    }
}
