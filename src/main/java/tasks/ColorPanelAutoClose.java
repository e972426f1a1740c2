package tasks;

import android.view.View;

import app.pdf.toolbar.ColorPanel;

/**
 * Posted when the colour panel is set up (kind 1): after its delay the panel closes again unless
 * the user picked something.
 */
public final class ColorPanelAutoClose implements Runnable {
    public final ColorPanel panel;
    public final int kind;

    public ColorPanelAutoClose(ColorPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (panel.selectedIndex < 0) {
            panel.rootView.setVisibility(View.GONE);
        }
    }
}
