package app.ads;

import android.app.Activity;
import android.content.Context;

import app.config.DefaultConfig;
import app.crashlytics.CallbackDispatcher;
import app.subscription.SubscriptionHolder;
import app.subscription.SubscriptionState;
import app.util.FileUtils;

import bd.i_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class InterstitialManager {

    public static final DefaultConfig companion = new DefaultConfig(5, (byte) 0);
    public static volatile InterstitialManager instance;
    public FirebaseAnalytics analytics;
    public String adUnitId;
    public InterstitialAd interstitialAd;
    public boolean loading;
    public boolean showingAd;

    public void showAd(Activity activity, FileUtils fileUtils) {
        i_2.f(activity, "activity");
        if (isAdAvailable()) {
            InterstitialAd ad1 = this.interstitialAd;
            if (ad1 != null) {
                ad1.setFullScreenContentCallback(new ShowCallback(this, fileUtils, activity));
            }
            InterstitialAd ad2 = this.interstitialAd;
            if (ad2 != null) {
                ad2.setOnPaidEventListener(new CallbackDispatcher(this, 17));
            }
            InterstitialAd ad3 = this.interstitialAd;
            if (ad3 != null) {
                ad3.show(activity);
            }
        } else {
            fileUtils.o();
        }
    }

    public boolean isAdAvailable() {
        SubscriptionState subscriptionState = SubscriptionHolder.a;
        return (this.interstitialAd == null || subscriptionState.c()) ? false : true;
    }

    public void loadAd(Context context, String adUnitId) {
        i_2.f(context, "context");
        this.adUnitId = adUnitId;
        this.analytics = FirebaseAnalytics.getInstance(context);
        AdRequest adRequestBuild = new AdRequest.Builder().build();
        i_2.e(adRequestBuild, "build(...)");
        this.loading = true;
        InterstitialAd.load(context, adUnitId, adRequestBuild, new LoadCallback(this, adUnitId, 0));
    }

}
