/*
 * Handles the two buttons of the image-OCR source dialog. The camera path checks the camera
 * permission before scanning, and the picker path opens the gallery; both deliver their results to
 * the activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.NewUI.ImageOcrActivity;
import com.karumi.dexter.Dexter;
import android.content.pm.PackageManager;

public final class ImageOcrPickerClickListener implements View.OnClickListener {

    // 0 opens the camera flow, anything else the image picker.
    public final int action;

    public final Dialog dialog;

    public final ImageOcrActivity activity;

    public ImageOcrPickerClickListener(Dialog dialog, ImageOcrActivity imageOcrActivity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = imageOcrActivity;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        ImageOcrActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // The dialog is closed first so it does not stay over the permission prompt or the
                // next screen.
                dialog.dismiss();
                String cameraPermission = "android.permission.CAMERA";
                // If the permission is already granted, the check goes through the permission
                // library, whose listener starts the scanner. If not, the system prompt is shown
                // and its answer goes to the activity's permission callback under
                // cameraPermissionRequestCode.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, cameraPermission) == PackageManager.PERMISSION_GRANTED) {
                    Dexter.withContext(activity)
                            .withPermissions(cameraPermission)
                            .withListener(new ImageOcrPermissionListener(activity)).check();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, activity.cameraPermissions, activity.cameraPermissionRequestCode);
                }
                break;
            default:
                dialog.dismiss();
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                activity.startActivityForResult(intent, activity.pickImageRequestCode);
                break;
        }
    }
}
