/*
 * Switches ImgWatermarkActivity between its two watermark cards when one of two radio buttons
 * becomes checked, and unchecks the other button. Mode 0 shows the action card. Any other mode
 * shows the hidden card and opens the watermark picker.
 */
package app.watermark.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;

public final class VisibilityCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Fields
    public final int mode;
    public final ImgWatermarkActivity activity;

    public VisibilityCheckListener(final ImgWatermarkActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final int mode = this.mode;
        final ImgWatermarkActivity activity = this.activity;
        switch (mode) {
            default:
                // Unchecking does nothing, so the setChecked(false) call below cannot start a
                // second switch in a listener of this class.
                if (isChecked) {
                    activity.actionCard.setVisibility(View.GONE);
                    activity.hiddenCard.setVisibility(View.VISIBLE);
                    // isChecked is true at this point, so this always sets the image radio to
                    // unchecked.
                    activity.imageRadio.setChecked(!isChecked);
                    ImgWatermarkActivity.showWatermarkPicker(activity);
                }
                return;
            case 0:
                if (isChecked) {
                    activity.actionCard.setVisibility(View.VISIBLE);
                    activity.hiddenCard.setVisibility(View.GONE);
                    // As in the other branch, isChecked is true here, so the text radio is always
                    // set to unchecked.
                    activity.textRadio.setChecked(!isChecked);
                }
                return;
        }
    }
}
