/*
 * Handles the save and crop choices in the bottom sheet shown after a manual signature is made,
 * and every mode first consumes a credit. Modes 0, 1 and 2 save the bitmap under fileName with
 * saveMode 1, 2 and 3. If the activity holds a ReviewInfo, the in-app review flow runs first and
 * SaveBitmapCompleteListener performs the save once it completes; otherwise the save starts at
 * once. Any other mode sends the bitmap to the crop screen instead.
 */
package app.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.image.FilterPresets;
import app.imagefilter.ImageEffects;
import app.listeners.SignatureSaveTask;
import kotlin.jvm.internal.Intrinsics;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SaveAndCropClickListener implements View.OnClickListener {

    // 0..2 save in a given mode (after an optional review flow), anything else opens the crop screen
    public final int mode;

    public final ScanManualSignatureActivity activity;

    public final Bitmap bitmap;

    public final String fileName;

    public final BottomSheetDialog dialog;

    public SaveAndCropClickListener(ScanManualSignatureActivity scanManualSignatureActivity, Bitmap bitmap, String str, BottomSheetDialog dialog, int i) {
        this.mode = i;
        this.activity = scanManualSignatureActivity;
        this.bitmap = bitmap;
        this.fileName = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // mode is final, so each instance always takes the same branch on every click.
        switch (this.mode) {
            case 0:
                {
                    int code = ScanManualSignatureActivity.DEFAULT_CODE;
                    ScanManualSignatureActivity scanManualSignatureActivity = this.activity;
                    // The credit is consumed before any review or save step, so it is spent even
                    // if the save later fails.
                    CreditUtils.consumeCredit(1, scanManualSignatureActivity);
                    ReviewInfo reviewInfo = scanManualSignatureActivity.reviewInfo;
                    Bitmap bitmap = this.bitmap;
                    String str = this.fileName;
                    BottomSheetDialog dialog = this.dialog;
                    // The cached ReviewInfo selects the path: non-null shows the review flow
                    // before saving, and null saves immediately.
                    if (reviewInfo != null) {
                        ReviewManager reviewManager = scanManualSignatureActivity.reviewManager;
                        // reviewManager is expected to be set whenever reviewInfo is; if it is
                        // null, this line throws.
                        Intrinsics.checkNotNull(reviewManager);
                        ReviewInfo info = scanManualSignatureActivity.reviewInfo;
                        Intrinsics.checkNotNull(info);
                        // The save is chained onto the returned Task. An OnCompleteListener fires
                        // on failure as well as success, so the save still runs if the review flow
                        // fails.
                        Task task = reviewManager.launchReviewFlow(scanManualSignatureActivity, info);
                        Intrinsics.checkNotNullExpressionValue(task, "launchReviewFlow(...)");
                        // The complete listener's mode 2 falls to its default branch, which sets
                        // saveMode 1, the same value the direct path below uses.
                        task.addOnCompleteListener(new SaveBitmapCompleteListener(scanManualSignatureActivity, bitmap, str, dialog, 2));
                    } else {
                        // Set before execute, so the value is in place on the activity when the
                        // save task runs.
                        scanManualSignatureActivity.saveMode = 1;
                        // The bitmap is put in the static processedBitmap as well as handed to the
                        // task.
                        ImageEffects.processedBitmap = bitmap;
                        new SignatureSaveTask(scanManualSignatureActivity, str, 5).execute(new Bitmap[]{bitmap});
                        // The sheet is dismissed right after execute is called, without waiting
                        // for the save.
                        dialog.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    int code = ScanManualSignatureActivity.DEFAULT_CODE;
                    ScanManualSignatureActivity scanManualSignatureActivity = this.activity;
                    CreditUtils.consumeCredit(1, scanManualSignatureActivity);
                    ReviewInfo reviewInfo = scanManualSignatureActivity.reviewInfo;
                    Bitmap bitmap = this.bitmap;
                    String str = this.fileName;
                    BottomSheetDialog dialog = this.dialog;
                    if (reviewInfo != null) {
                        ReviewManager reviewManager = scanManualSignatureActivity.reviewManager;
                        Intrinsics.checkNotNull(reviewManager);
                        ReviewInfo info = scanManualSignatureActivity.reviewInfo;
                        Intrinsics.checkNotNull(info);
                        Task task = reviewManager.launchReviewFlow(scanManualSignatureActivity, info);
                        Intrinsics.checkNotNullExpressionValue(task, "launchReviewFlow(...)");
                        // The complete listener's mode 0 sets saveMode 2, the same as the direct
                        // path, so this button ends with saveMode 2 either way.
                        task.addOnCompleteListener(new SaveBitmapCompleteListener(scanManualSignatureActivity, bitmap, str, dialog, 0));
                    } else {
                        // Mode 1 on this button gives saveMode 2; each save button n ends with
                        // saveMode n + 1.
                        scanManualSignatureActivity.saveMode = 2;
                        ImageEffects.processedBitmap = bitmap;
                        new SignatureSaveTask(scanManualSignatureActivity, str, 5).execute(new Bitmap[]{bitmap});
                        dialog.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    int code = ScanManualSignatureActivity.DEFAULT_CODE;
                    ScanManualSignatureActivity scanManualSignatureActivity = this.activity;
                    CreditUtils.consumeCredit(1, scanManualSignatureActivity);
                    ReviewInfo reviewInfo = scanManualSignatureActivity.reviewInfo;
                    Bitmap bitmap = this.bitmap;
                    String str = this.fileName;
                    BottomSheetDialog dialog = this.dialog;
                    if (reviewInfo != null) {
                        ReviewManager reviewManager = scanManualSignatureActivity.reviewManager;
                        Intrinsics.checkNotNull(reviewManager);
                        ReviewInfo info = scanManualSignatureActivity.reviewInfo;
                        Intrinsics.checkNotNull(info);
                        Task task = reviewManager.launchReviewFlow(scanManualSignatureActivity, info);
                        Intrinsics.checkNotNullExpressionValue(task, "launchReviewFlow(...)");
                        // The complete listener's mode 1 sets saveMode 3, matching the direct path
                        // below.
                        task.addOnCompleteListener(new SaveBitmapCompleteListener(scanManualSignatureActivity, bitmap, str, dialog, 1));
                    } else {
                        scanManualSignatureActivity.saveMode = 3;
                        ImageEffects.processedBitmap = bitmap;
                        new SignatureSaveTask(scanManualSignatureActivity, str, 5).execute(new Bitmap[]{bitmap});
                        dialog.dismiss();
                    }
                    return;
                }
            // Any mode outside 0 to 2 crops instead of saving.
            default:
                {
                    int code = ScanManualSignatureActivity.DEFAULT_CODE;
                    ScanManualSignatureActivity scanManualSignatureActivity = this.activity;
                    CreditUtils.consumeCredit(1, scanManualSignatureActivity);
                    // The crop screen gets the bitmap through this static field, so it must be set
                    // before the activity starts.
                    FilterPresets.thumbnail = this.bitmap;
                    Intent intent = new Intent(scanManualSignatureActivity, CropDocument_Activity.class);
                    // Only the bitmap travels through the static field, so the file name is kept
                    // on the activity for when the crop result returns under REQUEST_GALLERY.
                    scanManualSignatureActivity.lastFileName = this.fileName;
                    scanManualSignatureActivity.startActivityForResult(intent, scanManualSignatureActivity.REQUEST_GALLERY);
                    this.dialog.dismiss();
                    return;
                }
        }
    }
}
