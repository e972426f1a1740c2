/*
 * Buttons of the camera permission dialog on the auto-signature screen. Mode 0 asks the system for
 * the camera permission. Every other mode opens this app's details page in system settings and
 * dismisses the dialog. Both paths use request code 120, so the permission answer and the return
 * from settings arrive under the same code.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import androidx.core.app.ActivityCompat;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    // 0 requests the camera permission, anything else opens the app settings
    public final int mode;

    public final AutoSignatureActivity activity;

    public PermissionDialogClickListener(AutoSignatureActivity autoSignatureActivity, int i) {
        this.mode = i;
        this.activity = autoSignatureActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 120);
                return;
            default:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                AutoSignatureActivity autoSignatureActivity = this.activity;
                // A package: URI built from this app's package name makes settings open this app's
                // own details page.
                intent.setData(Uri.fromParts("package", autoSignatureActivity.getPackageName(), null));
                autoSignatureActivity.startActivityForResult(intent, 120);
                dialogInterface.dismiss();
                return;
        }
    }
}
