package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ViewUriActivity;

/** The viewer's "edit" row: closes the sheet and opens the shown image in the scan-signature editor ("path"). */
public final class EditClickListener implements View.OnClickListener {
    public final ViewUriActivity activity;
    public final BottomSheetDialog dialog;

    public EditClickListener(ViewUriActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ScanSignActivity.class)
                .putExtra("path", activity.imageUri.getPath())
                .putExtra("signature_type", false));
    }
}
