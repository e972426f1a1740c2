package logging;

import android.util.Log;

/** Error logging with a message prefix. */
public final class LogHelper {
    private LogHelper() {
    }

    /** Logs prefix + message as an error under tag. */
    public static void logError(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }
}
