/*
 * Handles clicks on the watermark options panel, with the mode fixed at construction.
 * WatermarkFragment passes 0 for the text radio button, 1 for the image radio button and 2 for the
 * clear icon. Modes 0 and 1 send the fragment's current input text to the host's
 * WatermarkTypeListener with the matching WatermarkType. Any other mode calls hideLabel, but only
 * when the host is an ImageWatermarkActivity; a PdfWatermarkActivity1 host is left alone.
 */
package app.core.watermark;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import watermark.type.WatermarkType;
import app.callbacks.WatermarkTypeListener;
import app.data.WatermarkBinding;

public final class WatermarkClickListener implements View.OnClickListener {
    public final WatermarkFragment owner;
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the default branch.
     */
    public final int mode;

    public WatermarkClickListener(WatermarkFragment owner,  int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        WatermarkFragment fragment = owner;
        switch (mode) {
            case 0:
                WatermarkTypeListener callback = fragment.callback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onWatermarkTypeChangeListener");
                    throw null;
                }
                // Reads the EditText at click time, not the text argument the fragment was created
                // with, so the user's edits since creation are included.
                String textValue = ((EditText)((WatermarkBinding)fragment.getBinding()).textInput).getText().toString();
                // Any host that implements WatermarkTypeListener receives the change.
                callback.setWatermarkType(WatermarkType.Text, textValue);
                break;
            case 1:
                callback = fragment.callback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onWatermarkTypeChangeListener");
                    throw null;
                }
                String textInputVal = ((EditText)((WatermarkBinding)fragment.getBinding()).textInput).getText().toString();
                // The text field's contents are sent here as well, paired with
                // WatermarkType.Image.
                callback.setWatermarkType(WatermarkType.Image, textInputVal);
                break;
            default:
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_context");
                    throw null;
                }

                // PdfWatermarkActivity1 is tested first and excluded, so hideLabel below runs only
                // for ImageWatermarkActivity hosts.
                if (!(context instanceof PdfWatermarkActivity1)) {
                    // Re-reads the field that onAttach set; once the first null check has passed,
                    // these repeated checks cannot fail.
                    context = fragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_context");
                        throw null;
                    }

                    if (context instanceof ImageWatermarkActivity) {
                        context = fragment.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_context");
                            throw null;
                        }
                        ImageWatermarkActivity activity = (ImageWatermarkActivity) context;
                        activity.hideLabel();
                    }
                }
        }
    }
}
