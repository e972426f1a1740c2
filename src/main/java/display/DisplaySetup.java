package display;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Lets a screen draw behind the system bars (its root view then pads itself by their insets). */
public final class DisplaySetup {
    private DisplaySetup() {
    }

    public static void apply(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
