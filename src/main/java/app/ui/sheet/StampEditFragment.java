/*
 * Shows a bottom sheet with three sliders and a colour picker that edit the shadow of the stamp
 * shapes held by the activity-scoped PolygonViewModel. onViewCreated looks up the views, sets each
 * slider's range and subscribes the sliders to the view model's selectedValues for the lifetime of
 * the view. It then attaches one SliderChangeListener per slider, and these write slider changes
 * back into the held shapes through the same view model.
 */
package app.ui.sheet;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import stamp.StampSheetCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelLazy;
import app.dispatch.ConsumerCallback;
import app.editor.FunctionObserver;
import app.ui.actions.ActionClickListener;
import app.viewmodel.PolygonViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.google.android.material.slider.Slider;

public final class StampEditFragment extends BottomSheetDialogFragment {

    /**
     * The view model is resolved on the first getValue(), not at construction, because its
     * suppliers call requireActivity() and a newly constructed fragment has no activity yet.
     */
    public final ViewModelLazy viewModel;

    public StampEditFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PolygonViewModel.class);
        ActivityViewModelStoreSupplier storeSupplier = new ActivityViewModelStoreSupplier(this, 0);
        ActivityViewModelStoreSupplier extrasSupplier = new ActivityViewModelStoreSupplier(this, 1);
        // ViewModelLazy takes the store, factory and extras suppliers in that order, which is why
        // mode 2 comes before mode 1 in this call.
        this.viewModel = new ViewModelLazy(viewModelClass, storeSupplier, new ActivityViewModelStoreSupplier(this, 2), extrasSupplier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(2131558559, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each lookup is checked at once, so a layout that lacks any of these views throws here
        // rather than later.
        View findViewById = view.findViewById(2131362335);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        View findViewById2 = view.findViewById(2131362144);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Slider slider = (Slider) findViewById2;
        View findViewById3 = view.findViewById(2131362643);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        Slider slider2 = (Slider) findViewById3;
        View findViewById4 = view.findViewById(2131362644);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        Slider slider3 = (Slider) findViewById4;
        View findViewById5 = view.findViewById(2131362362);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        ColorView colorView = (ColorView) findViewById5;
        colorView.setColorViewListener(new ConsumerCallback(26, this, colorView));
        findViewById.setOnClickListener(new ActionClickListener(this, 22));
        // The radius runs from 0 to 50, while both offsets run from -50 to 50, so the offsets also
        // accept negative values such as -20.
        slider.setValueFrom(0.0f);
        slider.setValueTo(50.0f);
        slider2.setValueFrom(-50.0f);
        slider2.setValueTo(50.0f);
        slider3.setValueFrom(-50.0f);
        slider3.setValueTo(50.0f);
        ((PolygonViewModel) this.viewModel.getValue()).selectedValues.observe(getViewLifecycleOwner(), new FunctionObserver(new StampSheetCallback(2, slider, slider2, slider3), 3));
        // Modes 0, 1 and 2 send the three sliders to the shadow's radius, dx and dy respectively.
        slider.addOnChangeListener(new SliderChangeListener(this, 0));
        slider2.addOnChangeListener(new SliderChangeListener(this, 1));
        slider3.addOnChangeListener(new SliderChangeListener(this, 2));
    }
}
