package app.home;

import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import pickerview.ColorChangeCallback;

/**
 * Neither mode changes any state; a colour change only reads a static constant of the matching
 * activity.
 */
public final class ManualCallbackListener implements ColorChangeCallback {
    public final int mode;

    public ManualCallbackListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onColorChange() {
        switch (this.mode) {
            case 0: {
                int defaultMode = ManualSignatureActivity.DEFAULT_MODE;
                return;
            }
            default: {
                int defaultCode = ScanManualSignatureActivity.DEFAULT_CODE;
                return;
            }
        }
    }
}
