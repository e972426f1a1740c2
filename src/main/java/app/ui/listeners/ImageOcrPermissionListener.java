/*
 * Receives the result of the camera permission check started from the image-OCR source dialog,
 * then opens the scanner screen for a result.
 */
package app.ui.listeners;

import android.content.Intent;

import com.ixnetro.signaturemakerpros.Activities.NewUI.ImageOcrActivity;
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class ImageOcrPermissionListener implements MultiplePermissionsListener {

    public final ImageOcrActivity activity;

    public ImageOcrPermissionListener(ImageOcrActivity imageOcrActivity) {
        this.activity = imageOcrActivity;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List permissions, PermissionToken token) {
        // Continues the request at once, so the system prompt appears with no explanation shown
        // first.
        token.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        ImageOcrActivity activity = this.activity;
        // The scanner's result comes back to the activity under scanRequestCode. The report is not
        // read, so this runs after every check.
        activity.startActivityForResult(new Intent(activity, Scanner_Activity.class), activity.scanRequestCode);
    }
}
