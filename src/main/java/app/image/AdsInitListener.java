/*
 * Reacts to the Mobile Ads SDK finishing initialization by reading the application's static
 * instance.
 */
package app.image;

import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback when Google Mobile Ads SDK initialization completes.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The status argument is not inspected, and the value is only read into a local.
        MyApplication instance = MyApplication.instance;
    }
}
