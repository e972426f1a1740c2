/*
 * Reacts to slider moves in three tool panels, chosen by mode. Mode 0 sets the cover line size, 1
 * sets the pencil's highlight opacity, and any other value passes opacity to a
 * SignatureToggleFragment. onValueChange sends every mode to applyValue, which casts target to the
 * panel type that matches mode. The two must therefore be paired when the listener is built.
 */
package app.highlight;

import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import app.gallery.SignatureToggleFragment;
import app.util.DebugLogger;

import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.slider.Slider;

import java.util.Locale;

public final class SliderChangeListener implements Slider.OnChangeListener {

    public final int mode;
    public final Fragment target;

    public SliderChangeListener(Fragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (this.mode) {
            case 0:
                applyValue((Slider) slider, value);
                break;
            case 1:
                applyValue((Slider) slider, value);
                break;
            default:
                applyValue((Slider) slider, value);
                break;
        }
    }

    public final void applyValue(Slider slider, float value) {
        Fragment fragment = this.target;
        switch (this.mode) {
            case 0:
                CoverFragment coverFragment = (CoverFragment) fragment;
                // %.0f rounds for display while the int cast truncates for storage, so 12.6 shows
                // "13pt" but saves 12.
                coverFragment.sizeText.setText(String.format(Locale.getDefault(), "%.0fpt", Float.valueOf(value)));
                int size = (int) value;
                // The same size is saved under two keys, once before updatePreview runs and once
                // after.
                coverFragment.prefs.edit().putInt("2131361920_size", size).apply();
                coverFragment.updatePreview();
                SharedPreferences.Editor editor = coverFragment.prefs.edit();
                editor.putInt("linethickness", size);
                editor.apply();
                break;
            case 1:
                PencilFragment pencilFragment = (PencilFragment) fragment;
                pencilFragment.prefs.edit().putFloat("sliderProgress", value).apply();
                // Maps the slider value to an alpha by multiplying by 2.55 and rounding: 50 gives
                // 127.5 and so 128, and 100 gives 255.
                int alpha = (int) Math.round(value * 2.55d);
                DebugLogger.putInt(pencilFragment.prefs, "alpha_val", alpha);
                int color = pencilFragment.prefs.getInt(String.valueOf(R.id.highlight_layout), -256);
                // Keeps the stored colour's red, green and blue, swaps in the new alpha, then
                // writes the result back under the same key.
                int argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                SharedPreferences.Editor colorEditor = pencilFragment.prefs.edit();
                colorEditor.putInt(String.valueOf(R.id.highlight_layout), argb);
                colorEditor.apply();
                // The cast truncates, so 42.7 is shown as "42%".
                pencilFragment.valueText.setText(String.format("%d%%", Integer.valueOf((int) value)));
                break;
            default:
                SignatureToggleFragment signatureToggleFragment = (SignatureToggleFragment) fragment;
                signatureToggleFragment.opacity = value;
                // Opacity is passed truncated to int, together with the current bold, italic and
                // underline toggle states.
                signatureToggleFragment.listener.onTextStyleChanged(signatureToggleFragment.boldToggle.isSelected(), signatureToggleFragment.italicToggle.isSelected(), signatureToggleFragment.underlineToggle.isSelected(), (int) signatureToggleFragment.opacity);
                break;
        }
    }
}
