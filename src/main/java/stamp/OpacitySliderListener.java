package stamp;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.google.android.material.slider.Slider;

/**
 * Action 0 sets the selected line's width, and every other action sets the selected rectangle's
 * rotation. A null selection is left alone.
 */
public final class OpacitySliderListener implements com.google.android.material.slider.f_2 {
    public final int action;
    public final StampMakerActivity activity;

    public OpacitySliderListener(int i, StampMakerActivity obj) {
        this.action = i;
        this.activity = obj;
    }

    @Override
    public final void a(com.google.android.material.slider.d_2 slider, final float nl, final boolean from) {
        this.applySliderValue((Slider) slider, nl);
    }

    public final void applySliderValue(Slider slider, float nl) {
        final int id = this.action;
        switch (id) {
            case 0: {
                androidx.lifecycle.F_2 liveData = this.activity.getViewModel().selectedLine;
                StampLine value = (StampLine) liveData.d();
                if (value != null) {
                    value.setWidth(nl);
                    liveData.k(value);
                }
                return;
            }
            default: {
                androidx.lifecycle.F_2 liveData = this.activity.getViewModel().selectedRectangle;
                StampRectangle value2 = (StampRectangle) liveData.d();
                if (value2 != null) {
                    value2.setRotation(nl);
                    liveData.k(value2);
                }
                return;
            }
        }
    }
}
