/*
 * Writes a Material slider's value into the object selected in the stamp view model. Action 0 sets
 * the selected line's width, and any other action sets the selected rectangle's rotation. The
 * changed object is put back into its LiveData so that observers see the update.
 */
package stamp;

import androidx.lifecycle.MutableLiveData;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.google.android.material.slider.Slider;

public final class LineWidthRotationSliderListener implements Slider.OnChangeListener {
    public final int action;
    public final StampMakerActivity activity;

    public LineWidthRotationSliderListener(int i, StampMakerActivity obj) {
        this.action = i;
        this.activity = obj;
    }

    @Override
    public final void onValueChange(Slider slider, final float nl, final boolean from) {
        // The fromUser flag is ignored, so values set from code reach the model just like drags
        // do.
        this.applySliderValue(slider, nl);
    }

    public final void applySliderValue(Slider slider, float nl) {
        final int id = this.action;
        switch (id) {
            case 0: {
                MutableLiveData liveData = this.activity.getViewModel().selectedLine;
                StampLine value = (StampLine) liveData.getValue();
                if (value != null) {
                    value.setWidth(nl);
                    // Calling setValue with the same mutated instance still notifies observers.
                    liveData.setValue(value);
                }
                return;
            }
            default: {
                MutableLiveData liveData = this.activity.getViewModel().selectedRectangle;
                StampRectangle value2 = (StampRectangle) liveData.getValue();
                if (value2 != null) {
                    value2.setRotation(nl);
                    liveData.setValue(value2);
                }
                return;
            }
        }
    }
}
