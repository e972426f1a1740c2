package app.pdf.toolbar;

import android.view.View;

/**
 * The text style panel's right arrow: moves the object being placed a little to the right.
 */
public final class ArrowRightClickListener implements View.OnClickListener {
    public final TextStylePanel panel;

    public ArrowRightClickListener(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.nudge(2, 0);
    }
}
