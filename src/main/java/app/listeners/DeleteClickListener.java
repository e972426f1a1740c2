package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ViewUriActivity;

import java.io.File;

/** The viewer's "delete" row: closes the sheet, deletes the shown image file and leaves the viewer. */
public final class DeleteClickListener implements View.OnClickListener {
    public final ViewUriActivity activity;
    public final BottomSheetDialog dialog;

    public DeleteClickListener(ViewUriActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        new File(activity.imageUri.getPath()).delete();
        activity.finish();
    }
}
