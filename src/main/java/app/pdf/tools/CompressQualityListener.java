/*
 * Radio-button handler for the compress quality choice, with one instance per button chosen by the
 * type code. When its button becomes checked, it writes a quality value into the activity and
 * unchecks the other two buttons, so the three act as one exclusive group. The activity's binding
 * must be non-null at that moment, or checkNotNull throws.
 */
package app.pdf.tools;

import android.widget.CompoundButton;

import databinding.ActivityCompressPdfBinding;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class CompressQualityListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    public final CompressPDFActivity activity;

    public CompressQualityListener(CompressPDFActivity compressPDFActivity, int i) {
        this.type = i;
        this.activity = compressPDFActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CompressPDFActivity activity = this.activity;
        switch (this.type) {
            // Type 0 sets quality 100 and clears the third and second buttons.
            case 0:
                // Only the check event acts; the setChecked(false) calls below re-enter listeners
                // with isChecked false and do nothing.
                if (isChecked) {
                    activity.quality = 100;
                    ActivityCompressPdfBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((MaterialRadioButton) binding.thirdRadio).setChecked(false);
                    ActivityCompressPdfBinding binding1 = activity.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((MaterialRadioButton) binding1.secondRadio).setChecked(false);
                }
                return;
            // Type 1 sets quality 50 and clears the third and first buttons.
            case 1:
                if (isChecked) {
                    activity.quality = 50;
                    ActivityCompressPdfBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((MaterialRadioButton) binding.thirdRadio).setChecked(false);
                    ActivityCompressPdfBinding binding1 = activity.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((MaterialRadioButton) binding1.firstRadio).setChecked(false);
                }
                return;
            // Any other type sets quality 25 and clears the second and first buttons; for example,
            // type 2 and type 7 both land here.
            default:
                if (isChecked) {
                    activity.quality = 25;
                    ActivityCompressPdfBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((MaterialRadioButton) binding.secondRadio).setChecked(false);
                    ActivityCompressPdfBinding binding1 = activity.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((MaterialRadioButton) binding1.firstRadio).setChecked(false);
                }
                return;
        }
    }
}
