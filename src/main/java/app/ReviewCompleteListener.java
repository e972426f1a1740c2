package app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

/** The in-app review request of a screen. Kind 6 (the scan screen): keeps the review info when the request succeeded. */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final ScanSignActivity activity;
    public final int kind;

    public ReviewCompleteListener(ScanSignActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // On failure reviewInfo keeps its previous value.
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
        }
    }
}
