package billing;

import app.items.AppSettings;

/** Tells the ad code whether the user has paid to remove ads (from the purchase state AppSettings keeps). */
public final class SubscriptionHolder {
    public static final SubscriptionHolder instance = new SubscriptionHolder();

    private SubscriptionHolder() {
    }

    public boolean isAdFree() {
        return AppSettings.getInstance().adsRemoved;
    }
}
