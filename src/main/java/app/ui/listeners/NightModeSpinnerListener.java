/*
 * Spinner listener that applies and stores the app's night mode when the user picks a different
 * entry. The picked position is compared with current, an IntRef shared with whoever built the
 * listener. Only a change calls AppCompatDelegate.setDefaultNightMode and writes the position to
 * the isNightmode1 preference. The mode field selects between two switch branches that carry out
 * the same steps.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Ref.IntRef;

public final class NightModeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    /**
     * Holds the position to compare against; this class reads element but never writes it, so
     * after a change it keeps the old value unless the caller updates it.
     */
    public final IntRef current;

    public final SharedPreferences preferences;
    private void ignoreSecond(AdapterView adapterView) {
    }

    private void ignoreFirst(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        SharedPreferences.Editor edit;
        switch (mode) {
            case 0:
                edit = this.preferences.edit();
                // Picking the position already held in current does nothing, so the callback a
                // Spinner sends for its initial selection does not apply the mode again.
                if (i != this.current.element) {
                    // Position 0 maps to MODE_NIGHT_FOLLOW_SYSTEM (-1), 1 to MODE_NIGHT_NO (1) and
                    // 2 to MODE_NIGHT_YES (2). The position is saved, not the mode value, so
                    // picking 0 stores 0 and applies -1.
                    if (i == 0) {
                        AppCompatDelegate.setDefaultNightMode(-1);
                        // apply writes in the background, so the new mode is active before the
                        // preference reaches disk.
                        edit.putInt("isNightmode1", i).apply();
                        return;
                    } else if (i == 1) {
                        AppCompatDelegate.setDefaultNightMode(1);
                        edit.putInt("isNightmode1", i).apply();
                        return;
                    } else if (i == 2) {
                        AppCompatDelegate.setDefaultNightMode(2);
                        edit.putInt("isNightmode1", i).apply();
                        return;
                    } else {
                        // Any other position changes neither the mode nor the preference.
                        return;
                    }
                }
                return;
            default:
                edit = this.preferences.edit();
                if (i != this.current.element) {
                    if (i == 0) {
                        AppCompatDelegate.setDefaultNightMode(-1);
                        edit.putInt("isNightmode1", i).apply();
                        return;
                    } else if (i == 1) {
                        AppCompatDelegate.setDefaultNightMode(1);
                        edit.putInt("isNightmode1", i).apply();
                        return;
                    } else if (i == 2) {
                        AppCompatDelegate.setDefaultNightMode(2);
                        edit.putInt("isNightmode1", i).apply();
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    public NightModeSpinnerListener(SharedPreferences sharedPreferences, IntRef intRef, int i) {

        this.mode = i;
        this.preferences = sharedPreferences;
        this.current = intRef;
    }
}
