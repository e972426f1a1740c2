package screens;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Status-bar styling of the tool screens, and the list of open tool screens that they read when
 * they start and end.
 */
public final class ScreenHelper {
    /** The tool screens open at the moment (read, not changed, by the conversion screen). */
    public static final List<Activity> openScreens = new ArrayList<>();

    private ScreenHelper() {
    }

    /** Paints the status bar with the colour resource colorRes. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /** Dark status-bar icons, for the light status-bar colour the screens use. */
    public static void setStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);
    }
}
