/*
 * Handles a checkable button in StampMakerActivity and does one of two jobs chosen by mode. It
 * either flips the curve direction on the activity's StampView or shows and hides the background
 * through the view model. Mode 0 needs the activity to have assigned stampView before the button
 * fires.
 */
package stamp;

import android.graphics.Bitmap;

import android.widget.CompoundButton;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;

import kotlin.jvm.internal.Intrinsics;

public final class StampLineToggleListener implements CompoundButton.OnCheckedChangeListener {
    // 0 toggles the curve direction, any other value toggles the background
    public final int mode;
    public final StampMakerActivity activity;

    public StampLineToggleListener(int mode, StampMakerActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                StampView stampView = this.activity.stampView;
                if (stampView == null) {
                    // Raises Kotlin's uninitialized-property error when the activity has not yet
                    // assigned stampView.
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView.setCurveDirection(isChecked);
                break;
            default:
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                // Visibility follows the switch in both directions; unchecking only hides the
                // background and leaves the holder's bitmap as it is.
                this.activity.getViewModel().backgroundState.setVisible(isChecked);
                // A bitmap is handed to stampsHolder only when turning on with one already loaded;
                // with none loaded, only the visibility flag changes.
                if (isChecked && this.activity.bitmapBackground != null) {
                    Bitmap background = this.activity.bitmapBackground;
                    if (background == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmapbackground");
                        throw null;
                    }
                    this.activity.getViewModel().stampsHolder.setBackground(background);
                }
                break;
        }
    }
}
