package app.listener;

/** Told whether the step it waited for (a permission request, a check) came out positive. */
public interface ResultListener {
    void onResult(boolean result);
}
