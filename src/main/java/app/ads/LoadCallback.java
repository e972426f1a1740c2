package app.ads;

import android.os.Bundle;
import android.util.Log;

import app.util.FileUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The end of an interstitial load. Kind 0 (target = the ad unit id) keeps the ad for later. Kind 1 (target = the
 * caller's callback) also runs that callback when the load ends either way, so the caller goes on.
 */
public final class LoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager manager;
    public final Object target;
    public final int kind;

    public LoadCallback(InterstitialManager manager, Object target, int kind) {
        this.manager = manager;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        boolean wasLoading = manager.loading;
        manager.interstitialAd = ad;
        manager.loading = false;
        if (kind == 1 && wasLoading) {
            ((FileUtils) target).o();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        boolean wasLoading = manager.loading;
        manager.interstitialAd = null;
        manager.loading = false;
        Log.w("InterstitialManager", "interstitial failed to load: " + error.getMessage());
        if (manager.analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ad_unit_name", manager.adUnitId);
            bundle.putString("ad_error_code", String.valueOf(error.getCode()));
            manager.analytics.logEvent("ad_failed_to_load", bundle);
        }
        // The 12 s timeout may have gone on already; the callback runs once.
        if (kind == 1 && wasLoading) {
            ((FileUtils) target).o();
        }
    }
}
