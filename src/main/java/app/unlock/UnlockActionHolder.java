package app.unlock;

import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;

/** Carries the unlock screen to its save step (ActivityTask 10), which runs after the interstitial. */
public final class UnlockActionHolder {
    public final UnlockPdfActivity activity;

    public UnlockActionHolder(UnlockPdfActivity activity) {
        this.activity = activity;
    }
}
