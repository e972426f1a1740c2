/*
 * Runs when a Play services Task completes and starts saving the signature bitmap. Each kind sets
 * a different pendingMode on the activity: kind 0 sets 3, kind 1 sets 1, and any other kind sets
 * 2. It then publishes the bitmap in the static ImageEffects.processedBitmap, starts a
 * SignatureSaveTask for the path and closes the bottom sheet.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.imagefilter.ImageEffects;

public final class SaveBitmapListener implements OnCompleteListener {
    public final ScanSignActivity activity;
    public final Bitmap bitmap;
    public final String path;
    public final BottomSheetDialog dialog;
    public final int kind;

    public SaveBitmapListener(ScanSignActivity activity, Bitmap bitmap, String path, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.bitmap = bitmap;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(Task task) {
        // The completed task is never read; only kind decides what happens.
        switch (kind) {
            case 0:
                activity.pendingMode = 3;
                ImageEffects.processedBitmap = bitmap;
                // The save task starts before the sheet is dismissed. The bitmap reaches it both
                // as the execute argument and through the static field set just before.
                new SignatureSaveTask(activity, path, 0).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                break;
            case 1:
                activity.pendingMode = 1;
                ImageEffects.processedBitmap = bitmap;
                new SignatureSaveTask(activity, path, 0).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                break;
            default:
                activity.pendingMode = 2;
                ImageEffects.processedBitmap = bitmap;
                new SignatureSaveTask(activity, path, 0).execute(new Bitmap[]{bitmap});
                dialog.dismiss();
                break;
        }
    }
}
