/*
 * Handles the full-screen lifecycle of a shown app-open ad for its AppOpenManager. It sets the
 * shared isShowingAd flag and logs impressions and show failures to analytics. After dismissal or
 * a failed show, it drops the used ad and requests a new one.
 */
package app.ads;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenManager owner;

    public AppOpenShowCallback(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // A shown ad is not reused. It must be cleared before loadAd, which otherwise returns
        // early without requesting a new ad.
        this.owner.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.owner.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_name", "ca-app-pub-0000000000000000/0000000000");
        bundle.putString("ad_error_code", String.valueOf(adError.getCode()));
        // Uses the same event name as a load failure, so show errors and load errors are counted
        // under one analytics event.
        this.owner.analytics.logEvent("ad_failed_to_load", bundle);
        this.owner.appOpenAd = null;
        this.owner.loadAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_name", "ca-app-pub-0000000000000000/0000000000");
        this.owner.analytics.logEvent("ad_impression", bundle);
    }
}
