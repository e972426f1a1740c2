/*
 * Shows a bottom sheet with one slider and a colour picker, and shares the activity-scoped
 * PolygonViewModel with the other stamp sheets. onViewCreated looks up the views, sets the slider
 * range and subscribes the slider to the view model's selectedValues for the lifetime of the view.
 * Only after that does it attach the slider's change listener.
 */
package app.ui.sheet;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelLazy;
import app.callbacks.CallbackAdapter;
import app.dispatch.ConsumerCallback;
import app.editor.FunctionObserver;
import app.scanner.ui.SliderListener;
import app.ui.actions.ActionClickListener;
import app.viewmodel.PolygonViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.google.android.material.slider.Slider;

public final class StampTextSizeFragment extends BottomSheetDialogFragment {

    /**
     * The view model is lazy because its suppliers call requireActivity(), which works only once
     * the fragment is attached. Modes 0, 2 and 1 supply the store, factory and extras in the
     * argument order that ViewModelLazy expects.
     */
    public final ViewModelLazy viewModel;

    public StampTextSizeFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PolygonViewModel.class);
        HostActivityViewModelStoreSupplier storeSupplier = new HostActivityViewModelStoreSupplier(this, 0);
        HostActivityViewModelStoreSupplier extrasSupplier = new HostActivityViewModelStoreSupplier(this, 1);
        this.viewModel = new ViewModelLazy(viewModelClass, storeSupplier, new HostActivityViewModelStoreSupplier(this, 2), extrasSupplier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(2131558564, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each lookup is checked at once, so a layout missing any of these views throws here.
        View findViewById = view.findViewById(2131362335);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        View findViewById2 = view.findViewById(2131364451);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Slider slider = (Slider) findViewById2;
        View findViewById3 = view.findViewById(2131362362);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        ColorView colorView = (ColorView) findViewById3;
        colorView.setColorViewListener(new ConsumerCallback(27, this, colorView));
        findViewById.setOnClickListener(new ActionClickListener(this, 23));
        // The slider spans 0 to 20, a narrower range than the 0 to 50 used by StampEditFragment's
        // radius slider.
        slider.setValueFrom(0.0f);
        slider.setValueTo(20.0f);
        ((PolygonViewModel) this.viewModel.getValue()).selectedValues.observe(getViewLifecycleOwner(), new FunctionObserver(new CallbackAdapter(slider, 15), 4));
        slider.addOnChangeListener(new SliderListener(this, 1));
    }
}
