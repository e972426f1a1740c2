package app.telemetry;

import breadcrumbs.DisabledHandlerSource;
import components.ResultProvider;
import factory.Factory;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.google.android.gms.internal.play_billing.zze;

import java.util.ArrayList;

/**
 * Holds the application or handler list together with the current event store
 * and scheduler, and reads the billing overrides testing flag.
 */
public final class BillingOverrides {
    /**
     * Holds the application in the first form and the queued handler list in the second.
     */
    public final Object app;
    public volatile Object eventStore;
    public volatile Object scheduler;


    public BillingOverrides(Object app) {
        this.app = app;
    }


    /**
     * Checks if the app's manifest meta-data enables testing overrides for billing.
     *
     * @return the enableBillingOverridesTesting value, false if it cannot be read.
     */
    public boolean isTestingOverridesEnabled() {
        // Valid only in the application form. This cast is outside the try, so it is not turned
        // into false.
        Context context = (MyApplication) app;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String key = "com.google.android.play.billingclient.enableBillingOverridesTesting";

            // A null metaData bundle throws inside the try and yields false.
            return info.metaData.getBoolean(key, false);
        } catch (Exception e) {
            zze.zzm("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }

    public BillingOverrides(ResultProvider provider) {
        DisabledHandlerSource source = new DisabledHandlerSource();
        Factory factory = new Factory(20);
        // Fields are set before the bridge is handed out, so a callback that runs at once sees
        // them.
        eventStore = source;
        app = new ArrayList<>();
        scheduler = factory;
        provider.whenAvailable(new EventBridge(this));
    }
}
