/*
 * Charges one usage, hands the scanned bitmap and its path to the crop screen, and closes the
 * bottom sheet the choice was made in.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.image.FilterPresets;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

public final class CropDocumentClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;
    public final Bitmap bitmap;
    public final String path;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public CropDocumentClickListener(ScanSignActivity activity, Bitmap bitmap, String path, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CreditUtils.incrementUsage(2, activity);
        // The bitmap goes to the crop screen through the static FilterPresets.thumbnail rather
        // than the intent, so it must be set before the crop screen starts.
        FilterPresets.thumbnail = bitmap;
        Intent intent = new Intent(activity, CropDocument_Activity.class);
        // Kept on the activity so the path is still available when the result for request code
        // 1412 comes back.
        activity.pickedPath = this.path;
        activity.startActivityForResult(intent, 1412);
        dialog.dismiss();
    }
}
