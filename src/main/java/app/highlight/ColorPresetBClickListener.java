/*
 * Handles the right button the same way as the left preset: it selects the button with the
 * right-hand rounded drawable, applies its preset colour and saves the choice.
 */
package app.highlight;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import app.util.DebugLogger;

import com.ixnetro.signaturemakerpros.R;

public final class ColorPresetBClickListener implements View.OnClickListener {

    public final CoverFragment fragment;

    public ColorPresetBClickListener(CoverFragment coverFragment) {
        this.fragment = coverFragment;
    }

    @Override
    public final void onClick(View view) {
        CoverFragment coverFragment = this.fragment;
        coverFragment.selectButton(coverFragment.rightButton, R.drawable.rounded_button_right_selected);
        coverFragment.applyColor(Color.parseColor("#ffffff"));
        int id = coverFragment.rightButton.getId();
        SharedPreferences.Editor editor = coverFragment.prefs.edit();
        // Uses the same key as the left preset, so only the most recent pick is kept.
        editor.putInt("selectedCoverColor", id);
        editor.apply();
        // Writes 1 under "track", where the left preset writes 0.
        DebugLogger.putInt(coverFragment.prefs, "track", 1);
    }
}
