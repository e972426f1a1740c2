// Stand-in for the AdManageKit ads kit's NativeBannerSmall (not served): a plain frame. No ad network is reachable on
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

public class NativeBannerSmall extends FrameLayout {
    /** Load requests made by all banners of this kind in this process. */
    public static int q;
    /** The ad unit of the last load. */
    public String i;
    public FirebaseAnalytics c;
    /** The callback of the last load, if the caller gave one. */
    public AdLoadCallback n;
    public final BannerBinding b = new BannerBinding(this);

    public NativeBannerSmall(Context context) {
        super(context);
    }

    public NativeBannerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeBannerSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The same as b(activity, adUnitId, useCachedAd): the banner never fills here and stays collapsed. */
    public void loadNativeBannerAd(Activity activity, String adUnitId, boolean useCachedAd) {
        b(activity, adUnitId, useCachedAd);
    }

    public void b(Activity activity, String adUnitId, boolean useCachedAd) {
        b(activity, adUnitId, useCachedAd, null);
    }

    public void b(Activity activity, String adUnitId, boolean useCachedAd, AdLoadCallback callback) {
        q++;
        this.i = adUnitId;
        this.c = FirebaseAnalytics.getInstance(activity);
        this.n = callback;
        setVisibility(View.GONE);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailedToLoad(NoFill.error()));
        }
    }
}
