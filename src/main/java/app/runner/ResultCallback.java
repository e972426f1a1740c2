package app.runner;

/** Receives the result of a background step (the old photo watermark screen's rendered bitmap). */
public interface ResultCallback {
    void onResult(Object result);
}
