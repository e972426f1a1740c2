/*
 * Decides, when the app process comes to the foreground, whether to show an app-open ad or load
 * one, unless the user is ad-free. Per-activity lifecycle callbacks keep currentActivity pointing
 * at the activity last started or resumed. The process lifecycle's onStart then shows the cached
 * ad on that activity, or calls loadAd instead. Loading goes through AppOpenLoadCallback, which
 * fills appOpenAd; showing goes through AppOpenShowCallback, which toggles the static isShowingAd
 * flag and clears appOpenAd so the next loadAd fetches a fresh ad.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.dispatch.ConsumerCallback;
import billing.SubscriptionHolder;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public Activity currentActivity;
    /**
     * Static so it can be read without an instance. It is set true once an ad is displayed and
     * false on dismissal, and onStart will not show another ad while it is true.
     */
    public static boolean isShowingAd;
    /**
     * When set, the next foreground start loads instead of showing. onStart clears it after that
     * decision, but not on the ad-free or excluded-activity paths, which return first.
     */
    public boolean skipNextShow;
    /**
     * Holds activity classes, matched against activity.getClass(); coming to the foreground on one
     * of these only preloads an ad.
     */
    public final HashSet excludedActivities;
    public final FirebaseAnalytics analytics;
    /**
     * The single cached ad, or null. It is set by the load callback and cleared after the ad is
     * dismissed or fails to show.
     */
    public AppOpenAd appOpenAd;
    public final MyApplication application;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.excludedActivities = new HashSet();
        FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(myApplication);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance, "getInstance(...)");
        this.analytics = firebaseAnalyticsInstance;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Only one ad is cached, so no request is made while one is waiting.
        if (this.appOpenAd != null) {
            return;
        }
        AdRequest adRequestBuild = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequestBuild, "build(...)");
        AppOpenLoadCallback callback = new AppOpenLoadCallback(this);
        AppOpenAd.load(this.application, "ca-app-pub-0000000000000000/0000000000", adRequestBuild, callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any activity's destruction clears the reference, so a show needs a later start or resume
        // to set it again.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Ad-free users get neither a show nor a preload.
        if (SubscriptionHolder.instance.isAdFree()) {
            return;
        }
        Activity activity = this.currentActivity;
        if (activity != null && this.excludedActivities.contains(activity.getClass())) {
            loadAd();
            return;
        }
        // Show only when no other full-screen ad is up; otherwise make sure an ad is loaded.
        if (!isShowingAd && this.appOpenAd != null && !this.skipNextShow && !InterstitialManager.companion.q().showingAd) {
            Log.e("AppOpenManager", "Will show ad.");
            AppOpenShowCallback callback = new AppOpenShowCallback(this);
            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {
                // The paid-event listener and the content callback are attached to this ad
                // instance just before it is shown.
                ad.setOnPaidEventListener(new ConsumerCallback(23, this, ad));
                ad.setFullScreenContentCallback(callback);
                Activity activity2 = this.currentActivity;
                // Throws if no activity is current at this moment, because show needs an activity
                // to display on.
                Intrinsics.checkNotNull(activity2);
                ad.show(activity2);
            }
        } else {
            loadAd();
        }
        // Reset after either a show or a load, so one skip affects only one foreground start.
        this.skipNextShow = false;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }
}
