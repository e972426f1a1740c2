/*
 * Receives connectivity broadcasts and reads their NetworkInfo extra stored under the key
 * "networkInfo". The no-argument constructor sets mode 1, which loads the font list when the state
 * is CONNECTED. The constructor that takes the auto-signature activity sets mode 0, which reads
 * the extra and returns; it does not keep the activity.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.BaseBundle;

import kotlin.jvm.internal.Intrinsics;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    // 0 only reads the network state, anything else reacts to a new connection
    public final int mode;

    public NetworkChangeReceiver() {
        this.mode = 1;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                if (intent.getExtras() != null) {
                    NetworkInfo networkInfo = (NetworkInfo) intent.getExtras().get("networkInfo");
                    if (networkInfo != null) {
                        networkInfo.getState();
                        NetworkInfo.State state = NetworkInfo.State.CONNECTED;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Broadcasts without extras are ignored.
                if (intent.getExtras() != null) {
                    try {
                        BaseBundle extras = intent.getExtras();
                        Intrinsics.checkNotNull(extras);
                        NetworkInfo networkInfo = (NetworkInfo) extras.get("networkInfo");
                        // Loading is triggered only by the CONNECTED state. Other states and a
                        // missing extra leave the method without action.
                        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            // Any exception from reading the extra or loading fonts is caught and
                            // dropped, so it does not propagate out of onReceive.
                            downloads.FontListLoader.load(context);
                        }
                    } catch (Exception ignored) {
                    }
                }
                return;
        }
    }

    public NetworkChangeReceiver(AutoSignatureActivity autoSignatureActivity) {
        this.mode = 0;
    }
}
