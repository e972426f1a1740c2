package app.stream;

/**
 * Subclass of {@link com.google.android.play.core.appupdate.b_2} with no extra state.
 */
public final class AppUpdateTask extends com.google.android.play.core.appupdate.b_2 {
}
