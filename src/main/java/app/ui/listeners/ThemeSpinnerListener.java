/*
 * Spinner listener that switches the app theme between AppTheme's BLUE and DYNAMIC modes and saves
 * the choice. The choice is stored as a string under KEY_APP_THEME1, parsed as an int and compared
 * with the picked position, so only a change has any effect. The mode field selects between two
 * switch branches that carry out the same steps.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import java.util.Set;

import app.theme.AppTheme;
import app.theme.ThemeMode;

public final class ThemeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int mode;

    public final SharedPreferences preferences;

    private void ignoreFirst(AdapterView adapterView) {
    }

    private void ignoreSecond(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int mode = this.mode;
        ThemeMode dynamicMode = ThemeMode.DYNAMIC;
        ThemeMode blueMode = ThemeMode.BLUE;
        SharedPreferences sharedPreferences = this.preferences;
        switch (mode) {
            case 0:
                // A missing key reads as "0"; a stored value that is not a number makes parseInt
                // throw NumberFormatException.
                if (i != Integer.parseInt(sharedPreferences.getString("KEY_APP_THEME1", "0"))) {
                    // Position 0 saves "0" and then applies BLUE; position 1 applies DYNAMIC and
                    // then saves "1"; any other position does nothing. For example, with "0"
                    // stored, picking 1 switches to DYNAMIC, and picking 0 does nothing.
                    if (i == 0) {
                        sharedPreferences.edit().putString("KEY_APP_THEME1", "0").apply();
                        Set themes = AppTheme.activities;
                        AppTheme.setTheme(blueMode);
                    } else if (i == 1) {
                        Set themes = AppTheme.activities;
                        AppTheme.setTheme(dynamicMode);
                        sharedPreferences.edit().putString("KEY_APP_THEME1", "1").apply();
                    }
                }
                return;
            default:
                if (i != Integer.parseInt(sharedPreferences.getString("KEY_APP_THEME1", "0"))) {
                    if (i == 0) {
                        sharedPreferences.edit().putString("KEY_APP_THEME1", "0").apply();
                        Set themes = AppTheme.activities;
                        AppTheme.setTheme(blueMode);
                    } else if (i == 1) {
                        Set themes = AppTheme.activities;
                        AppTheme.setTheme(dynamicMode);
                        sharedPreferences.edit().putString("KEY_APP_THEME1", "1").apply();
                    }
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    public ThemeSpinnerListener(SharedPreferences sharedPreferences, int i) {

        this.mode = i;
        this.preferences = sharedPreferences;
    }
}
