package app.runnables;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;

/**
 * UI work posted to the main thread, picked by kind: 14 ends a TakePicturesActivity capture (hides the busy
 * indicator and refreshes the capture count and thumbnail); 24 shows an ApplyFilterActivity's filtered bitmap.
 */
public final class UiRunnableTwo implements Runnable {
    public final Object target;
    public final int kind;

    public UiRunnableTwo(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                TakePicturesActivity activity = (TakePicturesActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.refreshThumbnail(null);
                break;
            }
            case 24: {
                ApplyFilterActivity activity = (ApplyFilterActivity) target;
                activity.binding.photoView.setImageBitmap(activity.originalBitmap);
                break;
            }
            default:
                break;
        }
    }
}
