// Stand-in for Google Mobile Ads' NativeAd: the app only holds and destroys one; none is ever loaded here.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();
}
