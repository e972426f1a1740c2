package app.tasks;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Sets or clears the light status bar look (dark icons) through the window's insets controller, the way API 30 and
 * later want it; FileUtils.setLightStatusBar picks the entry by API level.
 */
public final class LightStatusBar {
    private LightStatusBar() {
    }

    /** API 35: the decor view is drawn edge to edge, so only the bar appearance is set. */
    public static void applyOnApi35(Window window, boolean lightStatusBar) {
        setAppearance(window.getInsetsController(), lightStatusBar);
    }

    /** API 30 to 34. */
    public static void applyOnApi30(Window window, boolean lightStatusBar) {
        // Makes sure the decor view exists before its insets controller is asked for.
        window.getDecorView();
        setAppearance(window.getInsetsController(), lightStatusBar);
    }

    private static void setAppearance(WindowInsetsController controller, boolean lightStatusBar) {
        if (controller == null) {
            return;
        }
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(lightStatusBar ? mask : 0, mask);
    }
}
