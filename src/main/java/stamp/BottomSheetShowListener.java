/*
 * Reacts to a dialog being shown by finding its sheet container view and driving that view's
 * BottomSheetBehavior to the expanded state. The action value given at construction picks the
 * branch: 0 also pins the sheet open, while 1 and any other value only expand it.
 */
package stamp;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Expands a bottom sheet once its dialog is shown. The dialog must be an BottomSheetDialog, or the cast
 * throws ClassCastException.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Chooses the branch in onShow and stays fixed for the listener's lifetime.
     */
    public final int action;

    public BottomSheetShowListener(int i) {
        this.action = i;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0: {
                // Only this branch checks the dialog argument for null before the cast; the other
                // branches cast it directly.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                View view = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                // When the sheet container view is absent, the listener does nothing and returns.
                if (view != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                    Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED. Only action 0 also skips the
                    // collapsed state and turns dragging off after expanding.
                    behavior.setState(3);
                    behavior.setSkipCollapsed(true);
                    // With the collapsed state skipped as well, the user cannot drag the expanded
                    // sheet down.
                    behavior.setDraggable(false);
                }
                return;
            }
            case 1: {
                FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (frameLayout != null) {
                    BottomSheetBehavior.from(frameLayout).setState(3);
                }
                return;
            }
            default: {
                FrameLayout frameLayout2 = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (frameLayout2 != null) {
                    BottomSheetBehavior.from(frameLayout2).setState(3);
                }
                return;
            }
        }
    }
}
