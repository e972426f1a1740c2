package tasks;

import android.app.Activity;

import app.ads.InterstitialManager;
import app.doc2pdf.NoOpTask;

/**
 * Posted with a delay by a screen. Kind 10 (document conversion, for users without premium): shows
 * the interstitial while the conversion runs; nothing follows it, since the screen opens the result
 * from onResume once the ad has closed.
 */
public final class DelayedAction implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        InterstitialManager.Companion.getInstance().showAd(activity, new NoOpTask());
    }
}
