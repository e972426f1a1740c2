/*
 * Runs one crop-screen button press, picked by the action code fixed at construction. Code 0
 * rotates the crop image by -90 degrees, code 1 by +90, code 2 acts as the back button, and every
 * other code makes the whole image the crop area.
 */
package app.listeners;

import android.view.View;

import app.ui.binding.ToolbarCardBaseBinding;
import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CropSignatureActivity;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Click listener for crop screen button actions (rotate left, rotate right, back, and full-image crop).
 */
public final class CropActionClickListener implements View.OnClickListener {
    public final int action;
    public final CropSignatureActivity activity;

    public CropActionClickListener(CropSignatureActivity cropSignatureActivity, int action) {
        this.action = action;
        this.activity = cropSignatureActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        CropSignatureActivity cropSignatureActivity = this.activity;
        switch (i) {
            case 0: {
                ToolbarCardBaseBinding binding = cropSignatureActivity.binding;
                // Fails fast with a NullPointerException when the activity has no binding, instead
                // of dereferencing it.
                Intrinsics.checkNotNull(binding);
                binding.cropView.rotateBitmap(-90.0f);
                return;
            }
            case 1: {
                ToolbarCardBaseBinding binding = cropSignatureActivity.binding;
                Intrinsics.checkNotNull(binding);
                binding.cropView.rotateBitmap(90.0f);
                return;
            }
            case 2:
                cropSignatureActivity.onBackPressed();
                return;
            // Reached for every code except 0, 1 and 2. A null binding is turned into a null
            // cropView, so checkNotNull fails the same way it does in the rotate cases.
            default: {
                ToolbarCardBaseBinding binding = cropSignatureActivity.binding;
                CropImageView cropView;
                if (binding != null) {
                    cropView = binding.cropView;
                } else {
                    cropView = null;
                }
                Intrinsics.checkNotNull(cropView);
                cropView.setFullImgCrop();
            }
        }
    }
}
