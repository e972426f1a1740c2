package events;

import com.ixnetro.signaturemakerpros.Activities.SplashActivity;

import state.ConfigState;

/** Lets the splash go on once the remote config is ready (or the wait timed out). */
public final class ConfigReadyCallback {
    public final Object target;

    public ConfigReadyCallback(Object target) {
        this.target = target;
    }

    /** With ads switched off the content shows at once; otherwise consent and ads come first. */
    public void onReady() {
        SplashActivity activity = (SplashActivity) this.target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (ConfigState.getInstance().adsDisabled) {
            activity.showSplashContent();
        } else {
            activity.checkConsentAndLoadAds();
        }
    }
}
