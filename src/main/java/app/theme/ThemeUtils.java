package app.theme;

import androidx.appcompat.app.AppCompatDelegate;

/** Theme questions that several screens ask. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** Whether the app runs in its night (dark) theme, as set on AppCompatDelegate. */
    public static boolean isDarkMode() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
