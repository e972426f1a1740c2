/*
 * Continues a save once the review flow launched from the save sheet ends, whatever its outcome.
 * The mode picks the output mode written to the activity: 0 gives 3, 1 gives 1, and anything else
 * gives 2. Each path then publishes the bitmap through ImageEffects.previewBitmap, starts a
 * SignatureSaveTask for fileName with argument 4, and dismisses the sheet.
 */
package app.home;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatDialog;

import app.imagefilter.ImageEffects;
import app.listeners.SignatureSaveTask;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ManualSaveOnCompleteListener implements OnCompleteListener {
    public final BottomSheetDialog dialog;
    public final int mode;
    public final String fileName;
    public final Bitmap bitmap;
    public final ManualSignatureActivity activity;

    public ManualSaveOnCompleteListener(ManualSignatureActivity manualSignatureActivity, Bitmap bitmap, String fileName, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = manualSignatureActivity;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task task) {
        AppCompatDialog dialog = this.dialog;
        String fileName = this.fileName;
        Bitmap bitmap = this.bitmap;
        ManualSignatureActivity manualSignatureActivity = this.activity;
        // Modes are offset so each matches the direct path in SaveOptionClickListener: sheet
        // option 2 passes mode 0 and gets output 3, option 0 passes 1 and gets 1, and option 1
        // passes 2 and gets 2.
        switch (this.mode) {
            case 0: {
                // Output mode 3 is the one SaveCompletionAction treats as a PDF save.
                manualSignatureActivity.outputMode = 3;
                ImageEffects.previewBitmap = bitmap;
                new SignatureSaveTask(manualSignatureActivity, fileName, 4).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                return;
            }
            case 1: {
                manualSignatureActivity.outputMode = 1;
                ImageEffects.previewBitmap = bitmap;
                new SignatureSaveTask(manualSignatureActivity, fileName, 4).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                return;
            }
            default: {
                manualSignatureActivity.outputMode = 2;
                ImageEffects.previewBitmap = bitmap;
                new SignatureSaveTask(manualSignatureActivity, fileName, 4).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                return;
            }
        }
    }
}
