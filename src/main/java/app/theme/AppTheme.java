/*
 * Holds the current ThemeMode and a weak set of live activities, which ThemeLifecycleCallbacks
 * fills and empties. setTheme records the new mode and restarts every tracked activity, so each
 * one reads currentTheme again when it is recreated.
 */
package app.theme;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;

import app.runnables.ScreenRunnable;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class AppTheme
{
    /**
     * Backed by a WeakHashMap, so an activity that is garbage-collected without
     * onActivityDestroyed still drops out of the set.
     */
    public static final Set activities = Collections.newSetFromMap(new WeakHashMap());
    public static ThemeMode currentTheme = ThemeMode.BLUE;
    public static boolean dirty;

    public AppTheme()
    {
    }

    public static void setTheme(ThemeMode theme)
    {
        currentTheme = theme;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activities, "activities");
        for (Object element : (Iterable<?>) activities)
        {
            Activity activity = (Activity) element;
            // From API 28 the activity is recreated directly; on older versions a ScreenRunnable
            // in mode 6 is posted to the activity's main looper instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P )
            {
                activity.recreate();
            }
            else
            {
                Handler handler = new Handler(activity.getMainLooper());
                handler.post(new ScreenRunnable(activity, 6));
            }
        }
    }


}
