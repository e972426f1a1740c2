package app.pdf.toolbar;

import android.view.View;

/**
 * Opens the colour view of the text style panel.
 */
public final class FileListAdapter implements View.OnClickListener {
    public final TextStylePanel panel;

    public FileListAdapter(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.showColorPicker();
    }
}
