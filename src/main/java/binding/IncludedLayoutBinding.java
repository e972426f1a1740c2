package binding;

import android.view.View;

/** The home screen's included header layout, bound by the home fragment's bind code. */
public final class IncludedLayoutBinding {
    public final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView);
    }

    public View getRoot() {
        return rootView;
    }
}
