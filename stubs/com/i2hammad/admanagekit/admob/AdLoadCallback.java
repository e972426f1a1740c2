// Stand-in for the AdManageKit ads kit (not served): what a native banner tells its caller after a load.
package com.i2hammad.admanagekit.admob;

import com.google.android.gms.ads.AdError;

public abstract class AdLoadCallback {
    public void onAdLoaded() {
    }

    public void onFailedToLoad(AdError error) {
    }
}
