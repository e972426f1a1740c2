package app.scanner;

/**
 * The app's load-finished callback of the quick scanner (kind 9): it holds the Scanner_Activity (activity) that TaskRunner
 * kind 16 sends to the crop screen once the native library is loaded.
 */
public final class ScannerLoadCallback {
    public final Object activity;
    public final int kind;

    public ScannerLoadCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
