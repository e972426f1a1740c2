/*
 * Dispatches on kind to one action for target: starting a background task from a splash screen
 * when no fonts folder exists, closing a scanner's camera view, opening a document's file, or
 * showing an error toast for a ZIP screen's task. target must have the type its kind expects, or
 * the cast in run throws ClassCastException.
 */
package app.runnables;

import app.doc2pdf.ScreenBackgroundTask;
import app.media.cache.BackgroundTask;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;


import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity;
import com.ixnetro.signaturemakerpros.Activities.SplashActivity;
import com.ixnetro.signaturemakerpros.DocumentViewer.ZipActivity;

import java.io.File;


// Runs one of several small tasks of the app's screens, chosen by its kind, on its target.
public final class ActivityRunnable implements Runnable
{
    /**
     * Only 18, 20, 24 and 25 are handled, and any other value makes run throw.
     */
    public final int kind;
    public final Object target;


    /**
     * Nothing is checked here, so a kind and target that do not match only fail when run executes.
     */
    public ActivityRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    
    @Override
    public final void run() {
        switch (this.kind) {
            case 25: {
                final SplashActivity splashActivity = (SplashActivity)this.target;
                // The task starts only when the files directory has no fonts entry, so once that
                // entry exists later runs do nothing.
                if (!new File(splashActivity.getFilesDir(), "fonts").exists()) {
                    final BackgroundTask backgroundTask = new BackgroundTask();
                    backgroundTask.target = splashActivity;
                    backgroundTask.execute(new String[0]);
                    return;
                }
                return;
            }
            case 24: {
                ((Scanner_Activity)this.target).cameraView.close();
                return;
            }
            case 20: {
                final DocumentReadActivity documentReadActivity = (DocumentReadActivity)this.target;
                documentReadActivity.controller.openFile(documentReadActivity.filePath);
                return;
            }
            case 18: {
                // The toast's context is the ZipActivity that owns the task, so that owner must be
                // a ZipActivity.
                Toast.makeText((ZipActivity)((ScreenBackgroundTask)this.target).owner, "Error in opening file!!", Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                throw new IllegalArgumentException("No task of kind " + this.kind);
        }
    }
}
