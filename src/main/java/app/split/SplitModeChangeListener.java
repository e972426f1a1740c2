/*
 * Reacts to a new SplitMode value by reconfiguring the split screen. It first records the mode on
 * the activity, then sets the title, subtitle and action texts from string resources. For
 * RangeMode it shows the page-range view; for ExtractMode it hides it. In both modes it clears the
 * options layout, unchecks the relevant checkbox and calls the activity's mode-specific setup
 * method. As a Function1 it returns Unit, and only the side effects matter.
 */
package app.split;

import android.widget.CheckBox;
import android.widget.TextView;

import app.solrimex.SplitMode;
import app.ui.binding.OptionsBinding;
import kotlin.NoWhenBranchMatchedException;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.PageRangeView;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class SplitModeChangeListener implements Function1 {
    @Override
    public final Object invoke(final Object value) {
        // A value that is not a SplitMode fails here with ClassCastException.
        SplitMode mode = (SplitMode) value;
        SplitPdfPagesActivity activity = this.activity;
        // Stored before the branch, so SplitActionClickListener sees the new mode from now on; the
        // value stays stored even when the branch below throws.
        activity.rangeMode = mode;
        if (mode != SplitMode.RangeMode) {
            // null or any mode other than the two known ones is rejected
            if (mode != SplitMode.ExtractMode) {
                throw new NoWhenBranchMatchedException();
            }
            this.titleView.setText(2132017673);
            this.subtitleView.setText(2132017670);
            this.actionView.setText(2132018412);
            OptionsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((PageRangeView) binding.pageRangeView).setVisibility(View.GONE);
            OptionsBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clears whatever options the previous mode added before extract mode builds its own.
            binding2.optionsLayout.removeAllViews();
            OptionsBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CheckBox) binding3.checkTwo).setChecked(false);
            // Runs last, after the views are reset, so the activity starts from an empty options
            // layout.
            activity.onExtractModeSelected();
        } else {
            this.titleView.setText(2132018288);
            this.subtitleView.setText(2132017503);
            this.actionView.setText(2132017740);
            OptionsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((PageRangeView) binding.pageRangeView).setVisibility(View.VISIBLE);
            OptionsBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CheckBox) binding2.checkOne).setChecked(false);
            OptionsBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.optionsLayout.removeAllViews();
            activity.onRangeModeSelected();
        }
        // Reached only for the two known modes; every other value has thrown by this point.
        return Unit.INSTANCE;
    }
    public final SplitPdfPagesActivity activity;
    /**
     * The three texts rewritten on each mode change; they are fixed by the constructor.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;

    public SplitModeChangeListener(final SplitPdfPagesActivity activity, final TextView titleView,  TextView subtitleView, final TextView actionView) {
        this.activity = activity;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
