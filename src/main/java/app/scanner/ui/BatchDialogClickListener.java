/*
 * Handles button clicks on BatchDocActivity dialogs. For kind 0 it closes the current dialog,
 * stores an incremented save counter in the "Prefs" shared preferences, and builds a second dialog
 * around a freshly inflated layout. It then starts PdfExportLauncher in a coroutine on the main
 * dispatcher with that dialog and view.
 */
package app.scanner.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

/**
 * kind 0 records a save and shows the export dialog; any other kind (the exit dialog's Cancel) dismisses the
 * dialog and stays on the screen.
 */
public final class BatchDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BatchDocActivity batchActivity;

    public BatchDialogClickListener(BatchDocActivity batchDocActivity, int i) {
        this.kind = i;
        this.batchActivity = batchDocActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        BatchDocActivity batchDocActivity = this.batchActivity;
        switch (i2) {
            case 0:
                dialogInterface.cancel();
                // The stored value is the activity's savedFileCounter plus one, so a counter of 4
                // is written as 5. Mode 0 opens the preferences file as private to the app.
                SharedPreferences.Editor edit = batchDocActivity.getSharedPreferences("Prefs", 0).edit();
                edit.putInt("fileSavedCounter", batchDocActivity.savedFileCounter + 1);
                // apply queues the write without blocking the click handler.
                edit.apply();
                edit.clear();
                View inflate = LayoutInflater.from(batchDocActivity).inflate(2131558623, null);
                // Throws NullPointerException if inflate returned null, before any dialog is
                // built.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                androidx.appcompat.app.AlertDialog alertDialog = batchDocActivity.createSizedDialog(batchDocActivity, inflate);
                // A new scope on the main dispatcher is made for this single launch. The job
                // starts at once (DEFAULT), and the lambda hands its continuation to
                // PdfExportLauncher.launch.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new PdfExportLauncher(batchDocActivity, alertDialog, inflate).launch(continuation));
                return;
            default:
                // Any kind other than 0 dismisses the dialog without touching the counter.
                dialogInterface.dismiss();
                return;
        }
    }
}
