// Stand-in for the AdManageKit ads kit's NativeBannerMedium (not served): a plain frame. No ad network is reachable on
// this host, so a load never fills: the frame collapses and the caller's callback hears the failure.
package com.i2hammad.admanagekit.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.NoFill;
import com.google.firebase.analytics.FirebaseAnalytics;

public class NativeBannerMedium extends FrameLayout {
    /** Load requests made by all banners of this kind in this process. */
    public static int q;
    /** The ad unit of the last load. */
    public String c;
    public FirebaseAnalytics i;
    /** The callback of the last load, if the caller gave one. */
    public AdLoadCallback n;
    public final BannerBinding b = new BannerBinding(this);

    public NativeBannerMedium(Context context) {
        super(context);
    }

    public NativeBannerMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeBannerMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void b(Activity activity, String adUnitId, boolean useCachedAd) {
        b(activity, adUnitId, useCachedAd, null);
    }

    public void b(Activity activity, String adUnitId, boolean useCachedAd, AdLoadCallback callback) {
        q++;
        this.c = adUnitId;
        this.i = FirebaseAnalytics.getInstance(activity);
        this.n = callback;
        setVisibility(View.GONE);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailedToLoad(NoFill.error()));
        }
    }

    /** Loads into the given banner, if there is one. */
    public static void c(NativeBannerMedium banner, Activity activity, String adUnitId) {
        if (banner != null) {
            banner.b(activity, adUnitId, true);
        }
    }
}
