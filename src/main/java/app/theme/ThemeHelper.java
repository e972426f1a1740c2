package app.theme;

import com.google.android.material.color.DynamicColors;

/**
 * The dynamic-colour check and the theme attribute that ThemeLifecycleCallbacks reads the overlay
 * style from, over Material's DynamicColors.
 */
public final class ThemeHelper {

    /** The attribute whose value is the dynamic colour overlay style. */
    public static final int[] themeAttrs = {com.google.android.material.R.attr.dynamicColorThemeOverlay};

    private ThemeHelper() {
    }

    /** True where the platform offers dynamic colours (Android 12 and newer on a supported device). */
    public static boolean isDynamic() {
        return DynamicColors.isDynamicColorAvailable();
    }
}
