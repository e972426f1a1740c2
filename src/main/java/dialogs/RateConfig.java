package dialogs;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * What the rate dialog needs: the store address (built from the package when left empty), the lowest rating that
 * goes to the store (lower ratings ask for feedback instead), and who receives the feedback text.
 */
public final class RateConfig {
    public final Context context;
    /** The app's store address; empty means it is built when first needed. */
    public String appUrl;
    /** Ratings from this number of stars up open the store. */
    public float threshold = 4f;
    /** Receives the feedback a user types after a low rating. */
    public Function1 callback;

    public RateConfig(Context context) {
        this.context = context;
    }
}
