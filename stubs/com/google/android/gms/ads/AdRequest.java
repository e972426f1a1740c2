// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served): a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
