package app.scanner;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.doc2pdf.ScreenBackgroundTask;
import app.imaging.ImageFileUtils;
import app.runnables.UiRunnableTwo;
import app.ui.UiRunnable;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;

import java.io.File;

/**
 * The end of one TakePicturesActivity capture (CaptureClickListener): when the picture is written to file, the
 * capture count rises, the count and thumbnail are refreshed and the file is copied into the project; a failed
 * capture shows the error UI.
 */
public final class CaptureSavedCallback implements ImageCapture.OnImageSavedCallback {
    public final TakePicturesActivity activity;
    public final File file;

    public CaptureSavedCallback(TakePicturesActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    /** captureCount is raised before saveCapture, so the count passed in includes this capture. */
    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        TakePicturesActivity takePicturesActivity = this.activity;
        takePicturesActivity.captureCount++;
        // Only posts to the UI thread. That work runs later, while the save below continues on this thread.
        takePicturesActivity.runOnUiThread(new UiRunnableTwo(takePicturesActivity, 14));
        ImageFileUtils.saveCapture(file.getPath(), takePicturesActivity.capturedImages, takePicturesActivity.captureCount, takePicturesActivity);
        new ScreenBackgroundTask(takePicturesActivity, file, 4).execute(new String[0]);
    }

    @Override
    public void onError(ImageCaptureException exception) {
        exception.printStackTrace();
        activity.runOnUiThread(new UiRunnable(activity, 8, 2));
    }
}
