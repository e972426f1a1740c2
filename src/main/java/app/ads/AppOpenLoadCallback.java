/*
 * Receives the result of the app-open ad request started by AppOpenManager.loadAd. A loaded ad is
 * stored in the manager's appOpenAd field, where the manager's onStart later finds it. A failure
 * is logged and reported to the manager's analytics along with the SDK error code.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.e("AppOpenManager", "onAdFailedToLoad: failed to load");
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_name", "ca-app-pub-0000000000000000/0000000000");
        bundle.putString("ad_error_code", String.valueOf(loadAdError.getCode()));
        this.owner.analytics.logEvent("ad_failed_to_load", bundle);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        // Storing the ad is the only signal; while it is set, loadAd returns without making a new
        // request.
        this.owner.appOpenAd = appOpenAd;
    }
}
