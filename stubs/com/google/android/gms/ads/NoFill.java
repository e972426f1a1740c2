// Part of the Google Mobile Ads stand-in: no ad network is reachable on this host, so every load ends, on the main
// looper as the real SDK does, in the caller's own failure callback with a "no fill" error.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show (no ad network on this host).", "com.google.android.gms.ads");
    }

    public static void report(AdLoadCallback<?> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error()));
    }
}
