package updates;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ixnetro.signaturemakerpros.Activities.SplashActivity;

import callbacks.SplashCallback;

import consent.ConsentManager;

/**
 * The answer to the splash's consent update. On success the consent form is shown if one is required; either way
 * (and also when the update failed) the splash goes on once, through its SplashCallback.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager manager;
    public final SplashActivity activity;
    public final SplashCallback callback;

    /** The success listener. */
    public ConsentUpdateListener(ConsentManager manager, SplashActivity activity, SplashCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    /** The failure listener. */
    public ConsentUpdateListener(ConsentManager manager, SplashCallback callback, SplashActivity activity) {
        this(manager, activity, callback);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> goOn());
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        goOn();
    }

    private void goOn() {
        if (!manager.adsInitialized.getAndSet(true)) {
            callback.navigateAfterSplash(ConsentManager.isConsentGiven(activity));
        }
    }
}
