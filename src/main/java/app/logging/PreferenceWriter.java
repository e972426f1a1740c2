package app.logging;

import android.content.SharedPreferences;

/** Remembers a choice in the screen's preferences (the corner editor stores the last filter under "filterType"). */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
