/*
 * Cycles the camera flash setting on each click of the flash button. It keeps three things in
 * step: the ImageCapture flash mode, the activity's captureMode field that remembers the current
 * step, and the drawable in overlayIcon.
 */
package app.scanner;

import android.view.View;
import android.widget.ImageView;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import com.ixnetro.signaturemakerpros.R;

import androidx.camera.core.ImageCapture;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each click moves captureMode 0 → 1 → 2 → 0, passes the new value to setFlashMode and sets
 * the matching icon (on, off, auto).
 */
public final class FlashToggleListener implements View.OnClickListener {
    public final TakePicturesActivity activity;
    public final ImageCapture flashController;

    public FlashToggleListener(TakePicturesActivity takePicturesActivity, ImageCapture flashController) {
        this.activity = takePicturesActivity;
        this.flashController = flashController;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        TakePicturesActivity takePicturesActivity = this.activity;
        // Clicks made while cameraProvider is still null change nothing, so captureMode does not
        // move away from the real flash mode.
        if (takePicturesActivity.cameraProvider != null) {
            int captureMode = takePicturesActivity.captureMode;
            ImageCapture controller = this.flashController;
            // In CameraX, 0 is FLASH_MODE_AUTO, 1 is FLASH_MODE_ON and 2 is FLASH_MODE_OFF, so
            // captureMode ends each branch equal to the mode just set. A captureMode outside 0 to
            // 2 matches no branch and the click does nothing.
            if (captureMode == 0) {
                controller.setFlashMode(1);
                ImageView overlayIcon = takePicturesActivity.overlayIcon;
                // overlayIcon must already be set. Otherwise checkNotNull throws
                // NullPointerException after setFlashMode has run but before captureMode advances.
                Intrinsics.checkNotNull(overlayIcon);
                overlayIcon.setImageDrawable(takePicturesActivity.getDrawable(R.drawable.ic_flash_on2));
                takePicturesActivity.captureMode = 1;
            } else if (captureMode == 1) {
                controller.setFlashMode(2);
                ImageView overlayIcon = takePicturesActivity.overlayIcon;
                Intrinsics.checkNotNull(overlayIcon);
                overlayIcon.setImageDrawable(takePicturesActivity.getDrawable(R.drawable.ic_flash_off2));
                takePicturesActivity.captureMode = 2;
            } else if (captureMode == 2) {
                controller.setFlashMode(0);
                ImageView overlayIcon = takePicturesActivity.overlayIcon;
                Intrinsics.checkNotNull(overlayIcon);
                overlayIcon.setImageDrawable(takePicturesActivity.getDrawable(R.drawable.ic_flash_auto));
                takePicturesActivity.captureMode = 0;
            }
        }
    }
}
