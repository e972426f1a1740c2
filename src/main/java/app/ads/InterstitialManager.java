package app.ads;

import android.app.Activity;
import android.content.Context;

import app.crashlytics.CallbackDispatcher;
import billing.SubscriptionHolder;
import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class InterstitialManager {

    public static final Companion companion = new Companion();
    public static volatile InterstitialManager instance;
    public FirebaseAnalytics analytics;
    public String adUnitId;
    public InterstitialAd interstitialAd;
    public boolean loading;
    public boolean showingAd;

    public void showAd(Activity activity, FileUtils fileUtils) {
        Intrinsics.checkNotNullParameter(activity, "activity");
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
        return (this.interstitialAd == null || SubscriptionHolder.instance.isAdFree()) ? false : true;
    }

    public void loadAd(Context context, String adUnitId) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.adUnitId = adUnitId;
        this.analytics = FirebaseAnalytics.getInstance(context);
        AdRequest adRequestBuild = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequestBuild, "build(...)");
        this.loading = true;
        InterstitialAd.load(context, adUnitId, adRequestBuild, new LoadCallback(this, adUnitId, 0));
    }

    /** The same as showAd. */
    public void show(Activity activity, FileUtils fileUtils) {
        showAd(activity, fileUtils);
    }

    /** The same as loadAd. */
    public void load(Context context, String adUnitId) {
        loadAd(context, adUnitId);
    }

    /** Whether an ad is ready to show. */
    public boolean isLoaded() {
        return isAdAvailable();
    }

    /** Whether no load is under way any more (the ad came, or the load failed). */
    public boolean isFinished() {
        return !this.loading;
    }

    /** The process-wide manager (Companion.getInstance), for callers that ask the class itself. */
    public static InterstitialManager getInstance() {
        return Companion.getInstance();
    }

    /** The same as isLoaded. */
    public boolean isReady() {
        return isLoaded();
    }

    /** The same as isLoaded. */
    public boolean isAdLoaded() {
        return isLoaded();
    }

    /** The same as loadAd. */
    public void loadInterstitialAd(Context context, String adUnitId) {
        loadAd(context, adUnitId);
    }

    /** The same as loadAd. */
    public void loadInterstitial(Context context, String adUnitId) {
        loadAd(context, adUnitId);
    }

    /** The same as showAd. */
    public void showInterstitial(Activity activity, FileUtils fileUtils) {
        showAd(activity, fileUtils);
    }

    /** The process-wide manager, under the names its callers use. */
    public static final class Companion {
        public static synchronized InterstitialManager getInstance() {
            if (instance == null) {
                instance = new InterstitialManager();
            }
            return instance;
        }

        public static InterstitialManager instance() {
            return getInstance();
        }

        public static InterstitialManager getInterstitial() {
            return getInstance();
        }

        public static InterstitialManager interstitialAds() {
            return getInstance();
        }

        public static InterstitialManager getAdController() {
            return getInstance();
        }

        public static InterstitialManager q() {
            return getInstance();
        }
    }
}
