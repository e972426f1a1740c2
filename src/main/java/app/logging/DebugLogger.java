package app.logging;

import android.content.SharedPreferences;

/** Remembers a choice in the screen's preferences (the corner editor stores the last filter under "filterType"). */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void logEvent(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
