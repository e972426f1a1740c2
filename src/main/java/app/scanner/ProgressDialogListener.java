/*
 * Shows a dialog built from progress_dialog_layout and starts a BackgroundTask for the activity
 * with argument 1 and no strings. The dialog is created on the first click, stored in the
 * activity's errorDialog and reused on later clicks.
 */
package app.scanner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import com.ixnetro.signaturemakerpros.R;

import app.media.cache.BackgroundTask;

public final class ProgressDialogListener implements View.OnClickListener {
    public final TakePicturesActivity activity;

    public ProgressDialogListener(TakePicturesActivity takePicturesActivity) {
        this.activity = takePicturesActivity;
    }

    @Override
    public void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        TakePicturesActivity takePicturesActivity = this.activity;
        if (takePicturesActivity.errorDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(takePicturesActivity);
            // Not cancellable, so back presses and outside taps do not close it.
            builder.setCancelable(false);
            builder.setView(R.layout.progress_dialog_layout);
            takePicturesActivity.errorDialog = builder.create();
        }
        Dialog dialog = takePicturesActivity.errorDialog;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
        dialog.show();
        new BackgroundTask(takePicturesActivity, 1).execute(new String[0]);
    }
}
