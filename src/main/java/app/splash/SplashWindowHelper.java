/*
 * Splash-window helper built on TypeSwitchingHandler with code 17. applyThemeAttributes applies a
 * theme override to the splash activity's theme. It then registers the hierarchy listener on the
 * window's decor view, so that views added to the decor later are reported to it.
 */
package app.splash;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import app.config.TypeSwitchingHandler;

import com.ixnetro.signaturemakerpros.Activities.SplashActivity;

import hierarchy.HierarchyListener;

public final class SplashWindowHelper extends TypeSwitchingHandler {
    public final HierarchyListener hierarchyListener;

    public SplashWindowHelper(SplashActivity splashActivity) {
        super(splashActivity, 17);
        // The listener is created once, holding this helper and the activity, and is reused by
        // every applyThemeAttributes call.
        this.hierarchyListener = new HierarchyListener(this, splashActivity);
    }

    @Override
    public final void applyThemeAttributes() {
        SplashActivity activity = (SplashActivity) owner;
        Resources.Theme theme = activity.getTheme();
        applyThemeOverride(theme, new TypedValue());
        ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(this.hierarchyListener);
    }
}
