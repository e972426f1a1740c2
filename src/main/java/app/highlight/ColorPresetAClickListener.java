/*
 * Handles the left colour preset of CoverFragment: it marks the left button selected, applies the
 * preset colour and saves the choice.
 */
package app.highlight;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import app.util.DebugLogger;

import com.ixnetro.signaturemakerpros.R;

public final class ColorPresetAClickListener implements View.OnClickListener {

    public final CoverFragment fragment;

    public ColorPresetAClickListener(CoverFragment coverFragment) {
        this.fragment = coverFragment;
    }

    @Override
    public final void onClick(View view) {
        CoverFragment coverFragment = this.fragment;
        coverFragment.selectButton(coverFragment.leftButton, R.drawable.rounded_button_left_selected);
        coverFragment.applyColor(Color.parseColor("#808080"));
        int id = coverFragment.leftButton.getId();
        SharedPreferences.Editor editor = coverFragment.prefs.edit();
        // Saves the button's view id rather than the colour itself, so the stored choice names
        // which preset button was picked.
        editor.putInt("selectedCoverColor", id);
        editor.apply();
        // Records 0 under "track" for the left preset; the right preset writes 1.
        DebugLogger.putInt(coverFragment.prefs, "track", 0);
    }
}
