package app.stream;

/**
 * Subclass of {@link com.google.android.play.core.appupdate.b_2} carrying a single integer code.
 */
public final class ErrorStatus extends com.google.android.play.core.appupdate.b_2 {
    public final int code;

    /**
     * Stored unchanged; no range is checked.
     */
    public ErrorStatus(int code) {
        this.code = code;
    }
}
