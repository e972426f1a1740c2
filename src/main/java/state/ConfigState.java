package state;

import android.os.Handler;

import events.ConfigReadyCallback;

/**
 * What the splash screen knows about the remote config: whether the fetch has finished, whether the config was
 * applied, whether ads are switched off, and who waits for it (with the timeout that stops the wait).
 */
public final class ConfigState {
    private static ConfigState instance;

    /** The config was applied and the splash went on with it. */
    public volatile boolean configLoaded;
    /** The fetch ended (with or without new values). */
    public volatile boolean fetchComplete;
    /** The remote config switches ads off. */
    public volatile boolean adsDisabled;
    public ConfigReadyCallback readyCallback;
    public Handler timeoutHandler;
    public Runnable timeoutTask;

    public static synchronized ConfigState getInstance() {
        if (instance == null) {
            instance = new ConfigState();
        }
        return instance;
    }

    /**
     * Called when the fetch ends: a waiting splash goes on at once and its timeout is dropped; the callback runs
     * once only.
     */
    public synchronized void onFetchComplete(boolean adsDisabled) {
        this.adsDisabled = adsDisabled;
        this.fetchComplete = true;
        ConfigReadyCallback callback = this.readyCallback;
        if (callback != null) {
            this.readyCallback = null;
            if (timeoutHandler != null && timeoutTask != null) {
                timeoutHandler.removeCallbacks(timeoutTask);
            }
            this.configLoaded = true;
            callback.onReady();
        }
    }
}
