/*
 * Sends a chosen bitmap from the auto-signature screen to the crop screen. On click it consumes a
 * credit, puts the bitmap in the static FilterPresets.thumbnail, records the image path on the
 * activity, starts the crop activity for a result and closes the bottom sheet.
 */
package app.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.image.FilterPresets;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CropImageClickListener implements View.OnClickListener {

    public final AutoSignatureActivity activity;

    public final Bitmap bitmap;

    public final String imagePath;

    public final BottomSheetDialog dialog;

    public CropImageClickListener(AutoSignatureActivity autoSignatureActivity, Bitmap bitmap, String str, BottomSheetDialog dialog) {
        this.activity = autoSignatureActivity;
        this.bitmap = bitmap;
        this.imagePath = str;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AutoSignatureActivity autoSignatureActivity = this.activity;
        CreditUtils.consumeCredit(0, autoSignatureActivity);
        // The crop screen gets the bitmap through this static field rather than the intent, so the
        // field must be set before the activity is started.
        FilterPresets.thumbnail = this.bitmap;
        Intent intent = new Intent(autoSignatureActivity, CropDocument_Activity.class);
        // Recorded on the activity before launching, alongside request code 1412, which tags the
        // returned result.
        autoSignatureActivity.pendingImagePath = this.imagePath;
        autoSignatureActivity.startActivityForResult(intent, 1412);
        this.dialog.dismiss();
    }
}
