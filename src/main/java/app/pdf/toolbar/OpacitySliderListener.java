/*
 * Applies an opacity slider to the selected swatch: the label shows the value as a percent, the
 * alpha is scaled to the 0–255 range, and the resulting colour is painted on the swatch, saved and
 * pushed to the editor.
 */
package app.pdf.toolbar;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.pdfeditor.R;
import com.google.android.material.slider.Slider;

public final class OpacitySliderListener implements Slider.OnChangeListener {
    public final ColorPanel panel;
    public final TextView percentLabel;
    public final LinearLayout swatchRow;

    public OpacitySliderListener(ColorPanel panel, TextView percentLabel,
                                 LinearLayout swatchRow) {
        this.panel = panel;
        this.percentLabel = percentLabel;
        this.swatchRow = swatchRow;
    }

    @Override
    public final void onValueChange(Slider slider, float value,
                                    boolean fromUser) {
        int alphaInt = (int) value;
        percentLabel.setText(String.format("%d%%", alphaInt));

        // Treats value as a percentage, so 50 gives round(127.5) = 128.
        int alphaHex = (int) Math.round(value * 2.55);
        ColorPanel p = panel;
        // RGB comes from the palette entry, not from the saved colour, so alpha never compounds
        // across moves; a later selectColor overwrites the saved colour with the plain palette
        // value. A negative selectedIndex makes this lookup throw.
        int base = p.colors[p.selectedIndex];
        int argb = Color.argb(alphaHex,
                Color.red(base),
                Color.green(base),
                Color.blue(base));

        LinearLayout row = swatchRow;
        View dot = row.getChildAt(p.selectedIndex);
        dot.setBackgroundColor(argb);

        SharedPreferences prefs = p.preferences;
        prefs.edit().putInt(String.valueOf(R.id.textSquareBtn), argb).apply();

        p.refreshEditor();
    }
}
