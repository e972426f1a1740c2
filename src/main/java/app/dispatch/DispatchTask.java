package app.dispatch;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.imagecapture.TakePictureRequest;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import app.scanner.CaptureSavedCallback;
import app.runnables.UiRunnableTwo;
import app.imaging.ImageFileUtils;
import app.doc2pdf.ScreenBackgroundTask;
import app.ui.UiRunnable;
import java.io.File;
import java.util.Objects;
import org.json.JSONObject;

/**
 * Runs one of several actions chosen by kind, with target and argument cast to the types that kind
 * expects. A mismatched pair fails with ClassCastException, which run() rethrows. The app's action is kind 22 (the
 * PDF-to-Word status message); the CameraX capture internals, the datatransport job, futures and surface/image
 * reader plumbing once merged here are in DispatchTaskLibraryCopies. Kinds 8 and 9 are the multi-shot camera's capture
 * error and capture saved steps as CameraX's TakePictureRequest ran them with the app's on-disk callback: only those
 * internals started them, so nothing reaches them; CaptureSavedCallback does the same work for the app.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target, argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Every failure, checked or not, leaves run() as the original throwable, not a wrapper.
        try {
            switch (kind) {
                // With no callback set, this throws instead of reporting the error.
                case 8 -> {
                    TakePictureRequest imageSaver = (TakePictureRequest) this.target;
                    ImageCaptureException captureError = (ImageCaptureException) this.argument;

                    CaptureSavedCallback documentDao = (CaptureSavedCallback) imageSaver.getOnDiskCallback();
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
                    TakePictureRequest imageSaver = (TakePictureRequest) this.target;
                    ImageCapture.OutputFileResults finalResult = (ImageCapture.OutputFileResults) this.argument;

                    CaptureSavedCallback documentDao = (CaptureSavedCallback) imageSaver.getOnDiskCallback();
                    Objects.requireNonNull(documentDao);
                    Objects.requireNonNull(finalResult);
                    TakePicturesActivity takePicturesActivity = (TakePicturesActivity) documentDao.activity;
                    takePicturesActivity.captureCount++;
                    // Only posts to the UI thread. That work runs later, while the save below
                    // continues on this thread.
                    takePicturesActivity.runOnUiThread(new UiRunnableTwo(takePicturesActivity, 14));
                    File filePath = (File) documentDao.file;
                    ImageFileUtils.saveCapture(filePath.getPath(), takePicturesActivity.capturedImages, takePicturesActivity.captureCount, takePicturesActivity);
                    new ScreenBackgroundTask(takePicturesActivity, filePath, 4).execute(new String[0]);
                }

                // JSONObject.get throws JSONException when "message" is absent. It leaves run()
                // unwrapped. Android expects view updates like setText on the thread that owns the
                // view.
                case 22 -> {
                    JSONObject jSONObject = (JSONObject) argument;

                    Pdf2DocActivity converterActivity = (Pdf2DocActivity) target;
                    converterActivity.getBinding().messageText.setText(jSONObject.get("message").toString());
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the tasks unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
