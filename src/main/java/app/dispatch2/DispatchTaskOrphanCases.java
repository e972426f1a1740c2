package app.dispatch2;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import app.camera.capture.ImageSaver;
import app.data.repo.DocumentDao;
import app.ui.tasks.UiRunnableTwo;
import app.imaging.ImageFileUtils;
import app.doc2pdf.SignatureAsyncTask;
import app.ui.UiRunnable;
import java.io.File;
import java.util.Objects;

/**
 * Left out of the build: kinds 8 and 9 of DispatchTask, the multi-shot camera's capture error and capture saved
 * steps as CameraX's inlined ImageSaver ran them. Only the library kinds started them; the app's
 * app.scanner.CaptureSavedCallback (ImageCapture.OnImageSavedCallback) now does the same. Moved verbatim.
 */
public final class DispatchTaskOrphanCases implements Runnable {
    public final int kind;
    public final Object target, argument;

    public DispatchTaskOrphanCases(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                // With no callback set, this throws instead of reporting the error.
                case 8 -> {
                    ImageSaver imageSaver = (ImageSaver) this.target;
                    CaptureError captureError = (CaptureError) this.argument;

                    DocumentDao documentDao = imageSaver.callback;
                    if (documentDao == null) {
                        throw new IllegalStateException("One and only one callback is allowed.");
                    }
                    captureError.printStackTrace();
                    TakePicturesActivity takePicturesActivity = (TakePicturesActivity) documentDao.activity;
                    takePicturesActivity.runOnUiThread(new UiRunnable(takePicturesActivity, 8, 2));
                }

                // captureCount is raised before saveCapture, so the count passed in includes this
                // capture. The first capture passes 1.
                case 9 -> {
                    ImageSaver imageSaver = (ImageSaver) this.target;
                    FinalResult finalResult = (FinalResult) this.argument;

                    DocumentDao documentDao = imageSaver.callback;
                    Objects.requireNonNull(documentDao);
                    Objects.requireNonNull(finalResult);
                    TakePicturesActivity takePicturesActivity = (TakePicturesActivity) documentDao.activity;
                    takePicturesActivity.captureCount++;
                    // Only posts to the UI thread. That work runs later, while the save below
                    // continues on this thread.
                    takePicturesActivity.runOnUiThread(new UiRunnableTwo(takePicturesActivity, 14));
                    File filePath = (File) documentDao.file;
                    ImageFileUtils.saveCapture(filePath.getPath(), takePicturesActivity.capturedImages, takePicturesActivity.captureCount, takePicturesActivity);
                    new SignatureAsyncTask(takePicturesActivity, filePath, 4).execute(new String[0]);
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
