package nativeads;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdError;
import com.i2hammad.admanagekit.admob.AdLoadCallback;

/** Shows a progress bar while a native ad loads and hides it when the load ends either way. */
public final class AdProgressCallback extends AdLoadCallback {
    public final ProgressBar progressBar;

    public AdProgressCallback(ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailedToLoad(AdError error) {
        progressBar.setVisibility(View.GONE);
    }
}
