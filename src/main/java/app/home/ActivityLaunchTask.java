/*
 * Runs a deferred screen change, and the mode chosen at construction selects both the host type
 * and the action. The two-argument constructor fixes mode 0 for a finished signature save, keeping
 * the save task and the saved file path. The three-argument constructor keeps a host screen and a
 * ready Intent. When run() is called, mode 0 exports a PDF, returns the path to the caller, or
 * opens the gallery. Modes 1 and 2 only start the Intent, while 3, 4 and any other value start it
 * and then finish the host.
 */
package app.home;

import android.content.Intent;

import app.listeners.SignatureSaveTask;
import com.google.android.material.snackbar.Snackbar;
import app.util.FileUtils;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.home.HomeFragment;
import android.app.Activity;

public final class ActivityLaunchTask extends FileUtils {
    /**
     * Holds either the host screen that is cast in run() or, in mode 0, the saved image path.
     */
    public final Object target;
    /**
     * Holds the Intent to start, or, in mode 0, the SignatureSaveTask.
     */
    public final Object payload;
    public final int mode;

    public ActivityLaunchTask(Object payload, Intent target, int mode) {
        this.mode = mode;
        this.target = payload;
        this.payload = target;
    }

    public ActivityLaunchTask(SignatureSaveTask target, String payload) {
        this.mode = 0;
        this.payload = target;
        this.target = payload;
    }

    @Override
    public void run() {
        Object objE = this.target;
        Intent intent;
        // The mode must match the stored host type, or a cast below throws ClassCastException.
        switch (this.mode) {
            case 0:
                SignatureSaveTask task = (SignatureSaveTask) this.payload;
                AutoSignatureActivity activity = (AutoSignatureActivity) task.host;

                // Save mode 3 exports a PDF from the task's base name and skips both the result
                // path and the gallery path.
                if (activity.saveMode == 3) {
                    AutoSignatureActivity.saveSignPdf(activity, (String) task.baseName);
                } else if (activity.isEditMode) {
                    // In edit mode the saved path goes back to the calling screen as an OK result,
                    // and no gallery is shown.
                    Intent result = new Intent();
                    result.putExtra("recent_image_path", (String) objE);
                    activity.setResult(Activity.RESULT_OK, result);
                    activity.finish();
                } else {
                    // A duration of -1 is Snackbar.LENGTH_SHORT, and the gallery then opens on the
                    // tab with position key 3.
                    Snackbar.make(activity.findViewById(android.R.id.content), "Saved to \"SignatureMaker_Pro\" folder", -1).show();
                    Intent intent2 = new Intent(activity, ActivityGallery.class);
                    intent2.putExtra("gallery_pos_key", 3);
                    activity.startActivity(intent2);
                    activity.finish();
                }
                break;

            case 1:
                intent = (Intent) this.payload;
                ((HomeActivity) objE).startActivity(intent);
                break;

            case 2:
                Intent intent3 = (Intent) this.payload;
                ((HomeFragment) objE).startActivity(intent3);
                break;

            case 3:
                ((AddPdfPageNumbersActivity) objE).startActivity((Intent) this.payload);
                ((AddPdfPageNumbersActivity) objE).finish();
                break;

            case 4:
                Intent rotateResult = (Intent) this.payload;
                ((RotatePDFPagesActivity) objE).startActivity(rotateResult);
                ((RotatePDFPagesActivity) objE).finish();
                break;

            // Any mode other than 0 to 4 lands here, so the host must be an ImageToPdfActivity.
            default:
                ((ImageToPdfActivity) objE).startActivity((Intent) this.payload);
                ((ImageToPdfActivity) objE).finish();
                break;
        }
    }
}
