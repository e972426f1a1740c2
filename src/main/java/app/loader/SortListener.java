package app.loader;

import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.filebrowser.FileScanTask;

import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity;

/**
 * Callbacks of several screens in one class; {@code kind} picks the body.
 * Kind 2: DocumentViewerActivity's return from the all-files-access settings screen.
 */
public final class SortListener implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object host;

    public SortListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 2: {
                DocumentViewerActivity activity = (DocumentViewerActivity) host;
                // The scan starts only once all-files access has been granted on the settings screen.
                if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                    new FileScanTask(activity, activity).execute(new String[0]);
                }
                break;
            }
            default:
                break;
        }
    }
}
