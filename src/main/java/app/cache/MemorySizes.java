/*
 * Gathers the context, its ActivityManager and display metrics, and sets a float multiplier: 4
 * below Android O, 1 from O on, and 0 on low-RAM devices from O on.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizes {

    public static final int DEFAULT_MULTIPLIER = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
    public final ActivityManager activityManager;
    public final Context context;
    public final DelegateHolder screenSizes;
    public float multiplier = DEFAULT_MULTIPLIER;

    public MemorySizes(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.screenSizes = new DelegateHolder(context.getResources().getDisplayMetrics());
        // isLowRamDevice is only checked from O on, so older low-RAM devices keep 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            this.multiplier = 0.0f;
        }
    }
}
