/*
 * Decodes the image at ViewUriActivity.imageUri into ImageEffects.processedBitmap, then opens the
 * activity's share dialog.
 */
package app.listeners;

import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.view.View;

import app.imagefilter.ImageEffects;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ViewUriActivity;

/**
 * A click listener for viewing the image URI in a shareable format.
 */
public final class ViewUriBitmapClickListener implements View.OnClickListener {
    public final ViewUriActivity activity;
    public final BottomSheetDialog dialog;

    public ViewUriBitmapClickListener(ViewUriActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ViewUriActivity activity = this.activity;
        dialog.dismiss();
        // Any exception here is swallowed, such as a null imageUri, a missing file or a null
        // descriptor. In that case showShareDialog is not reached.
        try {
            // Share from URI
            try (ParcelFileDescriptor pfd = activity.getContentResolver()
                    .openFileDescriptor(activity.imageUri, "r")) {
                // decodeFileDescriptor returns null rather than throwing when the data cannot be
                // decoded, so null is stored and the share dialog still opens.
                ImageEffects.processedBitmap =
                        BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
            }
            // Runs only after try-with-resources has closed the descriptor.
            ViewUriActivity.showShareDialog(activity);
        } catch (Exception e) {
            // Ignore
        }
    }
}
