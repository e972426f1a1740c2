/*
 * Applies the chosen theme to each activity as it is created and keeps AppTheme's activity set
 * current, adding each activity on creation and removing it on destruction so setTheme can
 * recreate them. The other lifecycle callbacks only check their arguments for null.
 */
package app.theme;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public final class ThemeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks
{
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // Ordinal 0 is DYNAMIC and 1 is BLUE. BLUE needs no change, and any added enum constant
        // would reach the default branch and throw.
        switch (AppTheme.currentTheme.ordinal())
        {
            case 0:
                // When ThemeHelper.isDynamic reports false, DYNAMIC behaves like BLUE and the
                // activity keeps its current theme.
                if (ThemeHelper.isDynamic())
                {

                    TypedArray attributes = activity.obtainStyledAttributes(ThemeHelper.themeAttrs);
                    // The style id is the first attribute of ThemeHelper.themeAttrs as resolved in
                    // the activity's theme; getResourceId returns 0 when that attribute is
                    // undefined.
                    int ver = attributes.getResourceId(0, 0); // 0 is the index
                    attributes.recycle();
                    // With force set to true, the style's values replace attributes already
                    // defined in the activity theme.
                    activity.getTheme().applyStyle(ver, true);
                    Window window = activity.getWindow();
                    Resources.Theme theme;

                    if (window != null)
                    {
                        // peekDecorView does not create the decor, so when none exists yet only
                        // the activity's own theme is restyled.
                        View decorView = window.peekDecorView();

                        if (decorView != null)
                        {
                            final Context context = decorView.getContext();

                            if (context != null)
                            {
                                theme = context.getTheme();


                                if (theme != null)
                                {
                                    theme.applyStyle(ver, true);
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        // Added under either theme, so setTheme reaches activities created under DYNAMIC and under
        // BLUE.
        AppTheme.activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // Removing the activity here keeps setTheme from recreating it after destruction; the weak
        // set covers activities for which this callback doesn't run.
        AppTheme.activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
