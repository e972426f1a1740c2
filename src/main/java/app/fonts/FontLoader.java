package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Typefaces from the app's font resources. The callers name it fonts.FontLoader; a top-level "fonts" folder on the
 * class path hides Robolectric's system fonts (every Typeface fails to load), so it lives here.
 */
public final class FontLoader {
    private FontLoader() {
    }

    /** The typeface of the font resource fontRes. */
    public static Typeface loadFont(int fontRes, Context context) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
