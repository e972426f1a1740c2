/*
 * Reports a failed text-recognition task with a short toast showing one string resource. Both
 * action values show the same toast, and the exception itself is not displayed.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Activities.NewUI.ImageOcrActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class ImageOcrFailureListener implements OnFailureListener {

    public final int action;

    public final ImageOcrActivity activity;

    public ImageOcrFailureListener(ImageOcrActivity imageOcrActivity, int action) {
        this.action = action;
        this.activity = imageOcrActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        switch (this.action) {
            case 0:
                ImageOcrActivity activity = this.activity;
                // The activity is the toast's context, so the message belongs to the screen that
                // started the task.
                Toast.makeText(activity, activity.getString(2132018588), Toast.LENGTH_SHORT).show();
                break;
            default:
                ImageOcrActivity activity2 = this.activity;
                Toast.makeText(activity2, activity2.getString(2132018588), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
