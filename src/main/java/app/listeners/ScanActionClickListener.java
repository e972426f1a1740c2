/*
 * Handles one save option tapped in the scan-signature bottom sheet. Each tap records a usage
 * through CreditUtils and maps the action to a mode, where actions other than 0 and 1 become 2. If
 * the activity holds a ReviewInfo, the in-app review flow is launched first, and
 * SaveBitmapListener receives the bitmap, path, sheet and mode to save once the flow completes.
 * Otherwise the save runs directly here.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import app.imagefilter.ImageEffects;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Click listener for the scan signature save options.
 */
public final class ScanActionClickListener implements View.OnClickListener {
    public final int action;
    public final ScanSignActivity scanSignActivity;
    public final Bitmap bitmap;
     public final String path;
    public final BottomSheetDialog bottomSheetDialog;

    public ScanActionClickListener(ScanSignActivity scanSignActivity, Bitmap bitmap, String path,  BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.scanSignActivity = scanSignActivity;
        this.bitmap = bitmap;
        this.path = path;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        boolean z = ScanSignActivity.openCvLoaded;
        ScanSignActivity scanSignActivity = this.scanSignActivity;
        CreditUtils.incrementUsage(2, scanSignActivity);
        ReviewInfo reviewInfo = scanSignActivity.reviewInfo;
        Bitmap bitmap = this.bitmap;
        String str = this.path;
        BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        // Actions other than 0 and 1 are handled as 2
        int i = this.action == 0 || this.action == 1 ? this.action : 2;

        // In the review branch the sheet is not dismissed here but passed on to
        // SaveBitmapListener. In the direct branch the mode is traced as follows: action 0 becomes
        // 3, action 1 stays 1, and action 5 becomes 2.
        if (reviewInfo != null) {
            // Launch the in-app review first
            scanSignActivity.reviewManager.launchReviewFlow(scanSignActivity, reviewInfo).addOnCompleteListener(new SaveBitmapListener(scanSignActivity, bitmap, str, bottomSheetDialog, i));
        } else {
            // Action 0 is stored as mode 3
            scanSignActivity.pendingMode = i == 0 ? 3 : i;
            // The static bitmap is set before the task starts.
            ImageEffects.processedBitmap = bitmap;
            // SignatureSaveTask runs with the path and the same bitmap, while pendingMode on the
            // activity carries the chosen mode.
            new SignatureSaveTask(scanSignActivity, str, 0).execute(new Bitmap[]{bitmap});
            // The sheet closes right after the task is started, without waiting for it to finish.
            bottomSheetDialog.dismiss();
        }
    }
}
