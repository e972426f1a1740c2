package app.pdf.toolbar;

import android.view.View;

/**
 * Opens the colour view of the text style panel.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
    public final TextStylePanel panel;

    public ColorPickerClickListener(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.showColorPicker();
    }
}
