package app.ads;

import android.app.Activity;
import android.os.Bundle;

import app.util.FileUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** The interstitial on screen: when it closes or cannot show, the caller goes on and the next ad is loaded. */
public final class ShowCallback extends FullScreenContentCallback {
    public final InterstitialManager manager;
    public final FileUtils callback;
    public final Activity activity;

    public ShowCallback(InterstitialManager manager, FileUtils callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.showingAd = true;
        if (manager.analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ad_unit_name", manager.adUnitId);
            manager.analytics.logEvent("ad_impression", bundle);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        finish();
    }

    private void finish() {
        manager.interstitialAd = null;
        manager.showingAd = false;
        callback.o();
        if (manager.adUnitId != null) {
            manager.loadAd(activity, manager.adUnitId);
        }
    }
}
