package text;

import kotlin.text.StringsKt;

/** Suffix test on file names (Kotlin's String.endsWith); a null name matches nothing. */
public final class TextMatch {
    private TextMatch() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return text != null && StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
