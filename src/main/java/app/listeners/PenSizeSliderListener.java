/*
 * Reacts to slider changes on the scan-signature screen. Kind 0 passes the value straight to the
 * drawing view as the pen size. Any other kind truncates the value to an int, reruns processEdges
 * on the original bitmap with it, and hands the result to Coil to load asynchronously into an
 * ActionHolder target of kind 5.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.google.android.material.slider.Slider;

import app.ActionHolder;
import coil.Coil;
import coil.request.ImageRequest;

public final class PenSizeSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final ScanSignActivity activity;

    public PenSizeSliderListener(ScanSignActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        applyValue((Slider) slider, value);
    }

    public final void applyValue(Slider slider, float value) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ScanSignActivity activity = this.activity;
                activity.drawingView.setPenSize(value);
                break;
            default:
                ScanSignActivity activity2 = this.activity;
                boolean ready = activity2.previewVisible;
                try {
                    // The cast truncates toward zero, so a slider value of 3.7 becomes 3.
                    int sigid = (int) value;
                    Bitmap qrCode = activity2.originalBitmap;
                    // Reprocessing needs both an original bitmap and a visible preview; otherwise
                    // the slider move changes nothing on screen.
                    if (qrCode != null && activity2.previewVisible) {
                        // An OutOfMemoryError while processing or building the request is caught,
                        // and no request is enqueued for that value.
                        Bitmap sourceBitmap = activity2.processEdges(qrCode, sigid);
                        ImageRequest.Builder builder = new ImageRequest.Builder(activity2);
                        builder.data(sourceBitmap);
                        builder.target(new ActionHolder(activity2, 5));
                        
                        ImageRequest originalBitmap = builder.build();
                        Coil.imageLoader(activity2).enqueue(originalBitmap);
                    }
                } catch (OutOfMemoryError ignored) {
                }
                break;
        }
    }
}
