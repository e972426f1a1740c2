package app.scanner;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;

import D.G_2;
import app.data.repo.DocumentDao;
import app.strings.StringUtils;
import app.ui.UiRunnable;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CaptureClickListener implements View.OnClickListener {
    public final TakePicturesActivity activity;
    public final G_2 flashController;

    public CaptureClickListener(TakePicturesActivity takePicturesActivity, G_2 flashController) {
        this.activity = takePicturesActivity;
        this.flashController = flashController;
    }

    @Override
    public void onClick(View view) {
        bd.i_2.f(view, "v");
        TakePicturesActivity takePicturesActivity = this.activity;
        // The UiRunnable is queued on the UI thread before the capture file is named.
        takePicturesActivity.runOnUiThread(new UiRunnable(takePicturesActivity, 0, 2));
        // Millisecond precision keeps captures within one second apart. Locale.ENGLISH keeps the
        // digits ASCII on any device locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH);
        String captureImagesPath = takePicturesActivity.captureImagesPath;
        // A null captureImagesPath ends the click with an exception before any file or capture
        // request.
        if (captureImagesPath == null) {
            bd.i_2.m("captureImagesPath");
            throw null;
        }
        File file = new File(captureImagesPath, StringUtils.appendSuffix(dateFormat.format(new Date()), ".jpg"));
        // Both DocumentDao objects get the same File, and the callback runs on cameraExecutor.
        this.flashController.F(new DocumentDao(file), takePicturesActivity.cameraExecutor, new DocumentDao(6, takePicturesActivity, file));
    }
}
