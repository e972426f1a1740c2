package helpers;

import android.content.Context;

/** Holds the screen's context (the quick scanner makes one as it starts). */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
