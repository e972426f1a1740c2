package app.telemetry;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crash reporting for the app's caught exceptions: the screens reach Firebase Crashlytics through this name
 * (CrashReporter.getInstance().recordException(e)).
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    /** The Firebase Crashlytics instance. */
    public static FirebaseCrashlytics getInstance() {
        return FirebaseCrashlytics.getInstance();
    }
}
