package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/** The included progress footer of the crop-and-organize screen: its frame and its root layout. */
public final class FooterBinding {
    public final FrameLayout primary;
    public final RelativeLayout secondary;

    public FooterBinding(FrameLayout primary, RelativeLayout secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
