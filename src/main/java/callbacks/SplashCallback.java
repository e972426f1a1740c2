package callbacks;

import app.image.AdsInitListener;

import com.google.android.gms.ads.MobileAds;
import com.ixnetro.signaturemakerpros.Activities.SplashActivity;

import consent.ConsentManager;

/** Kind 16: after consent, the splash initialises the ads SDK and goes on to its interstitial. */
public final class SplashCallback {
    public final int kind;
    public final Object target;
    public final ConsentManager consentManager;
    /** Whether this pass came from a consent form (true) or from a stored answer (false). */
    public final boolean fromForm;

    public SplashCallback(int kind, Object target, ConsentManager consentManager, boolean fromForm) {
        this.kind = kind;
        this.target = target;
        this.consentManager = consentManager;
        this.fromForm = fromForm;
    }

    public void navigateAfterSplash(boolean consentGiven) {
        SplashActivity activity = (SplashActivity) this.target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        MobileAds.initialize(activity.getApplicationContext(), new AdsInitListener());
        activity.showSplashInterstitial();
    }
}
