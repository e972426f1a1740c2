package insets;

import android.view.View;
import android.view.Window;

import app.image.DateFormats;

/** Pads a screen's root view by the system bars and the display cutout (as DateFormats.applyWindowInsets). */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void apply(View root, Window window) {
        DateFormats.applyWindowInsets(root, window);
    }
}
