package app.home;

import android.graphics.Bitmap;

import androidx.appcompat.app.B_2;

import app.imagefilter.ImageEffects;
import app.listeners.SignatureSaveTask;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import S6.h_2;

/**
 * Runs when the review flow task completes. The task result is not checked, so the save goes ahead
 * whether the flow succeeded or failed.
 */
public final class SaveBitmapCompleteListener implements OnCompleteListener {

    // selects the save mode that is set once the review flow completes
    public final int mode;

    public final ScanManualSignatureActivity activity;

    public final Bitmap bitmap;

    public final String fileName;

    public final h_2 dialog;

    public SaveBitmapCompleteListener(ScanManualSignatureActivity scanManualSignatureActivity, Bitmap bitmap, String str, h_2 dialog, int i) {
        this.mode = i;
        this.activity = scanManualSignatureActivity;
        this.bitmap = bitmap;
        this.fileName = str;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(Task task) {
        int mode = this.mode;
        B_2 dialog = this.dialog;
        String fileName = this.fileName;
        Bitmap bitmap = this.bitmap;
        ScanManualSignatureActivity activity = this.activity;
        // Maps the mode to saveMode: 0 gives 2, 1 gives 3, and anything else gives 1.
        // SaveAndCropClickListener passes 2, 0 and 1 for its modes 0, 1 and 2, so each path ends
        // with the same saveMode as when no review is shown.
        switch (mode) {
            case 0:
                // saveMode and the static bitmap are both assigned before the save task starts.
                activity.saveMode = 2;
                ImageEffects.signatureBitmap = bitmap;
                new SignatureSaveTask(activity, fileName, 5).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                return;
            case 1:
                activity.saveMode = 3;
                ImageEffects.signatureBitmap = bitmap;
                new SignatureSaveTask(activity, fileName, 5).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                return;
            default:
                activity.saveMode = 1;
                ImageEffects.signatureBitmap = bitmap;
                new SignatureSaveTask(activity, fileName, 5).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                return;
        }
    }
}
