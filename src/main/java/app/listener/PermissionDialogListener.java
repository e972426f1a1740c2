/*
 * Dialog button handler for the image watermark editor, with the action code chosen at
 * construction. Action 0 opens the system settings page for this app and expects a result under
 * request code 1000. Any other action asks again for external storage read and write access.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final ImageWatermarkActivity activity;

    public final int action;

    public PermissionDialogListener(ImageWatermarkActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package scheme with the app's package name makes settings open on this app's
                // details page.
                intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                this.activity.startActivityForResult(intent, 1000);
                return;
            default:
                ImageWatermarkActivity imageWatermarkActivity = this.activity;
                String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                int requestCode = imageWatermarkActivity.storagePermissionRequestCode;
                // The answer reaches the activity's onRequestPermissionsResult, matched by this
                // request code.
                imageWatermarkActivity.requestPermissions(permissions, requestCode);
                return;
        }
    }
}
