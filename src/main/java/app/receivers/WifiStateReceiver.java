package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

import downloads.FontListLoader;

/**
 * Wi-Fi and connectivity changes. Kind 4 (the typed-signature screen): once the device is online,
 * the font server's category and font lists are fetched again, so the font panel can offer them.
 */
public final class WifiStateReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public WifiStateReceiver(AutoSignatureActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            FontListLoader.load((Context) owner);
        }
    }
}
