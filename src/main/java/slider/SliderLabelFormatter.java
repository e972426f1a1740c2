package slider;

import com.google.android.material.slider.LabelFormatter;
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;

/** The adjust slider's label: the signed offset from the midpoint that the filter screen shows. */
public final class SliderLabelFormatter implements LabelFormatter {
    public final ApplyFilterActivity activity;

    public SliderLabelFormatter(ApplyFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return ApplyFilterActivity.formatSliderLabel(value);
    }
}
