/*
 * Performs the deferred save once the in-app review Task completes; onComplete ignores the task's
 * result, so success and failure are handled the same way. The mode picks the save mode: 0 sets
 * saveMode 2, 1 sets 3, and any other value sets 1. Each branch then puts the bitmap in
 * ImageEffects.processedBitmap, starts a SignatureSaveTask with the stored file name, and
 * dismisses the sheet.
 */
package app.home;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatDialog;

import app.imagefilter.ImageEffects;
import app.listeners.SignatureSaveTask;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SaveBitmapCompleteListener implements OnCompleteListener {

    // selects the save mode that is set once the review flow completes
    public final int mode;

    public final ScanManualSignatureActivity activity;

    public final Bitmap bitmap;

    public final String fileName;

    public final BottomSheetDialog dialog;

    public SaveBitmapCompleteListener(ScanManualSignatureActivity scanManualSignatureActivity, Bitmap bitmap, String str, BottomSheetDialog dialog, int i) {
        this.mode = i;
        this.activity = scanManualSignatureActivity;
        this.bitmap = bitmap;
        this.fileName = str;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(Task task) {
        int mode = this.mode;
        // Held as AppCompatDialog, a supertype of BottomSheetDialog, because only dismiss is
        // needed.
        AppCompatDialog dialog = this.dialog;
        String fileName = this.fileName;
        Bitmap bitmap = this.bitmap;
        ScanManualSignatureActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.saveMode = 2;
                ImageEffects.processedBitmap = bitmap;
                new SignatureSaveTask(activity, fileName, 5).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                return;
            case 1:
                activity.saveMode = 3;
                ImageEffects.processedBitmap = bitmap;
                new SignatureSaveTask(activity, fileName, 5).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                return;
            // SaveAndCropClickListener passes 2 to reach this branch, which gives saveMode 1.
            default:
                activity.saveMode = 1;
                ImageEffects.processedBitmap = bitmap;
                new SignatureSaveTask(activity, fileName, 5).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                return;
        }
    }
}
