/*
 * Takes a photo when the shutter view is clicked. It first posts a UiRunnable to the activity's UI
 * thread. It then names a new JPEG file in the activity's captureImagesPath after the current time
 * and asks CameraX's ImageCapture to write the shot there. The result goes to a
 * CaptureSavedCallback built with the same activity and file.
 */
package app.scanner;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;

import androidx.camera.core.ImageCapture;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;
import app.ui.UiRunnable;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CaptureClickListener implements View.OnClickListener {
    public final TakePicturesActivity activity;
    public final ImageCapture flashController;

    public CaptureClickListener(TakePicturesActivity takePicturesActivity, ImageCapture flashController) {
        this.activity = takePicturesActivity;
        this.flashController = flashController;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        TakePicturesActivity takePicturesActivity = this.activity;
        takePicturesActivity.runOnUiThread(new UiRunnable(takePicturesActivity, 0, 2));
        // The pattern gives year, month and day, then hours, minutes, seconds and milliseconds.
        // The locale is fixed so the format does not follow the device setting.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH);
        String captureImagesPath = takePicturesActivity.captureImagesPath;
        // captureImagesPath is a late-initialised property. If it is still null, the Kotlin
        // runtime throws UninitializedPropertyAccessException and no capture is started.
        if (captureImagesPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("captureImagesPath");
            throw null;
        }
        File file = new File(captureImagesPath, StringUtils.appendSuffix(dateFormat.format(new Date()), ".jpg"));
        // The output options and the callback get the same File, and the callback runs on cameraExecutor.
        this.flashController.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), takePicturesActivity.cameraExecutor, new CaptureSavedCallback(takePicturesActivity, file));
    }
}
