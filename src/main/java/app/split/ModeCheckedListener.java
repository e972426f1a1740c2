/*
 * One checked-change handler class serves two buttons, with ordinal choosing which split mode each
 * one posts to the activity's view model. Ordinal 0 posts RangeMode and every other value posts
 * ExtractMode. A post happens only when a button becomes checked; unchecking does nothing. The
 * activity's splitViewModel must be assigned before the first check, or the handler throws.
 */
package app.split;

import android.widget.CompoundButton;

import app.solrimex.SplitMode;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean checked) {
        // Both branches are identical except for the SplitMode they post.
        switch (ordinal) {
            case 0: {
                int companionValue = SplitPdfPagesActivity.companionField;
                // Throws if the framework passes a null button.
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                // Unchecking is ignored, so when one button in a group is checked, only the newly
                // checked button posts.
                if (checked) {
                    SplitViewModel splitViewModel = activity.splitViewModel;
                    // A null splitViewModel means the activity has not assigned it yet; the Kotlin
                    // helper throws the uninitialized-property exception, and the throw null line
                    // is never reached.
                    if (splitViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
                        throw null;
                    }
                    splitViewModel.modeSource.postValue(SplitMode.RangeMode);
                }
                return;
            }
            default: {
                int companionValue = SplitPdfPagesActivity.companionField;
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                if (checked) {
                    SplitViewModel splitViewModel = activity.splitViewModel;
                    if (splitViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
                        throw null;
                    }
                    splitViewModel.modeSource.postValue(SplitMode.ExtractMode);
                }
                return;
            }
        }
    }

    /**
     * 0 selects RangeMode; any other value selects ExtractMode.
     */
    public final int ordinal;

    public final SplitPdfPagesActivity activity;

    public ModeCheckedListener(SplitPdfPagesActivity activity, int ordinal) {
        this.ordinal = ordinal;
        this.activity = activity;
    }
}
