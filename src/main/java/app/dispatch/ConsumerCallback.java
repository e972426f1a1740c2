package app.dispatch;

import android.os.Bundle;

import app.ads.AppOpenManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Kind 23: the paid event of an app-open ad, logged as "ad_paid_event" with its value in whole currency units
 * (1,500,000 micros give 1.5).
 */
public final class ConsumerCallback implements OnPaidEventListener {
    public final int kind;
    public final Object owner;
    public final Object ad;

    public ConsumerCallback(int kind, Object owner, Object ad) {
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AppOpenManager manager = (AppOpenManager) this.owner;
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_name", "ca-app-pub-0000000000000000/0000000000");
        bundle.putDouble("value", adValue.getValueMicros() / 1000000.0d);
        bundle.putString("currency", adValue.getCurrencyCode());
        manager.analytics.logEvent("ad_paid_event", bundle);
    }
}
