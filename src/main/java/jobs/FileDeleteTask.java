package jobs;

import app.ads.InterstitialManager;
import app.util.FileUtils;

import events.ConfigReadyCallback;

import state.ConfigState;

/**
 * The splash screen's two timeouts. Kind 18: the splash interstitial took 12 s without loading, so the splash goes
 * on without it. Kind 19: the remote config took 5 s, so the splash goes on with the defaults.
 */
public final class FileDeleteTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public FileDeleteTask(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 18: {
                InterstitialManager manager = (InterstitialManager) this.owner;
                // Only a load still under way is cut short; a finished load has run the callback itself.
                if (manager.loading) {
                    manager.loading = false;
                    ((FileUtils) this.callback).o();
                }
                return;
            }
            default: {
                ConfigState state = (ConfigState) this.owner;
                ConfigReadyCallback ready = (ConfigReadyCallback) this.callback;
                synchronized (state) {
                    if (state.readyCallback != ready) {
                        // The fetch already ended and let the splash go on.
                        return;
                    }
                    state.readyCallback = null;
                    state.configLoaded = true;
                }
                ready.onReady();
            }
        }
    }
}
