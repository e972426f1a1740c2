/*
 * Holds the views of a progress row layout as final fields: three texts, a frame, a linear
 * progress indicator and two relative rows. A subclass fills them once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public final TextView titleText;
    public final FrameLayout progressFrame;
    public final TextView subtitleText;
    public final TextView countText;
    public final LinearProgressIndicator linearProgress;
    public final RelativeLayout leftRow;
    public final RelativeLayout rightRow;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Forwards the root to ViewDataBinding with no binding component and zero observed fields,
     * then copies each view into its same-named field.
     */
    public ProgressTextBaseBinding(View view, TextView titleText, FrameLayout progressFrame, TextView subtitleText, TextView countText, LinearProgressIndicator linearProgress, RelativeLayout leftRow, RelativeLayout rightRow) {
        super(null, view, 0);
        this.titleText = titleText;
        this.progressFrame = progressFrame;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.linearProgress = linearProgress;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
    }
}
