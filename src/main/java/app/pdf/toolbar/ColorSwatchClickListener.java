/*
 * Maps a tapped swatch to its index in the row and selects it through the panel; re-tapping the
 * checked swatch does nothing, so no preferences write or refresh follows.
 */
package app.pdf.toolbar;

import android.view.View;
import android.widget.LinearLayout;

public final class ColorSwatchClickListener implements View.OnClickListener {
    public final ColorPanel panel;
    public final LinearLayout swatchRow;

    public ColorSwatchClickListener(ColorPanel panel, LinearLayout swatchRow) {
        this.panel = panel;
        this.swatchRow = swatchRow;
    }

    @Override
    public void onClick(View v) {
        int idx = swatchRow.indexOfChild(v);
        if (idx != panel.selectedIndex) {
            panel.selectColor(idx);
        }
    }
}
