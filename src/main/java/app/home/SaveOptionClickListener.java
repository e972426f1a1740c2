/*
 * Handles the save sheet's option buttons for a drawn signature bitmap, with the mode picking the
 * option. Every option first counts one use through CreditUtils.incrementUsage. Modes 0 to 2 save
 * the bitmap under fileName with output modes 1, 2 and 3. When the activity holds a ReviewInfo,
 * the review flow is launched first, and ManualSaveOnCompleteListener finishes the same save when
 * it ends. Any other mode stores the bitmap in FilterPresets.thumbnail and the name in
 * pendingFileName, then opens the crop screen for a result.
 */
package app.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.image.FilterPresets;
import app.imagefilter.ImageEffects;
import app.listeners.SignatureSaveTask;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SaveOptionClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int mode;
    public final String fileName;
    public final Bitmap bitmap;
    public final ManualSignatureActivity activity;

    public SaveOptionClickListener(ManualSignatureActivity manualSignatureActivity, Bitmap bitmap, String fileName, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = manualSignatureActivity;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int defaultMode = ManualSignatureActivity.DEFAULT_MODE;
                ManualSignatureActivity activity = this.activity;
                // Usage is counted at the click, before any save starts, so a save that later
                // fails is still counted.
                CreditUtils.incrementUsage(1, activity);
                ReviewInfo reviewInfo = activity.reviewInfo;
                Bitmap bitmap = this.bitmap;
                String fileName = this.fileName;
                BottomSheetDialog dialog = this.dialog;
                // Ask for a review first when one is available; saving continues once the flow completes
                if (reviewInfo != null) {
                    ReviewManager reviewManager = activity.manager;
                    ReviewInfo currentReviewInfo = activity.reviewInfo;
                    // The save continues from the task's completion listener, which runs on
                    // success and on failure alike.
                    Task task = reviewManager.launchReviewFlow(activity, currentReviewInfo);
                    // Mode 1 on the completion listener maps back to output mode 1, matching the
                    // branch below.
                    task.addOnCompleteListener(new ManualSaveOnCompleteListener(activity, bitmap, fileName, dialog, 1));
                } else {
                    // outputMode is set before the task starts so completion code can read it;
                    // SaveCompletionAction checks it for the PDF mode 3.
                    activity.outputMode = 1;
                    ImageEffects.previewBitmap = bitmap;
                    new SignatureSaveTask(activity, fileName, 4).execute(new Bitmap[]{bitmap});
                    // When a review is pending, the sheet stays open until the completion listener
                    // dismisses it.
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                int defaultMode = ManualSignatureActivity.DEFAULT_MODE;
                ManualSignatureActivity activity = this.activity;
                CreditUtils.incrementUsage(1, activity);
                ReviewInfo reviewInfo = activity.reviewInfo;
                Bitmap bitmap = this.bitmap;
                String fileName = this.fileName;
                BottomSheetDialog dialog = this.dialog;
                if (reviewInfo != null) {
                    ReviewManager reviewManager = activity.manager;
                    ReviewInfo currentReviewInfo = activity.reviewInfo;
                    Task task = reviewManager.launchReviewFlow(activity, currentReviewInfo);
                    // Completion mode 2 maps to output mode 2.
                    task.addOnCompleteListener(new ManualSaveOnCompleteListener(activity, bitmap, fileName, dialog, 2));
                } else {
                    activity.outputMode = 2;
                    ImageEffects.previewBitmap = bitmap;
                    new SignatureSaveTask(activity, fileName, 4).execute(new Bitmap[]{bitmap});
                    dialog.dismiss();
                }
                return;
            }
            case 2: {
                int defaultMode = ManualSignatureActivity.DEFAULT_MODE;
                ManualSignatureActivity activity = this.activity;
                CreditUtils.incrementUsage(1, activity);
                ReviewInfo reviewInfo = activity.reviewInfo;
                Bitmap bitmap = this.bitmap;
                String fileName = this.fileName;
                BottomSheetDialog dialog = this.dialog;
                if (reviewInfo != null) {
                    ReviewManager reviewManager = activity.manager;
                    ReviewInfo currentReviewInfo = activity.reviewInfo;
                    Task task = reviewManager.launchReviewFlow(activity, currentReviewInfo);
                    // Completion mode 0 maps to output mode 3, the PDF path in
                    // SaveCompletionAction.
                    task.addOnCompleteListener(new ManualSaveOnCompleteListener(activity, bitmap, fileName, dialog, 0));
                } else {
                    activity.outputMode = 3;
                    ImageEffects.previewBitmap = bitmap;
                    new SignatureSaveTask(activity, fileName, 4).execute(new Bitmap[]{bitmap});
                    dialog.dismiss();
                }
                return;
            }
            default: {
                int defaultMode = ManualSignatureActivity.DEFAULT_MODE;
                ManualSignatureActivity activity = this.activity;
                CreditUtils.incrementUsage(1, activity);
                // The intent carries no extras. The bitmap travels through the static
                // FilterPresets.thumbnail, and the name is kept in pendingFileName for when the
                // result returns.
                FilterPresets.thumbnail = this.bitmap;
                Intent intent = new Intent(activity, CropDocument_Activity.class);
                activity.pendingFileName = this.fileName;
                // requestCaptureImage is the request code the activity's result handler will
                // receive.
                activity.startActivityForResult(intent, activity.requestCaptureImage);
                this.dialog.dismiss();
                return;
            }
        }
    }
}
