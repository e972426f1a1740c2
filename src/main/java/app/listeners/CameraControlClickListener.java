/*
 * Handles two camera-screen buttons, chosen by kind. Kind 0 opens the system media picker through
 * the activity's galleryLauncher. Every other kind steps the flash through the activity's
 * flashModes and keeps the button icon and the camera's flash setting in step.
 */
package app.listeners;

import android.view.View;

import com.otaliastudios.cameraview.controls.Flash;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;

public final class CameraControlClickListener implements View.OnClickListener {
    public final CameraActivity activity;
    public final int kind;

    public CameraControlClickListener(CameraActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.activity.galleryLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return;
            default:
                CameraActivity cameraActivity = this.activity;
                int nextIndex = cameraActivity.flashIndex + 1;
                int[] flashModes = cameraActivity.flashModes;
                // The index wraps around: with three modes, index 2 becomes 0. flashModes must not
                // be empty, or the modulo throws.
                cameraActivity.flashIndex = nextIndex % flashModes.length;

                CameraActivity current = this.activity;
                // flashIcons is read at the same index as flashModes, so it needs at least as many
                // entries.
                current.getBinding().flashButton.setImageResource(current.flashIcons[current.flashIndex]);

                int flash = flashModes[this.activity.flashIndex];

                // A mode value of 0 maps to Flash.OFF, 1 maps to Flash.ON, and any other value
                // maps to Flash.AUTO.
                if (flash != 0) {
                    if (flash != 1) {
                        this.activity.getBinding().cameraView.setFlash(Flash.AUTO);
                    } else {
                        this.activity.getBinding().cameraView.setFlash(Flash.ON);
                    }
                } else {
                    this.activity.getBinding().cameraView.setFlash(Flash.OFF);
                }
                return;
        }
    }
}
