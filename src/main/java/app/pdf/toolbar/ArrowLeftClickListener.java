package app.pdf.toolbar;

import android.view.View;

/**
 * The text style panel's left arrow: moves the object being placed a little to the left.
 */
public final class ArrowLeftClickListener implements View.OnClickListener {
    public final TextStylePanel panel;

    public ArrowLeftClickListener(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.nudge(-2, 0);
    }
}
