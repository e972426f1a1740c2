package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of a string resource.
 */
public final class Toasts {
    private Toasts() {
    }

    public static void show(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
