package stamp;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.google.android.material.slider.Slider;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;

import app.stamp.style.ShadowStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the stamp maker's sheets, picked by kind:
 * 1: a stamp was tapped in the stamp sheet (first = the activity, second = the stamp switch,
 * third = the sheet): the switch state and the stamp go to the view model, which adds it to the
 * canvas, and the sheet closes;
 * 2: the selected element changed (first, second, third = the shadow radius, x and y sliders): the
 * sliders show its shadow.
 */
public final class StampSheetCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public StampSheetCallback(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 1) {
            StampMakerActivity activity = (StampMakerActivity) first;
            activity.getViewModel().stampSwitchState.setValue(((CompoundButton) second).isChecked());
            activity.getViewModel().stampChangeLive.setValue((StampAsset) value);
            ((Dialog) third).dismiss();
        } else if (kind == 2 && value != null) {
            ShadowStyle shadow = shadowOf((Stamp) value);
            if (shadow != null) {
                setClamped((Slider) first, shadow.radius);
                setClamped((Slider) second, shadow.dx);
                setClamped((Slider) third, shadow.dy);
            }
        }
        return Unit.INSTANCE;
    }

    private static ShadowStyle shadowOf(Stamp stamp) {
        if (stamp instanceof StampText) {
            return ((StampText) stamp).shadow;
        } else if (stamp instanceof StampCircle) {
            return ((StampCircle) stamp).shadow;
        } else if (stamp instanceof StampRectangle) {
            return ((StampRectangle) stamp).getShadow();
        } else if (stamp instanceof StampPolyGon) {
            return ((StampPolyGon) stamp).shadow;
        } else if (stamp instanceof StampLine) {
            return ((StampLine) stamp).getShadow();
        } else if (stamp instanceof StampImage) {
            return ((StampImage) stamp).shadow;
        }
        return null;
    }

    /** A slider throws on a value outside its range, so the value is kept inside it. */
    private static void setClamped(Slider slider, float value) {
        slider.setValue(Math.max(slider.getValueFrom(), Math.min(slider.getValueTo(), value)));
    }
}
