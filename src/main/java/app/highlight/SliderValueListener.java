package app.highlight;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.google.android.material.slider.Slider;

import java.util.Locale;

/**
 * One class serves both highlight sliders: mode 0 is opacity, any other mode is thickness.
 */
public final class SliderValueListener implements Slider.OnChangeListener {

    public final HighlightPenFragment fragment;
    public final int mode;

    public SliderValueListener(HighlightPenFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Listener for slider value change
    @Override
    public final void onValueChange(Slider slider, float current, boolean isButtonChecked) {
        // Both branches do the same thing; the mode only takes effect inside updateValue.
        switch (mode) {
            case 0:
                updateValue(slider, current);
                break;
            default:
                updateValue(slider, current);
                break;
        }
    }

    public final void updateValue(Slider slider, float current) {
        switch (mode) {
            // Opacity percent 0–100 becomes alpha 0–255 and replaces only the alpha of the stored
            // color, keeping its RGB. Example: 50 gives round(127.5) = 128.
            case 0:
                // Save the current slider progress value in preferences
                fragment.prefs.edit().putFloat("sliderProgress", current).apply();

                // Update the opacity text to reflect the new slider progress value
                String format = String.format("%d%%", (int) current);
                // The label truncates rather than rounds, so 49.9 reads "49%".
                fragment.opacityText.setText(format);

                // Calculate the new alpha value based on the slider progress value
                int alpha = (int) Math.round(current * 2.55); // 100% = 255

                // Get the stored color value from preferences
                int color = fragment.prefs.getInt(String.valueOf(2131362867), Color.YELLOW);

                // Save the new alpha value in preferences
                fragment.prefs.edit().putInt("alpha_val", alpha).apply();

                // Calculate the new color with the new alpha value
                color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));

                // Switch the color of the annotation to the newly calculated color
                HighlightPenFragment.switchColor(fragment, color);

                // hex string of the new color (not used further)
                String hexColor = Integer.toHexString(color);
                break;

            // Size is stored under the color key plus "_size". onResume writes that key as the
            // literal "2131362867_size", so the two spellings must stay equal.
            default:
                // current value is displayed without decimals (e.g. "10pt").
                fragment.sizeText.setText(String.format(Locale.getDefault(), "%.0fpt", current));

                // Save the value of the slider in the SharedPreferences of the app.
                fragment.prefs.edit().putInt(String.valueOf(2131362867) + "_size", (int) current).apply();

                // Redraw with the new size
                fragment.refreshPdfView();

                // This float is the value onResume restores the thickness slider from, defaulting
                // to 10.
                final SharedPreferences.Editor editor = fragment.prefs.edit();
                editor.putFloat("linethicknessHighlightPenFragment", current);
                editor.apply();
                break;
        }
    }
}
