package app.scanner.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

/**
 * kind 0 records a save and shows the export dialog; any other kind dismisses the dialog and goes
 * back.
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
                int i3 = BatchDocActivity.REQUEST_NONE;
                // The tapped dialog is cancelled before the second dialog is built.
                dialogInterface.cancel();
                SharedPreferences.Editor edit = batchDocActivity.getSharedPreferences("Prefs", 0).edit();
                // Stores savedFileCounter + 1 under "fileSavedCounter" in "Prefs". This listener
                // does not change the field itself.
                edit.putInt("fileSavedCounter", batchDocActivity.savedFileCounter + 1);
                // apply() writes asynchronously, so the new value may not be on disk yet when the
                // export starts.
                edit.apply();
                edit.clear();
                View inflate = LayoutInflater.from(batchDocActivity).inflate(2131558623, null);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                androidx.appcompat.app.g_2 alertDialog = batchDocActivity.createSizedDialog(batchDocActivity, inflate);
                ud.e_2 coroutineDispatcher = nd.H_2.a;
                // The dialog and inflated view built above are handed to PdfExportLauncher, so
                // they must exist before the launch.
                nd.y_2.t(nd.y_2.b(sd.o_2.a), null, new PdfExportLauncher(batchDocActivity, alertDialog, inflate, null), 3);
                return;
            default:
                BatchDocActivity.dismissDialogAndGoBack(batchDocActivity, dialogInterface);
                return;
        }
    }
}
