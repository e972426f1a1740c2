package app.ads;

import android.app.Activity;

import app.util.FileUtils;

import billing.SubscriptionHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;

/**
 * An app-open ad shown before a screen opens: when the app's AppOpenManager holds a loaded ad (and the user is not
 * ad-free) it is shown and the callback runs once it closes; otherwise the callback runs at once.
 */
public final class AppOpenStartup {
    public static final Companion companion = new Companion();
    private static AppOpenStartup instance;

    public void showAd(Activity activity, FileUtils callback) {
        MyApplication application = MyApplication.instance;
        AppOpenManager manager = application == null ? null : application.appOpenManager;
        AppOpenAd ad = manager == null ? null : manager.appOpenAd;
        if (ad == null || AppOpenManager.isShowingAd || SubscriptionHolder.instance.isAdFree()) {
            callback.o();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.isShowingAd = true;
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
                AppOpenManager.isShowingAd = false;
                manager.appOpenAd = null;
                manager.loadAd();
                callback.o();
            }
        });
        ad.show(activity);
    }

    /** The process-wide instance. */
    public static final class Companion {
        public synchronized AppOpenStartup getInstance() {
            if (instance == null) {
                instance = new AppOpenStartup();
            }
            return instance;
        }
    }
}
