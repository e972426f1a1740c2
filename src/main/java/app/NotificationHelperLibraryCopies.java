package app;

// Left out of the build: Play Billing's internal broadcast-receiver registration (BillingClient's
// receiver class C_2), once merged into NotificationHelper. The real billing library does this itself.

import android.content.Context;
import android.content.IntentFilter;

import com.android.billingclient.api.C_2;

final class NotificationHelperLibraryCopies {
    public static void registerReceiver(Context context, C_2 receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter, flags);
    }
}
