/*
 * Shows the slider's font size in a label, stores it under the text colour key plus "_size", then
 * refreshes the editor.
 */
package app.pdf.toolbar;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.pdfeditor.R;
import com.google.android.material.slider.Slider;

import java.util.Locale;

public final class FontSizeSliderListener implements Slider.OnChangeListener {
    public final ColorPanel panel;
    public final TextView sizeLabel;

    public FontSizeSliderListener(ColorPanel panel, TextView sizeLabel) {
        this.panel = panel;
        this.sizeLabel = sizeLabel;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The label rounds while the stored int truncates, so 12.6 shows as 13pt but is saved as
        // 12.
        sizeLabel.setText(String.format(Locale.getDefault(), "%.0fpt", value));
        SharedPreferences prefs = panel.preferences;
        prefs.edit().putInt(String.valueOf(R.id.textSquareBtn) + "_size", (int) value).apply();
        panel.refreshEditor();
    }
}
