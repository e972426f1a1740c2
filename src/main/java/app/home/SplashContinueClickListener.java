/*
 * Continue button of the splash screen. When the feature flag showSplashInterstitial is on, it
 * shows an interstitial and passes an ActivityTask built on this listener as its callback.
 * Otherwise it opens the next screen directly.
 */
package app.home;

import android.view.View;

import app.ads.InterstitialManager;
import app.listeners.ActivityTask;
import com.ixnetro.signaturemakerpros.Activities.SplashActivity;
import flags.FeatureFlags;

public final class SplashContinueClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashContinueClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        boolean showInterstitial = FeatureFlags.getInstance().getBoolean("showSplashInterstitial");
        SplashActivity splashActivity = this.activity;
        if (showInterstitial) {
            InterstitialManager.companion.getInterstitial().show(splashActivity, new ActivityTask(this, 8));
            // Returns here, so openNextScreen is not also called on the interstitial path.
            return;
        }
        SplashActivity.openNextScreen(splashActivity);
    }
}
