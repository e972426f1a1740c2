package app.listeners;

import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.google.android.material.slider.Slider;

import app.database.schema.ColorPickerDialog;
import app.imaging.Preconditions2;
import app.viewtarget.ViewTarget;
import app.viewtarget.ViewTargetBuilder;

/**
 * kind 0 sets the pen size from the slider; any other kind re-renders the preview at the slider
 * value.
 */
public final class PenSizeSliderListener implements com.google.android.material.slider.f_2 {
    public final int kind;
    public final ScanSignActivity activity;

    public PenSizeSliderListener(ScanSignActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a(com.google.android.material.slider.d_2 slider, float value, boolean fromUser) {
        // The callback source must be a Slider, or the cast throws ClassCastException.
        applyValue((Slider) slider, value);
    }

    public final void applyValue(Slider slider, float value) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ScanSignActivity activity = this.activity;
                activity.penView.setPenSize(value);
                break;
            default:
                ScanSignActivity activity2 = this.activity;
                boolean ready = ScanSignActivity.previewEnabled;
                // An OutOfMemoryError while rendering is swallowed, so the preview is left as it
                // was.
                try {
                    // The float is truncated toward zero, e.g. 4.9 becomes 4.
                    int sigid = (int) value;
                    Bitmap qrCode = activity2.previewBitmap;
                    // Nothing is rendered without a preview bitmap or while previewEnabled is
                    // false.
                    if (qrCode != null && ScanSignActivity.previewEnabled) {
                        Bitmap sourceBitmap = activity2.renderBitmap(qrCode, sigid);
                        ViewTargetBuilder builder = new ViewTargetBuilder(activity2);
                        builder.source = sourceBitmap;
                        builder.setTarget(new ColorPickerDialog(activity2));
                        
                        ViewTarget originalBitmap = builder.build();
                        Preconditions2.loaderFor(activity2).enqueue(originalBitmap);
                    }
                } catch (OutOfMemoryError ignored) {
                }
                break;
        }
    }
}
