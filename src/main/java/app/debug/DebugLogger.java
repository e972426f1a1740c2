package app.debug;

import android.util.Log;

/** Log helpers shared by several screens. */
public final class DebugLogger {
    private DebugLogger() {
    }

    /** Logs message + value under tag. */
    public static void log(String message, String value, String tag) {
        Log.d(tag, message + value);
    }
}
