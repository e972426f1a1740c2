/*
 * Finishes a save for either signature screen when run. Mode 0 casts the activity to
 * ManualSignatureActivity and any other mode casts it to ScanManualSignatureActivity; the two
 * branches mirror each other. Output mode 3 hands the save task's baseName to the activity's PDF
 * routine. Edit mode returns the saved uri to the caller as recent_image_path and finishes.
 * Otherwise a short snackbar confirms the save, and the gallery opens with a gallery_pos_key value
 * before the screen finishes.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SignatureSaveTask;
import app.util.FileUtils;
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.google.android.material.snackbar.Snackbar;
import android.app.Activity;

public final class SaveCompletionAction extends FileUtils {
    public final AppCompatActivity activity;
    public final AsyncTask task;
    public final int mode;
    public final Uri uri;

    public SaveCompletionAction(AppCompatActivity activity, AsyncTask asyncTask, Uri uri, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.task = asyncTask;
        this.uri = uri;
    }

    /**
     * The activity and task must match the mode: a wrong activity type fails the cast, and the
     * task must be a SignatureSaveTask when the output mode is 3.
     */
    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                ManualSignatureActivity manualActivity = (ManualSignatureActivity) this.activity;
                if (manualActivity.outputMode == 3) {
                    ManualSignatureActivity.saveSignaturePdf(manualActivity, (String) ((SignatureSaveTask) this.task).baseName);
                } else if (manualActivity.openedForEdit) {
                    Intent intent = new Intent();
                    // uri is only read on this branch, so it may be null when the PDF or gallery
                    // path is taken.
                    intent.putExtra("recent_image_path", this.uri.toString());
                    manualActivity.setResult(Activity.RESULT_OK, intent);
                    manualActivity.finish();
                } else {
                    // -1 is Snackbar's short duration; the snackbar belongs to this activity,
                    // which finishes right after.
                    Snackbar.make(manualActivity.findViewById(android.R.id.content), "Saved to \"SignatureMaker_Pro\" folder", -1).show();
                    Intent intent = new Intent(manualActivity, ActivityGallery.class);
                    // Manual saves open the gallery at position 3 and scan saves at position 2.
                    intent.putExtra("gallery_pos_key", 3);
                    manualActivity.startActivity(intent);
                    manualActivity.finish();
                }
                return;
            }
            default: {
                ScanManualSignatureActivity scanActivity = (ScanManualSignatureActivity) this.activity;
                if (scanActivity.saveMode == 3) {
                    ScanManualSignatureActivity.saveSignaturePdf(scanActivity, (String) ((SignatureSaveTask) this.task).baseName);
                } else if (scanActivity.isEditMode) {
                    Intent intent = new Intent();
                    intent.putExtra("recent_image_path", this.uri.toString());
                    scanActivity.setResult(Activity.RESULT_OK, intent);
                    scanActivity.finish();
                } else {
                    Snackbar.make(scanActivity.findViewById(android.R.id.content), "Saved to \"SignatureMaker_Pro\" folder", -1).show();
                    Intent intent = new Intent(scanActivity, ActivityGallery.class);
                    intent.putExtra("gallery_pos_key", 2);
                    scanActivity.startActivity(intent);
                    scanActivity.finish();
                }
                return;
            }
        }
    }
}
