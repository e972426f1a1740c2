/*
 * Holds a relative layout and two frame layouts as final fields, set once by a subclass
 * constructor that passes the root to ViewDataBinding with no binding component and zero observed
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeFrameBaseBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;

    public RelativeFrameBaseBinding(View view, RelativeLayout relativeLayout, FrameLayout leftFrame, FrameLayout rightFrame) {
        super(null, view, 0);
        this.contentLayout = relativeLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
